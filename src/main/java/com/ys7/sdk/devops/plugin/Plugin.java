/*
 * Defines one menu item: implementers must give a name and a click action, while the description,
 * icon, group, active flag and init hook all have defaults.
 */
package com.ys7.sdk.devops.plugin;

import android.app.Application;

import com.ys7.sdk.devops.R;

/**
 * @description: 插件接口，实现这个插件接口来自定义一个菜单项
 **/
public interface Plugin {

    /**
     * 插件名称
     */
    String name();

    /**
     * 插件描述
     */
    default String description() {
        return "该插件缺少描述信息";
    }

    /**
     * 插件图标
     */
    default int icon() {
        return R.drawable.mdp_plugin;
    }

    /**
     * 分组
     */
    default String group() {
        return "常用工具";
    }

    /**
     * 插件是否有效
     */
    default boolean isActive() {
        // By default, every plugin reports itself as active.
        return true;
    }

    /**
     * 本插件的初始化方法,可以用于反射监控注册等
     *
     * @param app
     */
    default void onInit(Application app) {
    }

    /**
     * 点击时触发
     *
     * @param app
     */
    void run(Application app);

}
