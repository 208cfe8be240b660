/*
 * Finds a device model from the type string the server reports by matching it against each model's
 * prefixes, with case ignored. Each constant carries fixed data set once by the constructor: a
 * category, a short display name and its prefixes. The lookup scans every constant and keeps the
 * longest prefix that starts the type, so a more specific prefix wins wherever it is declared. All
 * four picture getters return the same generic resource for every model.
 */
package com.videogo.device;

import android.text.TextUtils;

import com.videogo.common.R;

/**
 * Device models known to the client, found from the device type string the server reports
 * (e.g. "CS-C2C-..."). Each model has the type prefixes it answers to, its category, a short
 * display name and the pictures shown when no picture was downloaded for the type.
 */
public enum DeviceModel {
    IPC(DeviceCategory.CAMERA, "IPC", "CS-IPC-", "DS-2CD"),
    C1(DeviceCategory.CAMERA, "C1", "CS-C1-"),
    C1S(DeviceCategory.CAMERA, "C1S", "CS-C1S-"),
    C2(DeviceCategory.CAMERA, "C2", "CS-C2-"),
    /**
     * The prefix "CS-C2-2" is one character longer than C2's "CS-C2-", so a type such as
     * "CS-C2-2W" resolves here and not to C2.
     */
    C2_2(DeviceCategory.CAMERA, "C2", "CS-C2-2"),
    C2S(DeviceCategory.CAMERA, "C2S", "CS-C2S-"),
    C2S_BD(DeviceCategory.CAMERA, "C2S", "CS-C2S-BD"),
    C2W(DeviceCategory.CAMERA, "C2W", "CS-C2W-"),
    C2C(DeviceCategory.CAMERA, "C2C", "CS-C2C-"),
    C2C_ALL(DeviceCategory.CAMERA, "C2C", "CS-CV206-"),
    C2_ALL(DeviceCategory.CAMERA, "C2", "CS-CV200-"),
    C2_MINI(DeviceCategory.CAMERA, "C2 mini", "CS-C2mini-", "CS-C2MINI-"),
    MINI(DeviceCategory.CAMERA, "mini", "CS-CV100-", "CS-MINI-"),
    H2C(DeviceCategory.CAMERA, "H2C", "CS-H2C-"),
    H2S(DeviceCategory.CAMERA, "H2S", "CS-H2S-"),
    CO2(DeviceCategory.CAMERA, "CO2", "CS-CO2-"),
    C3C(DeviceCategory.CAMERA, "C3C", "CS-C3C-"),
    C3_WIFI(DeviceCategory.CAMERA, "C3", "CS-C3W-", "CS-C3-"),
    C3S_WIFI(DeviceCategory.CAMERA, "C3S", "CS-C3S-", "CS-C3SW-"),
    C4_WIFI(DeviceCategory.CAMERA, "C4", "CS-C4W-", "CS-C4-"),
    C4S_WIFI(DeviceCategory.CAMERA, "C4S", "CS-C4S-", "CS-C4SW-"),
    C6(DeviceCategory.CAMERA, "C6", "CS-C6-"),
    C6T(DeviceCategory.CAMERA, "C6T", "CS-C6T-"),
    A1(DeviceCategory.ALARM_BOX, "A1", "CS-A1-"),
    A1C(DeviceCategory.ALARM_BOX, "A1C", "CS-A1C-"),
    F1(DeviceCategory.CAMERA, "F1", "CS-F1-"),
    F3(DeviceCategory.CAMERA, "F3", "CS-F3-"),
    DH1(DeviceCategory.CAMERA, "DH1", "CS-DH1-"),
    KW1S(DeviceCategory.CAMERA, "KW1S", "CS-KW1S-"),
    T30(DeviceCategory.CAMERA, "T30", "CS-T30-"),
    T50(DeviceCategory.CAMERA, "T50", "CS-T50-"),
    W3(DeviceCategory.ROUTER, "W3", "CS-W3-"),
    W5(DeviceCategory.ROUTER, "W5", "CS-W5-"),
    DL(DeviceCategory.DOORLOCK, "DL", "CS-DL"),
    LT(DeviceCategory.PLUG, "LT", "CS-LT"),
    CURTAIN(DeviceCategory.CURTAIN, "Curtain", "CS-CUR"),
    CARDVR(DeviceCategory.OTHER, "CarDVR", "CS-CDVR", "CS-CARDVR"),
    DVR(DeviceCategory.DIGITAL_VIDEO_RECORDER, "DVR", "DS-7", "CS-DVR"),
    /**
     * OTHER has no prefixes, so matching never selects it; it is only the lookup's default result.
     */
    OTHER(DeviceCategory.OTHER, "");

    private final DeviceCategory category;
    private final String display;
    /**
     * The prefixes are kept as declared and upper-cased only at lookup, so "CS-C2mini-" and
     * "CS-C2MINI-" match exactly the same types.
     */
    private final String[] key;

    DeviceModel(DeviceCategory category, String display, String... key) {
        this.category = category;
        this.display = display;
        this.key = key;
    }

    /**
     * Passes 0 for related-device support, so a type that matches no prefix gives OTHER and never
     * DVR.
     */
    public static DeviceModel getDeviceModel(String deviceType) {
        return getDeviceModel(deviceType, 0);
    }

    /**
     * The model whose longest prefix starts the type (case ignored); OTHER when none does.
     * An unknown type whose device can link other devices (supportRelatedDevice > 0) is taken
     * for a recorder.
     */
    public static DeviceModel getDeviceModel(String deviceType, int supportRelatedDevice) {
        if (TextUtils.isEmpty(deviceType)) {
            return OTHER;
        }
        // Both the type and each prefix are upper-cased, which makes the match ignore case.
        String type = deviceType.toUpperCase();
        DeviceModel found = OTHER;
        int foundLength = 0;
        for (DeviceModel model : values()) {
            for (String k : model.key) {
                // A prefix wins only if it is strictly longer than the best match so far. For
                // "CS-C2S-BD1", "CS-C2S-" gives C2S at length 7, then "CS-C2S-BD" replaces it with
                // C2S_BD at length 9. On equal length, the model declared first keeps the match.
                if (k.length() > foundLength && type.startsWith(k.toUpperCase())) {
                    found = model;
                    foundLength = k.length();
                }
            }
        }
        // Only an unmatched type is turned into DVR; a type that matched a prefix keeps its model.
        if (found == OTHER && supportRelatedDevice > 0) {
            return DVR;
        }
        return found;
    }

    public DeviceCategory getCategory() {
        return category;
    }

    public String getDisplay() {
        return display;
    }

    public String[] getKey() {
        // Only OTHER has no prefixes; callers then get a one-element array holding an empty string
        // instead of an empty array.
        return key.length == 0 ? new String[] {""} : key;
    }

    public boolean isCamera() {
        return category == DeviceCategory.CAMERA;
    }

    public int getDrawable1ResId() {
        return R.drawable.device_model_other;
    }

    public int getDrawable2ResId() {
        return R.drawable.device_model_other;
    }

    public int getMyDrawableResId() {
        return R.drawable.device_model_other;
    }

    public int getDetailDrawableResId() {
        return R.drawable.device_model_other;
    }
}
