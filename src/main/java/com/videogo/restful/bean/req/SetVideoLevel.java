/*
 * Request that adds an int video level to the camera fields inherited from BaseCameraInfo.
 */
package com.videogo.restful.bean.req;

public class SetVideoLevel extends BaseCameraInfo {

    public int videoLevel;

    public SetVideoLevel() {

    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }
}
