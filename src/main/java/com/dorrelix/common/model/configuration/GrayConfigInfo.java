/*
 * Realm model holding one switch setting per grayType, and because grayType is the primary key,
 * only a single row can be stored per type. The value is kept as a string so it can carry a flag,
 * a number or longer text. getSwitchStatusInt and setSwitchStatusInt convert it to and from int.
 */
package com.dorrelix.common.model.configuration;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * 开关配置
 */

@RealmClass
public class GrayConfigInfo implements RealmModel {
    /**
     * 灰度项类型
     */
    @PrimaryKey
    private int grayType;

    /**
     * 开关状态
     */
    private String switchStatus;

    /**
     * 备注
     */
    private String desc;

    /**
     * Realm needs a public no-argument constructor to create instances of the model.
     */
    public GrayConfigInfo() {
    }

    public GrayConfigInfo(int grayType, String switchStatus, String desc) {
        this.grayType = grayType;
        this.switchStatus = switchStatus;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getGrayType() {
        return grayType;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Only non-empty all-digit strings are parsed, so "-1" or "1.5" give 0, as does a digit string
     * beyond int range.
     */
    public int getSwitchStatusInt() {
        if (!TextUtils.isEmpty(switchStatus) && TextUtils.isDigitsOnly(switchStatus)) {
            try {
                return Integer.parseInt(switchStatus);
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrayType(int grayType) {
        this.grayType = grayType;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    /**
     * Stores the decimal string, which getSwitchStatusInt reads back only for non-negative
     * numbers: 5 becomes "5" and reads as 5, while -3 becomes "-3" and reads as 0.
     */
    public void setSwitchStatusInt(int switchStatus) {
        this.switchStatus = String.valueOf(switchStatus);
    }
}
