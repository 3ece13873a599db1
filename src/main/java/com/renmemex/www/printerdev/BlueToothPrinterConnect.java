/*
 * Connects one Bluetooth device to a bound printing service and passes its connection states to a
 * PrinterStateCallBack. Construction starts the service, waits one second, then binds to it. When
 * the binder arrives, onServiceConnected stores the GpService handle and calls connect, which
 * replaces any running ConnectThread with a new one. That thread asks the service for the status
 * of port 0; if nothing is open, it registers a status receiver and asks the service to open the
 * port. The receiver passes each status to the callback and records the printer id that print and
 * queryState later send to the service.
 */
package com.renmemex.www.printerdev;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.service.GpPrintService;
import com.renmemex.www.printerdev.CallBack.PrinterStateCallBack;

import java.io.OutputStream;
import java.util.UUID;

public class BlueToothPrinterConnect {

    /**
     * Binder callbacks for the print service; mGpService is usable only between onServiceConnected
     * and onServiceDisconnected.
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            // Clearing the handle makes print report PORT_IS_NOT_OPEN instead of calling a dead
            // binder, and makes ConnectThread log rather than query the status.
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            // The first connection attempt starts here, so it cannot run before the service handle
            // exists; the device passed to the constructor supplies the address.
            connect(device.getAddress());
        }
    }

    private PrinterServiceConnection conn = null;
    private Context ctx;
    private BluetoothDevice device;

    /**
     * The one attempt in progress; connect interrupts and replaces it.
     */
    private ConnectThread mThread;
    /**
     * Created by ConnectThread when none exists; while it is non-null, connect closes port 0
     * before starting again, and clearing it lets the next thread create a fresh socket.
     */
    private BluetoothSocket socket;

    /**
     * Set by the binder callback; null until binding completes and again after the service
     * disconnects.
     */
    private GpService mGpService = null;
    private PrinterStateCallBack stateCallBack = null;
    private static final int request_code = 0x399;

    /**
     * Start and bind are asynchronous apart from the sleep, so the connection attempt only begins
     * later, in the binder callback.
     */
    public BlueToothPrinterConnect(Context ctx, BluetoothDevice device) {
        this.ctx = ctx;
        this.device = device;
        startService();
        connection();
    }

    /**
     * Must be set before any status broadcast arrives, because the receiver calls it directly.
     */
    public void setStateCallBack(PrinterStateCallBack stateCallBack) {
        this.stateCallBack = stateCallBack;
    }

    /**
     * Reconnects with the stored device; ConnectThread opens the port with that device's own
     * address, not with the mac argument.
     */
    public void connect(String mac) {
        connect(mac, device);
    }

