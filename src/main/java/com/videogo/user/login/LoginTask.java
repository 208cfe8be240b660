/*
 * Runs follow-up steps after login for the given activity. startInvatePhoneTask works out off the
 * main thread whether a terminal prompt applies: invite logins and accounts without a phone get
 * none. On the main thread it then shows at most one dialog, for either binding the terminal or
 * opening terminal permission. openTerminal sends the new terminal status to the server on a pool
 * thread and reports the result on the main thread behind a wait dialog. When no prompt set the
 * main-page tip value away from 0, a TerminalDoneEvent is posted on the EventBus.
 */
package com.videogo.user.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.data.UserVariable;
import com.videogo.data.user.UserRepository;
import com.videogo.eventbus.terminalevent.TerminalDoneEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.user.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.HomePageConfig;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;
import com.videogo.widget.WaitDialog;
import com.videogo.xrouter.navigator.TerminalMagNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录后的一些操作
 */
public class LoginTask {
    public static final String TAG = LoginTask.class.getName();
    /**
     * The activity that hosts every dialog and toast shown here, so calls must come while it is
     * alive.
     */
    public Activity mContext;
    public LocalInfo mLocalInfo;
    /**
     * Replaced on each showWaitDialog call. dismissWaitDialog only reaches the most recent one and
     * does nothing when it is null or already hidden.
     */
    public WaitDialog mWaitDlg;

    public LoginTask(Activity context) {
        mContext = context;
        mLocalInfo = LocalInfo.getInstance();
    }

    public void dismissWaitDialog() {
        if (mWaitDlg != null && mWaitDlg.isShowing()) {
            mWaitDlg.dismiss();
        }
    }

