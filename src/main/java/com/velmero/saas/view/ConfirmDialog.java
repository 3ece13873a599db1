/*
 * A two-button dialog that shows either a fixed hint text or a name input row, depending on a flag
 * given at construction. Confirm hands the row's text to a callback and then closes the dialog;
 * cancel only closes it. The flag is read once, in onCreate, where the views are also looked up.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmero.saas.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private EditText warehouse_name_et;
    private TextView confirm;
    private TextView cancel;
    private TextView know_tv;
    private TextView text_hint;
    private LinearLayout warehouse_name_ll;
    /**
     * When true, onCreate shows text_hint and hides the input row; when false it does the reverse.
     */
    private boolean mIsDelect = false;
    private OnConfirmClickListener mListener = null;

    public ConfirmDialog(Context context, boolean delect,OnConfirmClickListener listener) {
        super(context, R.style.CustomDialogStyle);
        mIsDelect = delect;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        setContentView(R.layout.confirm_dialog);
        warehouse_name_ll = findViewById(R.id.warehouse_name_ll);
        warehouse_name_et = findViewById(R.id.warehouse_name_et);
        text_hint = findViewById(R.id.text_hint);
        cancel = findViewById(R.id.outstorage_cancel);
        confirm = findViewById(R.id.outstorage_confirm);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        if(mIsDelect) {
            text_hint.setVisibility(View.VISIBLE);
            warehouse_name_ll.setVisibility(View.GONE);
        }
        else {
            text_hint.setVisibility(View.GONE);
            warehouse_name_ll.setVisibility(View.VISIBLE);
        }
    }
    /**
     * text_hint is looked up in onCreate, so this must be called after the dialog has been
     * created; before that the field is null.
     */
    public void setText_hint(String txt){
        text_hint.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the stored views, so only these two buttons lead
        // to an action.
        if (v == cancel) {
            dismiss();
        } else if (v == confirm) {
            // In the hint mode the input row is hidden, yet whatever text the field holds is still
            // read and passed on.
            String warehousename = warehouse_name_et.getText().toString();
            // The listener runs before dismiss, so it sees the dialog still showing; mListener
            // must be non-null here.
            mListener.onConfirmClick(warehousename);
            dismiss();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String warehousename);
    }

}
