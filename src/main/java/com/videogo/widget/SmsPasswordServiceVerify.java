/*
 * Callback pair reporting device verification as either an error code with a message, or a result
 * string.
 */
package com.videogo.widget;

public interface SmsPasswordServiceVerify
{

    public abstract void OnGetDeviceVerifyFailed(int errorCode, String errorMessage);

    public abstract void OnGetDeviceVerifySuccess(String result);
}
