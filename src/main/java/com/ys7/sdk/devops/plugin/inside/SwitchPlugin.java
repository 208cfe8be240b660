/*
 * Holds a process-wide list of toggle items and opens SwitchActivity to show them. A static
 * initializer registers three built-in items: the MDP floating button, the desktop launcher icon
 * and the crash dialog. Other code can append more with addSwitchInfoItem. Each item reads its
 * live state from the component it controls and writes changes straight back to it. run hands
 * SwitchActivity a SwitchInfo backed by the same shared list.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.CrashHelper;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.util.MdpIconLauncherUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchPlugin implements Plugin {

    /**
     * Public, static and mutable. Insertion order is the order of the list SwitchActivity
     * receives, and nothing stops duplicates.
     */
    public static ArrayList<SwitchActivity.SwitchInfo.SwitchInfoItem> switchItems = new ArrayList<>();

    static {
        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public String name() {
                return "展示MDP入口悬浮按钮";
            }

            @Override
            public boolean state() {
                // Reads visibility from DevOps on every call, so it stays in step with
                // MdpFloatingPlugin's toggle.
                return DevOps.mdpFloatingShowing();
            }

            @Override
            public void onCheckStateChanged(boolean state) {
                if (!state) {
                    DevOps.hideMdpFloatingWindow();
                } else {
                    DevOps.showMdpFloatingWindow();
                }
            }
        });

        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public String name() {
                return "展示桌面MDP入口图标";
            }

            @Override
            public boolean state() {
                return MdpIconLauncherUtil.isMdpIconEnabled();
            }

            @Override
            public void onCheckStateChanged(boolean state) {
                // The choice is saved before the icon is switched, so the preference is already
                // written even if the enable or disable call throws.
                FilePreference.getInstance().saveMdpIconLauncherEnable(state);
                if (state) {
                    MdpIconLauncherUtil.setMdpIconEnabled();
                } else {
                    MdpIconLauncherUtil.setMdpIconDisabled();
                }
            }
        });

        switchItems.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public String name() {
                return "崩溃检测弹窗";
            }

            @Override
            public boolean state() {
                // The shown state comes from CrashHelper.isActive, and each change is passed
                // straight to CrashHelper.enable.
                return CrashHelper.isActive();
            }

            @Override
            public void onCheckStateChanged(boolean state) {
                CrashHelper.enable(state);
            }
        });

    }

    /**
     * Returns the live shared list, not a copy, so callers see the registered items and can change
     * them.
     */
    public static ArrayList getSwitchItems() {
        return switchItems;
    }

    public static void addSwitchInfoItem(SwitchActivity.SwitchInfo.SwitchInfoItem... items) {
        // Appends in argument order. A call with no arguments adds nothing, and an item already
        // present is added again.
        switchItems.addAll(Arrays.asList(items));
    }

    @Override
    public int icon() {
        return R.drawable.mdp_switch;
    }

    @Override
    public String name() {
        return "开关配置";
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public void run(Application mainApplication) {
        SwitchActivity.openSwitchActivity(mainApplication, new SwitchActivity.SwitchInfo() {
            @Override
            public List<SwitchActivity.SwitchInfo.SwitchInfoItem> getSwitchIntoItems() {
                // Returns the same shared list object, so items added later through
                // addSwitchInfoItem are visible to the activity too.
                return SwitchPlugin.getSwitchItems();
            }
        });
    }
}
