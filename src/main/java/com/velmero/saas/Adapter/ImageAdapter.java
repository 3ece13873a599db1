/*
 * Implements Weex's image-loader hook, which receives an image URL, the target ImageView, and the
 * requested quality and loading strategy.
 */
package com.velmero.saas.Adapter;

import android.widget.ImageView;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(final String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
    }

}
