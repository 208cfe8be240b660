/*
 * Reads the boolean GlobalVariable.RN_DEBUG_OPEN to check one of two relabelled radio buttons and
 * set a status label. It then writes true or false back whenever a button is clicked. The new
 * value goes to storage at once, with no save step or confirmation.
 */
package com.videogo.user.debug

import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView

import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.util.GlobalVariable

class RnDebugSettingActivity :RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mini_convert_rn_activity)

        findViewById<RadioButton>(R.id.miniRb).text = "开启"
        findViewById<RadioButton>(R.id.rnRb).text = "关闭"

        // The status text is set once from this read and is not refreshed by the click listeners
        // below.
        val isMiniMode= GlobalVariable.RN_DEBUG_OPEN.get()
        if(isMiniMode){
            findViewById<TextView>(R.id.modeTv).text = "开启"
            findViewById<RadioButton>(R.id.miniRb).isChecked = true
        }else{
            findViewById<TextView>(R.id.modeTv).text = "关闭"
            findViewById<RadioButton>(R.id.rnRb).isChecked = true

        }
        findViewById<RadioButton>(R.id.miniRb).setOnClickListener {
            GlobalVariable.RN_DEBUG_OPEN.set(true)
        }

        findViewById<RadioButton>(R.id.rnRb).setOnClickListener {
            GlobalVariable.RN_DEBUG_OPEN.set(false)

        }
    }

}
