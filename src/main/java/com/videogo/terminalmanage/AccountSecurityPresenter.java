/*
 * Runs the account security network requests off the main thread and reports their outcomes to the
 * view. openTerminal shows a waiting dialog, updates this device's terminal status and dismisses
 * the dialog on every outcome. sendCheckcode asks for an SMS code with no dialog.
 */
package com.videogo.terminalmanage;

import com.videogo.data.user.UserRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LocalInfo;
import com.videogo.util.ThreadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountSecurityPresenter extends BasePresenter implements AccountSecurityConstract.Presenter {
    /**
     * The view gets every callback; only sendCheckcode checks it for null first.
     */
    public AccountSecurityConstract.View mView;

    public AccountSecurityPresenter(AccountSecurityConstract.View mView) {
        this.mView = mView;
    }

    @Override
    public void openTerminal(final int openCode) {
        // Uses this device's hardware code from LocalInfo, runs the remote call on the long thread
        // pool and delivers results on the main thread.
        Observable<Boolean> openTerminalObservable =
                UserRepository.updateTerminalStatus(LocalInfo.getInstance()
                        .getHardwareCode(), openCode)
                        .rxRemote()
                        .subscribeOn(Schedulers.from(ThreadManager.getLongPool()
                                .getThreadPool()))
                        .observeOn(AndroidSchedulers.mainThread());
        Observer<Boolean> openTerminalObserver = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mView.dismissWaitingDialog();
                // The emitted Boolean is not inspected, so any emitted value counts as success.
                mView.openTerminalSuccess(openCode);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissWaitingDialog();
                // Errors of any other type only dismiss the dialog, and no failure callback
                // reaches the view.
                if (e instanceof VideoGoNetSDKException) {
                    VideoGoNetSDKException ve = (VideoGoNetSDKException) e;
                    mView.openTerminalFail(openCode, ve);
                }
            }

            @Override
            public void onComplete() {
                // Completion dismisses again after onNext, so the dialog is asked to close twice
                // on success.
                mView.dismissWaitingDialog();
            }
        };
        // The dialog is shown before subscribing, so every outcome has a dialog to dismiss.
        mView.showWaitingDialog("");
        subscribeAsync(openTerminalObservable, openTerminalObserver, ThreadManager
                .getLongPool()
                .getThreadPool());
    }


    @Override
    public void sendCheckcode(Integer codeType, String phone) {
        // codeType is unboxed here, so a null value throws before any request is made.
        subscribeAsync(UserRepository.sendSmsVerifyCode(codeType.intValue(), phone)
                .rxRemote(), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean o) {
                if (mView != null) {
                    mView.sendCheckcodeSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Failures that are not VideoGoNetSDKException reach the view as null, so the
                    // view must accept a null exception.
                    mView.sendCheckcodeFail(e instanceof VideoGoNetSDKException ? (VideoGoNetSDKException) e : null);
                }
            }

            @Override
            public void onComplete() {

            }
        }, ThreadManager.getLongPool().getThreadPool());
    }
}
