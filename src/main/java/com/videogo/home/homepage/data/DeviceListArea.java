/*
 * Source-only annotation constants labelling list areas: 1 for camera resources, 2 for AI
 * resources.
 */
package com.videogo.home.homepage.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DeviceListArea {
    int CAMERA_RESOURCE_AREA = 1;
    int AI_RESOURCE_AREA = 2;
}
