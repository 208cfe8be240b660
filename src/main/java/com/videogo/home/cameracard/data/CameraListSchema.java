/*
 * Source-only IntDef that allows exactly two list layout codes: big card as 1 and normal card as
 * 2.
 */
package com.videogo.home.cameracard.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备列表风格
 **/
@IntDef({CameraListSchema.BIG_CARD, CameraListSchema.NORMAL_CARD})
@Retention(RetentionPolicy.SOURCE)
public @interface CameraListSchema {
    int BIG_CARD = 1;
    int NORMAL_CARD = 2;
}
