/*
 * Maps numeric alarm type ids to enum constants that carry each alarm's display data: a list icon,
 * a detail icon, a text resource and a has-camera flag. Four constructors fill these fields, and
 * those that omit an argument leave hasCamera false, leave detailDrawableResId at 0, or use the
 * message_normal_2x list icon. getAlarmTypeById turns an incoming id into a constant, picks
 * between the two constants that share one id by a build setting, and falls back to UNKNOWN. The
 * isA1Alarm, isDoorlockAlarm and isT50 checks sort constants into fixed groups by identity.
 */
package com.videogo.alarm;

import com.videogo.commonmsg.R;
import com.videogo.constant.Config;

public enum AlarmType {
    /**
     * Returned by getAlarmTypeById when no other constant matches. An incoming id of 0 also lands
     * here, because 0 is this constant's own id.
     */
    UNKNOWN(0, R.string.alarm_type_unknown),
    /**
     * Constants given a true flag use the three-argument constructor. They get the default
     * message_normal_2x list icon and a detail icon of 0.
     */
    BODY_FEEL(10000, true, R.string.alarm_type_infrared),
    REMOTE_CONTROL(10001, true, R.string.alarm_type_remotecontrol),
    MOTION_DETECTION_ALARM(10002, true, R.string.alarm_type_motion_detection),
    BABY_CRY_ALARM(10003, true, R.string.alarm_type_baby_cry),

    /**
     * The four-argument constructor sets both icons explicitly and leaves hasCamera false.
     */
    DOOR_ALARM(10004, R.drawable.message_door, R.drawable.mesage_details_door, R.string.alarm_type_door),
    SMOKE_ALARM(10005, R.drawable.message_smoke, R.drawable.mesage_details_smoke, R.string.alarm_type_smoke),
    GAS_ALARM(10006, R.drawable.message_gas, R.drawable.mesage_details_gas, R.string.alarm_type_gas),

    INCURSION_ALARM(10007, R.drawable.message_door, R.drawable.mesage_details_door, R.string.alarm_type_incursion),
    WATER_ALARM(10008, R.drawable.message_water, R.drawable.mesage_details_water, R.string.alarm_type_water),
    URGENT_BUTTON_ALARM(10009, R.drawable.message_callhelp,
            R.drawable.mesage_details_callhelp, R.string.alarm_type_urgent_button),
    BODY_ALARM(10010, R.drawable.message_infrared, R.drawable.mesage_details_infrared, R.string.alarm_type_person_alarm),
    /**
     * The two-argument constructor gives the default list icon, a detail icon of 0 and hasCamera
     * false.
     */
    SHELTER_ALARM(10011, R.string.alarm_type_shelter),
    VIDEO_LOSS(10012, R.drawable.message_video_loss, R.drawable.mesage_details_video_loss, R.string.alarm_type_video_loss),
    LINE_DETECTION(10013, R.string.alarm_type_line_detection),
    FIELD_DETECTION(10014,R.string.alarm_type_field_detection),
    FACE_DETECTION(10015,R.string.alarm_type_face_detection),
    DOORBELL_ALARM(10016, R.drawable.message_callhelp, R.drawable.mesage_details_callhelp, R.string.alarm_type_infrared),
    IPC_UNLINKED(10017, R.drawable.message_loss, R.drawable.mesage_details_loss, R.string.alarm_type_ipc_unlinked),
    CURTAIN_ALARM(10018,R.drawable.message_curtain,R.drawable.mesage_details_curtain,R.string.alarm_type_curtain),
    MOVE_MAGNETOMETER_ALARM(10019,R.drawable.message_door, R.drawable.mesage_details_door, R.string.alarm_type_move_magnetometer),
    /**
     * This id is shared with SCENE_CHANGE_DETECTION below. A plain scan would always stop here
     * first, so getAlarmTypeById handles 10020 before scanning.
     */
    HDD_ERROR(10020, R.drawable.message_hdd, R.drawable.mesage_details_hdd, R.string.alarm_type_hdd),
    SCENE_CHANGE_DETECTION(10020,R.string.alarm_type_scene_change_detection),
    DEFOCUS(10021,R.string.alarm_type_defocus),
    AUDIO_EXCEPTION(10022,R.string.alarm_type_audio_exception),
    LEFT_DETECTION(10023,R.string.alarm_type_left_detection),
    TAKE_DETECTION(10024,R.string.alarm_type_take_detection),
    PARKING_DETECTION(10025,R.string.alarm_type_parking_detection),
    HIGH_DENSITY_DETECTION(10026,R.string.alarm_type_high_density_detection),
    LOITER_DETECTION(10027,R.string.alarm_type_loiter_detection),
    RUN_DETECTION(10028,R.string.alarm_type_run_detection),
    ENTER_AREA_DETECTION(10029,R.string.alarm_type_enter_area_detection),
    EXIT_AREA_DETECTION(10030,R.string.alarm_type_exit_area_detection),
    MAG_GIM_ALARM(10031, R.string.alarm_mag_gim),
    UNDER_VOLTAGE_ALARM (10032, R.drawable.message_low_battery, R.drawable.mesage_details_low_battery, R.string.alarm_under_voltage),
    INTRUSION_ALARM (10033, R.string.alarm_intrusion),
    BABY_MOTION_ALARM (10035, R.string.alarm_baby_motion),
    POWER_CHANGE_ALARM (10036, R.string.alarm_power_change),
    TEMP_HIGH_ALARM (10037, R.drawable.message_temperature_2x, R.drawable.message_temperature_2x, R.string.alarm_type_temp_high),
    TEMP_LOW_ALARM (10038, R.drawable.message_temperature_2x, R.drawable.message_temperature_2x, R.string.alarm_type_temp_low),
    HUM_HIGH_ALARM (10039, R.drawable.message_humidity_2x, R.drawable.message_humidity_2x, R.string.alarm_type_hum_high),
    HUM_LOW_ALARM (10040, R.drawable.message_humidity_2x, R.drawable.message_humidity_2x, R.string.alarm_type_hum_low),
    THERMAL_IMAGING_FIRE (10041, true, R.string.thermal_imaging_fire),
    WHITE_LIST_FACE (10042, true, R.string.white_list_face),
    OPEN_DOOR_MSG (10069, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.open_door_msg),
    NOT_HOME_MSG (10070, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.not_home_msg),
    LOW_BATTERY (10071, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.low_battery),
    ABNORMAL_OPEN_DOOR (10072, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.abnormal_open_door),
    UNCLOSED (10073, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.unclosed),
    HIJACK (10074, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.hijack),
    PRY (10075, R.drawable.door_alarm_01_2x, R.drawable.door_alarm_02_2x, R.string.pry),
    INTELLIGENT_DETECTION (10079, true, R.string.alarm_type_10079),
    PM25_LIGHT_POLLUTE (10081, R.drawable.message_pm2_5_2x, R.drawable.message_pm2_5_2x, R.string.pm25_light_pollute),
    PM25_SEVERE_POLLUTE (10082, R.drawable.message_pm2_5_2x, R.drawable.message_pm2_5_2x, R.string.pm25_severe_pollute),
    HCHO_LIGHT_POLLUTE (10083, R.drawable.message_jiaquan_2x, R.drawable.message_jiaquan_2x, R.string.hcho_light_pollute),
    HCHO_SEVERE_POLLUTE (10084, R.drawable.message_jiaquan_2x, R.drawable.message_jiaquan_2x, R.string.hcho_severe_pollute),
    TVOC_LIGHT_POLLUTE (10085, R.drawable.message_tvoc_2x, R.drawable.message_tvoc_2x, R.string.tvoc_light_pollute),
    TVOC_SEVERE_POLLUTE (10086, R.drawable.message_tvoc_2x, R.drawable.message_tvoc_2x, R.string.tvoc_severe_pollute),


