/*
 * Debt log entry that customer getOweLogList returns in pages. It names the customer by uuid and
 * name and points to the stock record by serial number, with the creating user's name and a time
 * stamp kept as text.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Change of a customer's debt (an unpaid stock out raises it, a repayment lowers it).
 */
public class Owelogs implements Serializable {
    /**
     * Names here are camelCase, unlike the snake_case fields of Order and StockLog, so copying an
     * order's serial_number into serialNumber has to be mapped by hand.
     */
    private String customerUuid;
    private String customerName;
    private String serialNumber;
    /**
     * amount is a BigDecimal that stays null when unset; this class itself sets no sign rule for
     * raises and repayments.
     */
    private BigDecimal amount;
    private String remark;
    private String createUserName;
    private String createTime;

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
