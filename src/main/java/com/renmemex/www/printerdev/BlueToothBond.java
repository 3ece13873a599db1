/*
 * Static helper that calls a pairing method on a Bluetooth device by reflection.
 */
package com.renmemex.www.printerdev;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

public class BlueToothBond {

    /**
     * 确认配对：调用 btClass 的 setPairingConfirmation(boolean)
     */
    public static boolean setPairingConfirmation(Class<?> btClass, BluetoothDevice device, boolean isConfirm) throws Exception {
        // getMethod finds public methods only; if btClass has none taking a boolean,
        // NoSuchMethodException leaves through the throws clause.
        Method setPairingConfirmation = btClass.getMethod("setPairingConfirmation", boolean.class);
        return (Boolean) setPairingConfirmation.invoke(device, isConfirm);
    }
}
