package com.velmero.saas.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast. Callers are often hprose pool threads, so the toast is always posted to the
 * main thread; a fragment that has left its activity passes a null context and shows nothing.
 */
public class ToastUtil {
    public static void show(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