    OUT_DETECTION_ZONE_AREA(11001, R.drawable.message_action, R.drawable.message_details_action, R.string.out_detection_zone_area),
    VOICE_NOICE_ALARM(11002, R.drawable.message_sound, R.drawable.message_details_sound, R.string.voice_noice_alarm),
    BABY_CRY_MOBILE_SENSOR(11003, R.drawable.message_cry, R.drawable.message_details_cry, R.string.baby_cry_mobile_sensor),
    LIGHT_CHANGING_ALARM(11004, R.drawable.message_photosensitive, R.drawable.message_details_photosensitive, R.string.light_changing_alarm),

    /**
     * Constants are not kept in id order (14007 comes before 14006). Lookup compares values, so
     * order only decides which constant wins when two share an id.
     */
    MOBILE_OVER_ELECTRIC_FALL(14007, R.drawable.message_fall, R.drawable.message_details_fall, R.string.mobile_overElectricFall),
    UNMANNED_ALARM(14006, R.string.unmanned_alarm),
    FACE_COMPARE(10078, R.string.face_compare),

    WATCH_LOW_BATTERY(13055, R.string.WATCH_LOW_BATTERY),


    /**
     * These two carry 0 as their text resource id, so they have no label resource. Like the other
     * three-argument constants, they use the default list icon.
     */
    THIRD_CAPTURE(40001, true, 0),
    DETECTOR_IPC_LINK(40002, true, 0),

    /**
     * IO alarms number up from 10100, so IOn_ALARM has id 10100 + n. For example, IO16_ALARM is
     * 10116.
     */
    IO_ALARM(10100,true, R.string.alarm_type_io),
    IO1_ALARM(10101,true, R.string.alarm_type_io1),
    IO2_ALARM(10102,true, R.string.alarm_type_io2),
    IO3_ALARM(10103,true, R.string.alarm_type_io3),
    IO4_ALARM(10104,true, R.string.alarm_type_io4),
    IO5_ALARM(10105,true, R.string.alarm_type_io5),
    IO6_ALARM(10106,true, R.string.alarm_type_io6),
    IO7_ALARM(10107,true, R.string.alarm_type_io7),
    IO8_ALARM(10108,true, R.string.alarm_type_io8),
    IO9_ALARM(10109,true, R.string.alarm_type_io9),
    IO10_ALARM(10110,true, R.string.alarm_type_io10),
    IO11_ALARM(10111,true, R.string.alarm_type_io11),
    IO12_ALARM(10112,true, R.string.alarm_type_io12),
    IO13_ALARM(10113,true, R.string.alarm_type_io13),
    IO14_ALARM(10114,true, R.string.alarm_type_io14),
    IO15_ALARM(10115,true, R.string.alarm_type_io15),
    IO16_ALARM(10116,true, R.string.alarm_type_io16),
    ;

