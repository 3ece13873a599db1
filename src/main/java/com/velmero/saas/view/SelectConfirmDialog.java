/*
 * A cancelable yes/no dialog: confirm calls a callback with no arguments and then closes, while
 * cancel only closes. The prompt text is set through setText_hint, which needs onCreate to have
 * run because select_confirm_tv is looked up there.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmero.saas.R;

public class SelectConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView confirm;
    private TextView cancel;
    private OnConfirmClickListener mListener = null;
    private TextView select_confirm_tv;

    public SelectConfirmDialog(Context context, OnConfirmClickListener listener) {
        super(context, R.style.CustomDialogStyle);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        setContentView(R.layout.select_confirm_dialog);

        cancel = findViewById(R.id.outstorage_cancel);
        confirm = findViewById(R.id.outstorage_confirm);
        select_confirm_tv = findViewById(R.id.select_confirm_tv);


        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void setText_hint(String txt) {
        select_confirm_tv.setText(txt);
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            dismiss();
        } else if (v == confirm) {
            // The callback runs before dismiss, so it sees the dialog still showing.
            mListener.onConfirmClick();
            dismiss();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
