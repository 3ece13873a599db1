/*
 * Category record; AllGoodsActivity asks the category service for up to 100 of them and builds one
 * AllGoodsFragment tab per record, titled with getName.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Goods category (tabs of AllGoodsActivity, picker of AddGoodsActivity).
 */
public class Category implements Serializable {
    private String uuid;
    private String name;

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
}
