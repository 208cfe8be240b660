/*
 * Offers two ways forward from the activity_splash layout. The authorize button opens the privacy
 * dialog and, only after acceptance, starts LoadingActivity and finishes itself. The guide button
 * opens GuideActivity without asking for consent.
 */
package com.videogo.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.videogo.R
import com.videogo.main.RootActivity
import com.videogo.util.PrivacyUtils

@SuppressLint("SetTextI18n")
class SplashActivity : RootActivity(), View.OnClickListener {

    fun initView() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_authorize -> {
                // finish runs only inside onAccept, so if the dialog is not accepted the user
                // stays on this screen.
                PrivacyUtils.showPrivacyDialog(this, object : PrivacyUtils.OnAcceptListener() {
                    override fun onAccept() {
                        startActivity(Intent(this@SplashActivity, LoadingActivity::class.java))
                        finish()
                    }
                })
            }
            // This screen is not finished here, so it stays below GuideActivity on the back stack.
            R.id.btn_guide -> {
                startActivity(Intent(this, GuideActivity::class.java))
            }
            else -> {
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initView()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
    }

    companion object {
        private val TAG = javaClass.simpleName
    }

}
