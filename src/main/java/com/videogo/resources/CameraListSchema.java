/*
 * Source-retained annotation holding two card layout constants: big card is 1 and normal card is
 * 2.
 */
package com.videogo.resources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CameraListSchema {
    /**
     * 大卡布局
     */
    int BIG_CARD = 1;
    /**
     * 普通卡片布局
     */
    int NORMAL_CARD = 2;
}
