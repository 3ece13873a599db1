/*
 * Builds a pending stock-out list of StockLog lines, lets the user pick a customer and enter
 * amounts, sends the list with an Order to the stock-out API, and can print a receipt on a paired
 * Bluetooth printer. Items come back from SearchActivity through onActivityResult and are edited
 * or deleted through OutStorageAdapter child clicks. Every change is written to App's out-storage
 * JSON, which onCreate reads back. listData is the single shared list: the adapter shows it,
 * setTotal sums it and submitData sends it. After a 200 response the receipt is built from
 * listData before it is cleared, then MyThread resets the form on the main thread and offers
 * printing if the user agreed to link a printer at startup.
 */
package com.velmero.saas.Activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.App;
import com.velmero.saas.R;
import com.velmero.saas.Utils.ToastUtil;
import com.velmero.saas.ViewModel.OutStorageViewModel;
import com.velmero.saas.databinding.ActivityOutStorageBinding;
import com.velmero.saas.view.ConfirmDialog;
import com.velmero.saas.view.OutStorageDialog;
import com.velmero.saas.view.SelectConfirmDialog;
import com.velmero.saas.view.SelectDialog;
import com.velmero.saas.view.TitleView;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Customer;
import com.renmemex.www.apiservice.Models.Items;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.apiservice.Models.StockLog;
import com.renmemex.www.printerdev.BlueToothUtils;
import com.renmemex.www.printerdev.Models.ItemsModel;
import com.renmemex.www.printerdev.Models.PrintModel;
import com.renmemex.www.printerdev.Models.ShopModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 出库
 * @Class OutStorageActivity
 */
