/*
 * Plugin entry for a page memory floating window, listed in the common-tools group and reusing the
 * floating-window icon.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class MemoryFloatingPlugin implements Plugin {

    @Override
    public int icon() {
        return R.drawable.mdp_float_window;
    }

    @Override
    public String name() {
        return "页面内存浮窗";
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public void run(Application mainApplication) {

    }
}
