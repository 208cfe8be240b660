/*
 * Shows a two-step guide screen whose step text, button label and both images are chosen from the
 * "type" intent extra and the default locale's country. The screen's button and the title bar's
 * back button both just close it.
 */
package com.videogo.user.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.widget.TitleBar
import java.util.Locale

class ThirdLoginGuideActivity : RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.third_login_guide_activity)
        // A missing extra gives null; null and every value other than "login" take the register
        // branch below.
        val thirdType = intent.getStringExtra("type")
        val locale = Locale.getDefault()
        // Only the country code is checked: "CN" picks the _cn pictures, and any other country,
        // including an empty one, gets the _en pictures.
        val cnVer = "CN" == locale.country
        if ("login" == thirdType) {
            // The login text takes the app name as a format argument, while the register text on
            // the other branch takes none.
            findViewById<TextView>(R.id.tv_third_guide_step1).text = getString(R.string.user_login_third_guide_step1_info_login, getString(R.string.app_name))
            findViewById<Button>(R.id.btn_third_guide).text = getString(R.string.guide_home_go_login)
            if (cnVer) {
                findViewById<ImageView>(R.id.iv_third_guide_step1).setImageResource(R.drawable.user_login_third_guide_login_cn)
                // Step two shows the same setting picture in both branches; only the locale
                // changes it.
                findViewById<ImageView>(R.id.iv_third_guide_step2).setImageResource(R.drawable.user_login_third_guide_setting_cn)
            } else {
                findViewById<ImageView>(R.id.iv_third_guide_step1).setImageResource(R.drawable.user_login_third_guide_login_en)
                findViewById<ImageView>(R.id.iv_third_guide_step2).setImageResource(R.drawable.user_login_third_guide_setting_en)
            }
        } else {
            findViewById<TextView>(R.id.tv_third_guide_step1).text = getString(R.string.user_login_third_guide_step1_info_register)
            findViewById<Button>(R.id.btn_third_guide).text = getString(R.string.user_login_go_register)
            if (cnVer) {
                findViewById<ImageView>(R.id.iv_third_guide_step1).setImageResource(R.drawable.user_login_third_guide_register_cn)
                findViewById<ImageView>(R.id.iv_third_guide_step2).setImageResource(R.drawable.user_login_third_guide_setting_cn)
            } else {
                findViewById<ImageView>(R.id.iv_third_guide_step1).setImageResource(R.drawable.user_login_third_guide_register_en)
                findViewById<ImageView>(R.id.iv_third_guide_step2).setImageResource(R.drawable.user_login_third_guide_setting_en)
            }
        }
        // Whatever the label says, the button only finishes this activity and starts nothing else.
        findViewById<Button>(R.id.btn_third_guide).setOnClickListener { finish() }
        findViewById<TitleBar>(R.id.title_bar).addBackButtonFinish()
    }
}
