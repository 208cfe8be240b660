/*
 * Chainable contract for managing one floating magnet view: every method shown except getView
 * returns FloatingView. Calls cover adding it to the process, attaching to or detaching from an
 * activity or a FrameLayout container, and replacing it with a custom view or layout. They also
 * set the listener, icon, layout params, edge snapping and the click handler.
 */
package com.dorrelix.tools.log.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public interface IFloatingView {
    /**
     * 添加到当前用户进程
     */
    FloatingView add(Context context);

    /**
     * activity 页面添加为全局悬浮点
     */
    FloatingView attach(Activity activity);

    /**
     * Counterpart of attach(Activity), taking the view off that activity.
     */
    FloatingView detach(Activity activity);

    /**
     * 添加到 图层中
     */
    FloatingView attach(FrameLayout container);
    /**
     * 移除自层中
     */
    FloatingView detach(FrameLayout container);


    /**
     * Replaces the managed view with a given instance; the layout-id overload inflates one
     * instead.
     */
    FloatingView customView(FloatingMagnetView view);

    FloatingView customView(@LayoutRes int layoutId);

    FloatingView listener(MagnetViewListener viewListener);

    /**
     * 移除当前窗口
     */
    FloatingView remove();

    /**
     * 设置图标
     */
    FloatingView icon(@DrawableRes int resId);

    FloatingMagnetView getView();

    /**
     * 设置参数
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 是否需要自动吸边
     */
    FloatingView setNeedEdge(Boolean needEdge);

    /**
     * Passes the click handler on to the managed view.
     */
    FloatingView setFloatBirdClick(FloatBirdClickListener floatBirdClick);

}
