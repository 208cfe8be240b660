/*
 * Plugin that opens the system app-details settings page for the host application, where its data
 * can be cleared or its permissions changed.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class AppSysInfoPlugin implements Plugin {

    @Override
    public String description() {
        return "跳转到APP系统管理页面，用于快速进行APP数据删除，权限修改等操作";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_clear_app;
    }

    @Override
    public String name() {
        return "应用管理";
    }

    @Override
    public void run(Application mainApplication) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI built from the host app's own package name is what picks which app's
        // details page opens.
        intent.setData(Uri.parse("package:" + mainApplication.getPackageName()));
        // The context is the Application, not an Activity, so the start needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainApplication.startActivity(intent);
    }


}
