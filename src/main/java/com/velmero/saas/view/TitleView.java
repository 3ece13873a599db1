/*
 * Wraps a header bar inside an activity: it finds the title text, the back image and the
 * right-hand text, and routes their clicks. A back click goes to a registered
 * TitleBarBackListener, or finishes the activity if none is set. A right-hand click does nothing
 * unless a TitleBarRightControlListener has been added. Each add method replaces the previous
 * listener.
 */
package com.velmero.saas.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmero.saas.R;

public class TitleView implements View.OnClickListener {


    private View barView;
    private Activity activity;
    private ImageView backView;
    private TitleBarBackListener titleBarBackListener;
    private TitleBarRightControlListener rightControlListener;
    private TextView titleView;

    private TextView titleRight;

    public TitleView(Activity activity) {
        this(activity, null);
    }


    /**
     * The two-argument delegation runs first so titleView is already found before the string
     * resource is applied.
     */
    public TitleView(Activity activity, int title) {
        this(activity, null);

        titleView.setText(activity.getResources().getString(title));
    }

    /**
     * When view is null, the bar is looked up in the activity by R.id.header_layout. The
     * activity's content view must therefore already be set, or the lookups in initView will fail.
     */
    public TitleView(Activity activity, View view) {

        this.activity = activity;
        if (view != null)
            barView = view;
        else
            barView = activity.findViewById(R.id.header_layout);

        initView();
        initListener();
    }

    private void initView() {

        titleView = (TextView) barView.findViewById(R.id.title_context_tv);
        backView = (ImageView) barView.findViewById(R.id.title_back_tv);
        titleRight = (TextView) barView.findViewById(R.id.title_tv);

    }


    /**
     * 设置点击事件 初始化
     */
    private void initListener() {
        backView.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }



    public void setTitle(String str) {
        titleView.setText(str);
    }

    /**
     * Only makes the right-hand text visible; its starting visibility comes from the layout.
     */
    public void showRightIv() {
        titleRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(String str) {
        titleRight.setText(str);
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            if (titleBarBackListener != null) {
                titleBarBackListener.onHeaderBackButton(v);
            } else {
                // Default back behavior when no listener was registered.
                activity.finish();
            }
        } else if (v == titleRight) {
            if (rightControlListener != null) {
                rightControlListener.onHeaderRightControlButton(v);
            }
        }

    }

    public ImageView getBackView() {
        return backView;
    }

    public interface TitleBarBackListener {
        public void onHeaderBackButton(View view);
    }

    public interface TitleBarRightControlListener {
        public void onHeaderRightControlButton(View view);
    }

    public void addTitleBarBackListener(TitleBarBackListener listener) {
        titleBarBackListener = listener;
    }


    public void addTitleBarRightControlListener(TitleBarRightControlListener listener) {
        rightControlListener = listener;
    }
}
