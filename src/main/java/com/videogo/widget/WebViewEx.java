package com.videogo.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base of the app's web views: pause and resume with the screen, a client that opens links of
 * other schemes (tel:, mailto:, market:, ...) in the apps that handle them, and a chrome client
 * that subclasses give a file chooser.
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void callOnPause() {
        onPause();
    }

    public void callOnResume() {
        onResume();
    }

    /**
     * Results of the pages the web view started (file choosers); nothing here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static class WebViewClientEx extends WebViewClient {
        public final WebViewEx mWebView;

        public WebViewClientEx(WebViewEx webView) {
            mWebView = webView;
        }

        /**
         * Web pages load in the view; other schemes go to the app that handles them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                    || scheme.equals("about") || scheme.equals("javascript") || scheme.isEmpty()) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public static class WebChromeClientEx extends WebChromeClient {
        public final WebViewEx mWebView;

        public WebChromeClientEx(WebViewEx webView) {
            mWebView = webView;
        }

        /**
         * The page asks for a file: without a chooser, it gets none.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            uploadFile.onReceiveValue(null);
        }
    }
}
