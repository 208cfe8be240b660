/*
 * Maps server message group type codes 21 to 25 to constants and back.
 */
package com.videogo.common;

/**
 * 消息分组类型（服务器消息分组的 type）
 */
public enum MsgType {
    /** 智能检测 */
    INTELLIGENT_DETECTION(21),
    /** 门铃呼叫 */
    DOORBELL_CALL(22),
    /** 人脸检测 */
    FACE_DETECTION(23),
    /** 告警提醒 */
    ALARM_REMINDER(24),
    /** 留言消息 */
    LEAVING_MESSAGE(25);

    private final int type;

    MsgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 未知的类型返回 null */
    public static MsgType getMsgType(int type) {
        // Linear scan over the five constants; for example, 23 gives FACE_DETECTION and 20 gives
        // null.
        for (MsgType msgType : values()) {
            if (msgType.type == type) {
                return msgType;
            }
        }
        return null;
    }
}
