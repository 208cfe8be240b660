/*
 * Reuses the whole business React screen; onResume only delegates to the parent.
 */
package com.videogo.reactnative.activity;

public class EZReactADDBizActivity extends EZReactBizActivity {

    @Override
    public void onResume() {
        super.onResume();
    }
}
