/*
 * Carries a hex key string for DecryptFileOpener, plus an optional alarm id under which the opener
 * caches face boxes parsed from version 2 files.
 */
package com.videogo.glide.decrypt;

public class DecryptPasswordInfo {
    public String password;
    public String alarmId;

    public DecryptPasswordInfo(String password) {
        this(password, null);
    }

    public DecryptPasswordInfo(String password, String alarmId) {
        this.password = password;
        this.alarmId = alarmId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getPassword() {
        return password;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }
}
