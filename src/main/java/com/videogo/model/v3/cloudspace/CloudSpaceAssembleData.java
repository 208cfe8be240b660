/*
 * Bundles a list of cloud-space files with an optional advertising slot as one result. isEmpty
 * counts the result as having content when the slot has at least one entry or the file list has at
 * least one element. getCloudSpaceAdvertisement picks the first entry of the slot. Both methods
 * tolerate null at every level.
 */
package com.videogo.model.v3.cloudspace;

import java.util.List;

public class CloudSpaceAssembleData {

    /**
     * 空间广告
     */
    public CloudSpaceAdvertising cloudSpaceAdvertising;

    /**
     * 云空间列表
     */
    public List<CloudSpaceFile> cloudSpaceFileList;

    /**
     * Arguments come list first and advertising second, the reverse of the field order, and either
     * may be null.
     */
    public CloudSpaceAssembleData(List<CloudSpaceFile> cloudSpaceFileList, CloudSpaceAdvertising cloudSpaceAdvertising) {
        this.cloudSpaceAdvertising = cloudSpaceAdvertising;
        this.cloudSpaceFileList = cloudSpaceFileList;
    }

    public CloudSpaceAdvertising getCloudSpaceAdvertising() {
        return cloudSpaceAdvertising;
    }

    public void setCloudSpaceAdvertising(CloudSpaceAdvertising cloudSpaceAdvertising) {
        this.cloudSpaceAdvertising = cloudSpaceAdvertising;
    }

    public List<CloudSpaceFile> getCloudSpaceFileList() {
        return cloudSpaceFileList;
    }

    public void setCloudSpaceFileList(List<CloudSpaceFile> cloudSpaceFileList) {
        this.cloudSpaceFileList = cloudSpaceFileList;
    }

    /**
     * For example, a slot with one entry and a null file list gives false; no slot and an empty
     * list gives true, and so does everything null.
     */
    public boolean isEmpty() {
        if (cloudSpaceAdvertising != null && cloudSpaceAdvertising.advertisingDetailList != null && !cloudSpaceAdvertising.advertisingDetailList.isEmpty())
            return false;
        return cloudSpaceFileList == null || cloudSpaceFileList.size() == 0;
    }

    /**
     * Returns only the first entry (index 0 of a three-entry list, say), or null when the slot or
     * its list is missing or empty.
     */
    public CloudSpaceAdvertisement getCloudSpaceAdvertisement() {
        if (cloudSpaceAdvertising != null && cloudSpaceAdvertising.advertisingDetailList != null && cloudSpaceAdvertising.advertisingDetailList.size() > 0) {
            return cloudSpaceAdvertising.advertisingDetailList.get(0);
        }
        return null;
    }

}
