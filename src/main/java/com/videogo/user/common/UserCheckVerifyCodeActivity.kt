/*
 * Shows a screen for entering a numeric verification code sent to a phone or email and checks it
 * through UserPresenter. The receiver account and its type come from intent extras; the account is
 * shown masked, but the full value goes to the presenter. The check button sends the typed code,
 * and onValid then opens UserSetPasswordActivity with the incoming extras plus that code. The
 * resend link calls sendVerifyCode, and onSend restarts a 120-second countdown on the shared
 * Timer's background thread, which changes views only through runOnUiThread.
 */
package com.videogo.user.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblatix.common.widgets.MultiEditTextView
import com.videogo.user.R
import com.videogo.user.UserBaseActivity
import com.videogo.user.presenter.UserPresenter
import com.videogo.user.utils.ActivityUtils
import com.videogo.user.utils.UserUtil
import com.videogo.util.LogUtil
import com.videogo.widget.oblatix.dialog.EZDialog
import java.util.Timer
import java.util.TimerTask

/**
 * 验证码验证页面
 */
@SuppressLint("SetTextI18n")
class UserCheckVerifyCodeActivity : UserBaseActivity(), UserPresenter.CheckCodeCallback, View.OnClickListener, UserPresenter.SendCodeCallback {

    /**
     * Full, unmasked receiver account; it is masked only for display and passed as is to both
     * presenter calls.
     */
    private var mReceiverDetail: String = ""
    private var mReceiverType: ReceiverTypeEnum = ReceiverTypeEnum.UNKNOWN
    /**
     * Captured when the check button is clicked, so onValid forwards the code that was checked
     * rather than the current box contents.
     */
    private var mVerifyCode: String = ""

    private var mInputEt: MultiEditTextView? = null
    private var mCheckBtn: Button? = null
    private var mResendTv: TextView? = null
    private var mBackView: View? = null

    /**
     * 重新发送验证码倒计时
     */
    private var mResendTimer: Timer = Timer()

    private lateinit var mResendTask: ResendCodeCutDownTask

