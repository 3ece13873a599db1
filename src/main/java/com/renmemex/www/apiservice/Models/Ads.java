package com.renmemex.www.apiservice.Models;

import java.io.Serializable;

/**
 * Banner image of the home screen.
 */
public class Ads implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
