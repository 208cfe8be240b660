package com.dorrelix.tools.log.floatingview;

/**
 * Callbacks the floating button raises on removal and single click.
 */
public interface MagnetViewListener {

    /**
     * 按钮被移除
     *
     * @param magnetView 悬浮点按钮View
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * 单击事件触发
     *
     * @param magnetView 悬浮点按钮View
     */
    void onClick(FloatingMagnetView magnetView);
}
