package com.dorrelix.tools.log.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorrelix.tools.log.utils.DeviceDebugApi

/**
 * Shows the device's log page (its HTTP logger's address) in a web view.
 */
class DebugWebActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(DeviceDebugApi.getInstance().getUrlGet())
    }
}
