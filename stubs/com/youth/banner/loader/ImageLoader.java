/*
 * Stand-in for the ImageLoader of com.youth.banner (not served here): loads one banner image (the
 * path given to Banner.setImages) into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
