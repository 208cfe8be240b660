/*
 * Plugin that opens the log console with no type filter; ClearLogKit subclasses it and overrides
 * every method.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;

public class LogConsolePlugin implements Plugin {

    @Override
    public String description() {
        return "跳转日志控制台";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_log_console;
    }

    @Override
    public String name() {
        return "日志控制台";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public void run(Application mainApplication) {
        // No type is passed, unlike the HTTP and crash plugins, so the console opens in whatever
        // view open() picks.
        LogConsoleActivity.open();
    }
}
