/*
 * Printable goods line: name, unit price and quantity, with the line amount derived on demand
 * rather than stored.
 */
package com.renmemex.www.printerdev.Models;

import java.math.BigDecimal;

public class ItemsModel {
    private String name;                                                  //名称
    private BigDecimal price;                                             //单价
    private int quantity;                                                 //数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * 金额 = 单价 * 数量
     */
    public BigDecimal getAmount() {
        // price must be set before this call. For example, price 2.50 and quantity 3 give 7.50,
        // and the result keeps price's two decimal places.
        return price.multiply(new BigDecimal(quantity));
    }
}
