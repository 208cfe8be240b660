/*
 * Pairs the bind-account step's view with its presenter: each Presenter request reports back
 * through a matching Fail or Success callback on the View, and failures carry the network SDK
 * exception.
 */
package com.videogo.user.login;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public interface BindAccountTwoStepConstract {

    interface View extends BaseContract.View<Presenter> {
        /**
         * 检测第三方帐号绑定手机和手机绑定第三方都满足 失败回调
         */
        void checkOauthBindFail(VideoGoNetSDKException validator);

        /**
         * 检测第三方帐号绑定手机和手机绑定第三方都满足 回调
         */
        void checkOauthBindSuccess();

        /**
         * 请求发送验证码失败
         */
        void sendCheckcodeFail(VideoGoNetSDKException validator);

        /**
         * 请求发送验证码成功
         */
        void sendCheckcodeSuccess();
    }

    /**
     * The activity passes 1 or 2 for sendCodeType and BIND_OAUTH for the business type.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * 检测第三方帐号绑定手机和手机绑定第三方都满足
         */
        void checkOauthBind(String oauth, String oauthId, String oauthToken, String devId, String appKey);

        /**
         * @param account                       帐号
         * @param sendCodeType                  验证码类型  1为短信验证码 2为语音
         * @param verifyCodeBizType             验证码用途（业务类型），如 BIND_OAUTH：绑定第三方帐号
         */
        void sendCheckcode(String account, Integer sendCodeType, String verifyCodeBizType);
    }

}
