/*
 * Stand-in for the WXCallbackActivity of com.umeng.socialize (WeChat sign-in/share service, not
 * served here): a plain Activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
