package com.videogo.personalinfo.verifycode;

/**
 * Callbacks from VerifyCodeFragment's resend and next buttons.
 */
public interface OnVerifyCodeListener {

    void onResendCode();

    /**
     * @param verifyCode the code that was entered
     */
    void onNextStep(String verifyCode);
}
