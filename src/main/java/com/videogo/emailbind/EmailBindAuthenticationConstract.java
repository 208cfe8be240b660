/*
 * Declares both sides of the email verification screen. The presenter sends the email, runs a
 * countdown and checks verification. The view receives the send result, each countdown tick with
 * the seconds remaining, the end of the countdown, and each check result.
 */
package com.videogo.emailbind;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public class EmailBindAuthenticationConstract
{
    public interface View extends BaseContract.View<Presenter>
    {
        void sendEmailVerifySmsFail(VideoGoNetSDKException e);

        void sendEmailVerifySmsSuccess();

        void timeComplete();

        void timeing(long now);

        void checkEmailAuthenticationFail();

        void checkEmailAuthenticationSuccess();
    }

    public interface Presenter extends BaseContract.Presenter
    {
        void sendEmailVerifySms(String email);

        void timer(int time);

        void checkEmailAuthentication(String email,int second);
    }
}
