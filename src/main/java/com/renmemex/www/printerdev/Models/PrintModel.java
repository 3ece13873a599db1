/*
 * Builds a receipt as a printer command stream from a title, customer, incoming items, an optional
 * discount and shop details, and returns the command bytes as Base64 text from toString. toString
 * starts a fresh EscCommand in the shared esc field and calls the add* helpers in a fixed order,
 * each appending style, alignment and text commands, so the helpers only make sense inside that
 * call. Totals are recomputed from the item lists on every read. Column text is padded to a
 * display width by getFixedLenString, which measures with getChineseLength, where a GB2312
 * double-byte character counts as width 2.
 */
package com.renmemex.www.printerdev.Models;

import android.util.Base64;

import com.gprinter.command.EscCommand;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang3.ArrayUtils;

public class PrintModel {

    /**
     * Shared builder written by every add* helper; toString replaces it on each call.
     */
    EscCommand esc = new EscCommand();

    private String title;                                                 //标题，一般是类型
    private String datetime;                                              //时间
    /**
     * Null means no discount: addDiscount prints nothing and addPayAmount uses the total
     * unchanged.
     */
    private BigDecimal discount = null;                                                //抹零
    private String customer;                                              //客户
    private List<ItemsModel> in;                                          //进账商品
    /**
     * Starts empty, so getOut_amount is zero when no outgoing items are set; in starts null and
     * must be set before toString or getIn_amount.
     */
    private List<ItemsModel> out = new ArrayList<>();                     //出账商品
    private BigDecimal in_amount;                                         //进账商品总金额
    private BigDecimal out_amount;                                        //出商商品总金额
    private BigDecimal totalAmount;                                       //总金额  进账商品总金额 - 出商商品总金额
    private ShopModel shop;                                               //商铺信息

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Formats the current system time on every call, so each receipt shows when toString ran.
     */
    public String getDatetime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis())); //系统时间
    }


    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public List<ItemsModel> getIn() {
        return in;
    }

    public void setIn(List<ItemsModel> in) {
        this.in = in;
    }

    public List<ItemsModel> getOut() {
        return out;
    }

    public void setOut(List<ItemsModel> out) {
        this.out = out;
    }

    /**
     * Sums from zero, so an empty list gives 0; every item amount must be non-null for add to
     * succeed.
     */
    public BigDecimal getIn_amount() {
        BigDecimal in_amount = new BigDecimal("0");
        for (ItemsModel item : getIn()){
            in_amount = in_amount.add(item.getAmount());
        }
        return in_amount;
    }

    public BigDecimal getOut_amount() {
        BigDecimal out_amount = new BigDecimal("0");
        for (ItemsModel item : getOut()){
            out_amount = out_amount.add(item.getAmount());
        }
        return out_amount;
    }

    /**
     * Example: incoming items of 10.50 and 4.50 and one outgoing item of 3 give 15.00 - 3 = 12.00.
     */
    public BigDecimal getTotalAmount() {
        return getIn_amount().subtract(getOut_amount());
    }

    public ShopModel getShop() {
        return shop;
    }

    public void setShop(ShopModel shop) {
        this.shop = shop;
    }

    @Override
    public String toString() {
        // A fresh builder on every call keeps repeated toString calls from piling up commands from
        // earlier receipts.
        esc = new EscCommand();
        addTitle();
        addDatetime();
        addCustomer();
        addItemTitle();
        // Only incoming items are printed as rows, while the printed total still subtracts the
        // outgoing ones.
        for (ItemsModel item : getIn()) {
            addItems(item);
        }
        addLine();
        addAmount();
        addDiscount();
        addPayAmount();
        addLine();
        addShop();
        esc.addPrintAndFeedLines((byte)4);
        Vector< Byte > datas = esc.getCommand();
        // Commands are copied and encoded here, so anything appended to esc after this line is not
        // in the returned string.
        String orderStr = Base64.encodeToString(ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()])), Base64.DEFAULT);
        esc.addPrintAndLineFeed();
        return  orderStr;
    }

    /**
     * 添加客户
     */
    private void addCustomer(){
        // A null customer skips both the customer line and its dashed separator.
        if (getCustomer() != null){
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            addTextLine("客户："+ getCustomer());
        }
    }
    /**
     * 添加标题
     */
    private void addTitle(){
        esc.addPrintAndFeedLines((byte) 1); //换行一次
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//居中打印
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//倍高倍宽
        esc.addText(getTitle()+"\n");
        esc.addPrintAndLineFeed();
    }

    /**
     * 添加商品标题
     */
    private void addItemTitle(){
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // Four columns 8 wide make a 32-wide header that matches the 32-dash rule from getLine.
        esc.addText(getFixedLenString("名称", 8, " ", 1));
        esc.addText(getFixedLenString("数量", 8, " ", 1));
        esc.addText(getFixedLenString("单价", 8, " ", 1));
        esc.addText(getFixedLenString("金额", 8, " ", 1));
        addLine();

    }

    /**
     * 添加商品
     */
    private void addItems(ItemsModel item) {
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // The name gets its own line, and the next row starts with an 8-space blank column so that
        // quantity, price and amount sit under their headers.
        esc.addText(item.getName()+"\n");
        esc.addText(getFixedLenString("", 8, " ", 1));
        esc.addText(getFixedLenString(""+item.getQuantity(), 8, " ", 1));
        esc.addText(getFixedLenString(item.getPrice().toString(), 8, " ", 1));
        // Values wider than 8 are cut from the right by getFixedLenString.
        esc.addText(getFixedLenString(item.getAmount().toString(), 8, " ", 1));
        esc.addText("\n");
    }

    /**
     * 添加总金额
     */
    private void addAmount(){
        // The total is printed in FONTB at double height and width; the reset at the end keeps
        // later text normal size.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        String ret = String.format("金额:%s元", getTotalAmount().toString());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText(ret+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
    }

    /**
     * 添加折扣
     */
    private void addDiscount(){
        if (getDiscount() == null){
            return;
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        String ret = String.format("优惠:%s元", getDiscount().toString());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText(ret+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
    }

    /**
     * 添加最终支付金额
     */
    private void addPayAmount(){
        BigDecimal pay = new BigDecimal("0");
        if (getDiscount() != null) {
            // Example: a total of 12.00 and a discount of 0.50 print 实收:11.50元.
            pay = getTotalAmount().subtract(getDiscount());
        }else{
            pay = getTotalAmount();
        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        String ret = String.format("实收:%s元", pay.toString());
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText(ret+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
    }

    private void addShop(){
        // Shop and its mobile must be non-null; a null address or WeChat value is printed as the
        // text null by String.format.
        ShopModel shop = getShop();
        String ret = String.format("地址：%s\n", shop.getAddress());
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText(ret);
        // When the mobile equals the WeChat id, one phone line with a same-as-WeChat note replaces
        // the two separate lines.
        if (shop.getMobile().equals(shop.getWechat())) {
            ret = String.format("电话：%s(同微信)\n", shop.getMobile());
            esc.addText(ret);
        }else {
            ret = String.format("电话：%s\n", shop.getMobile());
            esc.addText(ret);
            ret = String.format("微信：%s\n", shop.getWechat());
            esc.addText(ret);
        }
    }

    /**
     * 添加一行文本
     */
    private void addTextLine(String txt){
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText(txt+"\n");

        // Each line added through here is followed by a dashed separator.
        addLine();

    }

    /**
     * 添加订单时间
     */
    private void addDatetime(){
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        // The time block is a separator, then the time line, then another separator added by
        // addTextLine.
        addLine();
        String ret = String.format("时间：%s", getDatetime());
        addTextLine(ret);

    }

    
    /**
     * 打印一行
     */
    private void addLine(){
        esc.addText(getLine()+"\n");
    }
    private String getLine(){
        // Zero-pads 0 to 32 digits and swaps each 0 for a dash, giving 32 dashes.
        return String.format("%032d", 0).replace("0","-").toString();
    }


    /**
     * 获取指定字符串的,长度的字符串,不够的字符串,用指定的字符补位
     * @param str       字符串
     * @param len       指定长度
     * @param strend    补位指定的字符串
     * @param dir       位置 1表示在右边; 其他表示在左边
     * @return String
     */
    public static String getFixedLenString(String str, int len, String strend, int dir) {
        //返回: 空白字符占位,格式化+str
        int strLen = 0;
        // A null str throws inside getBytes, and an empty one throws on the first byte read;
        // either way the trace is printed and strLen stays 0.
        try {
            //使用指定的 charset 中文占3个字节 使用GB2312 2个字节 GBK 2个
            strLen = getChineseLength(str, "gb2312");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (str == null || strLen == 0) {
            str = "";
        }
        // When the text is too wide, the last character is dropped and the text measured again
        // until it fits. Example: "ab中文" at len 4 has width 6 and becomes "ab中", width 4. A drop
        // that leaves the width below len falls through to padding.
        if (strLen == len) {
            //相等,不用,补位:
            return str;
        } else if (strLen > len) {
            //按显示宽度截取str的字符串,返回
            return getFixedLenString(str.substring(0, str.length() - 1), len, strend, dir);

        } else if (strLen < len) {
            //补位.
            StringBuilder strRet = new StringBuilder();
            // Appends len minus the width copies of strend. Example: "名称" (width 4) at len 8 with
            // dir 1 becomes "名称" plus four spaces.
            int j = len - strLen;
            for (int i = 0; i < j; i++) {
                strRet.append(strend);
            }
            if (dir == 1) {
                //向右补位
                return str + strRet.toString();
            } else {
                return strRet.toString() + str;
            }
        }
        return str;
    }


    /**
     * 获取字符串在指定字符集下的显示宽度：单字节字符算1，多字节字符(如中文)算2
     * @param value
     * @param Charset
     * @return
     * @throws Exception 空字符串或编码不支持时抛出
     */
    public static int getChineseLength(String value, String Charset) throws Exception {
        // An unsupported charset name throws here.
        byte[] b = value.getBytes(Charset);
        int i = 0;
        int len = 0;
        do {
            // The upper nibble of the lead byte decides how many bytes to skip: below 0x80 is one
            // byte of width 1.
            short c = (short) (b[i] & 0xf0);
            if (c < 0x80) { //单字节
                i += 1;
                len += 1;
            } else if (c < 0xe0 || Charset.toUpperCase().startsWith("GB")) { //0x80~0xD0; GB2312/GBK 的多字节字符都是2个字节
                i += 2;/**2个字节*/
                len += 2;
            } else if (c == 0xe0) {
                i += 3;/**3个字节*/
                len += 2;
            } else if (c == 0xf0) {

                byte b2 = (byte) (b[i] & 0x0f);
                if (b2 == 0) {
                    i += 4;/**4个字节*/
                    len += 2;
                } else if ((b2 > 0) && (b2 < 12)) {
                    i += 5;/**5个字节*/
                    len += 2;
                } else if (b2 > 11) {
                    i += 6;/**6个字节*/
                    len += 2;
                }
            }
        } while (i <= b.length - 1);
        return len;
    }
}
