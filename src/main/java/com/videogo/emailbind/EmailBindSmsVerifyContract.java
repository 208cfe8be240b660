/*
 * Contract for the phone-code step. The presenter sends a verification code by check type and biz
 * type, and checks a code together with the device's hardware code and name; the view gets success
 * or failure for each.
 */
package com.videogo.emailbind;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public class EmailBindSmsVerifyContract
{
    public interface SendCheckcodeView extends BaseContract.View<EmailBindSmsVerifyContract.Presenter>
    {
        void sendCheckcodeFail(VideoGoNetSDKException e);

        void sendCheckcodeSuccess();

        void checkSmsCodeFail(VideoGoNetSDKException e);

        void checkSmsCodeSuccess();
    }

    public interface Presenter extends BaseContract.Presenter
    {
        void sendCheckcode(Integer checkType, String bizType);

        void checkSmsCode(String hardwareCode, String hardwareName, String smsCode);
    }
}
