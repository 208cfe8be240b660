/*
 * ARouter provider for sharing, payment and OAuth. setContext, setShareType and setListener
 * configure it, pay reports back through OnPayListener, and loadOnActivityResult passes an
 * Activity result in. Share types appear both as ints and as string keys.
 */
package com.videogo.xrouter.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.videogo.open.OAuthType;

public interface OpenService extends IProvider {

    void setContext(Context context);

    int getShareType();

    OAuthType getOAuthType();

    void setShareType(int shareType);

    void setListener(OnWxInfoListener listener);

    void pay(String payInfo, OnPayListener listener);

    void loadOnActivityResult(int requestCode, int resultCode, Intent data);

    void unauthorize();

    /**
     * 微信
     */
    int TYPE_SHARE_WECHAT = 2;
    /**
     * 微信好友
     */
    int TYPE_SHARE_WECHAT_FRIEND = 3;

    /**
     * These string share keys are separate from the int TYPE_SHARE_ constants; only the two WeChat
     * kinds also have an int form here.
     */
    String SHARE_TYPE_SINA_WEIBO = "weibo";
    String SHARE_TYPE_QZONE = "qzone";
    String SHARE_TYPE_QQ = "qq";
    String SHARE_TYPE_WECHAT_FRIEND = "weixin";
    String SHARE_TYPE_WECHAT_TIMELINE = "weixin_c";

    public static interface OnPayListener {
        public void onComplete(boolean isSuccess, String errorMsg, int errorCode);
    }

    public static interface OnWxInfoListener {

        public void onWxInfoListener(String result);

    }

}
