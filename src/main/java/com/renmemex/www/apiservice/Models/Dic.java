package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Dictionary option, e.g. a refund reason of "refundMark".
 */
public class Dic implements Serializable {
    private String uuid;
    private String code;
    private String fullName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
