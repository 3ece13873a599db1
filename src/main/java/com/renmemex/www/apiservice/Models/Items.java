/*
 * Goods record used by the items service for paged listing, add and edit. Being Serializable lets
 * AddGoodsActivity receive a whole Items as an Intent extra to edit it, so every field must stay
 * serializable. The category is held as a uuid and name pair rather than as a Category object.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Goods item; quantity is its stock over all warehouses.
 */
public class Items implements Serializable {
    private String uuid;
    private String name;
    private String py;
    private String fullpy;
    private String spec;
    private String unit;
    /**
     * category_uuid and category_name are separate copies of one category's key and label; set
     * them together or they fall out of step.
     */
    private String category_uuid;
    private String category_name;
    /**
     * The int fields default to 0 when unset, so a missing stock limit or quantity cannot be told
     * apart from a real zero.
     */
    private int stock_max;
    private int stock_min;
    private int quantity;
    /**
     * expirationtime is kept as raw text; nothing here parses or checks its format.
     */
    private String expirationtime;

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

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getFullpy() {
        return fullpy;
    }

    public void setFullpy(String fullpy) {
        this.fullpy = fullpy;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCategory_uuid() {
        return category_uuid;
    }

    public void setCategory_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getStock_max() {
        return stock_max;
    }

    public void setStock_max(int stock_max) {
        this.stock_max = stock_max;
    }

    public int getStock_min() {
        return stock_min;
    }

    public void setStock_min(int stock_min) {
        this.stock_min = stock_min;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getExpirationtime() {
        return expirationtime;
    }

    public void setExpirationtime(String expirationtime) {
        this.expirationtime = expirationtime;
    }
}
