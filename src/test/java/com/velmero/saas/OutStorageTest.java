package com.velmero.saas;

import static com.velmero.saas.StorageTest.count;
import static com.velmero.saas.StorageTest.expectToast;
import static com.velmero.saas.StorageTest.find;
import static com.velmero.saas.StorageTest.pick;
import static com.velmero.saas.StorageTest.row;
import static com.velmero.saas.StorageTest.start;
import static com.velmero.saas.StorageTest.stock;
import static com.velmero.saas.StorageTest.tap;
import static com.velmero.saas.StorageTest.text;
import static com.velmero.saas.StorageTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.gprinter.service.GpPrintService;
import com.renmemex.www.apiservice.Api;
import com.renmemex.www.apiservice.Models.Order;
import com.renmemex.www.printerdev.BlueToothPrinterConnect;
import com.renmemex.www.printerdev.BlueToothUtils;
import com.renmemex.www.printerdev.CallBack.BlueToothCallBack;
import com.renmemex.www.printerdev.Models.BlueToothModels;
import com.renmemex.www.printerdev.Models.ItemsModel;
import com.renmemex.www.printerdev.Models.PrintModel;
import com.renmemex.www.printerdev.Models.ShopModel;
import com.velmero.saas.Activity.OutStorageActivity;
import com.velmero.saas.Activity.SearchActivity;
import com.velmero.saas.Activity.StorageDetailActivity;
import com.velmero.saas.view.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class OutStorageTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;
    private BluetoothDevice printer;
    private BluetoothSocket socket;
    private final PipedInputStream printed = new PipedInputStream(1 << 16);

    /** A paired printer whose socket's bytes land in printed; the host's part of binding the print service. */
    @Before
    public void pairPrinter() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        shadowOf(socket).setOutputStream(new PipedOutputStream(printed));
        Intent bind = new Intent("com.gprinter.aidl.GpPrintService").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, GpPrintService.class),
                Robolectric.buildService(GpPrintService.class).create().get().onBind(bind));
    }

    /** A stock-out draft left by an earlier session: 红玫瑰 10 x 4 and 绿萝 2 x 15, from 一号仓库. */
    static void savedDraft() {
        App.getInstance().setOutStorageData("[{\"item_uuid\":\"item-3\",\"item_name\":\"红玫瑰\",\"price\":4,\"quantity\":10,"
                + "\"subtotal\":40,\"warehouse_uuid\":\"wh-1\",\"warehouse_name\":\"一号仓库\"},"
                + "{\"item_uuid\":\"item-1\",\"item_name\":\"绿萝\",\"price\":15,\"quantity\":2,"
                + "\"subtotal\":30,\"warehouse_uuid\":\"wh-1\",\"warehouse_name\":\"一号仓库\"}]");
    }

    private static void submit(OutStorageActivity out, String toast) {
        tap(out, R.id.submit_bt);
        expectToast(toast);
    }

    @Test
    public void stockOutLowersTheStockAndListsTheOrder() throws Exception {
        OutStorageActivity out = StorageTest.fromHome(R.id.out_iv, OutStorageActivity.class);
        tap(out, R.id.search_ll);
        Intent started = nextStarted(out);
        SearchActivity search = start(SearchActivity.class, started);
        row(find(search, R.id.search_rv), 0).performClick();
        shadowOf(out).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.out_storage_price, "15");
        for (String quantity : new String[] {"", "2"}) { // an empty quantity, then no warehouse picked
            type(dialog, R.id.out_storage_number, quantity);
            tap(dialog, R.id.confirm_tv);
            assertTrue(dialog.isShowing());
        }
        assertEquals("30", text(dialog, R.id.small_plan_tv));
        pick(find(dialog, R.id.warehouse_et), 0);
        tap(dialog, R.id.confirm_tv);

        View line = row(find(out, R.id.storage_rv), 0);
        assertEquals("15元 一号仓库", text(line, R.id.out_storage_item_total_tv) + " " + text(line, R.id.out_storage_item_warehouse_tv));
        assertEquals("30.0 30.0", text(out, R.id.out_storage_totalamunt) + " " + text(out, R.id.out_storage_paidin));
        pick(find(out, R.id.out_storage_merchant_et), 0);
        assertEquals("13800000001", text(out, R.id.out_storage_phone_et));
        type(out, R.id.out_storage_preferential_et, "2");
        type(out, R.id.out_storage_paidin, "20");
        tap(out, R.id.submit_bt);
        waitFor(() -> text(out, R.id.out_storage_merchant_et).isEmpty());
        assertEquals("", text(out, R.id.out_storage_phone_et) + text(out, R.id.out_storage_totalamunt)
                + text(out, R.id.out_storage_preferential_et) + text(out, R.id.out_storage_paidin));
        assertEquals(0, count(out, R.id.storage_rv));
        assertEquals("[]", App.getInstance().getOutStorageData());
        assertEquals(48, stock("wh-1", "item-1"));
        HashMap<String, String> filter = new HashMap<>();
        filter.put("type", "1");
        List<Order> orders = Api.getStock().getOrderList("1", "10", filter, null).toFuture().get().getData();
        Order order = orders.get(0);
        assertEquals("1 张三花店 30.0 2 20", orders.size() + " " + order.getCustomer_name() + " "
                + order.getTotalamount() + " " + order.getDiscountamount() + " " + order.getPayamount());

        tap(out, R.id.title_tv);
        StorageDetailActivity detail = start(StorageDetailActivity.class, nextStarted(out));
        assertEquals("出库明细", text(detail, R.id.title_context_tv));
        waitFor(() -> count(detail, R.id.storage_detail_rv) == 1);
        assertEquals("张三花店    13800000001", text(row(find(detail, R.id.storage_detail_rv), 0), R.id.storage_item_supplier_tv));
    }

    @Test
    public void linesSetTheTotalsAndEachEmptyFieldOrBadAmountStopsTheSubmit() throws Exception {
        logIn();
        OutStorageActivity out = start(OutStorageActivity.class, null);
        submit(out, "请填写商户");
        pick(find(out, R.id.out_storage_merchant_et), 1);
        type(out, R.id.out_storage_phone_et, "");
        submit(out, "请填写手机号");
        type(out, R.id.out_storage_phone_et, "13800000002");
        submit(out, "请填写总金额");

        savedDraft();
        OutStorageActivity restarted = start(OutStorageActivity.class, null);
        View lines = find(restarted, R.id.storage_rv);
        assertEquals("70.0", text(restarted, R.id.out_storage_totalamunt));
        tap(row(lines, 0), R.id.out_storage_item_content);
        Dialog first = ShadowDialog.getLatestDialog();
        type(first, R.id.out_storage_price, "1.34");
        type(first, R.id.out_storage_number, "3");
        tap(first, R.id.confirm_tv);
        assertEquals("34.02", text(restarted, R.id.out_storage_totalamunt));
        tap(row(lines, 0), R.id.delete);
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(lines, 0), R.id.out_storage_item_content);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("30", text(edit, R.id.small_plan_tv));
        type(edit, R.id.out_storage_price, "");
        assertEquals("30", text(edit, R.id.small_plan_tv));
        tap(edit, R.id.confirm_tv);
        assertTrue(edit.isShowing());
        type(edit, R.id.out_storage_price, "15");
        type(edit, R.id.out_storage_number, "1.5");
        tap(edit, R.id.confirm_tv);
        waitFor(() -> ShadowToast.showedToast("输入异常"));
        type(edit, R.id.out_storage_number, "3");
        tap(edit, R.id.confirm_tv);
        assertEquals("45.0 45.0", text(restarted, R.id.out_storage_totalamunt) + " " + text(restarted, R.id.out_storage_paidin));

        pick(find(restarted, R.id.out_storage_merchant_et), 0);
        Api.setToken("bad");
        tap(row(lines, 0), R.id.out_storage_item_content);
        expectToast("异常");
        tap(ShadowDialog.getLatestDialog(), R.id.cancel);
        logIn();
        submit(restarted, "请填写优惠金额");
        type(restarted, R.id.out_storage_preferential_et, "0");
        type(restarted, R.id.out_storage_paidin, "");
        submit(restarted, "请填写实际金额");
        type(restarted, R.id.out_storage_paidin, "4,5");
        submit(restarted, "金额输入错误");
        type(restarted, R.id.out_storage_paidin, "45");
        tap(restarted, R.id.submit_bt);
        waitFor(() -> text(restarted, R.id.out_storage_merchant_et).isEmpty());
        assertEquals(47, stock("wh-1", "item-1"));
        assertEquals(100, stock("wh-1", "item-3"));
    }

    private String printedText() throws Exception {
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        return new String(bytes, "GB18030");
    }

    @Test
    public void linkedPrinterPrintsTheReceiptAndTheTestPage() throws Exception {
        savedDraft();
        logIn();
        OutStorageActivity out = start(OutStorageActivity.class, null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否链接蓝牙打印机", text(prompt, R.id.select_confirm_tv));
        tap(prompt, R.id.outstorage_confirm);
        row(find(ShadowDialog.getLatestDialog(), R.id.select_dialog_rv), 0).performClick();
        waitFor(() -> socket.isConnected());

        pick(find(out, R.id.out_storage_merchant_et), 0);
        type(out, R.id.out_storage_preferential_et, "10");
        tap(out, R.id.submit_bt);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("是否打印？", text(offer, R.id.text_hint));
        tap(offer, R.id.outstorage_confirm);
        String receipt = printedText();
        for (String part : new String[] {"出库订单", "客户：张三花店", "红玫瑰", "绿萝", "金额:70元", "优惠:10元", "实收:60元", "电话：13800000001"}) {
            assertTrue(part + " in " + receipt, receipt.contains(part));
        }

        out.BlueToothUtils.Test();
        String page = printedText();
        assertTrue(page, page.startsWith("\u001bd\u0003") && page.contains("打印测试") && page.contains("http://www.printer-demo.example"));
    }

    @Test
    public void searchReportsTheUnpairedDevicesFound() {
        List<BlueToothModels> found = new ArrayList<>();
        BlueToothUtils utils = new BlueToothUtils(app);
        utils.setBlueToothCallBack(new BlueToothCallBack() {
            @Override
            public void searchDone(List<BlueToothModels> list) {
                found.addAll(list);
            }
        });
        utils.search();
        utils.search();
        BluetoothDevice other = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(other).setName("GP-80");
        for (BluetoothDevice device : new BluetoothDevice[] {printer, other, other}) {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        waitFor(() -> !found.isEmpty());
        assertEquals(1, found.size());
        assertEquals("GP-80 66:77:88:99:AA:BB", found.get(0).getBluetoothName() + " " + found.get(0).getBluetoothAddress());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction(BluetoothDevice.ACTION_FOUND)));
    }

    /** Printing before a printer is linked, or before its print service is bound, says so; a failed link lets go of its receiver. */
    @Test
    public void printingBeforeTheLinkSaysSoAndAFailedLinkLetsGoOfItsReceiver() throws Exception {
        BlueToothUtils utils = new BlueToothUtils(app);
        utils.print("AA==");
        assertEquals("打印机未连接", ShadowToast.getTextOfLatestToast());
        socket.close();
        utils.connect(printer);
        utils.print("AA==");
        assertEquals(2, ShadowToast.shownToastCount());
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> BlueToothPrinterConnect.ACTION_CONNECT_STATUS.equals(i.getAction())));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction(BlueToothPrinterConnect.ACTION_CONNECT_STATUS)));
    }

    private static ItemsModel item(String name, String price, int quantity) {
        ItemsModel item = new ItemsModel();
        item.setName(name);
        item.setPrice(new BigDecimal(price));
        item.setQuantity(quantity);
        return item;
    }

    /** An exchange receipt: 红玫瑰 10 x 4 out to the customer, 绿萝 1 x 15 back in, 5 off. */
    @Test
    public void receiptTakesOffTheGoodsBackBuildsAlikeEachTimeAndFitsChineseColumns() throws Exception {
        PrintModel receipt = new PrintModel();
        receipt.setTitle("换货订单");
        receipt.setIn(Collections.singletonList(item("红玫瑰", "4", 10)));
        receipt.setOut(Collections.singletonList(item("绿萝", "15", 1)));
        receipt.setDiscount(new BigDecimal("5"));
        ShopModel shop = new ShopModel();
        shop.setMobile("13800000001");
        receipt.setShop(shop);
        byte[] first = Base64.decode(receipt.toString(), Base64.DEFAULT);
        String text = new String(first, "GB18030");
        assertTrue(text, text.contains("金额:25元") && text.contains("优惠:5元") && text.contains("实收:20元"));
        assertEquals(first.length, Base64.decode(receipt.toString(), Base64.DEFAULT).length);

        assertEquals("鸢尾花  |", PrintModel.getFixedLenString("鸢尾花", 8, " ", 1) + "|");
        assertEquals("数量：  |", PrintModel.getFixedLenString("数量：", 8, " ", 1) + "|");
        assertEquals("红玫瑰花", PrintModel.getFixedLenString("红玫瑰花束", 8, " ", 1));
    }
}
