/*
 * Lets a debug user switch between two modes stored as an integer in
 * GlobalVariable.RN_MINI_DEBUG_MODE, keeping the layout's own button labels. The stored value sets
 * the initial checked button and the status text, and each click writes 1 or 0.
 */
package com.videogo.user.debug

import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView

import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.util.GlobalVariable

class MiniRnModeActivity: RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mini_convert_rn_activity)
        val type= GlobalVariable.RN_MINI_DEBUG_MODE.get()
        // Only 1 selects the first button; 0 or any other stored value falls to the second branch.
        if(type==1){
            findViewById<TextView>(R.id.modeTv).text = "小程序调试模式"
            findViewById<RadioButton>(R.id.miniRb).isChecked = true
        }else{
            findViewById<TextView>(R.id.modeTv).text = "RN调试模式"
            findViewById<RadioButton>(R.id.rnRb).isChecked = true
        }

        findViewById<RadioButton>(R.id.miniRb).setOnClickListener {
            GlobalVariable.RN_MINI_DEBUG_MODE.set(1)
        }

        findViewById<RadioButton>(R.id.rnRb).setOnClickListener {
            GlobalVariable.RN_MINI_DEBUG_MODE.set(0)
        }
    }

}
