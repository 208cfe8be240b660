/*
 * General web screen: onCreate reads the URL, post data, title and visibility flags from the
 * launching Intent, then sets up the title bar and the web content. Once the WebView is ready, it
 * loads the URL with HTTP headers built from the post data, or as a normal load with that data.
 * Extras can redirect back navigation and finish. A page start on the store home page can close
 * the screen.
 */
package com.videogo.hybrid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.constant.UrlManager;
import com.videogo.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/web/CommonWebActivity", extras = 5)
public class CommonWebActivity extends WebActivity {

    public String mUrl;
    public String mPostData;
    public String mTitle;
    public boolean canGoback;
    public boolean useHeader;
    public boolean isHiddenTitle;
    public boolean isHiddenTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        // From Lollipop on, a WebView draws only its visible part unless this is called, and
        // Android requires the call before any WebView is created. Here it is made only when the
        // URL contains the passengers page path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(mUrl) && mUrl.contains("/h5/mobile/page/passengers/index.jsp")) {
            WebView.enableSlowWholeDocumentDraw();
        }

        initTitleBar();
        initWebContent();
    }

    private void initData() {
        Intent intent = getIntent();

        mUrl = intent.getStringExtra(".EXTRA_URL");
        mPostData = intent.getStringExtra(".EXTRA_POST_DATA");
        // Without this extra, Back uses the base class handling.
        canGoback = intent.getBooleanExtra("com.oblatix.smart.EXTRA_WEBVIEW_GOBACK", true);
        mTitle = intent.getStringExtra("com.oblatix.smart.EXTRA_TITLE");
        useHeader = intent.getBooleanExtra("com.oblatix.smart.EXTRA_WEBVIEW_HEADER", false);
        isHiddenTitle = intent.getBooleanExtra("com.oblatix.smartEXTRA_WEBVIEW_HIDDEN_TITLE", false);
        isHiddenTitleBar = intent.getBooleanExtra("com.oblatix.smartEXTRA_WEBVIEW_HIDDEN_TITLE_BAR", false);
    }

    private void initTitleBar() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        setTitleVisible(!isHiddenTitle);
        setTitleBarVisible(!isHiddenTitleBar);
        addTitleBack();
        addTitleMenuButton();
    }

    @Override
    public void onWebViewInited(int checkCount, HikWebView webView) {
        super.onWebViewInited(checkCount, webView);

        webView.setWebViewClient(new MyWebViewClient());

        if (useHeader) {
            Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
            if (!TextUtils.isEmpty(mPostData)) {
                // Post data such as "a=1&b=x=y" becomes headers a: 1 and b: x=y. The split limit
                // of 2 keeps any later "=" in the value, and pieces without "=" are dropped.
                String[] pars = mPostData.split("&");
                if (pars.length > 0) {
                    for (String p : pars) {
                        String[] _p = p.split("=", 2);
                        if (_p.length == 2) {
                            additionalHttpHeaders.put(_p[0], _p[1]);
                        }
                    }
                }
            }
            loadUrlWithHeader(mUrl, additionalHttpHeaders);
        } else {
            loadUrl(mUrl, mPostData);
        }
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        // With is_back_maintab set, the main tab is opened before this screen closes.
        boolean showMain = intent.getBooleanExtra("is_back_maintab", false);
        if (showMain) {
            ActivityUtil.goToMainTab(this, true);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // When going back is disabled, the Back key closes the screen directly instead of using
        // the base class handling.
        if (canGoback) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    public class MyWebViewClient extends CustomWebViewClient {
        private MyWebViewClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The loading title shows only when no fixed title was passed in.
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(R.string.loading);
            }
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                // Starting to load the store home URL (empty, "/", "/default/index" or
                // "/default/index.html" path) while mMallisShow is set closes this screen. Any
                // other URL resets the web content's padding to zero.
                if (Uri.parse(UrlManager.getInstance().getUrl(UrlManager.URL_STORE)).getHost().equalsIgnoreCase(uri.getHost()) && (("".equals(path)) || ("/".equals(path)) || "/default/index".equals(path) || "/default/index.html"
                        .equals(path)) && mMallisShow) {
                    finish();
                } else {
                    mWebContent.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

}
