/*
 * A non-cancelable dialog with two fields, quantity and money amount, that reuses the
 * outstorage_dialog layout. An optional StockLog prefills quantity, total amount and item name,
 * and a non-empty name argument replaces the shown name. Confirm requires both fields to be
 * non-empty, showing a toast otherwise, then passes them to the listener as strings and closes.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Models.StockLog;

public class ReturnGoodsDialog extends Dialog implements View.OnClickListener {

    private OnConfirmClickListener mListener = null;
    private EditText number_et;
    private EditText money_et;
    private TextView outstorage_cancel;
    private TextView outstorage_confirm;
    private TextView out_storage_name;
    private StockLog bean;
    private Context context;
    private String name;

    public ReturnGoodsDialog(Context context, OnConfirmClickListener listener, StockLog bean, String name) {
        super(context, R.style.CustomDialogStyle);
        this.mListener = listener;
        this.bean = bean;
        this.context = context;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        setContentView(R.layout.outstorage_dialog);
        number_et = findViewById(R.id.number_et);
        money_et = findViewById(R.id.money_et);
        out_storage_name = findViewById(R.id.out_storage_name);
        outstorage_cancel = findViewById(R.id.outstorage_cancel);
        outstorage_confirm = findViewById(R.id.outstorage_confirm);
        outstorage_confirm.setOnClickListener(this);
        outstorage_cancel.setOnClickListener(this);
        if(bean != null) {
            number_et.setText(bean.getQuantity()+"");
            // The total amount is shown through its toString form, so the field starts with the
            // amount's own string form.
            money_et.setText(bean.getTotalamount().toString());
            out_storage_name.setText(bean.getItem_name());
        }

        // This runs after the bean prefill, so a non-empty name wins over the StockLog item name.
        if(!"".equals(name)) {
            out_storage_name.setText(name);
        }
    }



    @Override
    public void onClick(View v) {
        if (v == outstorage_confirm) {

            // Only emptiness is checked here; the text is not parsed, so number formats are left
            // to the listener.
            if(number_et.getText().toString() == null || "".equals(number_et.getText().toString())) {
                ToastUtil.show(context,"请输入数量");
                return;
            }

            if(money_et.getText().toString() == null || "".equals(money_et.getText().toString())) {
                ToastUtil.show(context,"请输入金额");
                return;
            }

            // The listener runs before dismiss, so the dialog is still showing while the callback
            // works.
            mListener.onConfirmClick(number_et.getText().toString(),money_et.getText().toString());

            dismiss();

        }else if(v == outstorage_cancel) {

            dismiss();

        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String number,String money);
    }

}
