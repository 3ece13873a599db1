/*
 * A cancelable dialog that shows one message given to the constructor and closes when know_tv is
 * tapped.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmero.saas.R;

public class HintDialog extends Dialog {

    private TextView hint_dialog_tv;
    private TextView know_tv;
    private String hint;

    public HintDialog(Context context, String hint) {
        super(context, R.style.CustomDialogStyle);
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        setContentView(R.layout.hint_dialog);

        know_tv = findViewById(R.id.know_tv);
        hint_dialog_tv = findViewById(R.id.hint_dialog_tv);

        // Only a non-empty string replaces the text set in the layout; an empty hint keeps the
        // layout's default text.
        if(!"".equals(hint)) {
            hint_dialog_tv.setText(hint);
        }

        know_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
