package com.videogo.anim;

/**
 * 动画各阶段的回调.
 */
public interface OnAnimationListener {

    /**
     * 初始化完成，动画还未开始.
     */
    void onAnimationPrepare();

    /**
     * 动画已开始.
     */
    void onAnimationStart();

    /**
     * 动画已结束.
     */
    void onAnimationEnd();
}
