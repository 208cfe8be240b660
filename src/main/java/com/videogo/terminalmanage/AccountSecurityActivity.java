/*
 * Drives the account security screen. It shows the masked phone, the email, the terminal-binding
 * switch, the fingerprint-login button and the sync switch, and sends each row tap to another
 * screen, a dialog or a presenter call. The terminal switch follows UserVariable.TERMINAL_STATUS:
 * GetTerminalStatusTask fetches it at creation and on retry, and initData then mirrors it into the
 * button's selected flag. Presenter calls to open or close the terminal lock, or to send an SMS
 * code, report back through the View callbacks near the end, which update the button and the
 * shared status and show toasts. onCreate must bind views and set the presenter before the
 * listeners and the task run, since both use them.
 */
package com.videogo.terminalmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.common.FingerprintHelper;
import com.videogo.common.FingerprintUtils;
import com.videogo.common.HikAsyncTask;
import com.videogo.data.UserVariable;
import com.videogo.data.configuration.UserSynchroRepository;
import com.videogo.data.user.UserRepository;
import com.videogo.emailbind.EmailBindActivity;
import com.videogo.emailbind.EmailBindSmsVerifyActivity;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.synchro.UserSynchroData;
import com.videogo.model.v3.user.TerminalStatus;
import com.videogo.model.v3.user.UserInfo;
import com.videogo.reactnative.navigator.RNBusinessNavigator;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.utils.PhoneNoUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.common.SelectMenuDialog;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.widget.oblatix.list.EZListSwitchItem;
import com.videogo.xrouter.navigator.PersonInfoNavigator;
import com.videogo.xrouter.navigator.UserNavigator;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Reached by route path; the class is the click listener for every row and also the View side of
 * the contract its presenter reports to.
 */
