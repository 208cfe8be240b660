package com.dorrelix.common.model.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * System configuration that the server hands out (push address); one row, keyed by key.
 */
@RealmClass
public class SystemConfigInfo implements RealmModel {

    @PrimaryKey
    private int key;

    private String pushAddr;

    public SystemConfigInfo() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getPushAddr() {
        return pushAddr;
    }

    public void setPushAddr(String pushAddr) {
        this.pushAddr = pushAddr;
    }
}
