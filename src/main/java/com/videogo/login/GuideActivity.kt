/*
 * Shows a tabbed screen that works without an account. Three tab bars switch between the home,
 * smart and more frames. Link entries open policy and company pages in an outside viewer, and any
 * action that needs an account goes to ActivityUtil.goToLogin. onCreate inflates the layout and
 * calls initView, which sets the starting tab and the privacy row. onResume and the accept
 * callback call setPrivacyState again, so the row follows PrivacyUtils.checkPrivacyIsAgree, and
 * withdrawing consent restarts at LoadingActivity.
 */
package com.videogo.login

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblatix.smart.custom.CustomUrlManager
import com.videogo.R
import com.videogo.constant.Config
import com.videogo.util.ActivityUtil
import com.videogo.util.CommonUtils
import com.videogo.util.GlobalVariable
import com.videogo.util.PrivacyUtils
import com.videogo.util.Utils
import com.videogo.widget.oblatix.dialog.EZDialog

/**
 * Registered under an ARouter path, so the router can open it by that path string as well as by
 * class.
 */
@Route(path = "/main/GuideActivity", extras = 5)
@SuppressLint("SetTextI18n")
class GuideActivity : FragmentActivity(), View.OnClickListener {
    /**
     * Sets the shared Config.CAN_GO_LOGIN flag before starting LoadingActivity, so the flag is
     * already true when that activity is created; this screen is not finished here.
     */
    fun goLogin() {
        Config.CAN_GO_LOGIN = true
        val intent = Intent(this, LoadingActivity::class.java)
        startActivity(intent)
    }

