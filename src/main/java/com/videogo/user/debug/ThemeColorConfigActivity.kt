/*
 * Chooses which colour-configuration file name is stored in
 * GlobalVariable.RN_COLOR_CONFIGS_FILENAME, offering green, red and default options as radio
 * buttons in one group. onCreate inflates the layout before initColorView looks up its views,
 * because findViewById needs the content view to be set. Clicking a button stores its file name
 * and checks it in the group. On entry, the stored name decides which button starts checked.
 */
package com.videogo.user.debug

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup

import com.videogo.main.RootActivity
import com.videogo.user.R
import com.videogo.util.GlobalVariable

class ThemeColorConfigActivity :RootActivity() {

    private fun initColorView() {
        findViewById<RadioButton>(R.id.green_rb).setOnClickListener {
            GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfigGreen.json")
            findViewById<RadioGroup>(R.id.rg).check(
                findViewById<RadioButton>(R.id.green_rb).id
            )
        }
        findViewById<RadioButton>(R.id.red_rb).setOnClickListener {
            GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfigRed.json")
            findViewById<RadioGroup>(R.id.rg).check(
                findViewById<RadioButton>(R.id.red_rb).id
            )
        }
        findViewById<RadioButton>(R.id.default_rb).setOnClickListener {
            GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfig.json")
            findViewById<RadioGroup>(R.id.rg).check(
                findViewById<RadioButton>(R.id.default_rb).id
            )
        }
        // Listeners are attached first, but RadioGroup.check does not fire click listeners, so
        // this initial selection does not rewrite the stored name. A stored name that matches none
        // of the three leaves no button checked.
        when (GlobalVariable.RN_COLOR_CONFIGS_FILENAME.get()) {
            "colorsConfigRed.json" -> {
                findViewById<RadioGroup>(R.id.rg).check(
                    findViewById<RadioButton>(R.id.red_rb).id
                )
            }
            "colorsConfigGreen.json" -> {
                findViewById<RadioGroup>(R.id.rg).check(
                    findViewById<RadioButton>(R.id.green_rb).id
                )
            }
            "colorsConfig.json" -> {
                findViewById<RadioGroup>(R.id.rg).check(
                    findViewById<RadioButton>(R.id.default_rb).id
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.theme_convert_activity)
        initColorView()
    }

}
