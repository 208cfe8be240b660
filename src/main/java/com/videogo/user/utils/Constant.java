/*
 * Shared constants: a flag for completed phone-number replacement and three string keys naming
 * detector types.
 */
package com.videogo.user.utils;

public class Constant {
    public static final boolean EXTRA_REPLACE_PHONE_NUM_COMPLETE = true;
    public static final String DETECTOR_BCD = "detector_bcd";
    public static final String DETECTOR_LIGHT = "detector_light";
    public static final String DETECTOR_HOME = "detector_home";
}
