/*
 * Plugin that opens the full-screen log console filtered to the HTTP type, the same tag the HTTP
 * floating window uses.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;

public class HttpLogPlugin implements Plugin {

    @Override
    public String description() {
        return "跳转日志控制台，过滤展示网络日志";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_http;
    }

    @Override
    public String name() {
        return "网络日志";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public void run(Application mainApplication) {
        // Only the type string differs from CrashLogPlugin; both let LogConsoleActivity start
        // itself.
        LogConsoleActivity.openWithTypes("HTTP");
    }
}
