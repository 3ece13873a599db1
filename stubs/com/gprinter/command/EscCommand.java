/*
 * Stand-in for EscCommand of the gprinter SDK (com.gprinter, not served here), written from its callers
 * (printerdev Printer and PrintModel): collects ESC/POS bytes, text in the printer's Chinese code page
 * GB18030, and hands them out from getCommand(). Only the members the app calls.
 */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    private static final Charset CHARSET = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    public enum ENABLE {
        OFF(0), ON(1);
        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum HRI_POSITION {
        BELOW(2);
        private final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1b, 0x64, n);
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(0x0a);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION just) {
        add(0x1b, 0x61, just.value);
    }

    /** ESC ! n: bit 0 font B, bit 3 emphasized, bit 4 double height, bit 5 double width, bit 7 underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = font.value | emphasized.value << 3 | doubleHeight.value << 4 | doubleWidth.value << 5 | underline.value << 7;
        add(0x1b, 0x21, n);
    }

    public void addText(String text) {
        add(text.getBytes(CHARSET));
    }

    /** GS H n */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1d, 0x48, position.value);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte height) {
        add(0x1d, 0x68, height);
    }

    /** GS k 73 n d1...dn, the data led by "{B" (code set B). */
    public void addCODE128(String content) {
        byte[] data = ("{B" + content).getBytes(CHARSET);
        add(0x1d, 0x6b, 73, data.length);
        add(data);
    }

    /** GS ( k 3 0 49 69 n: n 48 (L) to 51 (H). */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, level);
    }

    /** GS ( k 3 0 49 67 n */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, size);
    }

    /** GS ( k pL pH 49 80 48 d1...dk, with pL + pH * 256 = k + 3. */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(CHARSET);
        int len = data.length + 3;
        add(0x1d, 0x28, 0x6b, len & 0xff, len >> 8 & 0xff, 0x31, 0x50, 0x30);
        add(data);
    }

    /** GS ( k 3 0 49 81 48 */
    public void addPrintQRCode() {
        add(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
