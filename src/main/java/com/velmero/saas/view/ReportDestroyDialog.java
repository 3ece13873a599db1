/*
 * A non-cancelable dialog that reports a quantity and a reason for an item. It is opened either
 * with a StockLog, which prefills quantity, reason and name, or with Items, which supplies only
 * the name. On confirm both fields are required, and the quantity is parsed as an int and rejected
 * when it exceeds the stock_max of whichever of Items and StockLog are present. The dialog then
 * closes and reports the number, the reason and that stock_max.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;

public class ReportDestroyDialog extends Dialog implements View.OnClickListener {

    private TextView report_destroy_cancel;
    private TextView report_destroy_confirm;
    private EditText report_destroy_et;
    private EditText report_destroy_cause_et;
    private OnConfirmClickListener mListener = null;
    private StockLog stockLog;
    /**
     * initData reads items.getName() when stockLog is null, so at least one of the two must be
     * non-null.
     */
    private Items items;
    private TextView report_name;
    private Context context;

    public ReportDestroyDialog(@NonNull Context context, OnConfirmClickListener listener, StockLog stockLog,Items items) {
        super(context, R.style.CustomDialogStyle);
        mListener = listener;
        this.stockLog = stockLog;
        this.items = items;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        setContentView(R.layout.reportdestroy_dialog);

        report_destroy_et = findViewById(R.id.report_destroy_et);
        report_destroy_cause_et = findViewById(R.id.report_destroy_cause_et);
        report_destroy_cancel = findViewById(R.id.report_destroy_cancel);
        report_destroy_confirm = findViewById(R.id.report_destroy_confirm);
        report_name = findViewById(R.id.report_name);
        report_destroy_cancel.setOnClickListener(this);
        report_destroy_confirm.setOnClickListener(this);

        initData();

    }

    /**
     * When both objects are given, the prefill comes from stockLog and items is ignored here.
     */
    private void initData() {

        if(stockLog != null) {
            report_destroy_et.setText(stockLog.getQuantity() + "");
            report_destroy_cause_et.setText(stockLog.getReason());
            report_name.setText(stockLog.getItem_name());
        }else {
            report_name.setText(items.getName());
        }

    }

    @Override
    public void onClick(View v) {
        if (v == report_destroy_cancel) {
            dismiss();
        } else if (v == report_destroy_confirm) {

            // Ends up holding the stock_max of the last object checked; when both are present
            // stockLog's limit is the one reported.
            int max = 0;
            String number = report_destroy_et.getText().toString();
            String cause = report_destroy_cause_et.getText().toString();

            // An empty quantity or reason shows a toast and keeps the dialog open.
            if("".equals(number) || number == null) {
                ToastUtil.show(context,"请输入数量");
                return;
            }

            if("".equals(cause) || cause == null) {
                ToastUtil.show(context,"请输入原因");
                return;
            }

            if(items != null) {
                max = items.getStock_max();
                try {
                    // Example: with stock_max 10, input "12" shows the over-limit toast, while
                    // "10" passes because only values strictly greater are rejected. Text such as
                    // "2.5" or "abc" fails parseInt and shows the input-error toast.
                    if(items.getStock_max() < Integer.parseInt(number)){
                        ToastUtil.show(context,"不能大于商品库存上限");
                        return;
                    }
                }catch (Exception e){
                    ToastUtil.show(context,"输入数量有误");
                    return;
                }

            }

            // When both objects are given, the quantity must satisfy both limits.
            if(stockLog != null) {

                max = stockLog.getStock_max();
                try {
                    if(stockLog.getStock_max() < Integer.parseInt(number)) {
                        ToastUtil.show(context,"不能大于商品库存上限");
                        return;
                    }
                }catch (Exception e){
                    ToastUtil.show(context,"输入数量有误");
                    return;
                }
            }

            // The dialog closes before the callback runs, and the listener receives the raw number
            // string rather than the parsed int.
            dismiss();
            mListener.onConfirmClick(number,cause,max);
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String number, String cause, int max);
    }

}