public class OutStorageActivity extends HdcBaseActivity<ActivityOutStorageBinding, OutStorageViewModel> implements TitleView.TitleBarRightControlListener {
    private RecyclerView storage_rv;
    private OutStorageAdapter adapter;
    private LinearLayout search_ll;
    /**
     * Request codes that tell onActivityResult which launched activity is answering; the search
     * row uses STORAGE_CODE.
     */
    private static int REQUEST_CODE = 205;
    private static int STORAGE_CODE = 300;
    private Button submit_bt;
    private EditText merchant_et,phone_et,preferential_et,out_storage_paidin;
    private TextView totalamunt;
    private OutStorageViewModel viewModel;
    /**
     * Pending outbound lines. The adapter, setTotal and submitData all read this same list, and
     * each change is mirrored to App as JSON.
     */
    List<StockLog> listData = new ArrayList<>();
    /**
     * Set only when a customer is chosen in showOptions; otherwise it stays null and is sent as
     * null in the Order.
     */
    private String Customer_uuid;
    /**
     * customer and options1Items are filled in the same order, so a picker index selects the
     * matching Customer.
     */
    private List<Customer> customer;
    List<String> options1Items = new ArrayList<>();
    /**
     * 打印机适配器
     */
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    public BlueToothUtils BlueToothUtils;
    /**
     * Receipt built by printDemo after a successful submit. The only caller of print() is the
     * dialog posted after printDemo, so this is set by then.
     */
    private PrintModel print;
    /**
     * Becomes true once the user accepts the link prompt, and decides whether the print prompt
     * appears after a submit.
     */
    private boolean isLink = false;
    /**
     * Bound to the main looper so the reset posted from the API callback touches views on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlueToothUtils = new BlueToothUtils(this);
        TitleView view = new TitleView(this);
        view.setTitle("出库");
        view.setRightText("出库明细");
        view.addTitleBarRightControlListener(this);
         storage_rv = findViewById(R.id.storage_rv);
         search_ll = findViewById(R.id.search_ll);
         submit_bt = findViewById(R.id.submit_bt);
         merchant_et = findViewById(R.id.out_storage_merchant_et);
         phone_et = findViewById(R.id.out_storage_phone_et);
         totalamunt = findViewById(R.id.out_storage_totalamunt);
         preferential_et = findViewById(R.id.out_storage_preferential_et);
         out_storage_paidin = findViewById(R.id.out_storage_paidin);
        // Restores a pending list saved earlier. Parsing happens after the views are found, so
        // setTotal can write to them, and before the adapter is built, so the adapter wraps the
        // restored list.
        String outStorageData = App.getInstance().getOutStorageData();
        if (outStorageData != null && !"".equals(outStorageData)) {
            listData = JSON.parseArray(outStorageData, StockLog.class);
            setTotal();
        }
         storage_rv.setLayoutManager(new LinearLayoutManager(this));
         adapter = new OutStorageAdapter(R.layout.out_storage_layout_item, listData);
         storage_rv.setAdapter(adapter);
        getCustomerList();
        initListener();
        // Asks on every start whether to link a printer; only a confirm sets isLink and opens the
        // paired-device chooser.
        SelectConfirmDialog dialog = new SelectConfirmDialog(this, new SelectConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                isLink = true;
                showDeviceList();
            }
        });
        dialog.show();
        dialog.setText_hint("是否链接蓝牙打印机");
    }

    /**
     * Copies the bonded set into a list once, so the names shown and the device picked by index
     * come from the same iteration order. An empty set gives an empty chooser.
     */
    public void showDeviceList(){
        ArrayList<String> strings = new ArrayList<>();
        final ArrayList<BluetoothDevice> devices = new ArrayList<>(getDeviceList());
        for (BluetoothDevice device : devices) {
            strings.add(device.getName());
        }
        SelectDialog dialog = new SelectDialog(this, new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int index) {
                BluetoothDevice bluetoothDevice = devices.get(index);
                BlueToothUtils.connect(bluetoothDevice);
            }
        }, strings);
        dialog.show();

    }

    /**
     * 获取已配对打印机列表
     *
     * @return
     */
    public Set<BluetoothDevice> getDeviceList() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // With no Bluetooth service or no adapter, a toast is shown and an empty set is returned,
        // so callers never get null.
        if (bluetoothManager == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return Collections.emptySet();
        }
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return Collections.emptySet();
        }
        // Asks to switch the radio on when it is off, then reads the paired devices.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        return mBluetoothAdapter.getBondedDevices();
    }


    /**
     * Maps each submitted line to name, price and quantity for the receipt and stores the result
     * in print. The customer's mobile goes on the ShopModel; the order's discount and customer
     * name go on the receipt. The caller must pass the list while it still holds the submitted
     * lines.
     */
    private void printDemo(List<StockLog> lists, Order order){
        List<ItemsModel> items = new ArrayList<>();
        for (StockLog stockLog : lists) {
            ItemsModel itemsModel = new ItemsModel();
            itemsModel.setName(stockLog.getItem_name());
            itemsModel.setPrice(stockLog.getPrice());
            itemsModel.setQuantity(stockLog.getQuantity());
            items.add(itemsModel);
        }

        ShopModel shop = new ShopModel();
        shop.setMobile(order.getCustomer_mobile());
        print = new PrintModel();
        print.setDiscount(order.getDiscountamount());
        print.setCustomer(order.getCustomer_name());
        print.setIn(items);
        print.setTitle("出库订单");
        try {
            print.setShop(shop);
        }catch (Exception e){
            ToastUtil.show(this,"打印机连接异常");
        }

    }

    /**
     * Sends the receipt's string form to the connected printer through BlueToothUtils.
     */
    public void print(){
        BlueToothUtils.print(print.toString());
    }

    private void initListener() {
        // Opens SearchActivity with extra "1" = "Storage"; the chosen item returns under
        // STORAGE_CODE.
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutStorageActivity.this, SearchActivity.class);
                intent.putExtra("1","Storage");
                startActivityForResult(intent,STORAGE_CODE);
            }
        });
        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String merchant_name = merchant_et.getText().toString();
                String phone = phone_et.getText().toString();
                String totalamount = totalamunt.getText().toString();
                String discount = preferential_et.getText().toString();
                String payFor = out_storage_paidin.getText().toString();
                // The fields are checked in order, and the first empty one stops the submit with
                // its own toast.
                if (merchant_name == null || "".equals(merchant_name)){
                    ToastUtil.show(OutStorageActivity.this,"请填写商户");
                    return;
                }
                if (phone == null || "".equals(phone)){
                    ToastUtil.show(OutStorageActivity.this,"请填写手机号");
                    return;
                }
                if (totalamount == null || "".equals(totalamount)){
                    ToastUtil.show(OutStorageActivity.this,"请填写总金额");
                    return;
                }
                if (discount == null || "".equals(discount)){
                    ToastUtil.show(OutStorageActivity.this,"请填写优惠金额");
                    return;
                }
                if (payFor == null || "".equals(payFor)){
                    ToastUtil.show(OutStorageActivity.this,"请填写实际金额");
                    return;
                }
                // Any amount that is not a valid BigDecimal, such as "12,5", throws here and shows
                // the amount-error toast; this handler also covers submitData. For example, total
                // "20.0", discount "2" and paid "18" give an Order with those three amounts.
                try {
                    Order order = new Order();
                    order.setCustomer_name(merchant_name);
                    order.setCustomer_uuid(Customer_uuid);
                    order.setCustomer_mobile(phone);
                    order.setTotalamount(new BigDecimal(totalamount));
                    order.setDiscountamount(new BigDecimal(discount));
                    order.setPayamount(new BigDecimal(payFor));
                    submitData(order);
                }catch (Exception e){
                    ToastUtil.show(OutStorageActivity.this,"金额输入错误");
                }
            }
        });
        // Handles child clicks from OutStorageAdapter: delete removes the row, and the content
        // area opens an edit dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete){
                    // Removes the entry at position exactly once. Afterwards the list is
                    // persisted, the adapter is rebound to listData and the totals are recomputed.
                    for (int i = 0; i < listData.size(); i++) {
                        if (position == i){
                            listData.remove(listData.get(position));
                        }
                    }
                    App.getInstance().setOutStorageData(JSON.toJSONString(listData));
                    adapter.setNewData(listData);
                    adapter.notifyDataSetChanged();
                    setTotal();
                }else if (view.getId() == R.id.out_storage_item_content){
                    // Opens OutStorageDialog prefilled with the current row. On confirm the row is
                    // replaced by a new StockLog that keeps the item name and uuid but takes
                    // price, quantity, subtotal and warehouse from the dialog; price and
                    // total_price must parse as BigDecimal and quantity as an int, else the row
                    // stays as it was and an input-error toast appears.
                    OutStorageDialog dialog = new OutStorageDialog(OutStorageActivity.this, new OutStorageDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String price, String quantity, String total_price, String warehouse_name, String warehouse_uuid) {
                            try {
                                StockLog stockLog = new StockLog();
                                stockLog.setPrice(new BigDecimal(price));
                                stockLog.setItem_name(listData.get(position).getItem_name());
                                stockLog.setItem_uuid(listData.get(position).getItem_uuid());
                                stockLog.setQuantity(Integer.parseInt(quantity));
                                stockLog.setSubtotal(new BigDecimal(total_price));
                                stockLog.setWarehouse_name(warehouse_name);
                                stockLog.setWarehouse_uuid(warehouse_uuid);
                                listData.set(position,stockLog);
                                App.getInstance().setOutStorageData(JSON.toJSONString(listData));
                                adapter.setNewData(listData);
                                adapter.notifyDataSetChanged();
                                setTotal();
                            } catch (Exception e) {
                                Toast.makeText(OutStorageActivity.this, "输入异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },listData.get(position),"");
                    dialog.show();
                }
            }
        });
    }

    @Override
    public OutStorageViewModel initViewModel() {
        // Kept in a field because submitData and MyThread show and dismiss its progress dialog.
        viewModel = new OutStorageViewModel(this);
        return viewModel;
    }

    public void submitData(Order order){
        // Sends nothing when the list is empty; only a toast is shown.
        if (listData.size() > 0){
            viewModel.showDialog();
            // On status 200 the receipt is built before listData is cleared, since clearing first
            // would leave printDemo with no lines. The cleared list is persisted so a restart does
            // not restore it. Any other status, or an HTTP error, closes the progress dialog and
            // shows a toast; on success MyThread closes it instead.
            Api.getStockLog().outStock(listData,order).then(result -> {
                if (result.getStatus()==200){
                    printDemo(listData,order);
                    listData.clear();
                    App.getInstance().setOutStorageData(JSON.toJSONString(listData));
                    // The reset is posted to the main-looper handler so it runs on the UI thread,
                    // whichever thread delivers the callback.
                    handler.post(new MyThread());
                }else {
                    viewModel.dismissDialog();
                    ToastUtil.show(OutStorageActivity.this,result.getMessage());
                }
            }).catchError(httpError -> {
                viewModel.dismissDialog();
                Toast.makeText(OutStorageActivity.this, "异常", Toast.LENGTH_SHORT).show();
            });
        }else {
            Toast.makeText(this, "没有要入库的商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread after a successful submit. It clears the form fields, closes the
     * progress dialog and empties the adapter, then offers printing only if isLink is set.
     */
    class MyThread implements Runnable{
        @Override
        public void run() {
            merchant_et.setText("");
            phone_et.setText("");
            totalamunt.setText("");
            preferential_et.setText("");
            out_storage_paidin.setText("");
            viewModel.dismissDialog();
            // Replaces the adapter's list, so it no longer holds listData; the add, edit and
            // delete paths call setNewData(listData) to attach it again.
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            ConfirmDialog dialog = new ConfirmDialog(OutStorageActivity.this, true, new ConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String remarks) {
                    print();
                }
            });
            if (isLink){
                dialog.show();
                dialog.setText_hint("是否打印？");
            }
        }
    }

    @Override
    public void onHeaderRightControlButton(View view) {
        // Opens StorageDetailActivity with extra "out" = "1".
        Intent intent = new Intent(this, StorageDetailActivity.class);
        intent.putExtra("out","1");
        startActivity(intent);
    }

    /**
     * 处理扫码与商品搜索的返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    bundle.getString("result_string");
                } else {
                    bundle.getInt("result_type");
                }
            }
        }else if (requestCode == STORAGE_CODE && resultCode == RESULT_OK){
            Items items = (Items) data.getSerializableExtra("items");
            OutStorageDialog dialog = new OutStorageDialog(this, new OutStorageDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String price, String quantity, String total_price, String warehouse_name, String warehouse_uuid) {
                    // Builds a new line from the dialog values and the item's name and uuid,
                    // appends it, persists, rebinds and recomputes the totals. A parse failure
                    // throws before the add, so the list stays unchanged and an input-error toast
                    // appears.
                    try {
                        StockLog stockLog = new StockLog();
                        stockLog.setPrice(new BigDecimal(price));
                        stockLog.setItem_name(items.getName());
                        stockLog.setItem_uuid(items.getUuid());
                        stockLog.setQuantity(Integer.parseInt(quantity));
                        stockLog.setWarehouse_uuid(warehouse_uuid);
                        stockLog.setWarehouse_name(warehouse_name);
                        stockLog.setSubtotal(new BigDecimal(total_price));
                        listData.add(stockLog);
                        App.getInstance().setOutStorageData(JSON.toJSONString(listData));
                        adapter.setNewData(listData);
                        adapter.notifyDataSetChanged();
                        setTotal();
                    }catch (Exception e){
                        Toast.makeText(OutStorageActivity.this, "输入异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null,items.getName());
            dialog.show();
        }
    }

    /**
     * Sums every line's subtotal as a BigDecimal and writes the same figure to both the total and
     * paid-in fields, replacing whatever was typed in paid-in; every line needs a non-null
     * subtotal. For example, subtotals 12.50 and 7.50 give "20.0", and an empty list gives "0.0".
     */
    public void setTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (StockLog stockLog : listData) {
            total = total.add(stockLog.getSubtotal());
        }
        totalamunt.setText(total.doubleValue()+"");
        out_storage_paidin.setText(total.doubleValue()+"");
    }

    /**
     * Fetches the first page of up to 100 customers with type "1". On status 200 it stores them,
     * appends their names to options1Items in the same order, then calls post(). Other statuses
     * and errors only show a toast, leaving the picker list empty.
     */
    public void getCustomerList(){
        HashMap map = new HashMap<>();
        map.put("type","1");
        Api.getCustomer().getList(1, 100,map).then(resultPage -> {
            if (resultPage.getStatus() == 200){
                customer = resultPage.getData();
                for (int i = 0; i < customer.size(); i++) {
                    options1Items.add(customer.get(i).getName());
                }
                post();
            }else {
                ToastUtil.show(OutStorageActivity.this,resultPage.getMessage());
            }
            System.out.println(resultPage.getMessage());
            System.out.println(JSON.toJSONString(resultPage));
        }).catchError(httpError -> {
            ToastUtil.show(OutStorageActivity.this,"异常");
            System.out.println(httpError.toString());
        });
    }

    /**
     * Shows a one-column picker over options1Items. The selected index fills merchant and phone
     * from the same Customer and sets Customer_uuid.
     */
    public void showOptions(){
        OptionsPickerView optionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                merchant_et.setText(options1Items.get(options1));
                Customer_uuid = customer.get(options1).getUuid();
                phone_et.setText(customer.get(options1).getMobile());
            }
        }).isDialog(true).build();
        optionPickerView.setPicker(options1Items);
        optionPickerView.show();
    }

    /**
     * Makes the merchant field non-focusable so it cannot be typed into; a tap opens the customer
     * picker instead, which is how Customer_uuid gets set.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        merchant_et.setFocusable(false);
        merchant_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptions();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_out_storage;
    }

    @Override
    public int initVariableId() {
        return 21;
    }
}
