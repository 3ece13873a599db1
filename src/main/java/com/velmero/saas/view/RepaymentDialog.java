/*
 * A cancelable dialog with a single input field. Confirm passes the field's text to the listener
 * and closes, but does nothing while the field is empty; cancel closes without a callback.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmero.saas.R;

public class RepaymentDialog extends Dialog implements View.OnClickListener {

    private TextView cancel;
    private TextView confirm_tv;
    private TextView know_tv;
    private EditText repayment_et;
    private OnConfirmClickListener mListener = null;
    private Context mContext;

    public RepaymentDialog(Context context, OnConfirmClickListener listener) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        setContentView(R.layout.repayment_dialog);
        repayment_et = findViewById(R.id.repayment_et);
        cancel = findViewById(R.id.repayment_cancel);
        confirm_tv = findViewById(R.id.repayment_confirm_tv);

        cancel.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == cancel) {
            dismiss();
        } else if (v == confirm_tv) {

            // Empty input keeps the dialog open with no message. Any non-empty text, numeric or
            // not, is passed on unchanged.
            if(repayment_et.getText() == null || "".equals(repayment_et.getText().toString())) {
                return;
            }

            // The listener runs before dismiss.
            mListener.onConfirmClick(repayment_et.getText().toString());
            dismiss();
        }

    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String replayment);
    }

}
