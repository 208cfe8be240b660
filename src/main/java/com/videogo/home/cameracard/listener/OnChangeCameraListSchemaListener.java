/*
 * Single no-argument callback that signals a change of camera list schema.
 */
package com.videogo.home.cameracard.listener;

public interface OnChangeCameraListSchemaListener {
     void onChangeCameraListSchema();
}
