/*
 * Collects a phone number or email for a chosen service area and requests a verification code for
 * either registration or password reset, then opens the code-check page. The area comes from JSON
 * in LocalInfo, can change through an EventBus area-switch event, and gates both the get button
 * and click handling. A click classifies the input, checks the agreement box for registration,
 * shows a wait dialog and sends the request; the SendCodeCallback methods onSend and onError close
 * that dialog and decide what happens next. When the server reports an unbound account, a dialog
 * offers to switch to registration through a privacy page whose result resends the code as a
 * registration request.
 */
package com.videogo.user.common

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import com.oblatix.common.widgets.MultiEditTextView
import com.google.gson.Gson
import com.videogo.model.v3.user.AreaInfo
import com.videogo.user.R
import com.videogo.user.UserBaseActivity
import com.videogo.user.presenter.UserPresenter
import com.videogo.user.utils.UserUtil
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.widget.oblatix.dialog.EZDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing SendCodeCallback is how request results arrive here, through onSend and onError.
 */
class UserSendVerifyCodeActivity : UserBaseActivity(), UserPresenter.SendCodeCallback {
    companion object {
        private val TAG = UserSendVerifyCodeActivity::class.java.simpleName
    }

    var mAreaNameTv: TextView? = null

    var mInputEt: MultiEditTextView? = null

    var mGetBtn: Button? = null

    var mAgreeCheckBox: CheckBox? = null

    /**
     * Null until parsed from LocalInfo or delivered by onAreaSwitchEvent; while null, clicks only
     * toast and the get button stays disabled.
     */
    var mCurrentAreaInfo: AreaInfo? = null

    /**
     * 当前业务已由重置密码转为注册
     */
    var isChangeResetToRegister = false

