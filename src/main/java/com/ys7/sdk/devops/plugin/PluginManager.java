/*
 * Builds the plugin menu list and starts up plugins. getPlugins builds the list once, putting the
 * built-in plugins first and then any plugins from DevOps.getConfig(), and caches it as an
 * unmodifiable static list. resetPlugins replaces that cache outright. init calls onInit only on
 * the configured plugins. Switch items are handed on to SwitchPlugin.
 */
package com.ys7.sdk.devops.plugin;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.inside.AppSysInfoPlugin;
import com.ys7.sdk.devops.plugin.inside.ClearLogKit;
import com.ys7.sdk.devops.plugin.inside.CrashLogPlugin;
import com.ys7.sdk.devops.plugin.inside.FastEntryPlugin;
import com.ys7.sdk.devops.plugin.inside.FloatingConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogFloatingWindowPlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogPlugin;
import com.ys7.sdk.devops.plugin.inside.LogConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.MdpFloatingPlugin;
import com.ys7.sdk.devops.plugin.inside.MmkvPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxXlogPlugin;
import com.ys7.sdk.devops.plugin.inside.SharedPreferencePlugin;
import com.ys7.sdk.devops.plugin.inside.SqlitePlugin;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.plugin.inside.SystemDevOpsPlugin;
import com.ys7.sdk.devops.plugin.inside.WeakNetworkPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 用于注册、调用插件
 **/
public class PluginManager {

    /**
     * Stays null until getPlugins or resetPlugins first sets it; later reads return the cached
     * list.
     */
    public static List<Plugin> plugins;

    public static List<Plugin> getDefaultPlugins() {
        List<Plugin> defaultPlugins = new ArrayList<>();
        // The order of the adds below sets the order of the built-in plugins in the list.
        defaultPlugins.add(new MdpFloatingPlugin());
        defaultPlugins.add(new LogConsolePlugin());
        defaultPlugins.add(new SandboxPlugin());
        defaultPlugins.add(new FloatingConsolePlugin());
        defaultPlugins.add(new AppSysInfoPlugin());
        defaultPlugins.add(new SandboxXlogPlugin());
        defaultPlugins.add(new CrashLogPlugin());
        defaultPlugins.add(new HttpLogPlugin());
        defaultPlugins.add(new FastEntryPlugin());
        defaultPlugins.add(new SharedPreferencePlugin());
        defaultPlugins.add(new SqlitePlugin());
        defaultPlugins.add(new SystemDevOpsPlugin());
        defaultPlugins.add(new SwitchPlugin());
        defaultPlugins.add(new WeakNetworkPlugin());
        defaultPlugins.add(new HttpLogFloatingWindowPlugin());
        defaultPlugins.add(new ClearLogKit());

        // Any Throwable, including Errors, thrown while constructing this plugin simply leaves it
        // out of the list.
        try {
            defaultPlugins.add(new MmkvPlugin());
        } catch (Throwable ignore) {
        }

        return defaultPlugins;
    }

    public static List<Plugin> getPlugins() {
        if (plugins == null) {
            List<Plugin> allPlugins = new ArrayList<>();
            allPlugins.addAll(getDefaultPlugins());
            // When the config or its plugin list is null, only the built-in plugins are used.
            if (DevOps.getConfig() != null && DevOps.getConfig().getPlugins() != null) {
                allPlugins.addAll(DevOps.getConfig().getPlugins());
            }
            // Callers cannot add to or remove from the returned list; trying to throws
            // UnsupportedOperationException.
            plugins = Collections.unmodifiableList(allPlugins);
        }
        return plugins;
    }

    public static void init(Application app) {
        // Unlike getPlugins, this requires DevOps.getConfig() and its plugin list to be non-null,
        // and it runs no built-in plugin's onInit.
        for (Plugin plugin : DevOps.getConfig().getPlugins()) {
            try {
                plugin.onInit(app);
            } catch (Exception e) {
                // An Exception from one plugin is logged and the loop goes on; Errors are not
                // caught.
                YLog.e("YLOG", e);
            }
        }
    }

    public static void addSwitchInfoItem(SwitchActivity.SwitchInfo.SwitchInfoItem... infoItems) {
        SwitchPlugin.addSwitchInfoItem(infoItems);
    }

    public static void resetPlugins(List<Plugin> plugins) {
        // Later getPlugins calls return this list as given, without adding the built-in plugins.
        PluginManager.plugins = Collections.unmodifiableList(plugins);
    }
}
