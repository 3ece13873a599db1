/*
 * Customer record that ICustomer's getList and getOweList return in pages, that add takes whole
 * and that repayment answers with; AddClientActivity binds one to its form.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Customer: type 1 buyer (采购商), type 2 supplier (供应商).
 */
public class Customer implements Serializable {
    private String uuid;
    private String name;
    private String mobile;
    private String address;
    /**
     * type is text, so it must be compared as the strings "1" or "2", unlike Order and StockLog,
     * where type is an int.
     */
    private String type;
    /**
     * Money fields use BigDecimal and stay null until set; compare them with compareTo, since
     * equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal tradeamount;
    private BigDecimal oweamount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getTradeamount() {
        return tradeamount;
    }

    public void setTradeamount(BigDecimal tradeamount) {
        this.tradeamount = tradeamount;
    }

    public BigDecimal getOweamount() {
        return oweamount;
    }

    public void setOweamount(BigDecimal oweamount) {
        this.oweamount = oweamount;
    }
}
