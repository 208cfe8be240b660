/*
 * Shows a full-screen transparent dialog that hosts a React Native view, started as the "EZHybrid"
 * application with initial props copied from a JSON parameter. Callers build it with an Activity
 * and must call setParam before the dialog is first created. If the parameter is missing, or its
 * "biz" or "entry" key is absent, onCreate dismisses the dialog. The React instance manager gets
 * host resume and pause calls from onStart and onStop, but only while the owning activity is on
 * top of the activity stack. The dialog subscribes to the default EventBus in onCreate,
 * unsubscribes when its window detaches, and closes itself on a PersonalInfoDialogDismissEvent.
 */
package com.videogo.personalinfo.mine

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.react.ReactRootView
import com.videogo.common.ActivityStack
import com.videogo.eventbus.mixedevent.PersonalInfoDialogDismissEvent
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.personalinfo.R
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class UserInfoModifyDialog : Dialog {
    private var activity: Activity? = null
    private var param: JSONObject? = null

    private val RN_PARAM_BIZ = "biz"
    private val RN_PARAM_ENTRY = "entry"
    private var mContainer: FrameLayout? = null

    constructor(activity: Activity): super(activity, R.style.CommonDialog_Transparent){
        this.activity = activity

        /*设置窗口居中*/
        window.setGravity(Gravity.CENTER)

        // Clearing the decor padding and setting both window dimensions to MATCH_PARENT makes the
        // dialog fill the screen, so the React view gets the whole area.
        window.decorView.setPadding(0, 0, 0, 0)
        var attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs

    }

    fun setParam(param: JSONObject) {
        this.param = param
    }

    /**
     * Copies JSON entries into the bundle recursively. Int, Long and String values keep their
     * keys, and nested objects become child bundles filled by this same method. Any other value
     * type, such as doubles, booleans, arrays or JSONObject.NULL, is dropped. For example
     * {"biz":"a","cfg":{"n":1}} gives biz="a" plus a child bundle cfg holding n=1.
     */
    private fun initRnBundle(bundle: Bundle, param: JSONObject){
        param?.let {
            for (key in it.keys()) {
                when (val value = it.opt(key)) {
                    is Int -> {
                        bundle.putInt(key, value)
                    }
                    is Long -> {
                        bundle.putLong(key, value)
                    }
                    is String -> {
                        bundle.putString(key, value)
                    }
                    is JSONObject -> {
                        var bundleTmp = Bundle()
                        bundle.putBundle(key, bundleTmp)

                        initRnBundle(bundleTmp, value)

                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Dismisses explicitly because onCreate makes the dialog non-cancelable, and the base back
     * handling alone would then not close it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //参数不存在,dismiss Dialog
        if(param == null){
            dismiss()
            return
        }
        //基本参数不存在
        try{
            val biz = param!!.opt(RN_PARAM_BIZ)
            val entry = param!!.opt(RN_PARAM_ENTRY)
            // opt returns null for an absent key, so either missing key ends the dialog before any
            // view is built.
            if(biz == null || entry == null){
                dismiss()
                return
            }
        }catch (e: Exception){
            e.printStackTrace()
            dismiss()
            return
        }
        setContentView(R.layout.modify_user_info_rn_dialog)
        mContainer = findViewById(R.id.container)
        setCancelable(false)

        val mRootView = ReactRootView(context)
        mRootView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val initPropBundle = Bundle()
        param?.let { initRnBundle(initPropBundle, it) }
        // sessionId and host are written after the JSON copy, so they replace any keys of the same
        // name that came from the parameter.
        initPropBundle.putString("sessionId", GlobalVariable.SESSION_ID.get())
        initPropBundle.putString("host", LocalInfo.getInstance().servAddr);

        val mReactInstanceManager = EZReactContextManager.getReactNativeHost().reactInstanceManager
        mRootView.startReactApplication(
                mReactInstanceManager,
                "EZHybrid",
                initPropBundle
        )
        mContainer?.removeAllViews();
        mContainer?.addView(mRootView);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDetachedFromWindow() {
        // The container is emptied before the super call and before leaving EventBus, so the React
        // root view is detached along with the window.
        mContainer?.removeAllViews();
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogCloseEvent(event: PersonalInfoDialogDismissEvent){
        LogUtil.debugLog("dialogClose",event.toString());
        dismiss();
    }

    override fun onStart() {
        super.onStart()
        val topActivity = ActivityStack.getInstance().currentActivity
        // The identity check means only the exact owning activity instance drives host resume, and
        // any other activity on top leaves the React lifecycle alone.
        if (topActivity === activity) {
            EZReactContextManager.getReactNativeHost().reactInstanceManager.onHostResume(activity, null)
        }
    }

    override fun onStop() {
        super.onStop()
        val topActivity = ActivityStack.getInstance().currentActivity
        if (topActivity === activity) {
            EZReactContextManager.getReactNativeHost().reactInstanceManager.onHostPause(activity)
        }
    }

}
