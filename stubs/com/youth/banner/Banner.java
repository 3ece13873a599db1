/*
 * Stand-in for the Banner of com.youth.banner (not served here): start() puts one ImageView per
 * image, filled by the ImageLoader, and shows them one after another, flipping every 3 seconds.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches images only by hiding all but one of its stacked ImageViews, so there is no swiping,
 * indicator or title, unlike the library's Banner, which pages its images in a ViewPager the user
 * can swipe.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int current;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showImage((current + 1) % getChildCount());
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls;
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(flip);
        removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), path, imageView);
        }
        if (getChildCount() > 0) {
            showImage(0);
        }
        if (getChildCount() > 1) {
            handler.postDelayed(flip, DELAY_TIME);
        }
        return this;
    }

    private void showImage(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
