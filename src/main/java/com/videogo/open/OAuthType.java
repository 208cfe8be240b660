/*
 * Lists the third-party account providers, each with a string key, a numeric bind type and string
 * and drawable resource ids, where 0 means no resource. getOAuthType maps a key back to its
 * constant by a linear scan with exact, case-sensitive matching, and returns null for an empty or
 * unknown key.
 */
package com.videogo.open;

import android.text.TextUtils;

import com.videogo.common.R;

public enum  OAuthType {
    /**
     * Bind types are distinct powers of two, except ALIPAY's 0.
     */
    WECHAT("WeChat",4, R.string.wechat_account, R.drawable.login_logo_login_weixin),
    WEIBO("WB",2, 0, 0),
    TENCENT("QQ",1, R.string.tencent_account, 0),
    TAOBAO("Taobao",64, R.string.taobao_account, R.drawable.login_logo_login_taobao),
    ALIPAY("Alipay",0, 0, 0),
    DD("DingDing",128, R.string.dingding_account, R.drawable.login_logo_login_dingding);

    public String key;
    public int bindType;
    public int bindDrawableResId;
    public int textResId;
    public int unboundPromptResId;

    /**
     * Leaves unboundPromptResId at 0, and every constant is built through this constructor.
     */
    OAuthType(String key, int bindType, int textResId, int bindDrawableResId) {
        this(key,bindType,textResId,bindDrawableResId,0);
    }

    OAuthType(String key,int bindType, int textResId,int bindDrawableResId,int unboundPromptResId) {
        this.key = key;
        this.bindType = bindType;
        this.textResId = textResId;
        this.bindDrawableResId = bindDrawableResId;
        this.unboundPromptResId = unboundPromptResId;
    }

    public static OAuthType getOAuthType(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (OAuthType oAuthType : OAuthType.values()) {
            if (key.equals(oAuthType.getKey())) {
                return oAuthType;
            }
        }
        return null;
    }

    private boolean isBoundUser(){
        return false;
    }


    public int getBindDrawableResId() {
        return bindDrawableResId;
    }


    public int getBindType() {
        return bindType;
    }

    public String getKey() {
        return key;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getUnboundPromptResId() {
        return unboundPromptResId;
    }
}
