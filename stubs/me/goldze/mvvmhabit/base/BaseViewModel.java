/*
 * Stand-in for the BaseViewModel of me.goldze.mvvmhabit (not served here): holds the context it
 * was given, shows and dismisses a progress dialog (dismissed on the main thread, as hprose
 * callbacks call it from their pool thread) and starts activities.
 */
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class BaseViewModel {
    protected Context context;
    private MaterialDialog dialog;

    public BaseViewModel() {
    }

    public BaseViewModel(Context context) {
        this.context = context;
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(context, "请稍后...", true).show();
        }
    }

    public void dismissDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        context.startActivity(new Intent(context, clz));
    }
}
