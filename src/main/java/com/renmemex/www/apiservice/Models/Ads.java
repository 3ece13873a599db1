package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Banner image of the home screen.
 */
public class Ads implements Serializable {
    private String uuid;
    private String url;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