    companion object {
        val TAG = UserCheckVerifyCodeActivity::class.java.simpleName

        /**
         * 重新发送验证码，露出的点击文案有等待的时间，因此要根据倒计时的进度标识是否可以再次发送
         */
        const val RESEND_CODE_SECONDS = 120
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_check_verify_code)
        initPresenter(this)
    }

    override fun initData() {
        intent.run {
            // Both extras are required: a missing detail throws at the !! and a missing or wrong
            // type fails the cast.
            mReceiverDetail = getStringExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_DETAIL.name)!!
            mReceiverType = getSerializableExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_TYPE.name) as ReceiverTypeEnum
        }
    }

    override fun initDisplay() {
        // 初始化输入框和按钮的内容及状态
        mInputEt?.run {
            setText(null)
        }
        mCheckBtn?.run {
            isEnabled = false
            setBackgroundResource(R.drawable.user_button_bg_gray)
        }

        var targetReceiver: String = UserUtil.getHiddenAccountInfo(mReceiverDetail)
        // The phone number is appended directly, while an email is moved to its own line; UNKNOWN
        // gets no newline but still uses the email wording below.
        if (mReceiverType != ReceiverTypeEnum.PHONE) {
            if (mReceiverType == ReceiverTypeEnum.EMAIL) {
                targetReceiver = "\n" + targetReceiver
            }
        }

        // 接收者提示信息
        findViewById<TextView>(R.id.user_tv_phone_or_email).run {
            text = (if (ReceiverTypeEnum.PHONE == mReceiverType) {
                getString(R.string.user_common_inputCode_has_sent_to)
            } else {
                getString(R.string.user_common_inputCode_has_sent_email)
            }) + targetReceiver
        }

        // 开始重新发送倒计时
        showResendVerifyCodeWaitingView()

        // The !! requires initViews to have assigned mInputEt before initDisplay runs.
        mInputEt!!.run {
            // 输入框
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setHintText(getString(R.string.user_common_inputCode_input_code))
            hideVisibilitySwitchBtn()
        }

    }

    override fun initListeners() {
        // The watcher is given the check button, which initDisplay has left disabled with a gray
        // background.
        mInputEt?.addTextChangedListener(RelatedBtnTextWatcher(mCheckBtn!!))
        // 检查验证码
        mCheckBtn?.setOnClickListener(mClickListener)
        // 重新发送验证码
        mResendTv?.setOnClickListener(this)

    }

    override fun initViews() {
        mInputEt = findViewById(R.id.user_et_input_verify_code)
        mCheckBtn = findViewById(R.id.user_btn_check_verify_code)
        mResendTv = findViewById(R.id.user_tv_resend_code)
        mBackView = findViewById<ImageView>(R.id.user_view_common_back)
    }

    override fun onResume() {
        super.onResume()
        // Back clicks go to this activity's onClick, which asks for confirmation like the system
        // back key.
        mBackView!!.setOnClickListener(this)
    }

    override fun onBackPressed() {
        tryToClosePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Timer from running new tasks; a countdown already running exits by its own
        // isDestroyed check.
        mResendTimer.cancel()
    }

    /**
     * 检查验证码按钮的点击处理
     */
    private val mClickListener = object : View.OnClickListener {
        override fun onClick(it: View?) {
            when (it) {
                mCheckBtn -> {
                    mVerifyCode = mInputEt?.text.toString()
                    // mBizType must already be set, or the !! throws; the result arrives in
                    // onValid or onError.
                    UserPresenter.checkVerifyCode(mVerifyCode, mReceiverDetail, mBizType!!)
                }
                else -> {
                    LogUtil.w(TAG, "未定义按钮")
                }
            }
        }
    }

    private fun showResendVerifyCodeWaitingView() {
        mResendTask = ResendCodeCutDownTask()
        // A zero delay starts the countdown at once on the Timer thread, not on the UI thread.
        mResendTimer.schedule(mResendTask, 0)
    }

    /**
     * 处理请求返回的错误
     */
    override fun onError(errCode: Int, errMsg: String?) {
        // Errors the base class recognises are handled there; all others are reported as unknown.
        if (hasProcessCommonError(errCode)) {
            return
        } else {
            processUnknownError(errCode, errMsg)
        }
    }

    override fun onValid() {
        val intent = Intent(this, UserSetPasswordActivity::class.java)
        intent.run {
            // 传递入参
            putExtras(getIntent())
            putExtra(IntentKeyEnum.VERIFY_CODE.name, mVerifyCode)
            startActivity(this)
        }
    }

    private fun tryToClosePage() {
        EZDialog.Builder(this)
            .setMessage(getString(R.string.user_common_inputCode_back_to_restart))
            .setNegativeButton(getString(R.string.user_common_inputCode_retart_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.user_common_inputCode_retart_ensure)) { dialog, _ ->
                dialog.dismiss()
                // Confirming leaves this flow for login; cancelling only dismisses the dialog.
                ActivityUtils.goToLogin(this)
            }
            .show()
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            //顶部-返回
            R.id.user_view_common_back -> tryToClosePage()
            //发送验证码
            R.id.user_tv_resend_code -> {
                // Sends the receiver's type value, not the enum, and reuses the same bizType as
                // the check.
                UserPresenter.sendVerifyCode(
                    mReceiverDetail,
                    mReceiverType.value,
                    mBizType!!
                )
            }
            else -> {
                // Only the back view and resend link are registered with this listener, so other
                // ids are only reported.
                showToast("未处理的点击事件, id is ${v.id}")
            }
        }
    }

    override fun onSend() {
        // 发送成功，重新启动发送验证码的等待动画
        showResendVerifyCodeWaitingView()
    }

    /**
     * 展示重新发送验证码等待时间
     */
    private inner class ResendCodeCutDownTask : TimerTask() {
        override fun run() {
            // The label counts down from "（120）" to "（1）", one step per second, for about 120
            // seconds before the plain label returns.
            var cutdown = RESEND_CODE_SECONDS
            this@UserCheckVerifyCodeActivity.runOnUiThread {
                mResendTv!!.isEnabled = false
                mResendTv!!.setTextColor(ContextCompat.getColor(this@UserCheckVerifyCodeActivity, R.color.user_text_color_3))
            }
            // isDestroyed is checked after each one-second sleep, so the loop ends within about a
            // second after the activity is destroyed.
            while (cutdown >= 1 && !this@UserCheckVerifyCodeActivity.isDestroyed) {
                this@UserCheckVerifyCodeActivity.runOnUiThread {
                    mResendTv!!.text = getString(R.string.user_common_inputCode_resend_code) + "（" + cutdown + "）"
                }
                Thread.sleep(1000)
                cutdown--
            }
            // Skips the final view update when the loop ended because the activity was destroyed.
            if (this@UserCheckVerifyCodeActivity.isDestroyed) {
                return
            }
            this@UserCheckVerifyCodeActivity.runOnUiThread {
                mResendTv!!.text = getString(R.string.user_common_inputCode_resend_code)
                // Resending is possible again only after the whole countdown has run, shown by the
                // theme colour.
                mResendTv!!.isEnabled = true
                mResendTv!!.setTextColor(ContextCompat.getColor(this@UserCheckVerifyCodeActivity, R.color.c1_by_vision_theme_color))
            }
        }
    }
}
