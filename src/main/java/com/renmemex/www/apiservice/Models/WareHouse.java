/*
 * Warehouse record for the warehouse service's paged list, add and edit. remove takes only the
 * uuid, so uuid is what identifies a warehouse across calls; total is an int that reads 0 when
 * unset.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Warehouse; total is the number of kinds of goods it holds.
 */
public class WareHouse implements Serializable {
    private String uuid;
    private String name;
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
