/*
 * Debug screen that picks the address kept in GlobalVariable.RN_CACHE_DATA: an empty value for the
 * main choice, or one of two test addresses. On start the radio group is checked to match the
 * stored value, and each later change of the check writes the new value at once.
 */
package com.videogo.user.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.GlobalVariable;

public class DebugRnChangeActivity extends BaseActivity {

    /**
     * Compared exactly with the stored value, so one differing character leaves no test button
     * checked.
     */
    public String test12Url = "https://test12.app.example";
    public String test15Url = "https://test15.app.example";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn_change);

        String cacheUrl = GlobalVariable.RN_CACHE_DATA.get();

        RadioGroup radioGroup = findViewById(R.id.rn_url_rg);
        RadioButton rbMain = findViewById(R.id.main_rb);
        RadioButton rbTest12 = findViewById(R.id.test12_rb);
        RadioButton rbTest15 = findViewById(R.id.test15_rb);

        // An empty or null stored value checks the main button, and a value that matches neither
        // test address leaves every button unchecked.
        if (TextUtils.isEmpty(cacheUrl)) {
            rbMain.setChecked(true);
        } else {
            if (cacheUrl.equals(test12Url)) {
                rbTest12.setChecked(true);
            } else if (cacheUrl.equals(test15Url)) {
                rbTest15.setChecked(true);
            }
        }


        // The listener is set after the initial check, so restoring the saved choice does not
        // write it back.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main_rb) {
                    // The main choice is stored as an empty string, which is what the start-up
                    // check reads as main.
                    GlobalVariable.RN_CACHE_DATA.set("");
                } else if (checkedId == R.id.test12_rb) {
                    GlobalVariable.RN_CACHE_DATA.set(test12Url);
                } else if (checkedId == R.id.test15_rb) {
                    GlobalVariable.RN_CACHE_DATA.set(test15Url);
                }
            }
        });
    }
}
