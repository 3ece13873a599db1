/*
 * Report row returned in pages by the report service's getToday and getDay; one record type serves
 * both the per-item and the per-day report.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Sales total of one item (itemname) or of one day (daytime, yyyy-MM-dd).
 */
public class ReportModel implements Serializable {
    private String itemname;
    private String daytime;
    /**
     * total is a String, so sums or sorting need parsing first, e.g. turning "12.50" into a
     * BigDecimal.
     */
    private String total;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
