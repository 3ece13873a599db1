/*
 * Handles Bluetooth discovery and pairing and holds a single printer connection. Construction
 * looks up the adapter and asks it to turn Bluetooth on if it is off. search starts discovery and
 * registers a receiver that collects named, unbonded devices until discovery finishes, then hands
 * the list to BlueToothCallBack. connect remembers the chosen address so that a pairing request
 * from that device is confirmed automatically, and on first use it creates the
 * BlueToothPrinterConnect and the Printer. print and Test go through that Printer and show a toast
 * when no connection has been made.
 */
package com.renmemex.www.printerdev;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.renmemex.www.printerdev.CallBack.BlueToothCallBack;
import com.renmemex.www.printerdev.CallBack.PrinterStateCallBack;
import com.renmemex.www.printerdev.Models.BlueToothModels;

import java.util.ArrayList;
import java.util.List;

public class BlueToothUtils {
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private Context ctx;
    private List<BlueToothModels> data = new ArrayList<>();
    private Printer printer = null;
    /**
     * The default callbacks do nothing, so callers may skip setting them.
     */
    private BlueToothCallBack blueToothCallBack = new BlueToothCallBack() {
        @Override
        public void searchDone(List<BlueToothModels> data) {

        }
    };
    private PrinterStateCallBack stateCallBack = new PrinterStateCallBack() {
        @Override
        public void state(int type) {

        }

        @Override
        public void connected() {

        }

        @Override
        public void none() {

        }

        @Override
        public void validprinter() {

        }

        @Override
        public void invalidprinter() {

        }

        @Override
        public void connecting() {

        }
    };
    private BlueToothPrinterConnect connect;
    private BlueToothBroadcastReceiver receiver;
    /**
     * Set by connect; pairing requests are confirmed only for this address.
     */
    private String targetAddress = null;

    public BlueToothUtils(Context ctx) {
        this.ctx = ctx;
        bluetoothManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        requestPermission();
        checkBlueToothState();
    }

    public void setBlueToothCallBack(BlueToothCallBack blueToothCallBack) {
        this.blueToothCallBack = blueToothCallBack;
    }

    /**
     * Only takes effect if set before the first connect, because the callback is handed to the
     * connection object there and never again.
     */
    public void setStateCallBack(PrinterStateCallBack stateCallBack) {
        this.stateCallBack = stateCallBack;
    }


    /**
     * Sends Base64 ESC data through the Printer. The result is dropped, so failures show only as
     * the connection's toast.
     */
    public void print(String base64String) {
        if (printer == null) {
            Toast.makeText(ctx, "打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        printer.print(base64String);
    }

    public void Test() {
        if (printer == null) {
            Toast.makeText(ctx, "打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        printer.PrintTestPage();
    }

    /**
     * The first call builds the connection, which binds the service and connects once bound; later
     * calls reuse it and start a new attempt directly for the given device.
     */
    public void connect(BluetoothDevice device) {
        targetAddress = device.getAddress();
        if (connect == null) {
            connect = new BlueToothPrinterConnect(ctx, device);
            printer = new Printer(ctx, connect);
            connect.setStateCallBack(stateCallBack);
        } else
            connect.connect(device.getAddress(), device);
    }

    /**
     * Without a manager or adapter it only shows a toast and leaves mBluetoothAdapter null;
     * otherwise it asks the adapter to enable Bluetooth when it is off.
     */
    private void checkBlueToothState() {
        if (bluetoothManager == null) {
            Toast.makeText(ctx, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }

        mBluetoothAdapter = bluetoothManager.getAdapter();


        if (mBluetoothAdapter == null) {
            Toast.makeText(ctx, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }

    /**
     * Needs the adapter found by checkBlueToothState. Any previous receiver is unregistered first,
     * so at most one receiver from search is registered at a time.
     */
    public void search() {
        mBluetoothAdapter.startDiscovery();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentfilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentfilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentfilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intentfilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        if (receiver != null) ctx.unregisterReceiver(receiver);
        receiver = new BlueToothBroadcastReceiver();
        ctx.registerReceiver(receiver, intentfilter);
    }

    public class BlueToothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                add(intent);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The list is never cleared, so each searchDone gets every device this instance
                // has found so far.
                blueToothCallBack.searchDone(data);
                // Discovery is over, so the receiver is removed and nulled; the next search then
                // registers a fresh one without unregistering twice.
                ctx.unregisterReceiver(receiver);
                receiver = null;
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the device chosen in connect is confirmed; pairing requests from other
                // devices are left to the system.
                if (device != null && targetAddress != null
                        && targetAddress.equalsIgnoreCase(device.getAddress())) {
                    try {
                        ConfirmBond(device);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            }

        }

        /**
         * Passes the device's runtime class, the device and true to BlueToothBond to accept the
         * pairing.
         */
        public void ConfirmBond(BluetoothDevice device) throws Exception {
            BlueToothBond.setPairingConfirmation(device.getClass(), device, true);
        }

        public void add(Intent intent) {
            BluetoothDevice tmpDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (tmpDevice == null)
                return;

            // Devices without a name are skipped.
            if (tmpDevice.getName() == null)
                return;
            // Only unbonded devices are listed, so devices that are already paired are left out of
            // the results.
            if (tmpDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                BlueToothModels blueToothModels = new BlueToothModels();
                blueToothModels.setBluetoothAddress(tmpDevice.getAddress());
                blueToothModels.setBluetoothName(tmpDevice.getName());
                blueToothModels.setBluetoothDevice(tmpDevice);
                Log.d(Constants.DEBUG_TAG, "" + tmpDevice.getBondState());
                ListAdd(blueToothModels);
            }
        }
    }

    /**
     * Removes duplicates by address: a device found more than once keeps the model from its first
     * sighting.
     */
    private void ListAdd(BlueToothModels blueToothModels) {
        boolean should_add = true;
        for (BlueToothModels b : data) {
            if (b.getBluetoothAddress().equals(blueToothModels.getBluetoothAddress())) {
                should_add = false;
            }
        }
        if (should_add)
            data.add(blueToothModels);

    }

    private void showBluetoothPop(List<BlueToothModels> datas) {
        List<String> names = new ArrayList<>();
        for (BlueToothModels model : datas) {
            names.add(model.getBluetoothName());
        }
        String[] values = names.toArray(new String[0]);
    }


    @SuppressLint("CheckResult")
    private void requestPermission() {

    }
}
