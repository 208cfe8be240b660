/*
 * Plugin that opens the floating log window restricted to HTTP entries, sharing its group with
 * FloatingConsolePlugin.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

import java.util.Arrays;

public class HttpLogFloatingWindowPlugin implements Plugin {

    @Override
    public String description() {
        return "实时展示所有网络请求日志";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_http;
    }

    @Override
    public String name() {
        return "网络日志浮窗";
    }

    @Override
    public String group() {
        return "日志浮窗";
    }

    @Override
    public void run(Application mainApplication) {
        // Arrays.asList yields a fixed-size list with one element; the two nulls and "order" are
        // handed to DevOps unchanged.
        DevOps.showLogFloatingWindow(Arrays.asList("HTTP"), null, null, "order");
    }
}