@Route(extras = 5, path = "/terminalMag/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseActivity<AccountSecurityConstract.Presenter> implements View.OnClickListener, AccountSecurityConstract.View {
    /**
     * Codes passed to the presenter's openTerminal: 0 asks to close the terminal lock, 1 asks to
     * open it.
     */
    public static final int CLOSE_STATUS = 0;
    public static final int OPEN_STATUS = 1;
    @BindView(R.id.terminal_bind_btn)
    public Button terminalBindBtn;
    @BindView(R.id.terminal_bind_pb)
    public ProgressBar terminalBindPb;
    @BindView(R.id.terminal_bind_retry)
    public TextView terminalBindRetry;
    @BindView(R.id.recent_login_layout)
    public ViewGroup recentLoginLayout;
    @BindView(R.id.user_terminal_layout)
    public ViewGroup userTerminalLayout;
    @BindView(R.id.phone_layout)
    public ViewGroup phoneLayout;
    @BindView(R.id.modify_pwd_layout)
    public LinearLayout modifyPwdLayout;
    @BindView(R.id.email_layout)
    public LinearLayout emailLayout;
    @BindView(R.id.third_bind_layout)
    public LinearLayout thirdBind;
    @BindView(R.id.personal_phone_1)
    public TextView phoneText1;
    @BindView(R.id.third_tip)
    public TextView thirdTip;
    @BindView(R.id.personal_email)
    public TextView personalEmail;
    @BindView(R.id.fingerprint_layout)
    public ViewGroup mFingerprintLayout;
    @BindView(R.id.fingerprint_button)
    public Button mFingerprintButton;
    @BindView(R.id.fingerprint_textview)
    public TextView mFingerprintTextView;
    @BindView(R.id.cancellation_account_btn)
    public LinearLayout mCancellationAccountLayout;
    @BindView(R.id.sec_synbtn)
    public EZListSwitchItem mTrusteeshipItem;
    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;
    /**
     * Not read or written anywhere in this class.
     */
    public Observable<Boolean> mOpenTerminalObservable = null;
    /**
     * Sync settings whose syncSwitch backs the trusteeship switch; while this is null a tap only
     * flips the switch on screen and nothing is committed.
     */
    public UserSynchroData mUserSynchroData;

    /**
     * Handles a tap on the terminal switch in three cases. A selected button means the lock is on,
     * so the user must confirm before it is closed. An unselected button with no bound terminal
     * (getTerminalBinded() == 0) cannot be opened yet, so the user is offered hardware
     * verification instead. Otherwise the terminal is bound but off, and the open request goes
     * straight to the presenter; the outcome arrives in openTerminalSuccess or openTerminalFail.
     */
    private void bindEvent() {
        if (terminalBindBtn.isSelected()) {
            new AlertDialog.Builder(AccountSecurityActivity.this).setMessage(R.string.close_terminal_tip)
                    .setPositiveButton(R.string.close_immediately, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().openTerminal(CLOSE_STATUS);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCancelable(false).show();
        } else if (UserVariable.TERMINAL_STATUS.get().getTerminalBinded() == 0) {

            // Marks the terminal prompt as shown in local settings before the dialog appears,
            // whatever the user then picks.
            LocalInfo.getInstance().setTerminalShow(true);
            new AlertDialog.Builder(AccountSecurityActivity.this).setMessage(R.string.personal_terminal_tip)
                    .setPositiveButton(R.string.hardware_verfy_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(AccountSecurityActivity.this, HikAction.ACTION_HARDWARE_binding);
                            Intent intent = new Intent(AccountSecurityActivity.this, AccountCheckTerminalBindActivity.class);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            HikStat.onEvent(AccountSecurityActivity.this, HikAction.ACTION_HARDWARE_binding_cancel);
                        }
                    }).setCancelable(false).show();
        } else {
            LocalInfo.getInstance().setTerminalShow(true);
            HikStat.onEvent(this, HikAction.ACTION_HARDWARE_open);
            getPresenter().openTerminal(OPEN_STATUS);
        }
    }

    /**
     * Starts the SMS check used for email binding while no terminal is bound; the waiting dialog
     * stays until sendCheckcodeSuccess or sendCheckcodeFail dismisses it.
     */
    private void getEmailBindSms() {
        showWaitingDialog("");
        getPresenter().sendCheckcode(1, "TERMINAL_BIND");
    }

    /**
     * Returns the "unset" string for a null or empty value and returns any other value unchanged.
     */
    private String getPersonInfoByText(String info) {
        String text = getString(R.string.unsettings);
        if (info != null && !info.equals("")) {
            text = info;
        }
        return text;
    }

    /**
     * Copies stored state into the views. It runs from onResume and after a successful status
     * fetch, so changes made on other screens show when the user returns. The switch is selected
     * only when getTerminalOpened() is exactly 1; any other value leaves it off.
     */
    private void initData() {
        if (UserVariable.TERMINAL_STATUS.get().getTerminalOpened() == 1) {
            terminalBindBtn.setSelected(true);
        } else {
            terminalBindBtn.setSelected(false);
        }

        // Reads the locally cached user; when it is null, neither the phone text nor the email
        // text is touched and the layout defaults remain.
        UserInfo userGlobalInfo = UserRepository.getUserInfo().local();
        if (userGlobalInfo != null) {
            if (!TextUtils.isEmpty(userGlobalInfo.getPhone())) {
                StringBuilder sb = new StringBuilder(userGlobalInfo.getPhone());
                // Masks characters 3 to 6, so 12345678901 becomes 123****8901; for a number
                // shorter than seven characters StringBuilder clamps the end, and the whole tail
                // after the third character is replaced.
                sb.replace(3, 7, "****");
                String phoneStr1 = getPersonInfoByText(sb.toString());
                phoneText1.setText(phoneStr1);
            }
            String email = userGlobalInfo.getEmail();
            // A non-empty email is shown in the form Utils.getFormatEmail gives; an empty one
            // shows the prompt to bind an email.
            if (!TextUtils.isEmpty(email)) {
                personalEmail.setText(Utils.getFormatEmail(email));
            } else {
                personalEmail.setText("绑定邮箱");
            }
        }
    }

    /**
     * Wires the back button, the row taps and the sync switch; it must run after the views are
     * bound, because every listener is set on a bound field.
     */
    private void initListener() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        terminalBindBtn.setOnClickListener(this);
        terminalBindRetry.setOnClickListener(this);
        recentLoginLayout.setOnClickListener(this);
        userTerminalLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        thirdBind.setOnClickListener(this);
        // The flag is flipped in the data object before the commit, so the request carries the new
        // value.
        mTrusteeshipItem.setOnSwitchClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HikStat.onEvent(12097);
                if (mUserSynchroData != null) {
                    showWaitDialog();
                    mUserSynchroData.syncSwitch = !mUserSynchroData.syncSwitch;
                    // On success the view takes the already-flipped value. On error the toast is
                    // chosen from the flipped value first and the flag is restored only
                    // afterwards: with syncSwitch false, a tap sets it true, and a failed commit
                    // shows fail_on and resets it to false.
                    UserSynchroRepository.commitUserSynchroData(mUserSynchroData).asyncGet(new AsyncListener<Boolean, Exception>() {
                        @Override
                        public void onError(Exception error) {
                            dismissWaitDialog();
                            showToast(mUserSynchroData.syncSwitch ? R.string.fail_on : R.string.fail_off);
                            mUserSynchroData.syncSwitch = !mUserSynchroData.syncSwitch;
                        }

                        @Override
                        public void onResult(Boolean result, From from) {
                            dismissWaitDialog();
                            mTrusteeshipItem.setOn(mUserSynchroData.syncSwitch);
                        }
                    });
                } else {
                    // Without loaded sync data the switch just toggles its own state.
                    mTrusteeshipItem.setOn(!mTrusteeshipItem.isOn());
                }
            }
        });
    }

    /**
     * Sets up the fixed parts of the screen once. The fingerprint row is shown only where
     * FingerprintHelper reports support, the terminal rows only for users with a phone number, and
     * the password row only when no OAuth value is stored.
     */
    private void initUi() {
        mTitleBar.setTitle(R.string.account_security);
        thirdTip = (TextView) findViewById(R.id.third_tip);

        if (FingerprintHelper.isSupport()) {
            mFingerprintLayout.setVisibility(View.VISIBLE);
            // The saved flag is looked up by the real user name; a missing entry counts as
            // disabled.
            Boolean enable = LocalInfo.getInstance().getFingerprintsEnable().get(LocalInfo.getInstance().getRealUserName());
            // 指纹登录是否开启，默认是未开启
            mFingerprintButton.setBackgroundResource(enable == null || !enable ? R.drawable.autologin_off : R.drawable.autologin_on);
            // When an OAuth value is stored, the button is forced to the off image whatever the
            // saved flag says, and the third-party tip is shown.
            if (!TextUtils.isEmpty(LocalInfo.getInstance().getOAuth())) {
                mFingerprintButton.setBackgroundResource(R.drawable.autologin_off);
            }
            thirdTip.setVisibility(TextUtils.isEmpty(LocalInfo.getInstance().getOAuth()) ? View.GONE : View.VISIBLE);
        } else {
            mFingerprintLayout.setVisibility(View.GONE);
            thirdTip.setVisibility(View.GONE);
        }

        terminalBindBtn = (Button) findViewById(R.id.terminal_bind_btn);
        terminalBindPb = (ProgressBar) findViewById(R.id.terminal_bind_pb);
        terminalBindRetry = (TextView) findViewById(R.id.terminal_bind_retry);
        recentLoginLayout = (ViewGroup) findViewById(R.id.recent_login_layout);
        userTerminalLayout = (ViewGroup) findViewById(R.id.user_terminal_layout);
        phoneText1 = findViewById(R.id.personal_phone_1);
        phoneLayout = (ViewGroup) findViewById(R.id.phone_layout);
        modifyPwdLayout = (LinearLayout) findViewById(R.id.modify_pwd_layout);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        personalEmail = (TextView) findViewById(R.id.personal_email);
        thirdBind = findViewById(R.id.third_bind_layout);
        UserInfo userInfo = UserRepository.getUserInfo().local();
        //用户没有手机号码隐藏绑定终端，只用邮箱注册的用户，不用绑定终端
        if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
            findViewById(R.id.terminal_bind_layout).setVisibility(View.GONE);
            findViewById(R.id.terminal_bind_tip).setVisibility(View.GONE);
        }
        // With no sync data the switch starts on.
        mTrusteeshipItem.setOn(mUserSynchroData == null || mUserSynchroData.syncSwitch);
        modifyPwdLayout.setVisibility(!TextUtils.isEmpty(LocalInfo.getInstance().getOAuth()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for confirmation only when an email is already bound, since going on replaces it; with
     * no email the flow starts at once.
     */
    private void toBindEmail() {

        UserInfo userGlobalInfo = UserRepository.getUserInfo().local();

        if (userGlobalInfo != null && !TextUtils.isEmpty(userGlobalInfo.getEmail())) {
            new EZDialog.Builder(this).setMessage("是否重新绑定邮箱?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HikStat.onEvent(12125);
                    toEmailBindSmsVerify();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCancelable(false).create().show();
        } else {
            toEmailBindSmsVerify();
        }
    }

    /**
     * A bound terminal (getTerminalBinded() == 1) goes straight to EmailBindActivity; an unbound
     * one, or a null status, first needs an SMS check code, requested through getEmailBindSms.
     */
    private void toEmailBindSmsVerify() {
        TerminalStatus ts = UserVariable.TERMINAL_STATUS.get();
        if (ts != null && ts.getTerminalBinded() == 1) {
            Intent intent = new Intent(this, EmailBindActivity.class);
            startActivity(intent);
        } else {
            getEmailBindSms();
        }
    }

    /**
     * Logs the event and opens the account unregistration page through the React Native navigator.
     */
    public void onCancelClick() {
        HikStat.onEvent(19087);
        RNBusinessNavigator.startRnServiceUnregisterAccount(this);
    }

    /**
     * Dispatches on the tapped view's id; most branches log a statistics event first and then
     * navigate, prompt or call the presenter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.terminal_bind_btn) {
            HikStat.onEvent(12113);
            bindEvent();
        } else if (v.getId() == R.id.third_bind_layout) {
            HikStat.onEvent(12112);
            Intent intent = new Intent(this, ThirdBindActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.phone_layout) {
            HikStat.onEvent(12108);
            // The phone row has three flows: a user with no phone is sent to set one; a phone with
            // no email is confirmed and then verified through the phone; a phone with an email
            // lets the user choose how to verify.
            final UserInfo userInfo = UserRepository.getUserInfo().local();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                if (TextUtils.isEmpty(userInfo.getEmail())) {
                    new EZDialog.Builder(this).setMessage(R.string.is_replace_phone_num).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XRouter.getRouter().create(PersonInfoNavigator.class).toRePhoneNumOneStepActivity(userInfo.getPhone(), null, PhoneNoUtil.getRealNo(userInfo.getPhone()));
                            // Sets the slide-up transition right after the router starts the next
                            // screen, so it replaces the default animation.
                            AccountSecurityActivity.this.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
                } else {
                    // Menu position 0 verifies through the old phone and position 1 through the
                    // email; both pass the number through PhoneNoUtil.getRealNo as the third
                    // argument, and other positions do nothing.
                    SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this, getResources().getString(R.string.is_replace_phone_num), getResources().getStringArray(R.array.replace_phone_verify), true, new SelectMenuDialog.OnSelectListener() {
                        @Override
                        public void onSelect(SelectMenuDialog dialog, int position) {
                            switch (position) {
                                case 0:
                                    XRouter.getRouter().create(PersonInfoNavigator.class).toRePhoneNumOneStepActivity(userInfo.getPhone(), null, PhoneNoUtil.getRealNo(userInfo.getPhone()));
                                    AccountSecurityActivity.this.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                                    break;
                                case 1:
                                    XRouter.getRouter().create(PersonInfoNavigator.class).toRePhoneNumOneStepActivity(null, userInfo.getEmail(), PhoneNoUtil.getRealNo(userInfo.getPhone()));
                                    AccountSecurityActivity.this.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    selectMenuDialog.show();
                }
            } else {
                XRouter.getRouter().create(UserNavigator.class).toSetPhoneOneActivity();
                overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
            }
        } else if (v.getId() == R.id.modify_pwd_layout) {
            HikStat.onEvent(12107);
            HikStat.onEvent(this, HikAction.AM_modPsd);
            XRouter.getRouter().create(PersonInfoNavigator.class).toPswSecurityOneActivity();
            overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
        } else if (v.getId() == R.id.email_layout) {
            HikStat.onEvent(12110);
            toBindEmail();
        } else if (v.getId() == R.id.user_terminal_layout) {
            HikStat.onEvent(this, HikAction.ACTION_more_terminal_manager);
            Intent intent = new Intent(this, UserTerminalActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.recent_login_layout) {
            HikStat.onEvent(this, HikAction.ACTION_user_logininfo);
            Intent intent = new Intent(this, PersonalLoginInfoActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.terminal_bind_retry) {
            // Retry starts a new status fetch, which shows the progress bar again and hides the
            // label.
            new GetTerminalStatusTask().execute();
        } else if (v.getId() == R.id.fingerprint_button) {
            // Fingerprint login cannot be changed while an OAuth value is stored, so the tap is
            // ignored.
            if (!TextUtils.isEmpty(LocalInfo.getInstance().getOAuth())) {
                return;
            }
            final HashMap<String, Boolean> enableMap = LocalInfo.getInstance().getFingerprintsEnable();
            // Here the flag is keyed by the global user name; a missing entry counts as disabled,
            // so the tap starts enabling it.
            Boolean enable = enableMap.get(LocalInfo.getInstance().getGlobalUserName());
            if (enable == null || !enable) {
                // Enabling needs a passed fingerprint check: only in onAuthenticationSucceeded is
                // the flag set to true, saved back through setFingerprintsEnable and the button
                // image switched.
                FingerprintUtils.showFingerprintVerifyDialog(new FingerprintUtils.SimpleCallback(this, 2) {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        HikStat.onEvent(12117);

                        enableMap.put(LocalInfo.getInstance().getGlobalUserName(), true);
                        LocalInfo.getInstance().setFingerprintsEnable(enableMap);

                        mFingerprintButton.setBackgroundResource(R.drawable.autologin_on);
                        CommonUtils.showToast(getApplicationContext(), R.string.fingerprint_login_enabled);
                    }
                });
            } else {
                // Disabling needs only a confirmation dialog, not a fingerprint check.
                new EZDialog.Builder(AccountSecurityActivity.this).setMessage(R.string.disable_fingerprints_login_prompt)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).setPositiveButton(R.string.confirm, 12085, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(12117);
                        enableMap.put(LocalInfo.getInstance().getGlobalUserName(), false);
                        LocalInfo.getInstance().setFingerprintsEnable(enableMap);

                        mFingerprintButton.setBackgroundResource(R.drawable.autologin_off);
                        CommonUtils.showToast(getApplicationContext(), R.string.fingerprint_login_disabled);
                    }
                }).show();
            }
        }
    }

    /**
     * setPageKey is called before super.onCreate, and the layout is inflated before
     * ButterKnife.bind so the annotated fields resolve. The presenter is set before initUi and
     * initListener, and the status task starts last, because its onPreExecute changes the terminal
     * views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setPageKey(30017);
        super.onCreate(savedInstanceState);
        // Registered in the shared activity stack as a single instance under its simple class
        // name.
        ActivityStack.getInstance().addSingleActivity(AccountSecurityActivity.class.getSimpleName(),this);
        setContentView(R.layout.account_security_page);
        ButterKnife.bind(this);
        setPresenter(new AccountSecurityPresenter(this));
        initUi();
        initListener();
        new GetTerminalStatusTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs the event and opens the user log page through the React Native navigator.
     */
    public void onLogClick() {
        HikStat.onEvent(12115);
        RNBusinessNavigator.startUserLogPage(this);
    }

    /**
     * Refreshes the shown data on every return to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * The button does not change on failure, so its selected state still tells which request
     * failed: selected means a close failed, unselected means an open failed. That choice picks
     * the fallback message shown with the error description and code.
     */
    @Override
    public void openTerminalFail(int type, VideoGoNetSDKException e) {
        if (terminalBindBtn.isSelected()) {
            CommonUtils.showToast(AccountSecurityActivity.this, e.getResultDes(), e.getErrorCode(), R.string.terminal_close_failure, true);
        } else {
            CommonUtils.showToast(AccountSecurityActivity.this, e.getResultDes(), e.getErrorCode(), R.string.terminal_open_fail, true);
        }
    }

    /**
     * Decides the new state from the button's current selection, not from the argument. Selected
     * means a close succeeded, so the button, the cached status's terminalOpened field and the
     * toast all switch to off; unselected does the reverse for open. The changed status is written
     * back to UserVariable.TERMINAL_STATUS so that initData reads the same value later.
     */
    @Override
    public void openTerminalSuccess(int openTerminalType) {
        TerminalStatus ts = UserVariable.TERMINAL_STATUS.get();
        if (terminalBindBtn.isSelected()) {
            terminalBindBtn.setSelected(false);
            ts.setTerminalOpened(0);
            UserVariable.TERMINAL_STATUS.set(ts);
            CommonUtils.showToast(AccountSecurityActivity.this, R.string.terminal_close_success);
        } else {
            terminalBindBtn.setSelected(true);
            ts.setTerminalOpened(1);
            UserVariable.TERMINAL_STATUS.set(ts);
            CommonUtils.showToast(AccountSecurityActivity.this, R.string.terminal_open_success);
        }
    }

    /**
     * Always dismisses the waiting dialog. A non-null exception shows its description, or the
     * server-exception text when the description is empty; a null exception shows nothing.
     */
    @Override
    public void sendCheckcodeFail(VideoGoNetSDKException e) {
        dismissWaitingDialog();
        String defaultSys = getString(com.videogo.common.R.string.server_exception);// 系统异常
        if (null != e) {
            ToastUtils.show(AccountSecurityActivity.this,
                    TextUtils.isEmpty(e.getResultDes()) ? defaultSys : e.getResultDes(),
                    0);
        }
    }

    /**
     * The code was sent, so the user goes on to enter it on the verification screen.
     */
    @Override
    public void sendCheckcodeSuccess() {
        HikStat.onEvent(12126);
        dismissWaitingDialog();
        Intent intent = new Intent(AccountSecurityActivity.this, EmailBindSmsVerifyActivity.class);
        startActivity(intent);
    }

    /**
     * Fetches the user's terminal status in the background and swaps the progress bar, switch and
     * retry label around the request. doInBackground writes the two error fields and onPostExecute
     * reads them.
     */
    public class GetTerminalStatusTask extends HikAsyncTask<Void, Void, Boolean> {
        /**
         * Stays zero until a failure sets it; onPostExecute uses it to choose how the failure is
         * handled.
         */
        public int mErrorCode = 0;
        public String mResultDes;

        private GetTerminalStatusTask() {
        }

        /**
         * While the request runs, only the progress bar is visible.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            terminalBindPb.setVisibility(View.VISIBLE);
            terminalBindBtn.setVisibility(View.GONE);
            terminalBindRetry.setVisibility(View.GONE);
        }

        @Override
        public Boolean doInBackground(Void... args) {
            // No network is reported with the local code 99991 and no description, so the toast
            // falls back to the network-exception message.
            if (!NetworkUtil.isNetworkAvailable(AccountSecurityActivity.this)) {
                // no network available
                mErrorCode = 99991;
                return false;
            }

            try {
                // Only whether the call throws matters here; its return value is discarded, and
                // success is reported as true.
                UserRepository.obtainTerminalStatus().remote();
                return true;
            } catch (VideoGoNetSDKException e) {
                mErrorCode = e.getErrorCode();
                mResultDes = e.getResultDes();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // A null result is treated as a failure.
            if (result != null && result) {
                terminalBindPb.setVisibility(View.GONE);
                terminalBindBtn.setVisibility(View.VISIBLE);
                // initData then sets the switch from the terminal status.
                initData();
            } else {
                // On failure the retry label takes the switch's place so the user can start the
                // fetch again.
                terminalBindRetry.setVisibility(View.VISIBLE);
                terminalBindPb.setVisibility(View.GONE);
                terminalBindBtn.setVisibility(View.GONE);
                switch (mErrorCode) {
                    // no network available
                    case 99991:
                        showToast(mResultDes, mErrorCode, R.string.get_user_terminal_status_network_exception);
                        break;
                    // session error
                    case 99997:
                        ActivityUtil.handleSessionException(AccountSecurityActivity.this);
                        break;
                    // hardware binding error
                    case 106002:
                        ActivityUtil.handleHardwareError(AccountSecurityActivity.this);
                        break;
                    default:
                        // Any other code shows the server description, with the generic
                        // status-fetch failure as the fallback.
                        showToast(mResultDes, mErrorCode, R.string.get_user_terminal_status_fail, true);
                        break;
                }
            }
        }
    }
}
