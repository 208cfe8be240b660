/*
 * Verifies the device's phone number for one-key registration and sends the user on according to
 * the result. onCreate sets the layout and calls init, which reads a token from the launching
 * intent, shows a loading overlay, passes the token to UserRepository.getMobile, and sets up an
 * AliYunService with this activity as its token-result and switch-click listener. A lookup error
 * turns the shared CommonLoadFailFragment into a retry screen that registers the service again. An
 * existing number shows an already-registered message, and a new one forwards to
 * UserRegisterThreeActivity. Several paths finish this screen and open UserRegisterOneActivity for
 * SMS registration.
 */
package com.videogo.user.commonloadfail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.oblatix.xrouter.XRouter
import com.videogo.data.user.UserRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.user.OneKeyRegisterMobileInfo
import com.videogo.stat.HikStat
import com.videogo.ui.BaseActivity
import com.videogo.ui.BaseContract
import com.videogo.user.R
import com.videogo.user.register.UserRegisterOneActivity
import com.videogo.user.register.UserRegisterThreeActivity
import com.videogo.widget.TitleBar
import com.videogo.xrouter.navigator.AliYunNavigator
import com.videogo.xrouter.service.AliYunService

import kotlinx.android.synthetic.main.user_activity_one_key_register_fail.*

import org.json.JSONException
import org.json.JSONObject

