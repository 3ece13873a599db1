/*
 * Stand-in for GpCom of the gprinter SDK (com.gprinter, not served here), written from its callers
 * (printerdev BlueToothPrinterConnect, which maps the service's int result by ordinal): the result codes
 * of the print service and their texts.
 */
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS, FAILED, PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case PORT_IS_NOT_OPEN:
                return "打印机未连接";
            default:
                return "打印失败";
        }
    }
}
