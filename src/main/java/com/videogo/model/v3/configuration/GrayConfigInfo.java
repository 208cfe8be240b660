/*
 * Stores one gray-release switch record for Realm, keyed by the int grayType, with a String
 * switchStatus value and a desc text. Every public getter and setter goes through the matching
 * realmGet$/realmSet$ method, which Realm's generated proxy subclass overrides for managed
 * objects. This lets the same calls work on stored and detached instances. getSwitchStatusInt and
 * setSwitchStatusInt convert switchStatus between String and int.
 */
package com.videogo.model.v3.configuration;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_GrayConfigInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class GrayConfigInfo implements RealmModel, com_videogo_model_v3_configuration_GrayConfigInfoRealmProxyInterface {
    @PrimaryKey
    public int grayType;
    public String switchStatus;
    public String desc;

    /**
     * The proxy check lets a Realm-generated subclass attach its object context during
     * construction; on a plain instance it does nothing.
     */
    public GrayConfigInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public GrayConfigInfo(int grayType, String switchStatus, String desc) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are set through realmSet$ rather than the fields directly, so a proxy subclass
        // built with this constructor stores them in its row.
        realmSet$grayType(grayType);
        realmSet$switchStatus(switchStatus);
        realmSet$desc(desc);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public int getGrayType() {
        return realmGet$grayType();
    }

    public String getSwitchStatus() {
        return realmGet$switchStatus();
    }

    /**
     * Returns 0 unless switchStatus parses cleanly. For example, "12" gives 12, while null gives
     * 0. "-3" fails the digits check and gives 0. An empty string passes isDigitsOnly, but
     * parseInt throws and the catch gives 0. "99999999999" is all digits yet overflows int, which
     * is also caught as 0.
     */
    public int getSwitchStatusInt() {
        if (realmGet$switchStatus() != null && TextUtils.isDigitsOnly(realmGet$switchStatus())) {
            try {
                return Integer.parseInt(realmGet$switchStatus());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setGrayType(int grayType) {
        realmSet$grayType(grayType);
    }

    public void setSwitchStatus(String switchStatus) {
        realmSet$switchStatus(switchStatus);
    }

    /**
     * Writes the decimal text, so 7 becomes "7" and reads back as 7, while -3 becomes "-3", which
     * getSwitchStatusInt reads back as 0.
     */
    public void setSwitchStatusInt(int value) {
        realmSet$switchStatus(String.valueOf(value));
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public int realmGet$grayType() {
        return grayType;
    }

    @Override
    public String realmGet$switchStatus() {
        return switchStatus;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$grayType(int grayType) {
        this.grayType = grayType;
    }

    @Override
    public void realmSet$switchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }
}
