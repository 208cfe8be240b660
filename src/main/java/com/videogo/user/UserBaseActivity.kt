/*
 * Base screen for the user module: every instance joins a process-wide list so a successful jump
 * to the main tab can finish them all, and a static string map carries temporary values between
 * screens. The subclass setup hooks are deferred to the first onResume, together with the back
 * button and terms-link wiring. The presenter callback is registered on each resume and removed on
 * each pause. The terminal dialogs read the temporary values and open pages; the verify path first
 * sends a code and parks its follow-up in mCodeSendSucceedTask.
 */
package com.videogo.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.oblatix.smart.custom.CustomUrlManager
import com.oblatix.xrouter.XRouter
import com.google.gson.Gson
import com.videogo.model.v3.user.AreaInfo
import com.videogo.reactnative.navigator.RNUserNavigator
import com.videogo.stat.HikStat
import com.videogo.ui.BaseActivity
import com.videogo.user.common.BizTypeEnum
import com.videogo.user.common.IntentKeyEnum
import com.videogo.user.common.ReceiverTypeEnum
import com.videogo.user.common.UserTmpInfoKeyEnum
import com.videogo.user.login.AccountBindContract
import com.videogo.user.presenter.UserPresenter
import com.videogo.user.utils.UserUtil
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.widget.oblatix.dialog.EZDialog
import com.videogo.xrouter.navigator.MainNavigator
import com.videogo.xrouter.navigator.WebNavigator

import java.util.Locale

/**
 * UserBaseActivity定义一些比较通用的，但又不太好放到Util中的共同接口和属性
 */
open class UserBaseActivity : BaseActivity<AccountBindContract.Presenter>() {
    /**
     * Companion state lives for the whole process and is shared by every subclass instance, so
     * values set on one screen can be read on the next.
     */
    companion object {
        @JvmField
        val TAG: String = UserBaseActivity::class.java.simpleName

        // 临时数据存储Map
        private val mTmpInfoMap = HashMap<String, String>()

        /**
         * Keys are the enum constant names, and the result is null for a key that was never set.
         */
        fun getTmpInfo(key: UserTmpInfoKeyEnum) = mTmpInfoMap[key.name]

        /**
         * Overwrites any earlier value for the same key; nothing in this class ever removes
         * entries.
         */
        fun setTmpInfo(key: UserTmpInfoKeyEnum, value: String) {
            mTmpInfoMap[key.name] = value
        }

        // 统一Activity管理，便于最后退出时finish所有Activity
        private var mUserActivityList = ArrayList<Activity>()
    }


    /**
     * Null until onCreate assigns the activity itself.
     */
    var mContext: Context? = null
    /**
     * True from onResume until onStop, not onPause, so a paused but still visible page counts as
     * visible.
     */
    private var isResumed: Boolean = false

    /**
     * Only registered on the next onResume, so a callback set after resume misses events until the
     * page resumes again.
     */
    private var mPresenterCallback: UserPresenter.Callback? = null

