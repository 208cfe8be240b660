/*
 * Shows and toggles the home-scan flag held in GlobalVariable.HOME_SCAN_OPEN. It reuses the
 * two-radio-button mode layout and gives the buttons new labels. On creation the stored flag
 * decides which button is checked and what the status text says. After that, each button click
 * writes true or false straight back to the flag.
 */
package com.videogo.user.debug

import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView

import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.util.GlobalVariable

/**
 * @description: home scan debug activity
 */
class HomeScanActivity:RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mini_convert_rn_activity)

        findViewById<RadioButton>(R.id.miniRb).text = "首页扫描开启"
        findViewById<RadioButton>(R.id.rnRb).text = "首页扫描关闭"

        // The status text is written only here, so after a click it still shows the value read at
        // creation until the screen is recreated.
        val isMiniMode= GlobalVariable.HOME_SCAN_OPEN.get()
        if(isMiniMode){
            findViewById<TextView>(R.id.modeTv).text = "首页扫描开启"
            findViewById<RadioButton>(R.id.miniRb).isChecked = true
        }else{
            findViewById<TextView>(R.id.modeTv).text = "首页扫描关闭"
            findViewById<RadioButton>(R.id.rnRb).isChecked = true

        }
        findViewById<RadioButton>(R.id.miniRb).setOnClickListener {
            GlobalVariable.HOME_SCAN_OPEN.set(true)
        }

        findViewById<RadioButton>(R.id.rnRb).setOnClickListener {
            GlobalVariable.HOME_SCAN_OPEN.set(false)

        }
    }

}
