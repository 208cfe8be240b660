/*
 * Collects string constants, mostly field names for parameter maps covering device, channel,
 * session, face-group, scene and alarm data, plus a few value strings such as screenCapture,
 * ServiceCloud and ServiceTel. Several pairs share one value: FROMKEY and FROM_KEY, DEVNAME and
 * DEV_NAME, DEVVERSION and DEV_VERSION, CHANNELNO and CHANNEL_NO, and SUBSERIAL and SUB_SERIAL.
 * Either name in a pair reads and writes the same key.
 */
package com.videogo.reactnative.constant;

public class RNConstants {
    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String PARAMS = "params";

    public static final String ENTRY = "entry";
    public static final String ACTION = "action";
    public static final String FROMKEY = "fromKey";
    public static final String FROM_KEY = "fromKey";
    public static final String CF = "cf";
    public static final String DESC = "desc";
    public static final String DEVNAME = "devName";
    public static final String DEVVERSION = "devVersion";
    public static final String CHANNELNO = "channelNo";
    public static final String SUBSERIAL = "subSerial";
    public static final String MEMBERID = "memberId";
    public static final String MEMBERIMGS = "memberImgs";
    public static final String BIZ = "biz";
    public static final String ONLINE_STATUS = "onlineStatus";
    public static final String DEV_ORIGIN = "devOrigin";
    public static final String IS_NEED_UPGRADE = "isNeedUpgrade";
    public static final String DEV_TYPE = "devType";
    public static final String DEV_NAME = "devName";
    //升级成功返回值
    public static final String UPGRADE_SUCCESS = "upgradeSuccess";
    public static final String DEV_VERSION = "devVersion";
    public static final String UPDATE_PARAMS = "updateParams";
    public static final String CHANNEL_NO = "channelNo";
    public static final String SUB_SERIAL = "subSerial";


    public static final String DEV_IMAGE="devImage";
    public static final String DEVICE_MODEL = "deviceModel";

    //是否支持分享类型，不能分享
    public static final String SHARE_TYPE_SCREEN_CAPTURE = "screenCapture";
    //设备验证码
    public static final String DeviceVerifyCode = "deviceVerifyCode";

    //新建情景必带的参数
    public static final String QrInfoStr = "qrInfoStr";
    public static final String SCENE_ID = "sceneId";
    public static final String EVENT_NAME = "eventName";
    public static final String FACE_TOKEN = "faceToken";
    public static final String IMG_FACE_TOKENS = "imgFaceTokens";
    public static final String GROUP_TYPE = "groupType";
    public static final String GROUP_INFO = "groupInfo";
    /**
     * This value starts with a capital letter, unlike most keys here, and map lookups are
     * case-sensitive.
     */
    public static final String ALARM_INFO = "AlarmInfo";
    public static final String OFFLINETIME = "offlineTime";
    public static final String USER_ID = "userId";
    public static final String SESSION_ID = "sessionId";
    public static final String ERROR_CODE = "errorCode";

    //人脸
    public static final String ALL_GROUP_INFOS="allGroupInfos";

    public static final String SUPPORT_ADDDELDETECTOR ="supportAddDelDetector";
    public static final String CURRENT_DEVICES ="currentDevices";
    public static final String DEVICE_CATEGORY ="deviceCategory";
    /**
     * Like AlarmInfo, these two values start with a capital letter, so exact-case comparison is
     * required.
     */
    public static final String CLOUD_SERVICE_INDEX_BIZ_TYPE="ServiceCloud";
    public static final String TEL_SERVICE_INDEX_BIZ_TYPE="ServiceTel" ;

}
