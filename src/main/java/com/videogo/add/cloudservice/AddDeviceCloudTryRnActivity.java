/*
 * Hosts a React Native business screen from its base activity, changing only that the system back
 * key does nothing.
 */
package com.videogo.add.cloudservice;

import android.os.Bundle;

import com.videogo.reactnative.activity.EZReactBizActivity;

public class AddDeviceCloudTryRnActivity extends EZReactBizActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
    }
}
