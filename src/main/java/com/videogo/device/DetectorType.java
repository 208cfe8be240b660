/*
 * Maps sensor codes to icons and string identifiers for each detector kind. Each constant carries
 * a drawable id, a long code such as "T001", a short display code such as "T1" and a key equal to
 * its own name. The two lookups search values() in declaration order, ignoring case, and fall back
 * to NORMAL for empty or unmatched input, so neither ever returns null.
 */
package com.videogo.device;

import android.text.TextUtils;

import com.videogo.common.R;

/**
 * 传感器类型
 */
public enum DetectorType {

    /** PIR红外传感器 */
    PIR(R.drawable.device_infrared, "T001", "T1", "PIR"),
    /** 门磁传感器 */
    MAGNETOMETER(R.drawable.device_door, "T002", "T2", "MAGNETOMETER"),
    /** 紧急呼助 */
    CALLHELP(R.drawable.device_callhelp, "T003", "T3", "CALLHELP"),
    /** 烟雾传感器 */
    FIRE(R.drawable.device_smoke, "T004", "T4", "FIRE"),
    /** 窗帘 */
    CURTAIN(R.drawable.device_curtain, "T005", "T5", "CURTAIN"),
    /** 震动传感器 */
    MOVE_MAGNETOMETER(R.drawable.device_move_magnetometer, "T006", "T6", "MOVE_MAGNETOMETER"),
    /** 燃气传感器 */
    GAS(R.drawable.device_gas, "T008", "T8", "GAS"),
    /** 信号灯 */
    ALERTOR(R.drawable.device_alertor, "T009", "T9", "ALERTOR"),
    /** 水浸传感器 */
    WATERLOGGING(R.drawable.device_water, "T010", "T10", "WATERLOGGING"),
    /**
     * 遥控器
     */
    TELECONTROL(R.drawable.device_remote, "K002", "K2", "TELECONTROL"),

    /** 正常，用来占位的 */
    NORMAL(R.drawable.device_normal, "", "", "NORMAL");

    /**
     * Every constant passes a non-zero resource id; getDrawableResId still maps 0 to the
     * placeholder icon.
     */
    public int drawableResId;

    public String type;

    public String showType;

    public String key;


    DetectorType(int drawableResId, String type, String showType, String key) {
        this.drawableResId = drawableResId;
        this.type = type;
        this.showType = showType;
        this.key = key;
    }

    /**
     * Compares the argument with key, not with showType, so "fire" or "FIRE" gives FIRE while the
     * short code "T4" gives NORMAL.
     */
    public static DetectorType getDetectorType(String showType) {
        if (TextUtils.isEmpty(showType)) {
            return NORMAL;
        }
        for (DetectorType type : DetectorType.values()) {
            // equalsIgnoreCase is called on the argument, which is known non-empty here.
            if (showType.equalsIgnoreCase(type.key)) {
                return type;
            }
        }
        return NORMAL;
    }

    /**
     * Matches the long code, e.g. "t004" gives FIRE; NORMAL's empty type can never match because
     * empty input returns before the loop.
     */
    public static DetectorType getDetectorTypeByType(String type) {
        if (TextUtils.isEmpty(type)) {
            return NORMAL;
        }
        for (DetectorType detectorType : DetectorType.values()) {
            if (type.equalsIgnoreCase(detectorType.type)) {
                return detectorType;
            }
        }
        return NORMAL;
    }

    /**
     * The comparison with the listed codes is exact and case-sensitive. Any other value starting
     * with "T", "K" or lowercase "k" also counts, so "T007" returns true although no constant has it.
     */
    public static boolean isDetectorType(String detectorType) {
        // Empty or null input is never a detector type.
        if (TextUtils.isEmpty(detectorType)) {
            return false;
        }
        for (DetectorType type : DetectorType.values()) {
            if (detectorType.equals(type.getType())) {
                return true;
            }
        }
        return detectorType.startsWith("T") || detectorType.startsWith("K") || detectorType.startsWith("k");
    }


    public int getDrawableResId() {
        // A zero id would fail to load as a resource, so the generic device icon is used instead.
        if (drawableResId == 0) {
            return R.drawable.device_normal;
        }
        return drawableResId;
    }

    public String getShowType() {
        return showType;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
