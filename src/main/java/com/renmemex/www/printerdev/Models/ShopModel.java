/*
 * Shop contact details for the printer package, held as three plain strings (mobile, address and
 * wechat), each null by default.
 */
package com.renmemex.www.printerdev.Models;

public class ShopModel {
    private String mobile;                                                //电话
    private String address;                                               //地址
    private String wechat;                                                //微信

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getWechat() {
        return wechat;
    }
}
