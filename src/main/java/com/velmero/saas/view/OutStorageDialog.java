/*
 * A non-cancelable form dialog for a stock-out entry that holds item name, unit price, quantity,
 * subtotal and warehouse. Two text watchers keep the subtotal (price × quantity) current while
 * either number changes. onCreate wires the views, then initData prefills from an optional
 * StockLog and name, then getInventoryList fetches warehouses in the background to fill the
 * picker. Confirm checks that no field is empty and passes all values as strings, plus the chosen
 * warehouse uuid, to the listener.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutStorageDialog extends Dialog implements View.OnClickListener {


    private TextView cancel;
    private TextView out_storage_name;
    private EditText out_storage_price;
    private EditText out_storage_number;
    private TextView small_plan_tv;
    private EditText warehouse_et;
    private TextView confirm_tv;
    /**
     * Picker labels, kept index-aligned with wareHouse, so picker position n names the same
     * warehouse as wareHouse.get(n).
     */
    List<String> options1Items = new ArrayList<>();
    /**
     * Replaced wholesale by the server response in getInventoryList.
     */
    List<WareHouse> wareHouse = new ArrayList<>();
    private OnConfirmClickListener mListener = null;
    private Context mContext;
    private StockLog bean;
    private String shopname;
    /**
     * Uuid of the current warehouse, taken from the prefilled StockLog or from a picker selection
     * and passed on at confirm.
     */
    private String warehouseId;

    public OutStorageDialog(Context context, OnConfirmClickListener listener,StockLog bean,String shopname) {
        super(context, R.style.CustomDialogStyle);
        mListener = listener;
        mContext = context;
        this.bean = bean;
        this.shopname = shopname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps don't close this dialog; only cancel or a confirm that
        // passes the checks does.
        this.setCancelable(false);
        setContentView(R.layout.out_storage_dialog);
        cancel = findViewById(R.id.cancel);
        out_storage_name = findViewById(R.id.out_storage_name);
        out_storage_price = findViewById(R.id.out_storage_price);
        out_storage_number = findViewById(R.id.out_storage_number);
        small_plan_tv = findViewById(R.id.small_plan_tv);
        warehouse_et = findViewById(R.id.warehouse_et);
        confirm_tv = findViewById(R.id.confirm_tv);

        cancel.setOnClickListener(this);
        // With focus disabled the keyboard doesn't open, and a tap reaches onClick, which opens
        // the picker instead of allowing typing.
        warehouse_et.setFocusable(false);
        warehouse_et.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);

        // The price watcher and the quantity watcher run the same code, so the subtotal follows
        // whichever field changes.
        out_storage_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While either field is empty the recompute is skipped, and the subtotal keeps its
                // previous text.
                if(out_storage_price.getText().toString() == null || "".equals(out_storage_price.getText().toString())) {
                    return;
                }
                if(out_storage_number.getText().toString() == null || "".equals(out_storage_number.getText().toString())) {
                    return;
                }

                try {
                    // BigDecimal keeps the product exact: price "2.5" and quantity "3" give "7.5".
                    // Text that is not a valid decimal, such as "1.2.", throws
                    // NumberFormatException, and the subtotal then shows an error text.
                    BigDecimal price=new BigDecimal(out_storage_price.getText().toString());
                    BigDecimal number=new BigDecimal(out_storage_number.getText().toString());
                    small_plan_tv.setText((price.multiply(number)).toString());
                } catch (Exception e) {
                    small_plan_tv.setText("计算异常");
                }

            }
        });

        // Mirrors the price watcher above.
        out_storage_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(out_storage_price.getText().toString() == null || "".equals(out_storage_price.getText().toString())) {
                    return;
                }
                if(out_storage_number.getText().toString() == null || "".equals(out_storage_number.getText().toString())) {
                    return;
                }
                try {
                    BigDecimal price=new BigDecimal(out_storage_price.getText().toString());
                    BigDecimal number=new BigDecimal(out_storage_number.getText().toString());
                    small_plan_tv.setText((price.multiply(number)).toString());
                } catch (Exception e) {
                    small_plan_tv.setText("计算异常");
                }
            }
        });

        // The watchers are attached first, so initData's setText calls also trigger them; initData
        // then writes the subtotal itself as well.
        initData();

        // The request starts when the dialog is created, and the picker has no options until the
        // response arrives.
        getInventoryList();
    }

    /**
     * bean is optional. When it is present, all fields and warehouseId are filled, and the
     * subtotal is computed from the StockLog's BigDecimal price times its quantity.
     */
    private void initData() {
        if(bean!=null){
            out_storage_name.setText(bean.getItem_name());
            out_storage_price.setText(bean.getPrice().toString());
            out_storage_number.setText(bean.getQuantity()+"");
            warehouse_et.setText(bean.getWarehouse_name());
            warehouseId = bean.getWarehouse_uuid();
            try {
                // The quantity goes through its string form so that it can be multiplied as a
                // BigDecimal.
                BigDecimal number=new BigDecimal(bean.getQuantity()+"");
                small_plan_tv.setText((bean.getPrice().multiply(number)).toString());
            } catch (Exception e) {
                ToastUtil.show(mContext,"单价或数量请输入正确的格式");
            }
        }
        // A non-empty shopname overrides the item name taken from bean.
        if(!"".equals(shopname)){
            out_storage_name.setText(shopname);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == cancel) {
            dismiss();
        } else if(v == warehouse_et) {
            showOptions();
        } else if (v == confirm_tv) {

            // Confirm does nothing while any of subtotal, price, quantity or warehouse is empty.
            // Only emptiness is checked, and the values go out as raw strings.
            if(small_plan_tv.getText() == null || "".equals(small_plan_tv.getText().toString())) {
                return;
            }

            if(out_storage_price.getText() == null || "".equals(out_storage_price.getText().toString())) {
                return;
            }

            if(out_storage_number.getText() == null || "".equals(out_storage_number.getText().toString())) {
                return;
            }

            if(warehouse_et.getText() == null || "".equals(warehouse_et.getText().toString())) {
                return;
            }

            mListener.onConfirmClick(out_storage_price.getText().toString(), out_storage_number.getText().toString(),
                    small_plan_tv.getText().toString(),warehouse_et.getText().toString(),warehouseId);

            dismiss();
        }

    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String out_storage_price, String out_storage_number,
                            String small_plan_tv, String warehouse_et,String warehouseId);
    }

    /**
     * A new picker is built on each call from the current options1Items. A selection writes the
     * name into the field and takes the uuid from wareHouse at the same index.
     */
    public void showOptions() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = options1Items.get(options1);
                warehouse_et.setText(tx);
                // This depends on options1Items and wareHouse being in the same order, which
                // getInventoryList sets up.
                warehouseId = wareHouse.get(options1).getUuid();
            }
        }).isDialog(true).build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }


    /**
     * Calls getList with 1, 20 and an empty map. On success it stores the returned warehouses and
     * appends their names in the same order; on failure it prints the error and shows a toast.
     */
    public void getInventoryList() {
        HashMap map = new HashMap();
        Api.getWareHouse().getList(1, 20, map)
                .then((result) -> {
                    wareHouse = result.getData();
                    for (int i = 0; i < wareHouse.size(); i++) {
                        // This runs once from onCreate on a list that starts empty, so name n
                        // lines up with wareHouse.get(n).
                        options1Items.add(wareHouse.get(i).getName());
                    }
                })
                .catchError((err) -> {
                    System.out.println(err.toString());
                    ToastUtil.show(mContext, "异常");
                });
    }

}
