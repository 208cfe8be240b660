/*
 * Bean holding a camera group's name, background, icon and id as strings, marked for Parceler bean
 * serialization so its wrapper copies it through the getters and setters. toRnGroup fills it from
 * a CameraGroup.
 */
package com.videogo.reactnative;

import com.videogo.model.v3.device.CameraGroup;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class RnGroup {
    
    public String groupName;
    public String background;
    public String icon;
    public String groupId;
    
    /**
     * The Parcelable wrapper's read builds instances through this no-argument constructor.
     */
    public RnGroup() {
    
    }
    
    public String getBackground() {
        return background;
    }
    
    public String getGroupId() {
        return groupId;
    }
    
    public String getGroupName() {
        return groupName;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public void setBackground(String background) {
        this.background = background;
    }
    
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    /**
     * Overwrites all four fields from the given group; the id is turned into text by
     * concatenation, so an id of 5 becomes "5".
     */
    public void toRnGroup(CameraGroup cameraGroup) {
        setGroupId(cameraGroup.getId() + "");
        setGroupName(cameraGroup.getName());
        setBackground(cameraGroup.getBackground());
        setIcon(cameraGroup.getIcon());
    }
}
