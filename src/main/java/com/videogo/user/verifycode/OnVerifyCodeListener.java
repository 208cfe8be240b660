package com.videogo.user.verifycode;

/**
 * Callbacks from VerifyCodeFragment, both called on the main thread from click handlers.
 */
public interface OnVerifyCodeListener {

    /**
     * 重新发送验证码
     */
    void onResendCode();

    /**
     * 点击下一步
     *
     * @param verifyCode 验证码
     */
    void onNextStep(String verifyCode);

}
