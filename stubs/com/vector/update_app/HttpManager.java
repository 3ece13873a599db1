/*
 * Stand-in for the HttpManager of com.vector.update_app (not served here): the HTTP client the
 * update check uses, answering through a Callback.
 */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
