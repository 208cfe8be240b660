/*
 * Declares the two sides of sending a verification code: the presenter starts a send for an
 * account, type and business code, and the view is told of success or receives the failure
 * exception.
 */
package com.videogo.user;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

/**
 * 发送验证码Contract
 */
public class SendVerifyCodeContract {

    public interface Presenter extends BaseContract.Presenter {
        /**
         * 发送校验码
         *
         * @param account 账号
         * @param type    1是短信；2是语音
         * @param bizType 短信业务码
         */
        void sendCheckcode(String account, Integer type, String bizType);


    }

    public interface SendCheckcodeView extends BaseContract.View<Presenter> {
        /**
         * 发送校验码成功
         */
        void sendCheckcodeSuccess();

        /**
         * 发送校验码失败
         */
        void sendCheckcodeFail(VideoGoNetSDKException e);
    }
}
