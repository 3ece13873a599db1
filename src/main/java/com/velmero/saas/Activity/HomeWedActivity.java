/*
 * Opens the address from the url extra in an AgentWeb view that fills the home_wed frame, with
 * AgentWeb's default progress indicator. The custom WebViewClient and WebChromeClient override
 * page-start and progress callbacks with empty bodies. After loading starts, an AndroidInterface
 * bound to the same AgentWeb and this activity is exposed to page scripts under the name hdc.
 */
package com.velmero.saas.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velmero.saas.R;
import com.velmero.saas.Utils.AndroidInterface;
import com.just.agentweb.AgentWeb;

public class HomeWedActivity extends Activity {
    private WebViewClient mWebViewClient = new WebViewClient() {
        // 网页开始加载的时候调用的方法
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 这里我们可以通过newProgress来判断当前网页加载的进度，然后进行相应的操作
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_wed_activity);
        String url  = getIntent().getStringExtra("url");
        FrameLayout frameLayout = findViewById(R.id.home_wed);
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);


        // Registered on the JS interface holder after go(url) is called. Page scripts reach this
        // object as hdc.
        agentWeb.getJsInterfaceHolder().addJavaObject("hdc",new AndroidInterface(agentWeb, this));
    }

}
