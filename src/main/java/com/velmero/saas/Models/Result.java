package com.velmero.saas.Models;

/**
 * The status of a request made through DataManager.
 */
public class Result {
    private int status;

    public Result(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
