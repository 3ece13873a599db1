package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Dictionary option, e.g. a refund reason of "refundMark".
 */
public class Dic implements Serializable {
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