    /**
     * Set once in a constructor. The getters below return these same fields.
     */
    public int id; // 告警类型ID
    public boolean hasCamera; // 是否有摄像头
    /**
     * Falls back to message_normal_2x for constants built without explicit icons.
     */
    public int drawableResId; // icon drawable res id
    /**
     * Stays 0 for constants built by the two- and three-argument constructors.
     */
    public int detailDrawableResId; // detail icon drawable res id
    public int textResId;// text res id

    /**
     * Not used by any constant listed above. It is the only constructor that sets all five fields.
     */
    AlarmType(int id, boolean hasCamera, int drawableResId, int detailDrawableResId, int textResId) {
        this.id = id;
        this.hasCamera = hasCamera;
        this.drawableResId = drawableResId;
        this.detailDrawableResId = detailDrawableResId;
        this.textResId = textResId;
    }

    AlarmType(int id, boolean hasCamera, int textResId) {
        this.id = id;
        this.hasCamera = hasCamera;
        this.drawableResId = R.drawable.message_normal_2x;
        this.textResId = textResId;
    }

    AlarmType(int id, int drawableResId, int detailDrawableResId, int textResId) {
        this.id = id;
        this.drawableResId = drawableResId;
        this.detailDrawableResId = detailDrawableResId;
        this.textResId = textResId;
    }

    AlarmType(int id, int textResId) {
        this.id = id;
        this.drawableResId = R.drawable.message_normal_2x;
        this.textResId = textResId;
    }

    /**
     * Resolves a raw id as follows. 10020 goes to the build-dependent choice. Any other id scans
     * values() in declaration order and returns the first match. Anything unmatched returns
     * UNKNOWN. For example, 10003 walks UNKNOWN, BODY_FEEL, REMOTE_CONTROL and
     * MOTION_DETECTION_ALARM, then stops at BABY_CRY_ALARM. 10034 has no constant and returns
     * UNKNOWN.
     */
    public static AlarmType getAlarmTypeById(int id) {
        // 10020: 国际版本为HDD_ERROR, 国内版本为场景变更检测
        if (id == 10020) {
            return Config.IS_INTL ? HDD_ERROR : SCENE_CHANGE_DETECTION;
        }
        // values() builds a new array on each call, so each lookup is a linear scan over every
        // constant.
        for (AlarmType alarmType : values()) {
            if (id == alarmType.id) {
                return alarmType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns 0 for constants that were not given a detail icon.
     */
    public int getDetailDrawableResId() {
        return detailDrawableResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getId() {
        return id;
    }

    public int getTextResId() {
        return textResId;
    }

    /**
     * False for every constant built without the flag argument.
     */
    public boolean hasCamera() {
        return hasCamera;
    }

    /**
     * A1告警
     * 门磁、烟感、燃气、水浸、
     * 入侵、求救按钮、人体红外、
     * 幕帘、移动磁力计
     */
    public boolean isA1Alarm() {
        // Compares by identity against a fixed set. A new constant joins this group only if it is
        // added to this expression. BODY_FEEL is not part of the group.
        return (this == DOOR_ALARM || this == SMOKE_ALARM
                || this == GAS_ALARM || this == WATER_ALARM || this == INCURSION_ALARM
                || this == URGENT_BUTTON_ALARM || this == BODY_ALARM || this == CURTAIN_ALARM
                || this == MOVE_MAGNETOMETER_ALARM);
    }

    /**
     * 是否为门锁相关的告警类型
     */
    public boolean isDoorlockAlarm() {
        // Covers exactly the seven door-lock constants with ids 10069 to 10075, which all share
        // the door_alarm icons.
        return (this == OPEN_DOOR_MSG ||this == NOT_HOME_MSG ||this == LOW_BATTERY ||this == ABNORMAL_OPEN_DOOR
                ||this == UNCLOSED ||this == HIJACK ||this == PRY);
    }

    /**
     * T50告警
     * 温度、湿度、PM2.5、甲醛、TVOC
     */
    public boolean isT50(){
        // The group is ten constants: the temperature and humidity high/low pairs plus the
        // light/severe pairs for PM2.5, HCHO and TVOC.
        return (this == TEMP_HIGH_ALARM ||this == TEMP_LOW_ALARM
                ||this == HUM_HIGH_ALARM ||this == HUM_LOW_ALARM
                || this == PM25_LIGHT_POLLUTE ||this == PM25_SEVERE_POLLUTE
                ||this == HCHO_LIGHT_POLLUTE ||this == HCHO_SEVERE_POLLUTE
                ||this == TVOC_LIGHT_POLLUTE ||this == TVOC_SEVERE_POLLUTE);
    }
}
