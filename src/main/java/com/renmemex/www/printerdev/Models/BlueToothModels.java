/*
 * Holds one found Bluetooth device as an id, a name, an address and the platform BluetoothDevice.
 * Equality and hashing use only the address, so two entries with the same address count as one in
 * sets and maps.
 */
package com.renmemex.www.printerdev.Models;

import android.bluetooth.BluetoothDevice;

public class BlueToothModels {
    private int mBluetoothId;
    private String BluetoothName;
    private String BluetoothAddress;
    private BluetoothDevice BluetoothDevice;

    public int getmBluetoothId() {
        return mBluetoothId;
    }

    public void setmBluetoothId(int mBluetoothId) {
        this.mBluetoothId = mBluetoothId;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        BluetoothName = bluetoothName;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public android.bluetooth.BluetoothDevice getBluetoothDevice() {
        return BluetoothDevice;
    }

    public void setBluetoothDevice(android.bluetooth.BluetoothDevice bluetoothDevice) {
        BluetoothDevice = bluetoothDevice;
    }

    //重写equals()方法
    @Override
    public boolean equals(Object obj) {
        // Precondition: obj is a non-null BlueToothModels and this address is non-null, otherwise
        // the cast or the call throws; a null address on the other object just gives false.
        BlueToothModels device = (BlueToothModels)obj;
        return BluetoothAddress.equals(device.BluetoothAddress);
    }
    //重写hashCode()方法
    @Override
    public int hashCode() {
        // Evaluates to the address hash times 32 (h*31 + h), so it depends only on the address, as
        // equals does.
        return BluetoothAddress.hashCode()*31 + BluetoothAddress.hashCode();
    }
}
