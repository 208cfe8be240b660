/*
 * Builds a customer-service chat page address for the signed-in user and loads it into the
 * inherited web view once that view reports it is ready. onCreate runs initData before the title
 * bar and web content are set up, so mUrl is already filled in when onWebViewInited calls loadUrl.
 */
package com.videogo.hybrid;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;

import java.util.UUID;

/**
 * 客服对话界面
 */
@Route(path = "/web/CustomerServiceActivity", extras = 5)
public class CustomerServiceActivity extends WebActivity {
    public static final String TAG = CustomerServiceActivity.class.getSimpleName();
    public String   mUrl;

    /**
     * Static, so one random client id is created per process and reused by later instances of this
     * screen; it is not added to the address here.
     */
    public static String mClientId;


    private void initData() {
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString();
        }
        String userName = LocalInfo.getInstance().getRealUserName();
        mUrl = "https://chat.vendor.example/webchat/customer-service/customer-service.html";
        int utype = LocalInfo.getInstance().isOsShopAccount() ? 1 : 0;
        // The sign is the MD5 of the user name followed by the MD5 of a fixed string; it is
        // computed even for an empty name but only appended when the name is present.
        String sign = MD5Util.getMD5String(userName + MD5Util.getMD5String("chat.vendor.example"));
        if (!TextUtils.isEmpty(userName)) {
            // With no user name the bare page address is loaded, without the user_name, utype or
            // sign query parameters.
            mUrl = mUrl + "?user_name=" + Uri.encode(userName) + "&utype=" + utype + "&sign=" + sign;
        }
        LogUtil.d(TAG, "mUrl :" + mUrl);
    }

    private void initTitleBar() {
        addTitleBack();
        addTitleMenuButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitleBar();
        initWebContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWebViewInited(int i, final HikWebView hikWebView) {
        super.onWebViewInited(i, hikWebView);
        loadUrl(mUrl,null);
    }

}
