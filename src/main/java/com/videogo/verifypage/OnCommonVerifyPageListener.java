package com.videogo.verifypage;

/**
 * @ClassName OnCommonVerifyPageListener
 * @Description 提供点击事件
 */
public interface OnCommonVerifyPageListener {

    /**
     * 下一步 事件
     * @param verifyCode 输入的验证码
     */
    void onNextStep(String verifyCode);

    /**
     *  重新发送 验证码 事件
     */
    void onResendCode();
}
