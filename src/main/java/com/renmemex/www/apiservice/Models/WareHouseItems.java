/*
 * Stock row that stock getList returns in pages: one item's count and cost price in one warehouse,
 * keyed by the pair of warehouse_uuid and item_uuid. The same item in two warehouses yields two
 * rows, whose quantities together make Items.quantity.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stock of one item in one warehouse.
 */
public class WareHouseItems implements Serializable {
    private String warehouse_uuid;
    private String item_uuid;
    private String item_name;
    private int quantity;
    /**
     * cost_price is a BigDecimal that stays null when unset; quantity, an int, reads 0 instead.
     */
    private BigDecimal cost_price;

    public String getWarehouse_uuid() {
        return warehouse_uuid;
    }

    public void setWarehouse_uuid(String warehouse_uuid) {
        this.warehouse_uuid = warehouse_uuid;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getCost_price() {
        return cost_price;
    }

    public void setCost_price(BigDecimal cost_price) {
        this.cost_price = cost_price;
    }
}
