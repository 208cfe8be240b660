/*
 * Collects the string keys for animation options such as open and close drawables, colours, pivot,
 * scale and corner radius, plus one global switch for whether animation is on. The switch is
 * computed from the platform SDK level once, when the class is first loaded.
 */
package com.videogo.anim;

import android.os.Build;

public class AnimationConstants {

    public static final String ACTIVITY_ANIMATION_CLOSE_ENABLE = "activity_animation_close_enable";
    public static final String ACTIVITY_ANIMATION_OPEN_ENABLE = "activity_animation_open_enable";
    public static final String ACTIVITY_ANIMATION_ENABLE = "activity_animation_enable";

    public static final String ACTIVITY_ANIMATION_VIEW = "activity_animation_view";
    public static final String ACTIVITY_ANIMATION_OPEN_DRAWABLE = "activity_animation_open_drawable";
    public static final String ACTIVITY_ANIMATION_OPEN_COLOR = "activity_animation_open_color";
    public static final String ACTIVITY_ANIMATION_CLOSE_DRAWABLE = "activity_animation_close_drawable";


    public static final String ACTIVITY_ANIMATION_CLOSE_COLOR = "activity_animation_close_color";
    public static final String ACTIVITY_ANIMATION_COVER = "activity_animation_cover";
    public static final String ACTIVITY_ANIMATION_PIVOTX = "activity_animation_pivotx";
    public static final String ACTIVITY_ANIMATION_PIVOTY = "activity_animation_pivoty";
    public static final String ACTIVITY_ANIMATION_SCALE = "activity_animation_scale";
    public static final String ACTIVITY_ANIMATION_SCALE_X = "activity_animation_scale_x";
    public static final String ACTIVITY_ANIMATION_SCALE_Y = "activity_animation_scale_y";
    public static final String ACTIVITY_ANIMATION_RADIUS = "activity_animation_radius";
    /**
     * Set once at class initialisation; being public and non-final, it can be overwritten later at
     * runtime.
     */
    public static boolean ENABLE_ANIMATION = getEnableAnimation();

    /**
     * True on API level 19 and above, false on anything older.
     */
    public static boolean getEnableAnimation(){
        if(Build.VERSION.SDK_INT >= 19){
            return true;
        }
        return false;
    }
}
