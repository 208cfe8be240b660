/*
 * The pair lives in two public static fields, so the last setLayout call wins; clear puts both
 * back to 0, their starting value.
 */
package com.videogo.util;

/**
 * 下一次页面切换要用的动画：由要求的页面设定，主页在切换时读取并清除
 */
public class AnimationUtil {
    public static int ANIM_IN = 0;

    public static int ANIM_OUT = 0;

    public static void setLayout(int animIn, int animOut) {
        ANIM_IN = animIn;
        ANIM_OUT = animOut;
    }

    public static void clear() {
        ANIM_IN = 0;
        ANIM_OUT = 0;
    }
}
