/*
 * Shows the account login screen: it takes an account and password, needs the agreement checkbox
 * ticked before it sends a login through UserPresenter, and handles the result in onLogin or
 * onError. The login button is enabled only while area info is known and both fields hold text, so
 * every text, area or checkbox change runs needRefreshLoginBtnState. Area info is read from the
 * JSON saved in LocalInfo, refreshed through UserPresenter.tryQueryAreaInfo, and replaced by
 * onNewAreaInfo or by AreaSwitchEvent messages from EventBus. onCreate registers with EventBus and
 * onDestroy unregisters. A global layout listener resizes the page and hides the logo while the
 * soft keyboard covers the screen.
 */
package com.videogo.user.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.oblatix.common.widgets.MultiEditTextView
import com.oblatix.common.widgets.SoftKeyboardChangeMonitor
import com.oblatix.xrouter.XRouter
import com.google.gson.Gson
import com.videogo.common.ActivityStack
import com.videogo.constant.Config
import com.videogo.model.v3.user.AreaInfo
import com.videogo.stat.HikStat
import com.videogo.user.R
import com.videogo.user.UserBaseActivity
import com.videogo.user.common.AreaSwitchEvent
import com.videogo.user.common.BizTypeEnum
import com.videogo.user.common.IntentKeyEnum
import com.videogo.user.common.PrivacyActivityGroup
import com.videogo.user.common.RequestCodeEnum
import com.videogo.user.common.UserAreaSelectActivity
import com.videogo.user.common.UserSendVerifyCodeActivity
import com.videogo.user.common.UserTmpInfoKeyEnum
import com.videogo.user.presenter.UserPresenter
import com.videogo.user.utils.UserUtil
import com.videogo.util.ActivityUtil
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.xrouter.navigator.ServiceNavigator
import com.videogo.xrouter.navigator.UpdateNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号登录页
 */
@Route(path = "/user/UserLoginActivity", extras = 5)
@SuppressLint("SetTextI18n")
class UserLoginActivity : UserBaseActivity(), UserPresenter.TryLoginCallback, UserPresenter.QueryAreaInfoCallback, UserPresenter.SendCodeCallback {
    private var mUsernameEt: MultiEditTextView? = null
    private var mPasswordEt: MultiEditTextView? = null
    private var mLoginBtn: Button? = null
    private var mAreaNameTv: TextView? = null
    /**
     * Stays null until area info is parsed or delivered; while null, the login button is disabled
     * and the loading and failure views are shown instead of the area name.
     */
    private var mCurrentAreaInfo: AreaInfo? = null
    private var mAgreeCheckBox: CheckBox? = null

    private var mSoftKeyboardChangeMonitor: SoftKeyboardChangeMonitor? = null

