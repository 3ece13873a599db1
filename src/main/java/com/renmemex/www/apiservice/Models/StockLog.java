/*
 * One line of stock movement, sent in lists to the stocklog service (inStock, outStock, refund,
 * and add with a type) and read back from stocklog getList and stock getOrderDetail. Lines of one
 * order share its serial_number. Item, warehouse and customer are copied in as uuid plus name
 * rather than as objects, and type picks which kind of movement the line is.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One stock line: type 2 in, 1 out, 3 loss, 4 return.
 */
public class StockLog implements Serializable {
    /**
     * serial_number groups lines under one Order; getOrderDetail takes that value to return them.
     */
    private String serial_number;
    /**
     * type uses the int codes listed above and is also the filter value of stocklog getList and
     * the second argument of add; when unset it reads as 0.
     */
    private int type;
    private String item_uuid;
    private String item_name;
    private String warehouse_uuid;
    private String warehouse_name;
    private String customer_uuid;
    private String customer_name;
    private String customer_mobile;
    /**
     * quantity is a plain int count; nothing here checks it against stock_max or keeps it
     * positive.
     */
    private int quantity;
    private int stock_max;
    private BigDecimal price;
    /**
     * price, subtotal and totalamount are independent BigDecimal fields. Unlike
     * ItemsModel.getAmount, nothing here computes subtotal from price and quantity, so a line with
     * price 3.00 and quantity 4 must be given subtotal 12.00 by its sender.
     */
    private BigDecimal subtotal;
    private BigDecimal totalamount;
    private String reason;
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

    public String getItem_uuid() {
        return item_uuid;
    }

    public void setItem_uuid(String item_uuid) {
        this.item_uuid = item_uuid;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStock_max() {
        return stock_max;
    }

    public void setStock_max(int stock_max) {
        this.stock_max = stock_max;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public BigDecimal getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(BigDecimal totalamount) {
        this.totalamount = totalamount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
