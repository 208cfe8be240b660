/*
 * Shows the privacy terms web page inside this activity group and records the user's answer.
 * onCreate gets an intent for the terms URL from the router's web service. setContentByTag then
 * starts that intent in the local activity manager and attaches its window view to the web_content
 * container. Both buttons set a result and close the screen through goBack. Only the agree button
 * also stores the consent flag in LocalInfo.
 */
package com.videogo.user.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import com.oblatix.smart.custom.CustomUrlManager
import com.oblatix.xrouter.XRouter
import com.videogo.main.RootActivityGroup
import com.videogo.user.R
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.xrouter.navigator.WebNavigator

class PrivacyActivityGroup : RootActivityGroup(), View.OnClickListener {

    val TAG: String = PrivacyActivityGroup::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_user_activity_group_privacy)
        val url = CustomUrlManager.privacyTermsUrl
        val navigator: WebNavigator = XRouter.getRouter().create<WebNavigator>(WebNavigator::class.java)
        val intent = navigator.webService.openUrlByWebActivity(this, url, true)
        setContentByTag(intent, url)
        findViewById<TextView>(R.id.agree_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.disagree_btn).setOnClickListener(this)
    }

    /**
     * Hides the local activity currently shown, then starts the page with the URL as its id. The
     * decor view is added only when it has no parent, because adding a view that already has a
     * parent throws. Any Exception or Error is logged, and the container stays empty.
     */
    private fun setContentByTag(intent: Intent, url: String) {
        val currentActivity: Activity? = localActivityManager.currentActivity
        if (currentActivity != null) {
            currentActivity.window.decorView.visibility = View.GONE
        }
        try {
            val window1: Window = localActivityManager.startActivity(url, intent)
            val view: View = window1.decorView
            view.visibility = View.VISIBLE
            if (view.parent == null) {
                val layout = findViewById<FrameLayout>(R.id.web_content) // 找到显示内容的容器
                layout.addView(view) // 向容器中添加view
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(TAG, e.message)
        } catch (e: Error) {
            e.printStackTrace()
            LogUtil.e(TAG, e.message)
        }
    }

    private fun goBack() {
        finish()
        // Called right after finish so the fade animations replace the default closing transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.agree_btn -> {
                // Each branch sets the result before goBack calls finish, so the caller receives
                // it.
                setResult(Activity.RESULT_FIRST_USER)
                agreePrivacy()
            }
            R.id.disagree_btn -> {
                setResult(Activity.RESULT_CANCELED)
                goBack()
            }
        }
    }

    private fun agreePrivacy() {
        LocalInfo.getInstance().setIsAgreePrivacy(true)
        goBack()
    }
}
