/*
 * Wraps a BlueToothPrinterConnect for printing. print passes Base64 ESC command data straight
 * through. PrintTestPage builds a sample receipt with text, a CODE128 barcode and a QR code, turns
 * the command bytes into Base64 and sends them the same way.
 */
package com.renmemex.www.printerdev;

import android.content.Context;
import android.util.Base64;

import com.gprinter.command.EscCommand;

import java.util.Vector;

import org.apache.commons.lang3.ArrayUtils;

public class Printer {
    private final Context ctx;
    private BlueToothPrinterConnect connect;
    private int device_id = -1;

    public Printer(Context ctx, BlueToothPrinterConnect connect) {
        this.ctx = ctx;
        this.connect = connect;
    }

    /**
     * Returns true only when the connection reports success.
     */
    public boolean print(String Base64String) {
        return connect.print(Base64String);
    }

    public void PrintTestPage() {
        // Commands are appended in order to one buffer; each justification or print mode applies
        // to the text added after it until another one is added.
        EscCommand cmd = new EscCommand();
        cmd.addPrintAndFeedLines((byte) 3);
        cmd.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

        cmd.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        cmd.addText("打印测试\n");
        cmd.addPrintAndLineFeed();

        cmd.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        cmd.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        cmd.addText("打印文字\n");
        cmd.addText("欢迎使用示例SAAS系统!\n");
        cmd.addPrintAndLineFeed();

        cmd.addText("条形码打印\n");
        cmd.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);
        cmd.addSetBarcodeHeight((byte) 60);
        cmd.addCODE128("test");
        cmd.addPrintAndLineFeed();

        cmd.addText("二维码打印\n");
        cmd.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
        cmd.addSelectSizeOfModuleForQRCode((byte) 3);
        cmd.addStoreQRCodeData("http://www.printer-demo.example");
        cmd.addPrintQRCode();
        cmd.addPrintAndLineFeed();

        cmd.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        cmd.addText("测试完成!\r\n");
        cmd.addPrintAndFeedLines((byte) 8);
        // The builder returns boxed bytes; ArrayUtils.toPrimitive unboxes them into the byte array
        // that Base64 encodes, because print takes text rather than raw bytes.
        Vector<Byte> cmds = cmd.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(cmds.toArray(new Byte[cmds.size()]));
        String Base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
        // The success flag is ignored, so a failure shows only as the connection's toast.
        print(Base64String);
    }
}
