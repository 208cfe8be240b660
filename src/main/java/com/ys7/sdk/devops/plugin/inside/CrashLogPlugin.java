/*
 * Plugin in the log group that opens the log console filtered to entries of type CRASH.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;

public class CrashLogPlugin implements Plugin {

    @Override
    public int icon() {
        return R.drawable.mdp_crash;
    }

    @Override
    public String name() {
        return "崩溃日志";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public void run(Application mainApplication) {
        // Only this type string differs from HttpLogPlugin, which opens the same console.
        LogConsoleActivity.openWithTypes("CRASH");
    }
}
