/*
 * Listener base class that receives the list of Bluetooth devices once a search finishes.
 */
package com.renmemex.www.printerdev.CallBack;

import com.renmemex.www.printerdev.Models.BlueToothModels;

import java.util.EventListener;
import java.util.List;

public abstract class BlueToothCallBack implements EventListener {

    abstract public void searchDone(List<BlueToothModels> list);
}
