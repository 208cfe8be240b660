/*
 * Contract for submitting a new email address: the presenter sends the verification email, and the
 * view gets either the failure or, on success, the address that was sent.
 */
package com.videogo.emailbind;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BaseContract;

public class EmailBindConstract
{
    public interface View extends BaseContract.View<Presenter>
    {
        void sendEmailVerifySmsFail(VideoGoNetSDKException e);

        void sendEmailVerifySmsSuccess(String email);
    }

    public interface Presenter extends BaseContract.Presenter
    {
        void sendEmailVerifySms(String email);
    }
}
