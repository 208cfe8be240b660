package com.videogo.hybrid;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One page of a web screen: a HikWebView inside a pull-to-refresh layout. Pulling reloads the page;
 * the spinner stops when the page has finished loading. Pull-to-refresh is off until a page turns
 * it on (setEnablePullToRefresh).
 */
public class WebLayout extends SwipeRefreshLayout {

    public HikWebView mWebView;

    public WebLayout(Context context) {
        super(context);
        mWebView = new HikWebView(context);
        addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setEnabled(false);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
    }

    public HikWebView getWebView() {
        return mWebView;
    }

    public void setEnablePullToRefresh(boolean enable) {
        setEnabled(enable);
        if (!enable) {
            setRefreshing(false);
        }
    }

    public void onResume() {
        mWebView.callOnResume();
    }

    public void onPause() {
        mWebView.callOnPause();
    }

    public void onDestroy() {
        setRefreshing(false);
        removeView(mWebView);
        mWebView.destroy();
    }

    /**
     * The web view's own client (JS bridge, URL handling) that also stops the pull-to-refresh
     * spinner; bound to this layout's web view.
     */
    public class WebViewClient extends HikWebView.HikWebViewClient {

        public WebViewClient() {
            WebLayout.this.mWebView.super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setRefreshing(false);
        }
    }

    /**
     * The web view's own chrome client (file choosers, full-screen video, geolocation), bound to
     * this layout's web view.
     */
    public class WebChromeClient extends HikWebView.HikWebChromeClient {

        public WebChromeClient() {
            WebLayout.this.mWebView.super();
        }
    }
}
