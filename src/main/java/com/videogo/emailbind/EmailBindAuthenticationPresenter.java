/*
 * Presenter for the email verification screen, built on RxJava streams that are handed to
 * subscribeAsync with the long-running thread pool's executor. sendEmailVerifySms wraps the remote
 * send in a waiting dialog. timer emits one tick per second, reports the remaining seconds and
 * then completion. checkEmailAuthentication asks the server again and again whether the address is
 * verified and reports each result. The view passed at construction is the only shared state, and
 * most callbacks check it for null before use.
 */
package com.videogo.emailbind;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class EmailBindAuthenticationPresenter extends BasePresenter implements EmailBindAuthenticationConstract.Presenter
{
    public EmailBindAuthenticationConstract.View view;

    public EmailBindAuthenticationPresenter(EmailBindAuthenticationConstract.View view)
    {
        this.view = view;
    }

    @Override
    public void checkEmailAuthentication(String email, int second)
    {
        // intervalRange(0, second, 0, 10, SECONDS) emits `second` ticks, the first at once and
        // then one every 10 seconds. Each tick makes one remote verification check.
        Observable<Boolean> checkEmailAuthRemote = Observable.intervalRange(0, second, 0, 10, TimeUnit.SECONDS).map(new Function<Long, Boolean>()
        {
            @Override
            public Boolean apply(Long seconds) throws Exception
            {
                try
                {
                    // A check that returns without throwing counts as verified. A
                    // VideoGoNetSDKException counts as not yet verified, so the checks go on. Any
                    // other throwable leaves map and ends the stream through onError.
                    UserRepository.checkEmailAuthentication(email).remote();
                    return true;
                } catch (VideoGoNetSDKException e)
                {
                    e.printStackTrace();
                    return false;
                }
            }
        });


        Observer<Boolean> subscription = new Observer<Boolean>()
        {
            // Kept so that onNext can cancel the remaining ticks once verification succeeds.
            private Disposable pollDisposable;

            @Override
            public void onError(Throwable e)
            {
                view.checkEmailAuthenticationFail();
            }

            @Override
            public void onNext(Boolean result)
            {
                // Success cancels polling, so later ticks do not run or call the view.
                if (view != null)
                {
                    if (result)
                    {
                        if (pollDisposable != null)
                        {
                            pollDisposable.dispose();
                        }
                        view.checkEmailAuthenticationSuccess();
                    } else
                    {
                        // Each unverified tick reports a failure, so the view can receive many
                        // failure calls during one round of checks.
                        view.checkEmailAuthenticationFail();
                    }
                }
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onSubscribe(Disposable disposable)
            {
                pollDisposable = disposable;
            }
        };

        subscribeAsync(checkEmailAuthRemote, subscription, ThreadManager.getLongPool().getThreadPool());
    }

    @Override
    public void sendEmailVerifySms(String email)
    {
        Observable<Boolean> sendEmailVerifySms = UserRepository.sendEmailVerifySms(email).rxRemote();
        // The waiting dialog is shown before subscribing, and every callback that ends the request
        // dismisses it.
        if (view != null)
        {
            view.showWaitingDialog("");
        }
        Observer<Boolean> sendEmailVerifySmsSub = new Observer<Boolean>()
        {

            @Override
            public void onError(Throwable t)
            {
                if (view != null)
                {
                    view.dismissWaitingDialog();
                    view.sendEmailVerifySmsFail((VideoGoNetSDKException) t);
                }
            }

            @Override
            public void onNext(Boolean result)
            {
                if (view != null)
                {
                    view.dismissWaitingDialog();
                    view.sendEmailVerifySmsSuccess();
                }
            }

            @Override
            public void onComplete()
            {
                if (view != null)
                {
                    // Dismissing again on completion also covers a stream that completes without
                    // emitting a value.
                    view.dismissWaitingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable)
            {

            }
        };
        subscribeAsync(sendEmailVerifySms, sendEmailVerifySmsSub, ThreadManager.getLongPool().getThreadPool());
    }

    @Override
    public void timer(int time)
    {
        final int maxTime = time;
        // intervalRange(1, time, 0, 1, SECONDS) emits the values 1 through time, the first at once
        // and then one per second.
        Observable<Long> observable = Observable.intervalRange(1, time, 0, 1, TimeUnit.SECONDS);

        Observer<Long> subscription = new Observer<Long>()
        {
            @Override
            public void onError(Throwable t)
            {

            }

            @Override
            public void onNext(Long now)
            {
                if (view != null)
                {
                    // Shows the seconds remaining: with time 60, the first tick (1) shows 59 and
                    // the last tick (60) shows 0, and then onComplete fires.
                    view.timeing(maxTime - now);
                }
            }

            @Override
            public void onComplete()
            {
                if (view != null)
                {
                    view.timeComplete();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable)
            {

            }
        };

        subscribeAsync(observable, subscription, ThreadManager.getLongPool().getThreadPool());

    }
}
