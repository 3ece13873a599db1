/*
 * Listener base class for printer connection state, pairing integer state codes with one abstract
 * hook per state and a general state(int) hook.
 */
package com.renmemex.www.printerdev.CallBack;

import java.util.EventListener;

public abstract class PrinterStateCallBack implements EventListener {

    /**
     * Codes run from 0 to 5, and every code except STATE_LISTEN has a matching no-argument hook.
     */
    public static final int STATE_NONE       = 0;       // we're doing nothing
    public static final int STATE_LISTEN     = 1;
    public static final int STATE_CONNECTING = 2;       // now initiating an outgoing connection
    public static final int STATE_CONNECTED  = 3;       // now connected to a remote device
    public static final int STATE_INVALID_PRINTER = 4;
    public static final int STATE_VALID_PRINTER = 5;

    abstract public void none();
    abstract public void connecting();
    abstract public void connected();
    abstract public void invalidprinter();
    abstract public void validprinter();
    abstract public void state(int state);

}
