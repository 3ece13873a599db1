/*
 * Order header sent with its lines to the stocklog service's outStock and refund calls, and read
 * back in pages from stock getOrderList. The lines themselves live in separate StockLog records,
 * fetched by passing serial_number to getOrderDetail. The customer's uuid, name and mobile are
 * copied onto the order rather than referencing a Customer.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Order of a stock out (type 1) or a return (type 4).
 */
public class Order implements Serializable {
    private String serial_number;
    /**
     * type is an int code from the same set StockLog uses; an unset value reads as 0, which is
     * none of those codes.
     */
    private int type;
    private String customer_uuid;
    private String customer_name;
    private String customer_mobile;
    /**
     * The four amounts are independent BigDecimal fields: nothing here derives payamount from
     * totalamount and discountamount, so whoever fills the order must keep them consistent.
     */
    private BigDecimal totalamount;
    private BigDecimal discountamount;
    private BigDecimal payamount;
    private BigDecimal refundamount;
    private String createtime;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomer_uuid() {
        return customer_uuid;
    }

    public void setCustomer_uuid(String customer_uuid) {
        this.customer_uuid = customer_uuid;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public BigDecimal getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(BigDecimal totalamount) {
        this.totalamount = totalamount;
    }

    public BigDecimal getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(BigDecimal discountamount) {
        this.discountamount = discountamount;
    }

    public BigDecimal getPayamount() {
        return payamount;
    }

    public void setPayamount(BigDecimal payamount) {
        this.payamount = payamount;
    }

    public BigDecimal getRefundamount() {
        return refundamount;
    }

    public void setRefundamount(BigDecimal refundamount) {
        this.refundamount = refundamount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
