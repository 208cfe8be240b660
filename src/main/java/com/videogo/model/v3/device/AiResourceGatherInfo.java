/*
 * Plain holder pairing a resource id with a gather flag; resourceId carries a Realm @PrimaryKey
 * annotation, and setGather writes the isGather field.
 */
package com.videogo.model.v3.device;

import io.realm.annotations.PrimaryKey;

public class AiResourceGatherInfo {

    @PrimaryKey
    public String resourceId;

    public boolean isGather;

    public String getResourceId() {
        return resourceId;
    }

    public boolean isGather() {
        return isGather;
    }

    public void setGather(boolean gather) {
        isGather = gather;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
