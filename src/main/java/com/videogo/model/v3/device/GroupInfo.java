package com.videogo.model.v3.device;

/**
 * A device group as handed to React Native pages (as JSON, "groupInfoString") and listed on the
 * home page: its id and name.
 */
public class GroupInfo {

    public int groupId;
    public String groupName;

    public GroupInfo() {
    }

    public GroupInfo(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
