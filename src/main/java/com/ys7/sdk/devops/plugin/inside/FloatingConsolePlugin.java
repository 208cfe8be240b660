/*
 * Plugin that shows the floating log window through the no-argument overload, so no type filter is
 * given, unlike HttpLogFloatingWindowPlugin, which passes HTTP.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class FloatingConsolePlugin implements Plugin {


    @Override
    public int icon() {
        return R.drawable.mdp_float_window;
    }

    @Override
    public String name() {
        return "日志浮窗";
    }

    @Override
    public String group() {
        return "日志浮窗";
    }

    @Override
    public void run(Application mainApplication) {
        DevOps.showLogFloatingWindow();
    }

}
