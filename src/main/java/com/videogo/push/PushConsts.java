/*
 * Collects the constants the push code shares: intent extra names, preference keys, broadcast
 * actions, event codes, protocol type codes and message type values. It extends Constant, so
 * PROCESS_NAME_MAIN is reachable here and the two action strings are built from it.
 */
package com.videogo.push;

import com.videogo.constant.Constant;

public class PushConsts extends Constant {
    /**
     * -------------------android--------------------
     */

    /**
     * 参数错误
     */
    public static final String ANDROID_PARAMETER_ERROR = "100";
    /**
     * 内部错误
     */
    public static final String ANDROID_INTERNAL_ERROR = "101";

    /**
     * -------------------others--------------------
     */

    /**
     * intent extra 参数为已接入推送类型
     */
    public static final String PROTO_TYPE = "PROTO_TYPE";
    public static final String ALARM_TYPE = "ALARM_TYPE";

    /**
     * -------------------交易(event_type)--------------------
     */

    public static final int TYPE_REGISTER = 2021;

    /**
     * Event codes chain from TYPE_REGISTER: 2021 register, 2022 unregister, 2023 add tag, 2024
     * delete tag, 2025 bind alias, 2026 unbind alias, 2027 TYPE_AND_OR_DEL_TAG; inserting one
     * shifts all later values.
     */
    public static final int TYPE_UNREGISTER = TYPE_REGISTER + 1;

    public static final int TYPE_ADD_TAG = TYPE_UNREGISTER + 1;

    public static final int TYPE_DEL_TAG = TYPE_ADD_TAG + 1;

    public static final int TYPE_BIND_ALIAS = TYPE_DEL_TAG + 1;

    public static final int TYPE_UNBIND_ALIAS = TYPE_BIND_ALIAS + 1;

    public static final int TYPE_AND_OR_DEL_TAG = TYPE_UNBIND_ALIAS + 1;

    /**
     * PushUtils.transmitNotification sets NOTIFICATION_ID, MESSAGE, EXT and T plus PROTO_TYPE;
     * this key and NOTIFICATION_NEW are not set there.
     */
    public static final String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static final String NOTIFICATION_EXT = "NOTIFICATION_EXT";
    public static final String NOTIFICATION_NEW = "NOTIFICATION_NEW";
    /**
     * iot 推送时间
     */
    public static final String NOTIFICATION_T = "NOTIFICATION_T";
    /**
     * Action of the intent PushUtils.transmitNotification builds, prefixed by the main process
     * name.
     */
    public final static String NOTIFICATION_RECEIVED_ACTION = PROCESS_NAME_MAIN + ".androidpn.NOTIFICATION_RECEIVED_ACTION";
    public final static String PUSH_RESTART_ACTION = PROCESS_NAME_MAIN + ".androidpn.PUSH_RESTART_ACTION";
    /**
     * Codes are not sequential; stored tokens are keyed by these numbers, so changing one leaves
     * tokens saved under the old key unread.
     */
    public static final int PROTO_TYPE_XMPP = 1;
    public static final int PROTO_TYPE_MQTT = 2; // 自有MQTT
    public static final int PROTO_TYPE_GETUI = 12;
    public static final int PROTO_TYPE_XIAOMI = 11;
    public static final int PROTO_TYPE_HUWAWEI = 10;
    public static final int PROTO_TYPE_FCM = 6;
    public static final int PROTO_TYPE_MEIZU = 13;
    public static final int PROTO_TYPE_OPPO = 14;
    public static final int PROTO_TYPE_VIVO = 15;
    public static final String PROTOTYPE = "PROTOTYPE";
    public static final int PUSH_DEVICE_TYPE_NORMAL = 1;
    public static final int PUSH_DEVICE_TYPE_GCM = 4;
    /**
     * 用于区别服务类型（"ys7"）
     */
    public static final String PUSH_APP_TYPE = "ys7";
    /**
     * Tag 标签：手机端标签为1
     */
    public static final String PUSH_TAG = "1";
    public static final String XMPP_HOST = "XMPP_HOST";
    public static final String XMPP_PORT = "XMPP_PORT";
    /**
     * Matches the default port in PushCache.getXmppPort.
     */
    public static final int XMPPPORT = 5222;
    /**
     * Prefix only: PushCache appends the protocol type number to form each token key.
     */
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    /**
     * Key of the boolean registration flag in PushCache.
     */
    public static final String REGISTERED = "REGISTERED";
    /**
     * 推送消息类型
     */
    public static final String V2_TYPE = "x-type";
    /**
     * 设备状况类型
     */
    public static final String V2_DEVICE_TYPE = "devStatus";
    /**
     * 家庭类型
     */
    public static final String V2_FAMILY_TYPE = "familyEvent";
    /**
     * 设备用户类型
     */
    public static final String V2_DEVICE_USER_TYPE = "userDevEvent";
    /**
     * IoT反馈类型
     */
    public static final String V2_FEEDBACK_TYPE = "iotFeedback";
    /**
     * mqtts域名
     */
    public static final String MQTTS = "MQTTS";
    public static final String IS_BACK_MAINTAB = "is_back_maintab";
}
