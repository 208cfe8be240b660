/*
 * Realm-stored auto-upgrade settings for one user, keyed by userId. Both settings are plain int
 * codes that this class neither checks nor interprets.
 */
package com.videogo.model.v3.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AutoUpgradeInfo implements RealmModel {

    @PrimaryKey
    public String userId;

    public int autoUpgrade;

    public int timeType;

    /**
     * Copies only the two settings and leaves userId alone, so a stored record can take new values
     * without changing its primary key. A null source is ignored.
     */
    public void copy(AutoUpgradeInfo information) {
        if (information == null) {
            return;
        }
        setAutoUpgrade(information.getAutoUpgrade());
        setTimeType(information.getTimeType());
    }


    public int getAutoUpgrade() {
        return autoUpgrade;
    }

    public void setAutoUpgrade(int autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
