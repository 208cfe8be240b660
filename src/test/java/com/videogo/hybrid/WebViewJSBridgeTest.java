package com.videogo.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.videogo.widget.WebViewEx;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's shipin7://jsbridge/ request: a handled function reaches the last registered handler with
 * its parameters (fetched from the page by paramId), an unhandled one is answered code 1 through the
 * page's responseCallback, other links are left to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewJSBridgeTest {

    @Test
    public void requestsGoToHandlersOrAreAnsweredUnhandled() throws Exception {
        WebViewEx webView = new WebViewEx(RuntimeEnvironment.getApplication());
        WebViewJSBridge bridge = new WebViewJSBridge(webView);
        final List<String> seen = new ArrayList<>();
        bridge.addJsHandler((b, function, data, callbackId) -> {
            if (!"share".equals(function)) {
                return false;
            }
            seen.add(function + " " + (data == null ? null : data.optString("title")) + " " + callbackId);
            return true;
        });
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/share?paramId=p1&callbackId=c1"));
        assertEquals("javascript:window.WebViewJSBridge.evaluate(1,YsAppBridge.requestParam[\"p1\"])",
                shadowOf(webView).getLastLoadedUrl());
        bridge.evaluate(1, new JSONObject().put("title", "Hi").toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[share Hi c1]", seen.toString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/scan?callbackId=c2"));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:YsAppBridge.responseCallback[\"c2\"]("));
        assertTrue(answer, answer.contains("\\\"code\\\":1"));
        assertEquals(1, seen.size());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/item"));
    }
}
