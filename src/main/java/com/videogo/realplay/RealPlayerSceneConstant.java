package com.videogo.realplay;

/**
 * The scene-in values (1 to 7) and scene-out values (1 to 8) overlap. Only the in or out flag
 * given to setPlayerScene tells them apart, so the two sets must never be mixed in one field.
 */
public class RealPlayerSceneConstant {

    /** scene in, from main page */
    public static final int SCENE_IN_FROM_MAIN = 1;
    
    /** scene in, from other page */
    public static final int SCENE_IN_FROM_OTHER = 2;
    
    /** scene in, by sliding */
    public static final int SCENE_IN_BY_SLIDE = 3;
    
    /** scene in, by video level */
    public static final int SCENE_IN_BY_VIDEO_LEVEL = 4;
    
    /** scene in, from desktop */
    public static final int SCENE_IN_FROM_DESKTOP = 5;
    
    /** scene in, by multi view */
    public static final int SCENE_IN_BY_MULTI_VIEW = 6;
    
    /** scene in, by play button */
    public static final int SCENE_IN_BY_PLAY_BTN = 7;
    
    /** scene out, by pressing back button */
    public static final int SCENE_OUT_BY_BACK = 1;
    
    /** scene out, to playback */
    public static final int SCENE_OUT_TO_PLAYBACK = 2;
    
    /** scene out, to other page */
    public static final int SCENE_OUT_TO_OTHER = 3;
    
    /** scene out, by sliding */
    public static final int SCENE_OUT_BY_SLIDE = 4;
    
    /** scene out, by video level */
    public static final int SCENE_OUT_BY_VIDEO_LEVEL = 5;
    
    /** scene out, by home button */
    public static final int SCENE_OUT_BY_HOME = 6;
    
    /** scene out, by single view */
    public static final int SCENE_OUT_BY_SINGE_VIEW = 7;
    
    /** scene out, by stop button */
    public static final int SCENE_OUT_BY_STOP_BTN = 8;
}
