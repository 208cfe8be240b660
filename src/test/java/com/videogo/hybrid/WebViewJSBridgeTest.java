package com.videogo.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.videogo.AppRun;
import com.videogo.main.MainTabActivity;
import com.videogo.reactnative.OblatixRNManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A web page that a React page opens (the user's orders): its shipin7://jsbridge/ requests go to the
 * page's handlers with their parameters (fetched from the page by paramId; a share opens the share
 * screen with them), an unhandled one is answered code 1 through the page's responseCallback, other
 * links are left to the page; another site's page gets no request run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewJSBridgeTest {
    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void requestsGoToHandlersOrAreAnsweredUnhandled() throws Exception {
        MainTabActivity tab = app.logIn();
        String orders = app.server.url() + "/h5/orders";
        app.reactModule(tab, OblatixRNManager.class).openMyOrder(orders);
        Intent opened = app.follow(10000);
        assertEquals(CommonWebActivity.class.getName(), opened.getComponent().getClassName());
        WebActivity page = (WebActivity) app.open(opened);
        AppRun.print(page);
        HikWebView webView = page.getWebView();
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(orders));
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // share: the page is asked for the request's parameters, then the share screen shows them
        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/share?paramId=p1&callbackId=c1"));
        Matcher ask = Pattern.compile("javascript:window\\.WebViewJSBridge\\.evaluate\\((\\d+),YsAppBridge\\.requestParam\\[\"p1\"\\]\\)")
                .matcher(shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastLoadedUrl(), ask.matches());
        webView.getJsBridge().evaluate(Integer.parseInt(ask.group(1)),
                new JSONObject().put("title", "My orders").put("desc", "Two orders").put("url", orders).toString());
        Intent share = app.follow(10000);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Activity shareScreen = app.open(share);
        assertEquals("My orders", ((TextView) shareScreen.findViewById(R.id.share_page_title)).getText().toString());

        // a function no handler takes is answered code 1 (the page's address is the orders page again: a
        // phone's WebView keeps it when the bridge runs its javascript:, Robolectric's takes that instead)
        webView.loadUrl(orders);
        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/noSuchFunction?callbackId=c2"));
        app.follow(200);
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:YsAppBridge.responseCallback[\"c2\"]("));
        assertTrue(answer, answer.contains("\\\"code\\\":1"));

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/item"));

        // a request of another site's page is taken from the page but not run
        webView.loadUrl("https://shop.example/item");
        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/showAutoHiddenAttention?callbackId=c4"));
        app.follow(200);
        assertEquals("https://shop.example/item", shadowOf(webView).getLastLoadedUrl());
    }

    /** The page asks for the auto-hiding notice without a parameter object: the call is answered code 0. */
    @Test
    public void noticeWithoutParametersIsAnswered() throws Exception {
        MainTabActivity tab = app.logIn();
        app.reactModule(tab, OblatixRNManager.class).openMyOrder(app.server.url() + "/h5/orders");
        WebActivity page = (WebActivity) app.open(app.follow(10000));
        HikWebView webView = page.getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "shipin7://jsbridge/showAutoHiddenAttention?callbackId=c3"));
        app.follow(200);
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:YsAppBridge.responseCallback[\"c3\"]("));
        assertTrue(answer, answer.contains("\\\"code\\\":0"));
    }
}
