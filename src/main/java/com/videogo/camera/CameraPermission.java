/*
 * Maps camera privileges to single-bit flags, each with optional short and long text resources,
 * and decodes an integer privilege mask into the permissions it grants. checkPermission tests a
 * single flag; checkPermissions collects every matching constant in declaration order.
 */
package com.videogo.camera;

import com.videogo.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 有关于摄像头的权限管理.
 */
public enum CameraPermission {
    PREVIEW(1, R.string.permission_preview, R.string.permission_preview_detail),
    PLAYBACK(2, R.string.permission_playback, R.string.permission_playback_detail),
    MESSAGE(4, R.string.permission_alarm, R.string.permission_alarm_detail),
    TALK(8, R.string.permission_talk, R.string.permission_talk_detail),
    VIDEO_QUALITY_ADJUST(16),
    CAPTURE(32),
    VIDEO_RECORD(64),
    SHARE(128),
    PTZ(256, R.string.permission_ptz, R.string.permission_ptz_detail),
    LEAVE_MESSAGE(512),
    /**
     * 摄像机镜像
     */
    MIRROR(1024),
    /**
     * 摄像机预置点
     */
    PRESET(2048),
    SOUND_LOCALIZATION(1<<12), //声源定位
    /**
     * 客流统计
     */
    PASSENGER_FLOW_STATISTICS(1<<13);


    /**
     * Each value is a distinct power of two from 1 to 1<<13, so a mask can combine any of them
     * without overlap.
     */
    public int binary;
    public int shortTextResId;
    public int longTextResId;

    /**
     * 是否有权限.
     */
    public boolean checkPermission(int privilege) {
        // True only if every bit of this flag is set in privilege. For example, privilege 5 (1|4)
        // passes PREVIEW and MESSAGE but fails PLAYBACK, since 2 & 5 is 0.
        return (binary & privilege) == binary;
    }

    /**
     * 获取一个整数中包含的所有权限.
     */
    public static List<CameraPermission> checkPermissions(int privilege) {

        List<CameraPermission> permissions = new ArrayList<>();
        for (CameraPermission permission : CameraPermission.values()) {
            if (permission.checkPermission(privilege)) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    public int getBinary() {
        return binary;
    }

    /**
     * Constants built with this constructor keep both text resource ids at 0.
     */
    CameraPermission(int binary) {
        this.binary = binary;
    }

    CameraPermission(int binary, int shortTextResId, int longTextResId) {
        this.binary = binary;
        this.shortTextResId = shortTextResId;
        this.longTextResId = longTextResId;
    }

    public int getShortTextResId() {
        return shortTextResId;
    }

    public int getLongTextResId() {
        return longTextResId;
    }
}