    /**
     * The area check runs before the button is identified, so any click without an area only shows
     * the toast.
     */
    val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(it: View) {
            if (mCurrentAreaInfo == null) {
                showToast("请先选择地区")
                return
            }
            if (it == mGetBtn) {
                val loginAccount = mInputEt?.text.toString()
                // Email is tested before phone, so input matching both rules is treated as an
                // email.
                if (UserUtil.isEmailAddress(loginAccount)) {
                    mReceiverType = ReceiverTypeEnum.EMAIL
                    sendVerifyCodeWithLoading()
                } else if (UserUtil.isPhoneNumber(loginAccount)) {
                    mReceiverType = ReceiverTypeEnum.PHONE
                    sendVerifyCodeWithLoading()
                } else {
                    // Resetting here keeps a previously valid type from lingering after invalid
                    // input.
                    mReceiverType = ReceiverTypeEnum.UNKNOWN
                    showToast(R.string.user_common_tips_invalid_phone_email)
                }
            } else {
                LogUtil.w(TAG, "未定义按钮")
            }
        }
    }

    val mUserInputWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Every edit re-evaluates whether the get button may be enabled.
        override fun afterTextChanged(s: Editable?) {
            needRefreshGetBtnState()
        }
    }

    val mAgreeCheckBoxListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // Checking sets both agreement flags, but unchecking clears only the combined flag and
            // leaves IS_AGREE_PRIVACY_POLICY as it was.
            if (isChecked) {
                GlobalVariable.IS_AGREE_PRIVACY_POLICY.set(true)
                GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.set(true)
            } else {
                GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.set(false)
            }
            needRefreshGetBtnState()
        }
    }

    /**
     * 取消注册弹窗
     */
    private var cancelAskRegisterDialogTask = {}

    /**
     * 验证码接收者的类型，用于向下个页面传递信息
     */
    var mReceiverType = ReceiverTypeEnum.UNKNOWN

    /**
     * 验证码接收者的细节，类型：string
     */
    var mReceiverDetail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_send_verify_code)
        initPresenter(this)
        // Needed for onAreaSwitchEvent to receive events; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        try {
            val gson = Gson()
            val info = LocalInfo.getInstance().areaInfo
            // A malformed stored string throws, is caught and printed, and leaves the area null,
            // so the user must pick an area.
            mCurrentAreaInfo = gson.fromJson(info, AreaInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        mAgreeCheckBox = findViewById<CheckBox>(R.id.oblatix_user_check_box_agree)
        mAgreeCheckBox?.isChecked = GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.get()
        mInputEt = findViewById<MultiEditTextView>(R.id.user_et_input_email_phone)
        mGetBtn = findViewById<Button>(R.id.user_btn_get_verify_code)
        mAreaNameTv = findViewById<TextView>(R.id.user_tv_area_name)
    }

    override fun initListeners() {
        // The !! means a layout without this checkbox fails here with an exception.
        mAgreeCheckBox!!.setOnCheckedChangeListener(mAgreeCheckBoxListener)
        mInputEt?.addTextChangedListener(mUserInputWatcher)
        mGetBtn?.setOnClickListener(mClickListener)
    }

    override fun initDisplay() {
        // Clearing first leaves the button disabled; the prefill below then goes through the text
        // watcher and can enable it again.
        mInputEt?.setText(null)
        needRefreshGetBtnState()
        val bizType = mBizType
        // mBizType is compared to the enum string values: reset hides the service-terms row and
        // register shows it, while any other value only logs.
        if (bizType == BizTypeEnum.RESET_PASSWORD.value) {
            val bizTypeExplain = findViewById<TextView>(R.id.user_tv_biz_type_explain)
            bizTypeExplain.text = getString(R.string.user_find_verifyIdentity_verify_ccount)
            val serviceTerm = findViewById<LinearLayout>(R.id.view_click_to_service_term)
            serviceTerm.visibility = View.GONE
        } else if (bizType == BizTypeEnum.REGISTER.value) {
            val bizTypeExplain = findViewById<TextView>(R.id.user_tv_biz_type_explain)
            bizTypeExplain.text = getString(R.string.user_register_sendCode_create_account)
            val serviceTerm = findViewById<LinearLayout>(R.id.view_click_to_service_term)
            serviceTerm.visibility = View.VISIBLE
        } else {
            LogUtil.e(TAG, "未知业务类型！")
        }
        // 界面初次展示时，需要刷新服务地区名称信息
        refreshAreaInfo()
        // An account passed in without its telephone code prefills the input.
        val loginAccountWithoutTeleCode = intent.getStringExtra(
            IntentKeyEnum.VERIFY_CODE_RECEIVER_DETAIL_WITHOUT_TELECODE.name
        )
        if (!TextUtils.isEmpty(loginAccountWithoutTeleCode)) {
            mInputEt?.setText(loginAccountWithoutTeleCode)
        }
        mInputEt?.setHintText(getString(R.string.user_register_sendCode_phone_email))
        mInputEt?.hideVisibilitySwitchBtn()
    }

    /**
     * 刷新地区名称的显示
     */
    private fun refreshAreaInfo() {
        mAreaNameTv?.run {
            // Shown as name, "+", then telephone code; for example, name "X" and code "86" display
            // as "X+86".
            text = if (mCurrentAreaInfo == null) getString(R.string.user_register_sendCode_select_area)
            else mCurrentAreaInfo!!.name + "+" + mCurrentAreaInfo!!.telephoneCode
        }
    }

    override fun onResume() {
        super.onResume()
        // 展示当前地区名称
        refreshAreaInfo()
    }

    /**
     * 需要刷新发送按钮的状态
     */
    private fun needRefreshGetBtnState() {
        var hasStr = false
        try {
            // If the input view is missing, the null text throws inside the try, and hasStr stays
            // false, leaving the button disabled.
            if (mCurrentAreaInfo != null && mInputEt?.text!!.length > 0) {
                hasStr = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        changeCommonBtnClickAndBgState(mGetBtn!!, hasStr)
    }

    /**
     * 点击服务区域
     */
    fun onClickSelectArea(v: View) {
        startActivity(Intent(this@UserSendVerifyCodeActivity, UserAreaSelectActivity::class.java))
    }

    /**
     * 获取验证码前加载loading动画
     */
    private fun sendVerifyCodeWithLoading() {
        // 当前是注册业务，检查用户是否同意条款
        if (mBizType == BizTypeEnum.REGISTER.value) {
            // 未勾选时，提示用户是否同意协议
            if (!mAgreeCheckBox!!.isChecked) {
                showToast(getString(R.string.user_register_loginPage_protocol_check))
                return
            }
        }
        // The wait dialog opens before the request and is closed by solveSendResult, whichever
        // callback arrives.
        showWaitDialog()
        sendVerifyCode()
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Requires mBizType to be non-null; otherwise !! throws.
        sendVerifyCode(mBizType!!)
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(bizType: String) {
        // The account is stored first so that sendCodeSuccess forwards exactly the value that was
        // sent.
        mReceiverDetail = loginAccount
        sendVerifyCode(mReceiverDetail, bizType)
    }

    /**
     * 获取当前输入的手机号或者邮箱号
     */
    private val loginAccount: String
        get() = getLoginAccount(mInputEt!!.text.toString())

    /**
     * 某个回调中的发送请求结束信号
     */
    private fun solveSendResult(success: Boolean) {
        // 关闭接口请求loading动画
        dismissWaitDialog()
        if (success) {
            sendCodeSuccess()
        } else {
            sendCodeFail()
        }
    }

    /**
     * The result is handled before the task runs; the task dismisses the register dialog only
     * after register-now has replaced it, and it does nothing otherwise.
     */
    override fun onSend() {
        solveSendResult(true)
        cancelAskRegisterDialogTask.invoke()
    }

    /**
     * 发送验证码成功：跳转到输入验证码页面
     */
    private fun sendCodeSuccess() {
        LogUtil.i(TAG, "onLogin to send verify code")
        // putExtras copies every incoming extra first, so the putExtra calls below overwrite any
        // keys they share, such as BIZ_TYPE.
        val intent = Intent(this@UserSendVerifyCodeActivity, UserCheckVerifyCodeActivity::class.java)
        // 将本页面传递来的数据继承
        intent.putExtras(getIntent())
        // 额外传递本页面成员变量给下个页面
        intent.putExtra(IntentKeyEnum.AREA_ID.name, mCurrentAreaInfo!!.id)
        intent.putExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_TYPE.name, mReceiverType)
        intent.putExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_DETAIL.name, mReceiverDetail)

        // 转换业务类型
        if (isChangeResetToRegister) {
            // Only set while the not-found dialog is still open; the dismiss listener clears the
            // flag, which is why onSend runs this page before dismissing the dialog.
            intent.putExtra(IntentKeyEnum.BIZ_TYPE.name, BizTypeEnum.REGISTER.value)
        }
        startActivity(intent)
    }

    /**
     * 发送验证码失败：仅记录日志
     */
    private fun sendCodeFail() {
        LogUtil.e(TAG, "onError to send verify code")
    }

    /**
     * The dialog closes first; errors taken by the common handler return early, so the dialog task
     * does not run for them.
     */
    override fun onError(errCode: Int, errMsg: String?) {
        solveSendResult(false)
        if (hasProcessCommonError(errCode)) {
            // 当前的错误已用共有方法处理，不用本地处理。
            return
        }
        // Only 101007, the unbound-account case, gets local handling; every other code goes to
        // processUnknownError.
        when (errCode) {
            // 未绑定此账号
            101007 -> showNotFindAccountDialog()
            else -> processUnknownError(errCode, errMsg)
        }
        cancelAskRegisterDialogTask.invoke()
    }

    /**
     * 显示找不到账号的弹窗
     */
    private fun showNotFindAccountDialog() {
        // Registers no positive handler at build time; the listener is attached below, after show
        // returns the dialog.
        val dialog = EZDialog.Builder(mContext)
            .setMessage(R.string.user_reset__send_code__not_find_account)
            .setPositiveButton(R.string.user_reset__send_code__register_now, null)
            .setNegativeButton(
                R.string.common_cancel
            ) { dialog, _ ->
                dialog.cancel()
                dialog.dismiss()
            }
            .show()
        // 已转变
        isChangeResetToRegister = true
        // This listener does not dismiss the dialog; it stays open while the privacy page runs,
        // and the stored task dismisses it once a send result or a cancel arrives.
        dialog.positiveButton.setOnClickListener {
            //立即注册
            val intent = Intent(
                this@UserSendVerifyCodeActivity,
                PrivacyActivityGroup::class.java
            )
            startActivityForResult(intent, RequestCodeEnum.SHOW_PRIVACY_POLICY.ordinal)
            cancelAskRegisterDialogTask = {
                dialog.dismiss()
            }
        }
        // Any dismissal, including the cancel button or the stored task, clears the switch flag.
        dialog.setOnDismissListener {
            // 取消了业务转换
            isChangeResetToRegister = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 means the terms were accepted; the code is resent as a registration
        // directly, bypassing the checkbox check and wait dialog in sendVerifyCodeWithLoading.
        if (requestCode == RequestCodeEnum.SHOW_PRIVACY_POLICY.ordinal) { //已经同意协议
            if (resultCode == 1) sendVerifyCode(BizTypeEnum.REGISTER.value)
            else {
                // 点击取消注册
                cancelAskRegisterDialogTask.invoke()
            }
        } else LogUtil.e(TAG, "unknown requestCode $requestCode")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; a null area clears the field and disables the button but leaves the
     * stored JSON unchanged, while a non-null area is saved for initData to read later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaSwitchEvent(event: AreaSwitchEvent) {
        mCurrentAreaInfo = event.areaInfo
        if (mCurrentAreaInfo != null) {
            val info = LocalInfo.getInstance()
            info.areaInfo = Gson().toJson(mCurrentAreaInfo)
        }
        needRefreshGetBtnState()
    }
}
