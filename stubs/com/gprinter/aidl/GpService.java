/*
 * Stand-in for the GpService AIDL interface of the gprinter SDK (com.gprinter, not served here), written
 * from its caller (printerdev BlueToothPrinterConnect). The print service runs in the app's process, so
 * Stub.asInterface only hands back the local binder; there is no Parcel proxy.
 */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** 0 none, 3 connected (the caller's STATE_ values). */
    int getPrinterConnectStatus(int printerId) throws RemoteException;

    /** Returns a GpCom.ERROR_CODE ordinal. */
    int openPort(int printerId, int portType, String address, int port) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    /** Sends the Base64 of ESC/POS bytes; returns a GpCom.ERROR_CODE ordinal. */
    int sendEscCommand(int printerId, String base64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            return (GpService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
