/*
 * Non-cancelable dialog that collects a stock-in entry: supplier, phone, quantity, warehouse and
 * amount. On creation it pre-fills its fields from a StockLog or an item name, then asynchronously
 * loads up to ten suppliers (customers of type "2") and ten warehouses. Each load fills a name
 * list that lines up by index with its object list, and the pickers use these pairs. Picking an
 * entry fills its text field and records the matching uuid. Confirm checks that every field is
 * filled and that the quantity is within the stock limit, then hands the values to
 * OnConfirmClickListener and closes.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.apiservice.Models.WareHouse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorageDialog extends Dialog implements View.OnClickListener {

    private TextView cancel,name;
    private EditText supplier_et, phone_et, number_et, warehouse_et, small_plan ;
    private TextView confirm_tv;
    /**
     * Supplier names in the same order as customer, so a picker index selects both the name and
     * its Customer.
     */
    List<String> options1Items = new ArrayList<>();
    /**
     * Warehouse names in the same order as wareHouse.
     */
    List<String> stringitem = new ArrayList<>();
    List<Customer> customer = new ArrayList<>();
    List<WareHouse> wareHouse = new ArrayList<>();
    /**
     * Uuids of the chosen supplier and warehouse; they stay null unless pre-filled from bean or
     * set by a picker.
     */
    private  String uuid,wareHouseid;

    /**
     * Bound to the main looper so the supplier field can be changed from the asynchronous customer
     * callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private OnConfirmClickListener mListener = null;

    private StockLog bean;
    private Items items;

    public StorageDialog(Context context, OnConfirmClickListener listner, StockLog bean,Items items) {
        super(context, R.style.CustomDialogStyle);
        this.mListener = listner;
        this.mContext = context;
        this.bean = bean;
        this.items=items;
    }
    public void  getInventoryList() {
        HashMap<String, String> filter = new HashMap<>();
        // Requests page 1 with ten entries and no filter; names are appended to stringitem, which
        // is not cleared first.
        Api.getWareHouse().getList(1, 10, filter).then(result -> {
            wareHouse = result.getData();
            for(int i=0;i<wareHouse.size();i++){
               stringitem.add(wareHouse.get(i).getName());
            }
        }).catchError(error -> {
            System.out.println(error.toString());
            ToastUtil.show(mContext, "异常");
        });

    }
    public void getList() {
        HashMap<String, String> filter = new HashMap<>();
        filter.put("type","2");
        // Builds the name list before replacing customer, so both lists hold the same rows in the
        // same order. It then posts MyThread to the main thread and shows the server's message.
        Api.getCustomer().getList(1, 10, filter).then(result -> {
            for (int i=0;i<result.getData().size();i++){
                options1Items.add(result.getData().get(i).getName());

           }
            this.customer=result.getData();
            handler.post(new MyThread());
            ToastUtil.show(mContext, result.getMessage());
        }).catchError(error -> {
            System.out.println(error.toString());
            ToastUtil.show(mContext, "异常");
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back key does not close the dialog; only cancel or a successful confirm calls
        // dismiss.
        setCancelable(false);

        setContentView(R.layout.storage_dialog);

        cancel = (TextView)findViewById(R.id.cancel);

        small_plan = (EditText) findViewById(R.id.small_plan);
        phone_et = (EditText) findViewById(R.id.phone_et);
        number_et = (EditText) findViewById(R.id.number_et);
        warehouse_et = (EditText) findViewById(R.id.warehouse_et);
        supplier_et = (EditText) findViewById(R.id.supplier_et);
        confirm_tv = (TextView)findViewById(R.id.confirm_tv);
        name= (TextView)findViewById(R.id.name);

        cancel.setOnClickListener(this);
        // Not focusable, so a tap opens the warehouse picker instead of the keyboard.
        warehouse_et.setFocusable(false);
        warehouse_et.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        initData();

    }

    private void initData() {
        // Bean values fill every field, but if items is also given its name overrides the bean's
        // item name.
        if (bean != null) {
            name.setText(bean.getItem_name());
            supplier_et.setText(bean.getCustomer_name());
            phone_et.setText(bean.getCustomer_mobile());
            number_et.setText(bean.getQuantity()+"");
            warehouse_et.setText(bean.getWarehouse_name());
            small_plan.setText(bean.getTotalamount().toString());
            uuid = bean.getCustomer_uuid();
            wareHouseid = bean.getWarehouse_uuid();
        }
           if(items!=null){
               name.setText(items.getName());
           }

        // Loading starts only after the views are bound, because MyThread touches supplier_et.
        getList();
        getInventoryList();
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            dismiss();
        } else if (v==supplier_et) {
            showOptions();
        }else if(v==confirm_tv){
            // Stays 0 if neither items nor bean is present.
            int stockMax=0;
            // Any empty field makes confirm return silently, with no message.
            if(supplier_et.getText()==null||"".equals(supplier_et.getText().toString())){
                return;
            }
            if(phone_et.getText()==null||"".equals(phone_et.getText().toString())){
                return;
            }
            if(number_et.getText()==null||"".equals(number_et.getText().toString())){
                return;
            }
            if(warehouse_et.getText()==null||"".equals(warehouse_et.getText().toString())){
                return;
            }
            if(small_plan.getText()==null||"".equals(small_plan.getText().toString())){
                return;
            }
            // Example: stock_max 100 with quantity "150" shows the over-limit toast, and "abc"
            // throws NumberFormatException, which shows the invalid-quantity toast. If both items
            // and bean are present, both checks run and bean's stock_max is the one passed on.
            if(items!=null){
                stockMax=items.getStock_max();
                try {
                    if(items.getStock_max()<Integer.parseInt(number_et.getText().toString())){
                        ToastUtil.show(mContext, "入库数量不能大于库存上限");
                        return ;
                    }
                }catch (java.lang.NumberFormatException ex){
                    ToastUtil.show(mContext, "入库数量有误");
                    ex.printStackTrace();
                    return;
                }


            }
            if(bean!=null){
                stockMax=bean.getStock_max();
                try {
                    if(bean.getStock_max()<Integer.parseInt(number_et.getText().toString())){
                        ToastUtil.show(mContext, "入库数量不能大于库存上限");
                        return ;
                    }
                }catch (Exception ex){
                    ToastUtil.show(mContext, "入库数量有误");
                    ex.printStackTrace();
                    return;
                }

            }
            // Quantity and amount are passed as raw text. uuid can be null when the supplier name
            // was typed rather than picked.
            mListener.onConfirmClick(supplier_et.getText().toString(), phone_et.getText().toString(), number_et.getText().toString(),warehouse_et.getText().toString(),small_plan.getText().toString(),uuid,wareHouseid,stockMax);
            dismiss();
        } else  if(v==warehouse_et){
            showInventoryOptions();
        }

    }
    /**
     * Runs on the main thread through handler. Only when customers were loaded does the supplier
     * field become a picker trigger; otherwise the user can type a name freely.
     */
    class MyThread implements Runnable{
        @Override
        public void run() {
            if (customer!=null&&customer.size()>0){
                supplier_et.setFocusable(false);
                supplier_et.setOnClickListener(StorageDialog.this);
            }


        }
    }
    public void showOptions() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both options1Items and customer, which is why the two must stay
                // aligned.
                String item=options1Items.get(options1);
                supplier_et.setText(item);
                uuid=customer.get(options1).getUuid();
                phone_et.setText(customer.get(options1).getMobile());
            }
        }).isDialog(true).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    public void showInventoryOptions(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index is valid for wareHouse only while stringitem holds exactly its names
                // in the same order.
                String item=stringitem.get(options1);
                warehouse_et.setText(item);
                wareHouseid=wareHouse.get(options1).getUuid();
            }
        }).isDialog(true).build();
        pvOptions.setPicker(stringitem);
        pvOptions.show();

    }

    /**
     * Receives the confirmed values as strings plus the stock limit used for validation;
     * customer_id and warehouse_uuid may be null.
     */
    public interface OnConfirmClickListener {
        public void onConfirmClick(String customer_name, String customer_mobile, String quantity, String warehouse_name, String totalamount, String customer_id, String warehouse_uuid, int stock_max);
    }
}
