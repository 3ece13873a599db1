package com.renmemex.www.apiservice.Models;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with a page of records: status 200 on success, else message says why; total counts all matches.
 */
public class ResultPage<T> implements Serializable {
    private int status;
    private String message;
    private List<T> data;
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