    /**
     * onCreate replaces this default with the intent extra, which is null when the extra is
     * absent.
     */
    var mBizType: String? = BizTypeEnum.UNKNOWN.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBizType = intent.getStringExtra(IntentKeyEnum.BIZ_TYPE.name)
        mUserActivityList.add(this)
        mContext = this
        init()
    }

    /**
     * No-op override, so no status-bar handling runs for these screens.
     */
    override fun setStatusBar() {}

    /**
     * The four hooks run once, in the order views, listeners, data, display, on the first onResume
     * rather than in onCreate.
     */
    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun initData() {

    }

    open fun initDisplay() {

    }

    override fun finish() {
        // Hides the keyboard before finishing, while the window still exists.
        hideSoftKeyboard()
        super.finish()
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // peekDecorView returns null if the decor view was never created, in which case there is
        // nothing to hide.
        val view = window.peekDecorView()
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the destroyed activity so the shared list does not keep it alive.
        mUserActivityList.remove(this)
    }

    fun isVisiblePage(): Boolean {
        return isResumed
    }

    /**
     * 绑定UserPresenter的Callback回调，在onResume中注册，在onPause中注销。
     */
    fun initPresenter(callback: UserPresenter.Callback) {
        mPresenterCallback = callback
    }

    override fun onPause() {
        super.onPause()
        // Removing on pause means presenter events only reach the page in the foreground.
        mPresenterCallback?.let { UserPresenter.removeCallback(it) }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        mPresenterCallback?.let { UserPresenter.addCallback(it) }
        // The flag makes this block run once per instance, even though onResume repeats.
        if (isNotInit) {
            initViews()
            initListeners()
            initData()
            initDisplay()
            // The back view is optional; the listener is attached only when the layout contains
            // that id.
            findViewById<View>(R.id.user_view_common_back)?.setOnClickListener { finish() }

            // The terms text is built only on layouts that contain the agree-terms view.
            if (findViewById<View>(R.id.oblatix_user_tv_agree_terms) != null) {
                setAgreeClickEvent()
            }
            isNotInit = false
        }
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    private var isNotInit = true

    fun killAllUserActivity() {
        // Finishes every tracked user page that is not already finishing.
        for (activity in mUserActivityList) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    // 验证码发送成功的回调任务
    var mCodeSendSucceedTask: () -> Unit = {}


    /**
     * Both listed codes show the same network-exception toast and return true. Any other code is
     * logged, and false tells the caller to handle it, for example through processUnknownError.
     */
    fun hasProcessCommonError(errCode: Int): Boolean {
        when (errCode) {
            99991 -> {
                showToast(getString(R.string.user_common_tips_network_exception))
                return true
            }
            99995 -> {
                showToast(getString(R.string.user_common_tips_network_exception))
                return true
            }
        }

        LogUtil.w(TAG, "unsolved error $errCode")
        return false
    }

    fun processUnknownError(errCode: Int, errMsg: String?) {
        LogUtil.e(TAG, "can not solved error $errCode($errMsg)")
        // Falls back to the literal "error" when the message is null or empty.
        showToast(if (TextUtils.isEmpty(errMsg)) "error" else errMsg)
    }

    fun sendVerifyCode(account: String, bizType: String) {
        // Any account that is not recognized as an email, including malformed input, is sent as a
        // phone receiver.
        val receiverType = if (UserUtil.isEmailAddress(account)) {
            ReceiverTypeEnum.EMAIL.value
        } else {
            ReceiverTypeEnum.PHONE.value
        }
        UserPresenter.sendVerifyCode(account, receiverType, bizType)
    }


    fun showDeleteTerminalDialog(account: String) {
        // The positive button gets a null listener here and its real click handler after show(),
        // so the dialog only closes when that handler dismisses it.
        val btnDialog: EZDialog = EZDialog.Builder(mContext)
            .setTitle(R.string.user_login_loginPage_reach_terminal_limit)
            .setMessage(R.string.user_common_dialog_max_terminal_limit_content)
            .setPositiveButton(R.string.user_common_dialog_max_terminal_limit_ensure, null)
            .setNegativeButton(R.string.user_common_dialog_max_terminal_limit_cancel) { dialog, _ ->
                dialog.cancel()
                dialog.dismiss()
                HikStat.onEvent(22)
            }.show()
        btnDialog.getPositiveButton().setOnClickListener {
            btnDialog.dismiss()
            // Only one pair is filled, email or phone, depending on the account type; the other
            // pair stays null.
            var email: String? = null
            var emailHidden: String? = null
            var phone: String? = null
            var phoneHidden: String? = null
            if (UserUtil.isEmailAddress(account)) {
                email = account
                emailHidden = UserUtil.getHiddenAccountInfo(email)
            } else {
                phone = account
                phoneHidden = UserUtil.getHiddenAccountInfo(phone)
            }

            val userId = getTmpInfo(UserTmpInfoKeyEnum.TEMP_USER_ID)
            val loginTerminalInfoJson = getTmpInfo(UserTmpInfoKeyEnum.ALL_TERMINAL_LIST)
            val totalTerminalCount = getTmpInfo(UserTmpInfoKeyEnum.TERMINAL_LIMITS)
            // The delete page opens only when a terminal limit was stored. toInt throws if the
            // stored text is not an integer.
            if (null != totalTerminalCount) {
                RNUserNavigator.openTerminalDeletePage(mContext, phone, email, phoneHidden, emailHidden, userId, loginTerminalInfoJson, totalTerminalCount.toInt())
                HikStat.onEvent(23)
            }

        }
    }


    fun showVerifyTerminalDialog(account: String) {
        val btnDialog: EZDialog = EZDialog.Builder(mContext)
            .setMessage(R.string.user_common_dialog_enable_terminal_binding_content)
            .setPositiveButton(R.string.user_common_dialog_enable_terminal_binding_ensure, null)
            .setNegativeButton(R.string.user_common_dialog_enable_terminal_binding_cancel) { dialog, _ ->
                dialog.cancel()
                dialog.dismiss()
                HikStat.onEvent(21)
            }.show()
        btnDialog.getPositiveButton().setOnClickListener {
            // The dialog stays open after the code is requested. The continuation below dismisses
            // it and opens the verify page only when something runs mCodeSendSucceedTask, and each
            // click replaces the previous continuation.
            sendVerifyCode(account, BizTypeEnum.VERIFY_TERMINAL.value)
            mCodeSendSucceedTask = {
                btnDialog.dismiss()

                var email: String? = null
                var emailEncrypted: String? = null
                var phone: String? = null
                var phoneEncrypted: String? = null
                if (UserUtil.isEmailAddress(account)) {
                    email = account
                    emailEncrypted = UserUtil.getHiddenAccountInfo(email)
                } else {
                    phone = account
                    phoneEncrypted = UserUtil.getHiddenAccountInfo(phone)
                }

                RNUserNavigator.openTerminalVerifyPage(mContext, phone, email, phoneEncrypted, emailEncrypted)
                HikStat.onEvent(20)


            }
        }
    }


    // 跳转主页成功后关闭所有用户模块页面
    fun toMainTabActivity() {
        // Stays true unless routing throws.
        var successJump = true
        try {
            XRouter.getRouter()
                .create(MainNavigator::class.java)
                .toMainTabActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            successJump = false
        }
        // User pages are closed only after a successful jump, so a failed jump leaves the current
        // page in place.
        if (successJump) {
            killAllUserActivity()
        }

    }

    /**
     * An email is returned unchanged. A phone number gets the stored area's telephone code
     * prefixed, e.g. code "44" with "7700900000" gives "447700900000". Anything else is returned
     * as is.
     */
    fun getLoginAccount(phoneOrEmail: String) = if (UserUtil.isEmailAddress(phoneOrEmail)) {
        phoneOrEmail
    } else if (UserUtil.isPhoneNumber(phoneOrEmail)) {
        // The area is parsed from JSON kept in LocalInfo on every call.
        val area = Gson().fromJson(LocalInfo.getInstance().areaInfo, AreaInfo::class.java)
        area.telephoneCode + phoneOrEmail
    } else
        phoneOrEmail


    fun toPicVerifyCodeActivity(account: String, password: String) {
        val bundle = Bundle()
        // The keys "userName" and "password" are what the started activity receives as extras.
        bundle.putString("userName", account)
        bundle.putString("password", password)

        val intent = Intent(this, VerifyCodeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun changeCommonBtnClickAndBgState(btn: Button, clickable: Boolean) {

        // Enabled state and background are set together so a disabled button always shows the
        // disabled drawable.
        btn.isEnabled = clickable

        if (clickable) {
            btn.setBackgroundResource(R.drawable.user_round_rectangle_8px)
        } else {
            btn.setBackgroundResource(R.drawable.user_round_rectangle_8px_disable)
        }
    }


    private fun init() {
        // Called from onCreate so each new instance starts with an empty code-sent continuation.
        mCodeSendSucceedTask = {}
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Every start from these pages, with or without a result, uses the right-to-left slide
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun setAgreeClickEvent() {
        // Returns quietly when the layout lacks the view.
        val testView = findViewById<TextView>(R.id.oblatix_user_tv_agree_terms) ?: return
        // LinkMovementMethod is what makes the ClickableSpan taps reach onClick.
        testView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a colored background flashing on the link text when it is
        // pressed.
        testView.highlightColor = ContextCompat.getColor(applicationContext, android.R.color.transparent)

        // The base tip is set first and the two links are appended after it, so the text is
        // rebuilt from scratch.
        testView.text = getString(R.string.user_login_agreeTip)

        // The leading space is inside the span, so it is clickable and theme-colored along with
        // the label.
        SpannableString(" " + getString(R.string.user_register_sendCode_service_terms)).apply {
            // 设置可点击文本范围
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickServiceTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Underline is removed; the link look comes only from the ForegroundColorSpan
                    // below.
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.theme_color)),
                0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { testView.append(it) }
        // Chinese locales get the ideographic enumeration comma between the two links; others get
        // a plain comma.
        testView.append(if (Locale.getDefault().language == "zh") "、" else ",")

        SpannableString(" " + getString(R.string.user_register__send_code__privacy_policy)).apply {
            // 设置可点击文本范围
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickPrivacyTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.theme_color)),
                0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let { testView.append(it) }

    }

    fun clickServiceTerms() {
        // Opens the configured service-terms URL through the router's web navigator.
        XRouter.getRouter()
            .create(WebNavigator::class.java)
            .toWebViewActivity(CustomUrlManager.serviceTermsUrl, true)
    }

    fun clickPrivacyTerms() {
        // Same as clickServiceTerms but with the privacy-policy URL.
        XRouter.getRouter()
            .create(WebNavigator::class.java)
            .toWebViewActivity(CustomUrlManager.privacyTermsUrl, true)
    }
}
