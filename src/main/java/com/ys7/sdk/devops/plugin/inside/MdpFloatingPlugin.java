/*
 * Plugin that toggles the global MDP floating button. It reads the current visibility from DevOps,
 * flips it, and confirms with a short toast.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class MdpFloatingPlugin implements Plugin {

    @Override
    public String description() {
        return "打开或关闭日志悬浮窗";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_icon;
    }

    @Override
    public String name() {
        return "MDP全局浮窗";
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public void run(Application mainApplication) {
        // The state lives in DevOps, so this toggle and the matching switch in SwitchPlugin always
        // read the same value.
        if (DevOps.mdpFloatingShowing()) {
            DevOps.hideMdpFloatingWindow();
            Toast.makeText(mainApplication, "已关闭,长按桌面图标-MDP全局浮窗重新打开", Toast.LENGTH_SHORT).show();
        } else {
            DevOps.showMdpFloatingWindow();
            // The toast says the window appears after the next activity switch, so no immediate
            // change is expected here.
            Toast.makeText(mainApplication, "已开启,Activity切换后生效", Toast.LENGTH_SHORT).show();
        }
    }
}
