/*
 * Pairs each permission kind with the string resource and drawable that the permission popup
 * displays. The popup uses the string as a format, passing the app name as its argument.
 */
package com.videogo.permission.popwindow;

import com.videogo.common.R;

public enum PermissionEnum {
    /**
     * Drawables are shared: sysWindow, storage, picture and video use the same image, and location
     * and bluetooth share another.
     */
    sysWindow(R.string.permission_sys_window_hint,R.drawable.transcript_message_pic_cunchu),
    location(R.string.permission_location_hint,R.drawable.transcript_message_pic_weizhi),
    storage(R.string.permission_storage_hint_android,R.drawable.transcript_message_pic_cunchu),
    camera(R.string.permission_camera_hint,R.drawable.transcript_message_pic_xiangji),
    voice(R.string.permission_voice_hint,R.drawable.transcript_message_pic_yuyin),
    bluetooth(R.string.permission_blue_hint,R.drawable.transcript_message_pic_weizhi),
    wifi(R.string.permission_wifi_devices_hint,R.drawable.transcript_message_pic_wifi),
    notifications(R.string.permission_notifications_hint,R.drawable.transcript_message_pic_notification),
    picture(R.string.permission_picture_hint_android,R.drawable.transcript_message_pic_cunchu),
    video(R.string.permission_video_hint_android,R.drawable.transcript_message_pic_cunchu);

    private final int stringId;
    private final int imgId;

    /**
     * Both fields are final, so the pair set here is fixed for each constant.
     */
    PermissionEnum(int stringId,int imgId){
        this.stringId = stringId;
        this.imgId = imgId;
    }

    public int getImgId() {
        return imgId;
    }

    public int getStringId() {
        return stringId;
    }
}
