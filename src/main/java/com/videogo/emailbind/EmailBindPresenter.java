/*
 * Sends a verification email to the address the user entered and reports the result to its view.
 * On success it passes that same address back, so the view can carry on with it. The request is an
 * RxJava stream from UserRepository, run through subscribeAsync on the long-running thread pool.
 * No waiting dialog is shown here, and the view is checked for null before each callback.
 */
package com.videogo.emailbind;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EmailBindPresenter extends BasePresenter implements EmailBindConstract.Presenter
{
    public EmailBindConstract.View view;

    public EmailBindPresenter(EmailBindConstract.View view)
    {
        this.view = view;
    }

    @Override
    public void sendEmailVerifySms(String email)
    {
        Observable<Boolean> sendEmailVerifySms = UserRepository.sendEmailVerifySms(email).rxRemote();

        Observer<Boolean> sendEmailVerifySmsSub = new Observer<Boolean>()
        {
            @Override
            public void onError(Throwable t)
            {
                if (view != null)
                {
                    view.sendEmailVerifySmsFail((VideoGoNetSDKException) t);
                }
            }

            @Override
            public void onNext(Boolean result)
            {
                if (view != null)
                {
                    // The email comes from the method argument, so the view receives exactly the
                    // address the request was sent for.
                    view.sendEmailVerifySmsSuccess(email);
                }
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onSubscribe(Disposable disposable)
            {

            }
        };

        subscribeAsync(sendEmailVerifySms,sendEmailVerifySmsSub,ThreadManager.getLongPool().getThreadPool());
    }
}
