package com.velmero.saas.Models;

/**
 * An EventBus message between screens, e.g. "finish" or "inventory".
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
