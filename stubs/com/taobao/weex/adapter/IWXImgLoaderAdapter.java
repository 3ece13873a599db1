/*
 * Stand-in for the IWXImgLoaderAdapter of com.taobao.weex (engine, not served here): the type
 * Adapter/ImageAdapter implements.
 */
package com.taobao.weex.adapter;

import android.widget.ImageView;

import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public interface IWXImgLoaderAdapter {
    void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy);
}