    override fun initData() {
        try {
            val gson = Gson()
            // Broken or missing JSON is caught and logged, which leaves the area null so that the
            // unparameterised query below runs.
            mCurrentAreaInfo = gson.fromJson(LocalInfo.getInstance().areaInfo, AreaInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a saved area the query runs with no code; otherwise the saved area's code is
        // passed.
        if (mCurrentAreaInfo == null) {
            UserPresenter.tryQueryAreaInfo()
        } else {
            UserPresenter.tryQueryAreaInfo(mCurrentAreaInfo!!.code)
        }
    }

    override fun initDisplay() {
        // Runs before the username is filled in, so the button state also depends on the text
        // watcher attached in initListeners and on changeLoadAreaState at the end of this method.
        needRefreshLoginBtnState()
        mUsernameEt!!.setHintText(getString(R.string.user_login_loginPage_phone_email))
        mUsernameEt!!.setText(LocalInfo.getInstance().account)
        mUsernameEt!!.hideVisibilitySwitchBtn()

        mPasswordEt!!.setHintText(getString(R.string.user_login_loginPage_password))

        // The logo skips both the memory and disk caches and gets 14dp corners, converted to
        // pixels for this device.
        Glide.with(this).load(R.drawable.logo).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(
            RoundedCorners(UserUtil.dp2px(this, 14f)))).into(findViewById<View>(R.id.user_iv_logo) as ImageView)
        Glide.with(this).load(R.drawable.loading_grey).into(findViewById<View>(R.id.user_iv_loading_area) as ImageView)
        changeLoadAreaState()
    }

    override fun initListeners() {
        //隐私协议
        mAgreeCheckBox!!.setOnCheckedChangeListener(mAgreeCheckBoxListener)

        mUsernameEt!!.addTextChangedListener(mUserInputWatcher)
        mPasswordEt!!.addTextChangedListener(mUserInputWatcher)

        mSoftKeyboardChangeMonitor = SoftKeyboardChangeMonitor(this)
        val rootLayout = findViewById<LinearLayout>(R.id.user_vg_page_container)
        // Fires on every layout pass, so keyboard show and hide events reach
        // refreshInputAreaHeight without separate callbacks.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                refreshInputAreaHeight()
            }
        })

        findViewById<Button>(R.id.debug_server).setOnClickListener { v -> v.context.startActivity(Intent(v.context, CustomServerUrlActivity::class.java)) }
    }

    override fun initViews() {
        mAgreeCheckBox = findViewById(R.id.oblatix_user_check_box_agree)

        mUsernameEt = findViewById(R.id.oblatix_user_et_username)
        mPasswordEt = findViewById(R.id.oblatix_user_password)

        mAreaNameTv = findViewById(R.id.user_tv_area_name)
        mLoginBtn = findViewById(R.id.oblatix_user_btn_login)

        val debugBtn = findViewById<Button>(R.id.debug_server)
        // The server-URL debug button is visible only when Config.LOGGING is set.
        debugBtn.visibility = if (Config.LOGGING) View.VISIBLE else View.GONE
    }

    /**
     * mUsernameEt 是用于显示给用户, EditText里面的内容
     * 获取实际用于登录的账号请调用本方法
     */
    private val loginAccount: String
        get() = getLoginAccount(mUsernameEt!!.text.toString())

    //region 输入内容后,刷新 登录 按钮状态
    private val mUserInputWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            needRefreshLoginBtnState()
        }
    }

    private fun needRefreshLoginBtnState() {
        var needEnableBtn = true
        try {
            // All three conditions are needed; any exception from the views is logged and treated
            // as disabled.
            needEnableBtn = mCurrentAreaInfo != null && mUsernameEt!!.text.length > 0 && mPasswordEt!!.text.length > 0
        } catch (e: Exception) {
            e.printStackTrace()
            needEnableBtn = false
        }
        changeLoginBtnState(needEnableBtn)
    }

    private fun changeLoginBtnState(enabled: Boolean) {
        changeCommonBtnClickAndBgState(mLoginBtn!!, enabled)
    }
    //endregion

    //region 修改 获取地区信息 结果显示 的状态
    private fun changeLoadAreaState() {
        // With no area, the loading image and the failure text are both shown and the area name is
        // hidden.
        if (mCurrentAreaInfo == null) {
            (findViewById<View>(R.id.user_iv_loading_area) as ImageView).visibility = View.VISIBLE
            (findViewById<View>(R.id.user_tv_load_area_fail) as TextView).visibility = View.VISIBLE
            mAreaNameTv!!.visibility = View.GONE
        } else {
            (findViewById<View>(R.id.user_iv_loading_area) as ImageView).visibility = View.GONE
            (findViewById<View>(R.id.user_tv_load_area_fail) as TextView).visibility = View.GONE
            mAreaNameTv!!.visibility = View.VISIBLE
            // The name and telephone code are joined with "+", so a name "A" with code "86" is
            // shown as "A+86".
            mAreaNameTv!!.text = mCurrentAreaInfo!!.name + "+" + mCurrentAreaInfo!!.telephoneCode
        }
        needRefreshLoginBtnState()
    }
    //endregion

    fun onClickLogin(v: View) {
        // The agreement checkbox is checked here, at click time, because the login button state
        // does not depend on it.
        if (!mAgreeCheckBox!!.isChecked) {
            XRouter.getRouter().create(UpdateNavigator::class.java).updateService.patchTest(this)
            showToast(getString(R.string.user_login_loginPage_protocol_check))
            return
        }
        val account = mUsernameEt?.text.toString()
        val password = mPasswordEt?.text.toString()
        // The raw field text is saved as the remembered account, while the login below sends the
        // value returned by getLoginAccount.
        LocalInfo.getInstance().account = account
        UserPresenter.login(loginAccount, password)
        // The wait dialog is closed again in onLogin or onError.
        showWaitDialog(R.string.user_login_loginPage_logining)
    }

    private fun jumpToSendCodePage(sendCodeIntent: Intent) {
        //如果当前已有手机号或邮箱则一起传递
        val receiverDetailWithoutAreaCode = mUsernameEt?.text.toString()
        // The field text is passed as the receiver only when it is non-empty, and it is passed
        // without any telephone code.
        if (!TextUtils.isEmpty(receiverDetailWithoutAreaCode)) {
            sendCodeIntent.putExtra(IntentKeyEnum.VERIFY_CODE_RECEIVER_DETAIL_WITHOUT_TELECODE.name, receiverDetailWithoutAreaCode)
        }
        startActivity(sendCodeIntent)
    }

    fun onClickForgetPassword(v: View) {
        //打开发送验证码页面
        val sendCodeIntent = Intent(this, UserSendVerifyCodeActivity::class.java)
        sendCodeIntent.putExtra(IntentKeyEnum.BIZ_TYPE.name, BizTypeEnum.RESET_PASSWORD.value)
        jumpToSendCodePage(sendCodeIntent)
        HikStat.onEvent(4)
    }

    fun onClickRegister(v: View) {
        // Registration first shows the privacy screen for a result; onActivityResult opens the
        // register code page only when that screen returns 1.
        startActivityForResult(Intent(this, PrivacyActivityGroup::class.java), RequestCodeEnum.SHOW_PRIVACY_POLICY.ordinal)
        HikStat.onEvent(3)
    }

    fun onClickSelectArea(v: View) {
        startActivity(Intent(this, UserAreaSelectActivity::class.java))
    }

    private fun openRegisterPage() {
        val sendCodeIntent = Intent(this, UserSendVerifyCodeActivity::class.java)
        sendCodeIntent.putExtra(IntentKeyEnum.BIZ_TYPE.name, BizTypeEnum.REGISTER.value)
        startActivity(sendCodeIntent)
    }

    //region 其他回调事件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodeEnum.SHOW_PRIVACY_POLICY.ordinal) {
            if (resultCode == 1) {
                openRegisterPage()
            }
        } else {
            // Any other request code is only logged.
            LogUtil.e(TAG, "unknown requestCode $requestCode")
        }
    }

    override fun onAutoLogin() {
        super.onAutoLogin()
    }

    override fun onLogin() {
        dismissWaitDialog()
        ActivityUtil.goToMainTab(this)
        HikStat.onEvent(2)
        // finish is skipped if the activity is already finishing after the jump to the main tab.
        if (!isFinishing) {
            finish()
        }
    }

    override fun onError(errCode: Int, errMsg: String?) {
        dismissWaitDialog()
        val service = XRouter.getRouter().create(ServiceNavigator::class.java).loginService
        // The app-expired dialog takes precedence; common errors from the base class come next,
        // and only then the codes specific to this page.
        if (service.showAppExpiredDialog(errCode)) {
            return
        }

        //先尝试交给父类处理
        if (hasProcessCommonError(errCode)) {
            return
        }

        //然后交给子类处理
        when (errCode) {
            101015 -> {
                var receiver = mUsernameEt!!.text.toString()
                // When the username looks like a phone number, it is prefixed with the current
                // area's telephone code before being passed to the picture verification page.
                if (UserUtil.isPhoneNumber(receiver)) {
                    receiver = mCurrentAreaInfo?.telephoneCode.toString() + receiver
                }
                toPicVerifyCodeActivity(receiver, mPasswordEt!!.text.toString())
            }

            106002 -> {
                showVerifyTerminalDialog(loginAccount)
                // The account and password are stored after the dialog is shown so that the
                // follow-up flow can reuse them.
                saveTmpAccountAndPassword()
            }

            101069 -> {
                showDeleteTerminalDialog(loginAccount)
                saveTmpAccountAndPassword()
            }

            else -> processUnknownError(errCode, errMsg)
        }
    }
    //endregion

    //region 登录界面 软键盘弹出下收起的逻辑
    /**
     * 判断软键盘是否展开状态
     */
    private fun isShowKeyboard(rootHeight: Int, allHeight: Int): Boolean {
        // rootHeight is the part of the window hidden below the visible frame; the keyboard counts
        // as open when that part is more than one eighth of the full height. With a height of 1920
        // and a frame bottom of 1100, 820 is more than 240, so the keyboard counts as open.
        return rootHeight > allHeight / 8
    }

    private fun refreshInputAreaHeight() {
        val rootLayout = findViewById<LinearLayout>(R.id.user_vg_page_container)
        val rect = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rect)
        val layoutParams = rootLayout.layoutParams
        // The layout params are reassigned only when the height changes, because reassigning
        // requests a new layout, and that layout calls this method again through the global layout
        // listener.
        if (layoutParams.height != rect.bottom) {
            layoutParams.height = rect.bottom
            rootLayout.layoutParams = layoutParams
        }

        //设置合适的值,便于键盘弹出时显示其他组件
        val rootView = rootLayout.rootView
        val allHeight = rootView.height
        val rootHeight = allHeight - rect.bottom
        // The logo is hidden while the keyboard is open, which leaves room for the input fields.
        findViewById<View>(R.id.user_iv_logo).visibility = if (isShowKeyboard(rootHeight, allHeight)) View.GONE else View.VISIBLE
    }
    //endregion

    /**
     * 暂存账号密码，在需要验证或删除终端时使用
     */
    private fun saveTmpAccountAndPassword() {
        setTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_ACCOUNT, loginAccount)
        setTmpInfo(UserTmpInfoKeyEnum.KEY_LOGIN_PASSWORD, mPasswordEt!!.text.toString())
    }

    override fun onNewAreaInfo(areaInfo: AreaInfo?) {
        // A null area is stored as-is, which shows the failure state and disables login; only a
        // non-null area is passed on to UserPresenter.changeArea.
        mCurrentAreaInfo = areaInfo
        if (areaInfo != null) {
            UserPresenter.changeArea(areaInfo)
        }
        changeLoadAreaState()
    }

    override fun onSend() {
        // The send-success task runs only while this page is visible.
        if (isVisiblePage()) {
            mCodeSendSucceedTask.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAreaSwitchEvent(areaSwitchEvent: AreaSwitchEvent) {
        // The area is always stored, but it is pushed to the presenter only while the page is
        // visible; onResume still refreshes the display from the stored value.
        mCurrentAreaInfo = areaSwitchEvent.areaInfo
        if (isVisiblePage()) {
            onNewAreaInfo(mCurrentAreaInfo)
        }
    }

    private val mAgreeCheckBoxListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Ticking sets both agreement flags, but unticking clears only the combined flag.
            if (isChecked) {
                GlobalVariable.IS_AGREE_PRIVACY_POLICY.set(true)
                GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.set(true)
            } else {
                GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.set(false)
            }
            needRefreshLoginBtnState()
        }
    }

    override fun onResume() {
        super.onResume()
        changeLoadAreaState()
        // Setting the checkbox from the global flag calls the listener above if the state changes,
        // which also refreshes the button.
        mAgreeCheckBox!!.isChecked = GlobalVariable.IS_AGREE_PRIVACY_POLICY_AND_SERVICE.get() as Boolean
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oblatix_user_activity_login)
        initPresenter(this)
        EventBus.getDefault().register(this)
        HikStat.onEvent(1)

        // finish 除登录页外的全部页面
        ActivityStack.getInstance().finishAllActivityExcloud(UserLoginActivity::class.java)
        ActivityStack.getInstance().addActivity(this)
        ActivityUtil.setUserLoginActivityLocalClassName(localClassName)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // Back moves the task to the background instead of finishing the page, so leaving the
        // login screen goes only through a successful login.
        moveTaskToBack(false) //应用退到后台
    }

    companion object {
        @JvmField
        val TAG = UserLoginActivity::class.java.simpleName
    }
}