    /**
     * Passing null for threadPool runs the update on RxJava's IO scheduler. Otherwise it runs on
     * the given executor. Results are always observed on the main thread.
     */
    public void openTerminal(final int status, ThreadPoolExecutor threadPool) {
        Observable<Boolean> observable = Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                // The update is deferred until subscribe. An SDK exception becomes onError, and
                // success emits a single true.
                try {
                    UserRepository.updateTerminalStatus(LocalInfo.getInstance().getHardwareCode(), status).remote();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
                return Observable.just(true);
            }
        }).subscribeOn(threadPool == null ? Schedulers.io() : Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());

        // The dialog is shown on the calling thread before the subscription starts the request.
        // The only caller here is a dialog click, which runs on the main thread.
        showWaitDialog();
        observable.subscribe(new io.reactivex.Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                dismissWaitDialog();
                // Only status 1 updates the cached terminal status and shows a toast. Any other
                // status just closes the dialog.
                if (aBoolean && status == 1) {
                    TerminalStatus status = UserVariable.TERMINAL_STATUS.get();
                    status.setTerminalOpened(1);
                    UserVariable.TERMINAL_STATUS.set(status);
                    CommonUtils.showToast(mContext, R.string.terminal_open_success);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissWaitDialog();
                // Errors that are not SDK exceptions, or that come with a status other than 1,
                // close the dialog without any message.
                if (e instanceof VideoGoNetSDKException && status == 1) {
                    VideoGoNetSDKException exception = (VideoGoNetSDKException) e;
                    CommonUtils.showToast(mContext, exception.getResultDes(), exception.getErrorCode(), R.string.terminal_open_failure, true);
                }
            }

            @Override
            public void onComplete() {
                // Called after onNext as well, so dismissWaitDialog runs twice. The isShowing
                // check makes the second call do nothing.
                dismissWaitDialog();
            }
        });
    }


    public void showWaitDialog() {
        mWaitDlg = new WaitDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDlg.setCancelable(false);
        mWaitDlg.show();
    }

    /**
     * The three outcomes of the first step: invite login, a missing phone number, or a phone
     * present so the terminal prompt may apply.
     */
    public enum EnumTask {
        InviteLoginTask,
        SetPhoneTask,
        TerminalTask
    }

    public void startInvatePhoneTask() {

        Observable.defer(new Callable<ObservableSource<EnumTask>>() {
            @Override
            public ObservableSource<EnumTask> call() throws Exception {
                //判断是否邀请登录，否则提醒设置手机号
                if (TextUtils.equals(GlobalVariable.AUTH_TYPE.get(), "InviteLogin")) {
                    // An invite login skips the user-info lookup entirely and never leads to a
                    // dialog.
                    return Observable.just(EnumTask.InviteLoginTask);
                }
                UserInfo userInfo = null;
                try {
                    // If the lookup fails, userInfo stays null and the result becomes
                    // SetPhoneTask, not an error.
                    userInfo = UserRepository.getUserInfo().get();
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                }

                if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                    return Observable.just(EnumTask.TerminalTask);
                }

                return Observable.just(EnumTask.SetPhoneTask);
            }
        }).flatMap(new Function<EnumTask, ObservableSource<EnumTask>>() {
            @Override
            public ObservableSource<EnumTask> apply(EnumTask enumTask) throws Exception {
                //判断是否需要弹窗提示终端开通
                if (enumTask == EnumTask.TerminalTask) {
                    //判断是否已经提示过
                    if (mLocalInfo.getMainPageTipDialog() == 0) {
                        UserInfo userInfo;
                        try {
                            userInfo = UserRepository.getUserInfo().get();
                        } catch (VideoGoNetSDKException e) {
                            e.printStackTrace();
                            userInfo = null;
                        }

                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                            return Observable.just(EnumTask.TerminalTask);
                        }

                        return Observable.empty();
                    } else {
                        return Observable.empty();
                    }
                } else {
                    return Observable.just(enumTask);
                }
            }
        }).subscribeOn(Schedulers.from(ThreadManager.getLongPool().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EnumTask>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EnumTask enumTask) {
                // When the home page disables user dialogs, this returns before the final check,
                // so no TerminalDoneEvent is posted either.
                if (!HomePageConfig.isShowUserDialog) {
                    return;
                }

                if (enumTask == null) return;

                switch (enumTask) {
                    case SetPhoneTask:
                        // SetPhoneTask and InviteLoginTask show nothing here and go straight to
                        // the final check.
                        break;
                    case TerminalTask:
                        final TerminalStatus status = UserVariable.TERMINAL_STATUS.get();
                        // The show flag is set before the dialog is displayed, so neither terminal
                        // dialog appears again once one has been shown. The binding dialog takes
                        // priority over the opening dialog.
                        if (status.getTerminalBinded() == 0 && !mLocalInfo.isTerminalShow()) {
                            //没绑定终端，显示初次绑定终端的弹框
                            mLocalInfo.setTerminalShow(true);
                            new AlertDialog.Builder(mContext)
                                .setMessage(R.string.personal_terminal_tip)
                                .setPositiveButton(R.string.hardware_verfy_now,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            //绑定终端操作
                                            HikStat.onEvent(mContext, HikAction.ACTION_HARDWARE_binding);
                                            XRouter.getRouter().create(TerminalMagNavigator.class)
                                                .toAccountCheckTerminalBindActivity(0);
                                        }
                                    })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        HikStat.onEvent(mContext, HikAction.ACTION_HARDWARE_binding_cancel);
                                    }
                                })
                                .setCancelable(false)
                                .show();
                            // Setting the tip value to 2 keeps the final check from posting
                            // TerminalDoneEvent after a dialog is shown.
                            mLocalInfo.setMainPageTipDialog(2);
                        } else if (status.getTerminalOpened() == 0 && !mLocalInfo.isTerminalShow()) {
                            //绑定终端了，但是没有开通权限
                            mLocalInfo.setTerminalShow(true);
                            // This dialog is reached only when the terminal is bound but not
                            // opened and no terminal dialog has been shown yet.
                            new AlertDialog.Builder(mContext)
                                .setMessage(R.string.terminal_tip)
                                .setPositiveButton(R.string.open_immediately,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            //开通终端权限
                                            HikStat.onEvent(mContext, HikAction.ACTION_HARDWARE_open);
                                            // Without a network the request is never started and
                                            // only a toast is shown. Otherwise 1 is sent as the
                                            // new status.
                                            if (NetworkUtil.isNetworkAvailable(mContext)) {
                                                // When the stored setting asks for it, the
                                                // single-thread pool is used. Otherwise the IO
                                                // scheduler is used.
                                                if (mLocalInfo.isNeedSingleThread()) {
                                                    openTerminal(1, ThreadManager.getSinglePool().getThreadPool());
                                                } else {
                                                    openTerminal(1, null);
                                                }
                                            } else {
                                                CommonUtils.showToast(mContext, R.string.terminal_open_net_fail);
                                            }
                                        }
                                    })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        HikStat.onEvent(mContext, HikAction.ACTION_HARDWARE_cancel);
                                    }
                                })
                                .setCancelable(false)
                                .show();
                            // 统计终端开通提示的展示
                            HikStat.onEvent(16378);
                            mLocalInfo.setMainPageTipDialog(2);
                        }
                        break;
                    case InviteLoginTask:
                        break;
                    default:
                        break;
                }

                // For example, with the tip value at 0 and a terminal both bound and opened, no
                // dialog is shown, the value stays 0, and the event is posted.
                if (mLocalInfo.getMainPageTipDialog() == 0) {
                    EventBus.getDefault().post(new TerminalDoneEvent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
