/*
 * Checks a remote url for a newer app version and offers it to the user. Builder collects the
 * activity, url, http manager and exception handler; update sends an async GET, parses the JSON,
 * compares versions and posts showDialog to the UI thread only when the remote version is higher.
 * Parse, missing-field and version-format failures and HTTP errors all reach the exception
 * handler, while an equal or older version ends silently.
 */
package com.velmero.saas.http;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vector.update_app.HttpManager;
import com.vector.update_app.listener.ExceptionHandler;
import com.velmero.saas.App;

/**
 * The update check: reads {"new_version", "update_log", "apk_file_url"} from the update url and,
 * when new_version is newer than the app's version, offers it in a dialog whose confirm opens the
 * download address. Failures go to the ExceptionHandler.
 */
public class SaasUpdateAppManager {
    private Activity activity;
    private String updateUrl;
    private ExceptionHandler exceptionHandler;
    private HttpManager httpManager;

    /**
     * Copies the builder's fields as given; update dereferences httpManager, and its callback
     * dereferences activity and exceptionHandler, so all of them must be set before update is
     * called.
     */
    private SaasUpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        httpManager = builder.httpManager;
    }

    public void update() {
        httpManager.asyncGet(updateUrl, null, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject info = JSON.parseObject(result);
                    final String version = info.getString("new_version");
                    final String log = info.getString("update_log");
                    final String url = info.getString("apk_file_url");
                    // A missing log is allowed and leaves the dialog without a message, but
                    // without a version or an address there is nothing to offer, so the throw
                    // sends the reply to the catch below.
                    if (version == null || url == null) {
                        throw new Exception("incomplete update info: " + result);
                    }
                    // compareVersion throws NumberFormatException on a non-numeric part such as
                    // 1.0-beta, and the catch routes that to the handler too.
                    if (compareVersion(version, App.getInstance().getVersionName()) > 0) {
                        // runOnUiThread makes the dialog be built on the activity's UI thread,
                        // whichever thread delivers the response.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(version, log, url);
                            }
                        });
                    }
                } catch (Exception e) {
                    exceptionHandler.onException(e);
                }
            }

            @Override
            public void onError(String error) {
                exceptionHandler.onException(new Exception(error));
            }
        });
    }

    private void showDialog(String version, String log, final String url) {
        // The activity can finish while the request is in flight; a dialog on a finishing activity
        // has no live window to attach to, so the offer is dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + version)
                .setMessage(log)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW with the address hands the download to whichever app handles
                        // that url; the negative button's null listener just closes the dialog.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Compares dotted version numbers part by part, a missing part counting as 0: "1.10" is newer
     * than "1.9", "1.0" equals "1.0.0".
     */
    private static int compareVersion(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        // Loops over the longer array. For 2.0 against 1.9.9, part 0 gives 2 > 1 and returns 1 at
        // once, while 1.2 against 1.2.0 pads the third part with 0 and returns 0.
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public SaasUpdateAppManager build() {
            return new SaasUpdateAppManager(this);
        }
    }
}
