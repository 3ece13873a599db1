/*
 * The update check's HTTP GET on a new thread. encode turns params into a URL-encoded query,
 * asyncGet appends it to the url, and read returns the body of a 200 reply as UTF-8 text. Any
 * exception along the way reaches onError as its toString.
 */
package com.velmero.saas.Utils;

import com.vector.update_app.HttpManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The HttpManager of the update check: a plain HttpURLConnection GET on a background thread;
 * the callback hears the body, or the error message, on that thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(final String url, final Map<String, String> params, final Callback callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String query = encode(params);
                    // Joins with & if the url already has a query, else with ?; e.g. "u?x=1" with
                    // {k: "v"} becomes "u?x=1&k=v". Empty params leave the url unchanged.
                    String address = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // onResponse sits inside the try, so an exception it throws also reaches
                    // onError.
                    callBack.onResponse(read(connection));
                } catch (Exception e) {
                    callBack.onError(e.toString());
                }
            }
        }).start();
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // A null key or value makes URLEncoder.encode throw, and the request ends in
                // onError.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static String read(HttpURLConnection connection) throws Exception {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            // Any non-200 code, redirects included, becomes an error such as "java.lang.Exception:
            // HTTP 404".
            throw new Exception("HTTP " + code);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        return body.toString("UTF-8");
    }
}
