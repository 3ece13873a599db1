/*
 * Stand-in for GpPrintService of the gprinter SDK (com.gprinter, not served here), written from its caller
 * (printerdev BlueToothPrinterConnect): the printer device's side. openPort connects an RFCOMM (SPP)
 * socket to the Bluetooth printer and broadcasts the connect status; sendEscCommand writes the decoded
 * ESC/POS bytes to that socket.
 */
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds one RFCOMM socket per printer id in a map locked on each access; openPort connects on the
 * calling thread before it stores the socket and broadcasts, and the other calls find the socket
 * by its id.
 */
public class GpPrintService extends Service {
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    public static final String EXTRA_CONNECT_STATUS = "connect.status";
    public static final String EXTRA_PRINTER_ID = "printer.id";
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Map<Integer, BluetoothSocket> sockets = new HashMap<>();

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int getPrinterConnectStatus(int printerId) {
            synchronized (sockets) {
                // Only none or connected can come back here; the connecting and listening states
                // the SDK also reports never occur.
                return sockets.containsKey(printerId) ? STATE_CONNECTED : STATE_NONE;
            }
        }

        /** The app opens only Bluetooth ports (type 4), the only kind this stand-in knows. */
        @Override
        public int openPort(int printerId, int portType, String address, int port) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                synchronized (sockets) {
                    sockets.put(printerId, socket);
                }
            } catch (IOException e) {
                sendStatus(printerId, STATE_NONE);
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            sendStatus(printerId, STATE_CONNECTED);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            BluetoothSocket socket;
            synchronized (sockets) {
                socket = sockets.remove(printerId);
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int sendEscCommand(int printerId, String base64) {
            BluetoothSocket socket;
            synchronized (sockets) {
                socket = sockets.get(printerId);
            }
            if (socket == null) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            try {
                OutputStream out = socket.getOutputStream();
                out.write(Base64.decode(base64, Base64.DEFAULT));
                out.flush();
            } catch (IOException e) {
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    private void sendStatus(int printerId, int status) {
        Intent intent = new Intent(ACTION_CONNECT_STATUS);
        intent.putExtra(EXTRA_CONNECT_STATUS, status);
        intent.putExtra(EXTRA_PRINTER_ID, printerId);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
