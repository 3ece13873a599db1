/*
 * Builds a goods-return order from a list of StockLog lines, each holding an item, a quantity and
 * an amount. The lines are kept in bean and mirrored as JSON into the App return-goods data, so a
 * recreated view restores them, and they are summed into the total label. Lines are added by
 * choosing an item in SearchActivity and confirming a ReturnGoodsDialog, and they are edited or
 * deleted from child views in the list. Customers load once per view. Only if at least one arrives
 * does MyThread, posted to the main looper, turn the merchant field into a picker trigger. Submit
 * validates the form, builds an Order and sends it with the lines.
 */
package com.velmero.saas.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Activity.SearchActivity;
import com.velmero.saas.Adapter.ReturnGoodsAdapter;
import com.velmero.saas.App;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.view.ReturnGoodsDialog;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.StockLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturnGoodsFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView return_goods_rv;
    private EditText search_et;
    private EditText refund_goods_merchant_et;
    private EditText refund_goods_phone_et;
    private TextView return_goods_total_tv;
    private EditText return_goods_refund_et;
    private Button return_goods_submit;

    private ReturnGoodsAdapter adapter;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static int RETURNGOODS_CODE = 301;
    /**
     * Last loaded customer page; it is null until getCustomerList succeeds. The picker index
     * points into it and into options1Items at the same position.
     */
    private List<Customer> customer;


    List<String> options1Items = new ArrayList<>();
    /**
     * Every change to bean is followed by writing its JSON to App, calling setNewData and calling
     * setTotal. This keeps the stored copy, the shown list and the total in step.
     */
    private List<StockLog> bean = new ArrayList<>(); //item_uuid  item_name  totalamount  quantity
    /**
     * Set only by a picker selection. It stays null when the merchant name was typed because the
     * customer list was empty or failed to load.
     */
    private String Customer_uuid;
    /**
     * Bound to the main looper so that MyThread's view changes run on the UI thread, whichever
     * thread delivers the API callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.return_goods_fragment, container, false);
        return_goods_rv = view.findViewById(R.id.return_goods_rv);
        search_et = view.findViewById(R.id.search_et);
        refund_goods_merchant_et = view.findViewById(R.id.refund_goods_merchant_et);
        refund_goods_phone_et = view.findViewById(R.id.refund_goods_phone_et);
        return_goods_total_tv = view.findViewById(R.id.return_goods_total_tv);
        return_goods_refund_et = view.findViewById(R.id.return_goods_refund_et);
        return_goods_submit = view.findViewById(R.id.return_goods_submit);
        // Not focusable, so tapping the search field opens SearchActivity instead of the keyboard.
        search_et.setFocusable(false);
        search_et.setOnClickListener(this);
        getCustomerList();
        String returnGoodsData = App.getInstance().getReturnGoodsData();
        // Stored JSON that is not empty replaces bean before the adapter is built, so restored
        // lines show at once and the total is computed. After refreshData the stored value is
        // "[]", which parses to an empty list.
        if (returnGoodsData != null && !"".equals(returnGoodsData)) {
            bean = JSON.parseArray(returnGoodsData, StockLog.class);
            setTotal();
        }
        return_goods_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return_goods_submit.setOnClickListener(this);
        adapter = new ReturnGoodsAdapter(R.layout.return_goods_fragment_item, bean);
        return_goods_rv.setAdapter(adapter);
        initListener();
        return view;
    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.refund_delete) {
                    // The loop matches position exactly once, so one line is removed, namely the
                    // object at that position.
                    for (int i = 0; i < bean.size(); i++) {
                        if (position == i) {
                            bean.remove(bean.get(position));
                        }
                    }
                    App.getInstance().setReturnGoodsData(JSON.toJSONString(bean));
                    adapter.setNewData(bean);
                    adapter.notifyDataSetChanged();

                    setTotal();
                } else if (view.getId() == R.id.refund_content) {
                    // The dialog is seeded with the current line. On confirm, a new StockLog keeps
                    // the item name and uuid, takes the entered quantity and total, and replaces
                    // the line at the same position.
                    new ReturnGoodsDialog(getActivity(), new ReturnGoodsDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String num, String total) {
                            StockLog stockLog = new StockLog();
                            stockLog.setItem_name(bean.get(position).getItem_name());
                            stockLog.setItem_uuid(bean.get(position).getItem_uuid());
                            stockLog.setTotalamount(new BigDecimal(total));
                            stockLog.setQuantity(Integer.parseInt(num));
                            bean.set(position, stockLog);
                            App.getInstance().setReturnGoodsData(JSON.toJSONString(bean));
                            adapter.setNewData(bean);
                            adapter.notifyDataSetChanged();

                            setTotal();
                        }
                    }, bean.get(position), "").show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code with RESULT_OK. The "items" extra is the chosen product,
        // and the dialog gets no existing line plus that product's name.
        if (requestCode == RETURNGOODS_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                final Items items = (Items) data.getSerializableExtra("items");


                new ReturnGoodsDialog(getActivity(), new ReturnGoodsDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String num, String total) {
                        // If num or total fails to parse, the error is caught before bean.add, so
                        // bean stays unchanged and only a toast is shown.
                        try {
                            StockLog stockLog = new StockLog();
                            stockLog.setItem_name(items.getName());
                            stockLog.setItem_uuid(items.getUuid());
                            stockLog.setTotalamount(new BigDecimal(total));
                            stockLog.setQuantity(Integer.parseInt(num));
                            bean.add(stockLog);
                            App.getInstance().setReturnGoodsData(JSON.toJSONString(bean));
                            adapter.setNewData(bean);
                            adapter.notifyDataSetChanged();

                            setTotal();
                        } catch (Exception e) {
                            ToastUtil.show(getActivity(), "输入错误");
                        }


                    }
                }, null, items.getName()).show();
            }
        }
    }

    /**
     * Sums totalamount over all lines. For example, 12.50 and 7.5 give 20.00, which doubleValue
     * shows as "20.0"; an empty list shows "0.0". Submit parses this label back as the order
     * total.
     */
    public void setTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (int j = 0; j < bean.size(); j++) {
            BigDecimal amount = bean.get(j).getTotalamount();
            total = total.add(amount);
        }
        return_goods_total_tv.setText(total.doubleValue() + "");
    }

    @Override
    public void onClick(View view) {
        // One handler serves three views. The merchant field receives this listener only after
        // MyThread runs with a non-empty customer list.
        if (view == search_et) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivityForResult(intent, RETURNGOODS_CODE);
        } else if (view == return_goods_submit) {
            String merchantName = refund_goods_merchant_et.getText().toString();
            String phone = refund_goods_phone_et.getText().toString();
            String totalAmount = return_goods_total_tv.getText().toString();
            String refundAmount = return_goods_refund_et.getText().toString();
            // Checks run in order, and the first empty field stops submit with a toast. An empty
            // total returns silently, which happens after refreshData sets the label to "" and
            // before any line is added.
            if (merchantName == null || "".equals(merchantName)) {
                ToastUtil.show(getActivity(), "请选择采购商");
                return;
            }
            if (phone == null || "".equals(phone)) {
                ToastUtil.show(getActivity(), "请填写手机号");
                return;
            }
            if (totalAmount == null || "".equals(totalAmount)) {
                return;
            }
            if (refundAmount == null || "".equals(refundAmount)) {
                ToastUtil.show(getActivity(), "请输入退款金额");
                return;
            }
            showDialog("加载中");
            // The total is the label text, for example "20.0" becomes BigDecimal 20.0.
            // Customer_uuid may be null if no customer was picked.
            Order order = new Order();
            order.setRefundamount(new BigDecimal(refundAmount));
            order.setTotalamount(new BigDecimal(totalAmount));
            order.setCustomer_name(merchantName);
            order.setCustomer_mobile(phone);
            order.setCustomer_uuid(Customer_uuid);
            ReturnGoodsRequest(order);
        } else if (view == refund_goods_merchant_et) {
            showOptions();
        }
    }



    @Override
    public void refreshData() {
        // bean is cleared in place, so the adapter keeps the same list instance. Writing its JSON
        // stores "[]", so a recreated view restores no lines.
        bean.clear();
        App.getInstance().setReturnGoodsData(JSON.toJSONString(bean));
        adapter.setNewData(bean);
        adapter.notifyDataSetChanged();
        refund_goods_merchant_et.setText("");
        refund_goods_phone_et.setText("");
        return_goods_total_tv.setText("");
        return_goods_refund_et.setText("");
        dismissDialog();
    }







    /**
     * Sends all current lines with the order. Status 200 hands off to post() and leaves the dialog
     * to it. Any other status, or a failure, dismisses the dialog and shows a toast, while bean
     * keeps its lines for another submit.
     */
    public void ReturnGoodsRequest(Order order) {
        Api.getStockLog().refund(bean, order)
                .then(single -> {
                    if (single.getStatus() == 200) {
                        post();
                    } else {
                        dismissDialog();
                        ToastUtil.show(getActivity(), single.getMessage());
                    }
                    System.out.println(single.getMessage());
                })
                .catchError(e -> {
                    dismissDialog();
                    System.out.println(e.toString());
                    ToastUtil.show(getActivity(), "异常");
                });
    }

    public void getCustomerList() {

        // Filters customers by type "1" and requests the first page of 100.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","1");
        Api.getCustomer().getList(1, 100,map)
                .then(page -> {
                    customer = page.getData();
                    options1Items.clear();
                    // Names are added in the same order as customer, so a picker index maps to the
                    // same customer in both lists.
                    for (int i = 0; i < customer.size(); i++) {
                        options1Items.add(customer.get(i).getName());
                    }
                    // Posted to the main-looper handler instead of touching the field directly in
                    // this callback.
                    handler.post(new MyThread());
                    System.out.println(page.getMessage());
                    System.out.println(JSON.toJSONString(page));
                })
                .catchError(e -> {
                    System.out.println(e.toString());
                    ToastUtil.show(getActivity(), "异常");
                });
    }

    /**
     * Shown as a dialog picker. A selection copies the name into the merchant field and takes the
     * uuid from customer at the same index.
     */
    public void showOptions(){

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                refund_goods_merchant_et.setText(tx);
                Customer_uuid = customer.get(options1).getUuid();
            }
        })
                .isDialog(true)

                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Runs on the main thread. Only a non-empty customer list makes the merchant field unfocusable
     * and clickable; otherwise it stays a plain editable field.
     */
    class MyThread implements Runnable {

        @Override
        public void run() {
            if (customer!=null&&customer.size()>0) {
                refund_goods_merchant_et.setFocusable(false);
                refund_goods_merchant_et.setOnClickListener(ReturnGoodsFragment.this);
            }
        }

    }
}
