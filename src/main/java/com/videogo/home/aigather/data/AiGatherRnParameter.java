/*
 * Plain data holder that groups a group id, a set name and a set tag with a list of AiResourceInfo
 * entries; its getters and setters only read or assign the public fields.
 */
package com.videogo.home.aigather.data;

import com.videogo.model.v3.device.AiResourceInfo;

import java.util.List;

public class AiGatherRnParameter {
    public String groupId;
    public String setName;
    public String setTag;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through here.
     */
    public List<AiResourceInfo> resourceObjs;

    public String getGroupId() {
        return groupId;
    }

    public List<AiResourceInfo> getResourceObjs() {
        return resourceObjs;
    }

    public String getSetName() {
        return setName;
    }

    public String getSetTag() {
        return setTag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setResourceObjs(List<AiResourceInfo> resourceObjs) {
        this.resourceObjs = resourceObjs;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public void setSetTag(String setTag) {
        this.setTag = setTag;
    }
}