    private void startService() {
        Intent intent = new Intent(ctx, GpPrintService.class);
        ctx.startService(intent);
        try {
            // Blocks the calling thread for one second after asking the service to start and
            // before binding to it.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ESC command data that is already Base64-encoded to the printer id recorded on
     * STATE_CONNECTED, and returns true only when the service reports SUCCESS.
     */
    public boolean print(String Base64String) {
        try {

            // Without a service handle, the result is forced to the PORT_IS_NOT_OPEN ordinal, so
            // it takes the same toast-and-false path as a service error.
            int rel = mGpService == null ? GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal() : mGpService.sendEscCommand(device_id, Base64String);
            // The service returns an int that is mapped back to the enum by ordinal: the SUCCESS
            // ordinal becomes SUCCESS and returns true, and any other value shows its error text.
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
            if (r == GpCom.ERROR_CODE.SUCCESS) {
                return true;
            } else {
                Toast.makeText(ctx, GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (RemoteException e) {
            // A binder failure returns false without showing a toast.
            return false;
        }
    }

    /**
     * Binds by action name, limited to this app's package. BIND_AUTO_CREATE lets the binding bring
     * the service up; the result arrives in PrinterServiceConnection.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent();
        intent.setAction("com.gprinter.aidl.GpPrintService");
        intent.setPackage(ctx.getPackageName());
        ctx.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Logs a readable status for the connected printer id; it needs a bound service.
     */
    public void queryState() {
        try {
            int state = mGpService.getPrinterConnectStatus(device_id);
            String str = new String();
            // status bits: 1 offline, 2 out of paper, 4 cover open, 8 error
            if (state == 0) {
                str = "打印机正常";
            } else if ((byte) (state & 1) > 0) {
                str = "打印机脱机";
            } else if ((byte) (state & 2) > 0) {
                str = "打印机缺纸";
            } else if ((byte) (state & 4) > 0) {
                str = "打印机开盖";
            } else if ((byte) (state & 8) > 0) {
                str = "打印机出错";
            }
            Log.d(Constants.DEBUG_TAG, str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered just before openPort so that broadcasts from that attempt are caught; the
     * receiver unregisters itself on STATE_NONE or STATE_CONNECTED.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONNECT_STATUS);
        ctx.registerReceiver(printerStatusBroadcastReceiver, filter);
    }

    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    /**
     * Printer id that print and queryState pass to the service; it starts at 0 and is replaced by
     * the id broadcast with STATE_CONNECTED.
     */
    public int device_id = 0x00;
    /**
     * Passes every status value to state() first, then to the matching specific callback;
     * STATE_CONNECTING and STATE_LISTEN only log.
     */
    private BroadcastReceiver printerStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CONNECT_STATUS.equals(intent.getAction())) {

                // Missing extras default to 0.
                int type = intent.getIntExtra("connect.status", 0);
                int id = intent.getIntExtra("printer.id", 0);
                stateCallBack.state(type);
                if (type == PrinterStateCallBack.STATE_CONNECTING) {
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:213)--->> STATE_CONNECTING");
                } else if (type == PrinterStateCallBack.STATE_NONE) {
                    stateCallBack.none();
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:215)--->> STATE_NONE");
                    // STATE_NONE ends this attempt, so the receiver stops listening until the next
                    // open request registers it again.
                    ctx.unregisterReceiver(printerStatusBroadcastReceiver);
                } else if (type == PrinterStateCallBack.STATE_VALID_PRINTER) {
                    stateCallBack.validprinter();
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:218)--->> STATE_VALID_PRINTER");
                } else if (type == PrinterStateCallBack.STATE_INVALID_PRINTER) {
                    stateCallBack.invalidprinter();
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:221)--->> STATE_INVALID_PRINTER");
                } else if (type == PrinterStateCallBack.STATE_CONNECTED) {
                    stateCallBack.connected();
                    // Recording the id here is what sends later print jobs to this printer.
                    device_id = id;
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:226)--->> STATE_CONNECTED");
                    ctx.unregisterReceiver(printerStatusBroadcastReceiver);
                } else if (type == PrinterStateCallBack.STATE_LISTEN) {
                    Log.i(Constants.DEBUG_TAG, "onReceive(BlueToothPrinterConnect.java:230)--->> STATE_LISTEN");
                }
            }
        }
    };

    /*
     *连接
     * */
    public synchronized void connect(String mac, BluetoothDevice device) {
        // Synchronized so that a binder-triggered connect and a caller's reconnect cannot
        // interleave their teardown and restart. The old thread is interrupted and dropped before
        // a new one is built.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        // A non-null socket means an earlier attempt exists, so port 0 is closed through the
        // service first. Any failure there, including a missing service handle, is only printed,
        // so the new attempt still starts.
        if (socket != null) {
            try {
                mGpService.closePort(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            socket = null;
        }
        mThread = new ConnectThread(mac, device);
        mThread.start();
    }



    /**
     * One connection attempt: the constructor prepares an RFCOMM socket, and run asks the service
     * to open the port.
     */
    private class ConnectThread extends Thread {
        private BluetoothDevice mmDevice;
        private OutputStream mmOutStream;

        public ConnectThread(String mac, BluetoothDevice device) {
            mmDevice = device;
            try {
                // Reuses an existing socket; otherwise it creates one for the standard Serial Port
                // Profile UUID. If creation fails, socket stays null.
                if (socket == null)
                    socket = mmDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:169)--->> 连接socket");
                // An already connected socket means there is nothing to do.
                if (socket.isConnected()) {
                    Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:170)--->> 已经连接过了");
                } else {
                    if (socket != null) {
                        try {
                            if (mGpService != null) {
                                // Status is read for port 0, the same port that openPort and
                                // closePort use in this class.
                                int state = mGpService.getPrinterConnectStatus(0);
                                switch (state) {
                                    // Only STATE_NONE leads to an open request; the other states
                                    // mean a port is already open or being opened, and they are
                                    // only logged.
                                    case PrinterStateCallBack.STATE_CONNECTED: {
                                        break;
                                    }

                                    case PrinterStateCallBack.STATE_LISTEN: {
                                        Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:181)--->> state:STATE_LISTEN");
                                        break;
                                    }

                                    case PrinterStateCallBack.STATE_CONNECTING: {
                                        Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:184)--->> state:STATE_CONNECTING");
                                        break;
                                    }

                                    case PrinterStateCallBack.STATE_NONE: {
                                        Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:187)--->> state:STATE_NONE");
                                        registerBroadcast();
                                        // Opens port 0 on this device's address; the outcome
                                        // arrives later as ACTION_CONNECT_STATUS broadcasts to the
                                        // receiver registered just above.
                                        mGpService.openPort(0, 4, mmDevice.getAddress(), 0);

                                        break;
                                    }

                                    default: {
                                        Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:192)--->> state:default");
                                        break;
                                    }
                                }
                            } else {
                                Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:196)--->> mGpService IS NULL");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Port 0 is closed and socket cleared so the next connect creates a new socket;
                // errors while closing are ignored.
                Log.i(Constants.DEBUG_TAG, "run(BlueToothPrinterConnect.java:273)--->> 连接失败");
                try {
                    if (socket != null) {
                        mGpService.closePort(0);
                        socket = null;
                    }
                } catch (Exception closeException) {
                }
            }
        }
    }

}
