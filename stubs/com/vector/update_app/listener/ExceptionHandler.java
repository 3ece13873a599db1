/*
 * Stand-in for the ExceptionHandler of com.vector.update_app (not served here): receives an
 * exception of the update check.
 */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
