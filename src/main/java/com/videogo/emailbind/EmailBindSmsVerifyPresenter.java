/*
 * Presenter for the phone-code step; it turns two UserRepository remote calls into RxJava streams
 * run through subscribeAsync on the long-running thread pool. sendCheckcode requests a code for
 * the given check type and biz type. checkSmsCode submits the code through the bind-terminal
 * request, along with the device's hardware code and name. Each result goes to the view held since
 * construction, after a null check.
 */
package com.videogo.emailbind;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EmailBindSmsVerifyPresenter extends BasePresenter implements EmailBindSmsVerifyContract.Presenter
{
    public EmailBindSmsVerifyContract.SendCheckcodeView sendCheckcodeView;
    public EmailBindSmsVerifyPresenter(EmailBindSmsVerifyContract.SendCheckcodeView sendCheckcodeView)
    {
        this.sendCheckcodeView = sendCheckcodeView;
    }

    @Override
    public void sendCheckcode(Integer checkType, String bizType)
    {
        // checkType is unboxed with intValue, so a null check type throws here before any request
        // is made.
        Observable sendSmsVerifyCode = UserRepository.sendSmsVerifyCode(checkType.intValue(),bizType).rxRemote();

        // Raw Observable and Observer types are used, so emitted values arrive as plain Objects
        // and are never inspected.
        Observer easySubscriber = new Observer()
        {
            @Override
            public void onError(Throwable t)
            {
                if (sendCheckcodeView != null)
                {
                    // An error of another type is passed on as null.
                    sendCheckcodeView.sendCheckcodeFail(t instanceof VideoGoNetSDKException ? (VideoGoNetSDKException) t : null);
                }
            }

            @Override
            public void onNext(Object o)
            {
                if (sendCheckcodeView != null)
                {
                    // Any emitted value counts as success, whatever it contains.
                    sendCheckcodeView.sendCheckcodeSuccess();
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

        subscribeAsync(sendSmsVerifyCode,easySubscriber, ThreadManager.getLongPool().getThreadPool());
    }

    @Override
    public void checkSmsCode(String hardwareCode, String hardwareName, String smsCode)
    {
        // Checking the code and binding the terminal are one request, so success means the device
        // is bound.
        Observable observable = UserRepository.bindTerminal(hardwareCode,hardwareName, smsCode).rxRemote();

        Observer easySubscriber = new Observer()
        {
            @Override
            public void onError(Throwable t)
            {
                if (sendCheckcodeView != null)
                {
                    sendCheckcodeView.checkSmsCodeFail((VideoGoNetSDKException) t);
                }
            }

            @Override
            public void onNext(Object result)
            {
                if (sendCheckcodeView != null)
                {
                    // The result object is ignored; only the arrival of a value reports success to
                    // the view.
                    sendCheckcodeView.checkSmsCodeSuccess();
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
        subscribeAsync(observable,easySubscriber, ThreadManager.getLongPool().getThreadPool());
    }
}
