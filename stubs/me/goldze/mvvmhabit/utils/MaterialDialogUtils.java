/*
 * Stand-in for the MaterialDialogUtils of me.goldze.mvvmhabit (not served here): the builder of an
 * indeterminate progress dialog on the served material-dialogs library.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogUtils {

    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal);
    }
}
