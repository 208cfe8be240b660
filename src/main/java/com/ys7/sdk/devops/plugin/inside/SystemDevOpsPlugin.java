/*
 * Plugin that sends the user to the developer options screen. If the developer-settings flag reads
 * as zero or is absent, it shows a toast and opens the device info page one second later.
 * Otherwise it tries three intents in turn and stops at the first that starts without throwing.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class SystemDevOpsPlugin implements Plugin {

    @Override
    public String description() {
        return "跳转到开发者选项页面";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_dev;
    }

    @Override
    public String name() {
        return "开发者选项";
    }

    @Override
    public void run(Application mainApplication) {
        // The default of 0 makes a missing setting count as disabled.
        boolean isDevEnable = Settings.Secure.getInt(mainApplication.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        if (!isDevEnable) {
            Toast.makeText(mainApplication, "请先开启开发者模式，将为您跳转开启页面", Toast.LENGTH_SHORT).show();
            // Posting to the main looper runs the launch on the UI thread, whatever thread run was
            // called from. The 1000 ms delay lets the toast appear first.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainApplication.startActivity(intent);
                }
            }, 1000);
        } else {
            // Fall back through alternative entry points, as vendors differ
            try {
                // The first attempt uses the platform's standard developer-settings action.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainApplication.startActivity(intent);
            } catch (Exception e) {
                try {
                    // The second attempt names the settings activity by an explicit component.
                    ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    intent.setAction("android.intent.action.View");
                    mainApplication.startActivity(intent);
                } catch (Exception e1) {
                    try {
                        // The last attempt uses a raw action string; if it also throws, the stack
                        // trace is printed and no screen opens.
                        Intent intent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainApplication.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
