/*
 * Plugin in the common-tools group that starts the weak-network settings screen as a new task from
 * the Application context.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity;
import com.ys7.sdk.devops.plugin.Plugin;

public class WeakNetworkPlugin implements Plugin {

    @Override
    public int icon() {
        return R.drawable.mdp_network_check_24;
    }

    @Override
    public String name() {
        return "弱网模拟";
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public void run(Application mainApplication) {
        Intent intent = new Intent(mainApplication, WeakNetworkSettingActivity.class);
        // NEW_TASK is needed because the context is the Application rather than an Activity;
        // without it the platform can refuse the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainApplication.startActivity(intent);
    }
}
