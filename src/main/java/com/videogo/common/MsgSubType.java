/*
 * Numeric sub-type codes of messages; getSubType returns the code each constant was built with.
 */
package com.videogo.common;

/**
 * 消息子类型
 */
public enum MsgSubType {
    /** 设备端完成的人脸检测（图片中已标出人脸，不再按人脸框裁剪） */
    FACE_DETECTION_BY_DEVICE(1);

    private final int subType;

    MsgSubType(int subType) {
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }
}
