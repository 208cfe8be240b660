/*
 * Final step of registration or password reset: it takes the password the user types, checks its
 * strength and length, and sends it to UserPresenter with the verification data received from the
 * previous screen. initData pulls the area id, receiver type, receiver detail and verification
 * code from the intent. initViews binds the input and the next button, which initListeners and
 * initDisplay then dereference with !!, so initViews must run before them. mBizType picks both the
 * title and which presenter call runs. The result comes back through the TryLoginCallback methods:
 * onLogin shows a toast and opens the main tab, onError routes by error code, and isAutoLogin, set
 * by onAutoLogin, changes failure handling until onError clears it.
 */
package com.videogo.user.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.oblatix.common.widgets.MultiEditTextView
import com.oblatix.xrouter.XRouter
import com.videogo.stat.HikStat
import com.videogo.user.R
import com.videogo.user.UserBaseActivity
import com.videogo.user.presenter.UserPresenter
import com.videogo.user.utils.CheckPswLevelUtils
import com.videogo.util.ActivityUtil
import com.videogo.util.LogUtil
import com.videogo.xrouter.navigator.ServiceNavigator

/**
 * 设置账号密码Activity，包括重置密码和注册账号
 */
class UserSetPasswordActivity : UserBaseActivity(), UserPresenter.TryLoginCallback {

    companion object {
        private val TAG = UserSetPasswordActivity::class.java.simpleName
    }

    private var mNextBtn: Button? = null
    private var mInputEt: MultiEditTextView? = null

    // 区号ID
    private var mAreaId = -1
    /**
     * The receiver type is sent only on password reset; the receiver detail is sent in both flows
     * and is also passed to the picture verification screen on error 101015.
     */
    private var mReceiverType = ReceiverTypeEnum.UNKNOWN
    private var mReceiverDetail: String = ""
    private var mVerifyCode = ""

    // 是否是自动登陆
    private var isAutoLogin = false

    override fun initData() {
        // A missing area id yields -1, the same as the field's default.
        mAreaId = intent.getIntExtra(IntentKeyEnum.AREA_ID.name, -1)
        mReceiverType =
            intent.getSerializableExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_TYPE.name) as ReceiverTypeEnum
        mReceiverDetail = intent.getStringExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_DETAIL.name)
        mVerifyCode = intent.getStringExtra(IntentKeyEnum.VERIFY_CODE.name)
    }

    override fun initDisplay() {
        // Clearing the text and greying the button puts the screen in its empty state; the watcher
        // added in initListeners is what ties the button to the input afterwards.
        mInputEt!!.setText(null)
        mInputEt!!.setHintText(getString(R.string.user_common_setPwd_passwrod))
        mNextBtn?.setEnabled(false)
        mNextBtn?.setBackgroundResource(R.drawable.user_button_bg_gray)
        // Any mBizType other than register or reset shows the literal title unknown, and the click
        // handler then sends nothing.
        val title: String = when (mBizType) {
            BizTypeEnum.REGISTER.value -> {
                getString(R.string.user_common_setPwd_change_passwrod)
            }
            BizTypeEnum.RESET_PASSWORD.value -> {
                getString(R.string.user_common__set_pwd__set_new_password)
            }
            else -> {
                "unknown"
            }
        }
        val textViewTitle = findViewById<TextView>(R.id.user_tv_title)
        textViewTitle.text = title

    }

    override fun initListeners() {
        // The watcher gets the same minimum of 8 that the click handler checks, so the button and
        // the final check agree on the lower bound.
        val btnTextWatcher = RelatedBtnTextWatcher(mNextBtn!!)
        btnTextWatcher.setTextMinLength(8)

        mInputEt?.addTextChangedListener(btnTextWatcher)

        mNextBtn?.setOnClickListener(mClickListener)
    }


    override fun initViews() {
        mInputEt = findViewById<MultiEditTextView>(R.id.user_et_input_password)
        mNextBtn = findViewById<Button>(R.id.user_btn_register_account)
    }

    override fun onAutoLogin() {
        this.isAutoLogin = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_set_password)
        initPresenter(this)
    }

    override fun onError(errCode: Int, errMsg: String?) {
        dismissWaitDialog()
        // When the base class has already handled the code, only the auto-login flag is cleared.
        if (hasProcessCommonError(errCode)) {
            isAutoLogin = false
            return
        }
        when (errCode) {
            101015 ->//弹出图形验证码
                toPicVerifyCodeActivity(mReceiverDetail, mInputEt!!.text.toString())

            106002 -> {
                // For an auto-login failure the user is sent to the login screen, and the toast is
                // shown in either case.
                if (isAutoLogin) {
                    ActivityUtil.goToLogin(this)
                }
                showToast(R.string.login_terminal_fail)
            }
            else -> {
                // During auto-login, any other code also opens the login screen and the expiry
                // dialog, and processUnknownError still runs afterwards.
                if (isAutoLogin) {
                    showToast("自动登录失败，请尝试手动登录")
                    ActivityUtil.goToLogin(this)
                    XRouter.getRouter().create(ServiceNavigator::class.java).loginService.showAppExpiredDialog(errCode)
                }
                //未知错误，弹框提示
                processUnknownError(errCode, errMsg)
            }

        }

        //重置自动登录标记
        isAutoLogin = false

    }


    /**
     * The toast text and the event number sent to HikStat depend on the flow, and every type other
     * than reset counts as register here.
     */
    override fun onLogin() {
        if (mBizType == BizTypeEnum.RESET_PASSWORD.value) {
            showToast(getString(R.string.user_common__set_pwd__reset_password_success_tips))
            HikStat.onEvent(6)
        } else {
            showToast(getString(R.string.user_common_setPwd_register_success_tips))
            HikStat.onEvent(5)
        }
        toMainTabActivity()

    }

    //====================================================
    private val mClickListener = View.OnClickListener {
        when (it) {
            // Only clicks on the next button are handled, and the view is matched by reference.
            mNextBtn -> {
                val password = mInputEt?.text.toString()
                var doRequest = true
                val passwdLevel: Int = CheckPswLevelUtils.getPwdRank(password, null)

                // For example, a 17-character password is refused whatever its rank, and a
                // 10-character one is refused if getPwdRank returns 2.
                if (passwdLevel < 3 || password.length < 8 || password.length > 16) {
                    doRequest = false
                    showToast(getString(R.string.user_common_setPwd_too_simple_password_tip))
                } else {
                    when (mBizType) {
                        BizTypeEnum.REGISTER.value -> {
                            //注册，id与密码
                            UserPresenter.registerAccount(
                                mAreaId,
                                mReceiverDetail,
                                password,
                                mVerifyCode
                            )
                        }
                        BizTypeEnum.RESET_PASSWORD.value -> {
                            //重置密码
                            UserPresenter.resetPassword(
                                mReceiverType.value,
                                mReceiverDetail,
                                password,
                                mVerifyCode
                            )
                        }
                        else -> {
                            doRequest = false
                            LogUtil.e(TAG, "未知业务类型")
                        }
                    }
                }
                // The wait dialog appears only when a request was actually sent, and onError
                // dismisses it.
                if (doRequest) {
                    showWaitDialog()
                }

            }
            else -> {
                LogUtil.w(TAG, "未定义按钮")
            }
        }
    }


}
