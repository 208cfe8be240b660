/*
 * Declares an ARouter provider for a one-key login and registration flow. init takes an Activity,
 * preLogin and register take a request code, and onDestroy and quitAuthActivity close things out.
 * Results come back through two listener types. AliYunPreLoginResultListener reports a preLogin
 * failure as a code and message. AliYunTokenResultListener, set separately, receives failures as a
 * TokenFail holding code, message, vendor name and request code.
 */
package com.videogo.xrouter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliYunService extends IProvider {
    void init(Activity activity);

    void onDestroy();

    /**
     * The listener is passed with each call here, unlike the token listener, which is registered
     * once through setAliYunTokenResultListener.
     */
    void preLogin(int requestCode, AliYunPreLoginResultListener listener);

    void register(int requestCode);

    interface AliYunPreLoginResultListener {
        void onTokenSuccess(String token);
        void onTokenFailed(String code, String msg);
    }

    void setAliYunTokenResultListener(AliYunTokenResultListener listener);

    /**
     * 添加按钮点击事件
     * @param onClickListener 点击事件回调
     */
    void setOnSwitchClickListener(OnSwitchClickListener onClickListener);


    /**
     * 添加注册按钮点击事件
     * @param onClickListener 点击事件回调
     */
    void setOnOneKeyRegisterClickListener(OnOneKeyRegisterClickListener onClickListener);

    public void quitAuthActivity();

    /**
     * Plain data holder for a failed token request; its fields are public and also have getters
     * and setters, so both access paths read the same value.
     */
    class TokenFail {
        public String code, msg, vendorName;
        public int requestCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }
    }

    interface AliYunTokenResultListener {
        void onTokenSuccess(String token);

        void onTokenFailed(TokenFail tokenFail);

    }

    interface OnSwitchClickListener {
        void onSwitchClick();
    }


    interface OnOneKeyRegisterClickListener {
        void onOneKeyRegister();
    }
}