    /**
     * Needs setContentView to have run first, since every lookup goes through findViewById on the
     * inflated activity_guide layout.
     */
    fun initView() {
        // The extra entries show only when Utils.isOblatixLinkApp() returns true; the cloud entry
        // is hidden in the other case, and in this branch it keeps whatever visibility the layout
        // gives it.
        if (Utils.isOblatixLinkApp()) {
            findViewById<View>(R.id.view_click_permission).visibility = View.VISIBLE
            findViewById<View>(R.id.view_click_platform).visibility = View.VISIBLE
            findViewById<View>(R.id.view_click_privacy_history).visibility = View.VISIBLE
            findViewById<View>(R.id.view_click_about).visibility = View.VISIBLE
            findViewById<View>(R.id.view_click_phone).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_click_permission).visibility = View.GONE
            findViewById<View>(R.id.view_click_platform).visibility = View.GONE
            findViewById<View>(R.id.view_click_privacy_history).visibility = View.GONE
            findViewById<View>(R.id.view_click_about).visibility = View.GONE
            findViewById<View>(R.id.view_click_phone).visibility = View.GONE
            findViewById<View>(R.id.view_click_cloud_layout).visibility = View.GONE
        }
        // The start state matches tapping the home tab: its frame is visible and the other two are
        // gone. Its own tab is disabled, so a tap on it fires nothing, while the other tabs stay
        // enabled.
        findViewById<View>(R.id.fl_home).visibility = View.VISIBLE
        findViewById<View>(R.id.fl_smart).visibility = View.GONE
        findViewById<View>(R.id.fl_base).visibility = View.GONE
        findViewById<View>(R.id.tab_myvstone_layout).isEnabled = false
        findViewById<View>(R.id.tab_smart_layout).isEnabled = true
        findViewById<View>(R.id.tab_more_layout).isEnabled = true
        (findViewById<View>(R.id.tv_service_hotline) as TextView).text =
            getString(R.string.guide_service_hotline) + "：" + "400-000-0000"
        setPrivacyState()
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity; with nonRoot
     * false the call does nothing when this activity is not the root of its task, so back then
     * leaves the screen in place.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }

    /**
     * Dispatches on the view id; a null view gives a null id and, like any unlisted id, falls into
     * the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Each link entry builds an ACTION_VIEW intent from a URL and lets the system pick the
            // app that opens it; the branches below repeat this pattern with other addresses.
            R.id.view_click_permission -> {
                val intentPri = Intent()
                intentPri.action = Intent.ACTION_VIEW
                val contentUrlPri = Uri.parse(CustomUrlManager.permissionInfoUrl)
                intentPri.data = contentUrlPri
                startActivity(intentPri)
            }
            R.id.view_click_to_service_term -> {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val contentUrl = Uri.parse(CustomUrlManager.serviceTermsUrl)
                intent.data = contentUrl
                startActivity(intent)
            }
            R.id.view_click_privacy -> {
                val intentPrivacy = Intent()
                intentPrivacy.action = Intent.ACTION_VIEW
                val contentUrlPrivacy = Uri.parse(CustomUrlManager.privacyTermsUrl)
                intentPrivacy.data = contentUrlPrivacy
                startActivity(intentPrivacy)
            }
            R.id.view_click_privacy_history -> {
                val intentPriHistory = Intent()
                intentPriHistory.action = Intent.ACTION_VIEW
                val contentUrlPriHistory = Uri.parse(CustomUrlManager.historyPrivacy)
                intentPriHistory.data = contentUrlPriHistory
                startActivity(intentPriHistory)
            }
            // This entry goes to login rather than to a page, like the grouped ids further down.
            R.id.view_click_personal_info_collected -> {
                ActivityUtil.goToLogin(this)
            }
            R.id.view_click_info_shared -> {
                val intent1 = Intent()
                intent1.action = Intent.ACTION_VIEW
                val contentUrl1 = Uri.parse(CustomUrlManager.thirdShareUrl)
                intent1.data = contentUrl1
                startActivity(intent1)
            }
            R.id.view_click_platform -> {
                val intent2 = Intent()
                intent2.action = Intent.ACTION_VIEW
                val contentUrl2 = Uri.parse("http://www.company.example")
                intent2.data = contentUrl2
                startActivity(intent2)
            }
            R.id.view_click_about -> {
                val intent3 = Intent()
                intent3.action = Intent.ACTION_VIEW
                val contentUrl3 = Uri.parse("https://www.company.example/cn/m/about")
                intent3.data = contentUrl3
                startActivity(intent3)
            }
            // Dialing is left to CommonUtils.openPhone.
            R.id.view_click_phone -> {
                CommonUtils.openPhone(this, "4000000000")
            }
            R.id.view_click_cloud_layout -> {
                val intentFace = Intent()
                intentFace.action = Intent.ACTION_VIEW
                val contentUrlFace =
                    Uri.parse("https://service.cloud-company.example/policy?id=436&policy=1")
                intentFace.data = contentUrlFace
                startActivity(intentFace)
            }
            // This one row has two roles: after consent it offers withdrawal behind a confirm
            // dialog, and before consent it opens the privacy dialog.
            R.id.view_click_privacy_state -> {
                if (PrivacyUtils.checkPrivacyIsAgree()) {
                    EZDialog.Builder(this)
                        .setTitle(getString(R.string.guide_privacy_recall))
                        .setMessage(getString(R.string.guide_privacy_recall_info))
                        .setPositiveButton(
                            getString(R.string.confirm_button)
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Consent is withdrawn and PRIVATE_SHOW is set before LoadingActivity
                            // starts, so both are in place when it is created; finish then removes
                            // this screen, so back cannot return to it.
                            PrivacyUtils.recallPrivacy()
                            GlobalVariable.PRIVATE_SHOW.set(true)
                            val intent=Intent(this@GuideActivity,LoadingActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                        .setNegativeButton(
                            R.string.common_cancel,
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.cancel()
                                dialog.dismiss()
                            })
                        .show()
                } else {
                    // Accepting refreshes the row at once through setPrivacyState instead of
                    // waiting for the next onResume.
                    PrivacyUtils.showPrivacyDialog(this, object : PrivacyUtils.OnAcceptListener() {
                        override fun onAccept() {
                            setPrivacyState()
                        }
                    })
                }
            }
            // Every id listed here shares one branch that sends the user to
            // ActivityUtil.goToLogin.
            R.id.oblatix_user_btn_login,
            R.id.view_click_to_personal_manage,
            R.id.iv_smart_add,
            R.id.iv_smart_log,
            R.id.error_or_empty_try_tv,
            R.id.ad_device_btn,
            R.id.iv_home_add,
            R.id.iv_home_log,
            R.id.btn_home,
            R.id.btn_smart,
            R.id.user_view_extra_function -> {
                ActivityUtil.goToLogin(this)
            }
            // The three tab branches keep one rule: exactly one frame is visible and its tab is
            // disabled, while the others are enabled. initView sets the same state as this branch,
            // so a tab change must be made in all four places.
            R.id.tab_myvstone_layout -> {
                findViewById<View>(R.id.tab_myvstone_layout).isEnabled = false
                findViewById<View>(R.id.tab_smart_layout).isEnabled = true
                findViewById<View>(R.id.tab_more_layout).isEnabled = true
                findViewById<View>(R.id.fl_home).visibility = View.VISIBLE
                findViewById<View>(R.id.fl_smart).visibility = View.GONE
                findViewById<View>(R.id.fl_base).visibility = View.GONE
            }
            R.id.tab_smart_layout -> {
                findViewById<View>(R.id.tab_myvstone_layout).isEnabled = true
                findViewById<View>(R.id.tab_smart_layout).isEnabled = false
                findViewById<View>(R.id.tab_more_layout).isEnabled = true
                findViewById<View>(R.id.fl_home).visibility = View.GONE
                findViewById<View>(R.id.fl_smart).visibility = View.VISIBLE
                findViewById<View>(R.id.fl_base).visibility = View.GONE
            }
            R.id.tab_more_layout -> {
                findViewById<View>(R.id.tab_myvstone_layout).isEnabled = true
                findViewById<View>(R.id.tab_smart_layout).isEnabled = true
                findViewById<View>(R.id.tab_more_layout).isEnabled = false
                findViewById<View>(R.id.fl_home).visibility = View.GONE
                findViewById<View>(R.id.fl_smart).visibility = View.GONE
                findViewById<View>(R.id.fl_base).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * setContentView must come before initView, because initView finds its views in the inflated
     * layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        initView()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Consent may change while another screen is in front, so the privacy row is re-read on every
     * return.
     */
    public override fun onResume() {
        super.onResume()
        setPrivacyState()
    }

    /**
     * With consent, the row is shown with the withdraw label; otherwise it is only hidden, so its
     * text keeps the last value set.
     */
    fun setPrivacyState() {
        if (PrivacyUtils.checkPrivacyIsAgree()) {
            findViewById<TextView>(R.id.tv_privacy_state).text = getString(R.string.guide_privacy_recall)
            findViewById<View>(R.id.view_click_privacy_state).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_click_privacy_state).visibility = View.GONE
        }
    }

    companion object {
        private val TAG = javaClass.simpleName
    }
}
