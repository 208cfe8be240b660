/*
 * Carries a camera list schema value with its fixed group id; only the schema stays mutable.
 */
package com.videogo.home.homepage.event;

public class CameraListSchemaEvent {
    public  int cameraListSchema;
    public final int groupId;

    public CameraListSchemaEvent(int cameraListSchema, int groupId) {
        this.cameraListSchema = cameraListSchema;
        this.groupId = groupId;
    }
}
