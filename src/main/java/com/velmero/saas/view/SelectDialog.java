/*
 * A cancelable list dialog: the given strings appear as rows in a RecyclerView through
 * SelectDialogAdapter. Tapping a row passes its position to the listener and closes the dialog.
 * The dialog returns only the index, so the caller maps it back to its own list.
 */
package com.velmero.saas.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmero.saas.Adapter.SelectDialogAdapter;
import com.velmero.saas.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {

    private TextView cancel;
    private TextView confirm;
    private TextView know_tv;
    private TextView text_hint;
    private EditText warehouse_name_et;
    private LinearLayout warehouse_name_ll;
    private RecyclerView rv;
    /**
     * The caller's list reference is stored and handed to the adapter, so a reported position
     * refers to that same list.
     */
    List<String> strings = new ArrayList<>();
    private OnConfirmClickListener mListener = null;
    private Context mContext;
    private SelectDialogAdapter adapter;

    public SelectDialog(Context context, OnConfirmClickListener listener, List<String> strings) {
        super(context, R.style.CustomDialogStyle);
        mListener = listener;
        mContext = context;
        this.strings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        setContentView(R.layout.select_dialog);
        rv = findViewById(R.id.select_dialog_rv);
        // A RecyclerView shows no rows without a layout manager; LinearLayoutManager with its
        // default orientation stacks them vertically.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectDialogAdapter(R.layout.select_dialog_item, strings);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every row tap reports its position and then closes the dialog; there is no
                // separate confirm step.
                mListener.onConfirmClick(position);
                dismiss();

            }
        });

    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int position);
    }

}
