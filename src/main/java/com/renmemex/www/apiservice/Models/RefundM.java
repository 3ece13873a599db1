/*
 * Refund request passed whole to the refund service's add, whose answer is typed
 * ApiSingle<RefundM>; mark is plain text, so a reason is stored by its wording, not by a key.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Money refunded to a customer with a reason (mark).
 */
public class RefundM implements Serializable {
    private String customer_uuid;
    private String mark;
    private BigDecimal price;

    public String getCustomer_uuid() {
        return customer_uuid;
    }

    public void setCustomer_uuid(String customer_uuid) {
        this.customer_uuid = customer_uuid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
