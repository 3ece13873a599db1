/*
 * Paged answer of the list calls. AllGoodsActivity checks for status 200 and then keeps the list
 * from getData, which hands back the stored list itself, so changes to that list change this
 * page's data too.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with a page of records: status 200 on success, else message says why.
 */
public class ResultPage<T> implements Serializable {
    private int status;
    private String message;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
