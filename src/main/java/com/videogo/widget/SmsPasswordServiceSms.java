package com.videogo.widget;

/**
 * Callback of sending an SMS code: success, or an error code and message.
 */
public interface SmsPasswordServiceSms
{

    public abstract void OnGetDeviceSmsSuccess();

    public abstract void OnGetDeviceSmsFailed(int errorCode, String errorMessage);
}