class OneKeyRegisterSuccessActivity : BaseActivity<BaseContract.Presenter>(),
    AliYunService.AliYunTokenResultListener, AliYunService.OnSwitchClickListener {

    /**
     * Filled in init from the intent extra and left empty when the extra is missing; inside
     * onTokenSuccess the parameter of the same name hides this field.
     */
    private var token = ""
    /**
     * Obtained through XRouter in initAliYun, so every use goes through a safe call; released in
     * onDestroy.
     */
    private var aliYunService: AliYunService? = null
    /**
     * Placeholder that initView swaps for the fragment declared in the layout, so getMobileFail
     * and handleHasRegister must run after initView to change the visible screen.
     */
    var commonLoadFailFragment: CommonLoadFailFragment = CommonLoadFailFragment()

    /**
     * Called from verifyMobile's onError. Retry shows a waiting dialog, re-inits the service,
     * re-attaches both listeners as initAliYun does and calls register(3000); onTokenSuccess or
     * onTokenFailed later dismiss that dialog. The second button only closes this screen.
     */
    private fun getMobileFail(){
        commonLoadFailFragment.setIsShowIcn(true)
            .setDesc("网络异常,号码验证失败")
            .setActionDesc("重试")
            .setSubActionDesc("返回登录")
            .setOnActionListener(object : CommonLoadFailVm.OnActionListener{
                override fun onAction(view: View?) {
                    HikStat.onEvent(16423)
                    showWaitingDialog("")
                    aliYunService?.init(this@OneKeyRegisterSuccessActivity)
                    aliYunService?.setAliYunTokenResultListener(this@OneKeyRegisterSuccessActivity)
                    aliYunService?.setOnSwitchClickListener(this@OneKeyRegisterSuccessActivity)
                    aliYunService?.register(3000)
                }

                override fun onSubAction(view: View?) {
                    finish()
                }

            })
    }

    /**
     * Shown when the lookup reports the number as existing: the main button closes the screen, and
     * the second one closes it and opens SMS registration.
     */
    private fun handleHasRegister(){
        commonLoadFailFragment.setIsShowIcn(false)
            .setTitle("本机号码已注册")
            .setDesc("若忘记密码,可在登录页点击忘记密码,或使用其他号码注册")
            .setActionDesc("返回登录")
            .setSubActionDesc("使用其他号码注册")
            .setOnActionListener(object : CommonLoadFailVm.OnActionListener{
                override fun onAction(view: View?) {
                    HikStat.onEvent(16422)
                    finish()
                }

                override fun onSubAction(view: View?) {
                    HikStat.onEvent(16406)
                    finish()
                    registerBySms()
                }

            })
    }

    /**
     * A null mobileInfo does nothing, leaving the screen as verifyMobile left it with the overlay
     * hidden. Exactly one branch runs: an existing number keeps this screen open with the
     * registered message, and a new one launches step three and then finishes.
     */
    fun getMobileSuccess(mobileInfo: OneKeyRegisterMobileInfo?){
        if (mobileInfo!= null){
            val isExist = mobileInfo.isExist
            when{
                isExist -> {
                    //已注册
                    handleHasRegister()
                }
                !isExist->{
                    //可以注册
                    //跳转到页面3。。。。
                    toOneKeyRegister(mobileInfo)
                    finish()
                }
            }
        }
    }

    fun init(){
        token = intent?.getStringExtra("com.oblatix.smartEXTRA_ONE_KEY_REGISTER_TOKEN")?:""
        initView()
        initAliYun()
    }

    fun initView(){
        title_bar.setTitle("注册新账号")
        title_bar.addBackButton(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        // Replaces the placeholder so the chained setters in the fail and registered paths reach
        // the fragment the user sees.
        commonLoadFailFragment = fragmentManager.findFragmentById(R.id.common_load_fail_fragment) as CommonLoadFailFragment
        showLoading()
        Glide.with(this).asGif().load(R.drawable.loading).into(loading_iv)
        // Starts the lookup at once; the overlay stays up until verifyMobile's result or error
        // calls dismissLoading.
        token?.run {
            HikStat.onEvent(16405)
            verifyMobile(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_one_key_register_fail)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        aliYunService?.onDestroy()
    }

    /**
     * The string is parsed only as a check: valid JSON just dismisses the dialog, while a parse
     * failure closes the service's auth screen and sends that same string to verifyMobile, which
     * repeats the lookup and routing.
     */
    override fun onTokenSuccess(token: String?) {
        dismissWaitingDialog()
        try {
            val tokenRet = JSONObject(token)
        } catch (e: JSONException) {
            e.printStackTrace()
            aliYunService?.run {
                quitAuthActivity()
                token?.let {
                    verifyMobile(it)
                }
            }
        }
    }

    override fun onTokenFailed(tokenFail: AliYunService.TokenFail?) {
        dismissWaitingDialog()
        tokenFail?.run {
            // Codes in this list only dismiss the dialog and keep the user here; any other code
            // finishes this screen and opens SMS registration. A null tokenFail does nothing more.
            val codeList = listOf("200020","-72931")
            if (!codeList.contains(code)){
                HikStat.onEvent(16407)
                finish()
                registerBySms()
            }
        }
    }

    /**
     * Opens SMS registration without finishing this screen, unlike the failure paths.
     */
    override fun onSwitchClick() {
        registerBySms()
    }

    private fun registerBySms() {
        startActivity(Intent(this,UserRegisterOneActivity::class.java))
        overridePendingTransition(R.anim.fade_up,R.anim.alpha_fake_fade)
    }

    private fun initAliYun(){
        aliYunService = XRouter.getRouter().create(AliYunNavigator::class.java).aliYunService
        aliYunService?.init(this)
        aliYunService?.preLogin(5,null)
        // Attaching this activity routes token results to onTokenSuccess and onTokenFailed and
        // switch clicks to onSwitchClick.
        aliYunService?.setAliYunTokenResultListener(this)
        aliYunService?.setOnSwitchClickListener(this)
    }

    fun dismissLoading(){
        loading_bg.visibility = View.GONE
        loading_iv.visibility = View.GONE
        loading_tv.visibility = View.GONE
    }

    private fun showLoading(){
        loading_bg.visibility = View.VISIBLE
        loading_iv.visibility = View.VISIBLE
        loading_tv.visibility = View.VISIBLE
    }

    private fun verifyMobile(token:String){
        // Both callbacks hide the overlay before routing, so the result screen is never covered by
        // it.
        UserRepository.getMobile(token).asyncRemote(object :AsyncListener<OneKeyRegisterMobileInfo, VideoGoNetSDKException>(){
            override fun onResult(s: OneKeyRegisterMobileInfo?, from: From) {
                // When the response carries no accessToken, the token used for the request is
                // stored in it, so toOneKeyRegister still passes a token to step three.
                if (TextUtils.isEmpty(s?.accessToken) && s!= null){
                    s.accessToken = token
                }
                dismissLoading()
                getMobileSuccess(s)
            }

            override fun onError(e: VideoGoNetSDKException?) {
                super.onError(e)
                dismissLoading()
                getMobileFail()
            }
        })
    }

    /**
     * Hands step three the number, the token and a flag that marks one-key registration;
     * getMobileSuccess finishes this screen right after.
     */
    private fun toOneKeyRegister(mobileInfo: OneKeyRegisterMobileInfo){
        val intent = Intent(this,UserRegisterThreeActivity::class.java)
        intent.putExtra("phone_no_key", mobileInfo.mobile)
        intent.putExtra("ONE_KEY_REGISTER_TOKEN", mobileInfo.accessToken)
        intent.putExtra("com.oblatix.smartEXTRA_ONE_KEY_REGISTER", true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
    }
}
