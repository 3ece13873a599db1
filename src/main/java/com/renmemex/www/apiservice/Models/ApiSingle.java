/*
 * Generic single-value answer of the service calls, typed by what data carries, such as
 * ApiSingle<Customer> from customer add or ApiSingle<String> from member login.
 */
package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Answer with one value: status 200 on success (register: 2000), else message says why.
 */
public class ApiSingle<T> implements Serializable {
    /**
     * status is a primitive int, so an answer that never sets it reads as 0, which matches neither
     * success code.
     */
    private int status;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
