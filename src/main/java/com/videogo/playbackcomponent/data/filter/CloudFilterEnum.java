/*
 * Enumerates the cloud-recording filter options, pairing each label string for the filter item
 * with an int sent as the videoType parameter. The all-videos entry carries -1, and the other four
 * entries carry 3 through 6.
 */
package com.videogo.playbackcomponent.data.filter;

public enum CloudFilterEnum {


    /**
     * 全部云录像
     */
    CLOUD_ALL_VIDEOS("cloud_all_videos", -1),
    /**
     * 人形响应的云录像
     */
    CLOUD_PERSON_VIDEOS("cloud_person_videos", 3),
    /**
     * 人脸响应的云录像
     */
    CLOUD_FACE_VIDEOS("cloud_face_videos", 4),
    /**
     * 车辆响应的云录像
     */
    CLOUD_CAR_VIDEOS("cloud_car_videos", 5),
    /**
     * 宠物响应的云录像 宠物家族的云录像
     */
    CLOUD_PETS_VIDEOS("cloud_pets_videos", 6);

    CloudFilterEnum(String cloudType, int videoType) {
        this.cloudItem = cloudType;
        this.videoType = videoType;
    }

    public String getCloudItem() {
        return cloudItem;
    }

    public int getVideoType() {
        return videoType;
    }

    //云录像筛选项标签
    public String cloudItem;


    //videotype参数
    public int videoType;

}
