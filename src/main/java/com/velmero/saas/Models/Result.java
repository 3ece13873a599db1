package com.velmero.saas.Models;

/**
 * The status and message of a request made through DataManager.
 */
public class Result {
    private int status;
    private String message;

    public Result(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
