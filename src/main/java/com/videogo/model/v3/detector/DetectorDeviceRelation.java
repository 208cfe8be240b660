/*
 * Realm record that links one detector sub-serial to one device serial, with the two joined by "|"
 * as the primary key. The two-argument constructor and both setters rebuild the key, so it always
 * matches the current serials. The no-argument constructor leaves the key null until a setter
 * runs.
 */
package com.videogo.model.v3.detector;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DetectorDeviceRelation implements RealmModel {
    @PrimaryKey
    public String key;

    public DetectorDeviceRelation() {
    }

    // Primary key combines the detector and device serials
    private void generateKey() {
        // For example, "D1" and "S9" give "D1|S9". A null serial is written as the text "null", so
        // setting only one serial yields a key such as "D1|null".
        key = detectorSubSerial + "|" + deviceSerial;
    }

    public DetectorDeviceRelation(String detectorSubSerial, String deviceSerial) {
        this.detectorSubSerial = detectorSubSerial;
        this.deviceSerial = deviceSerial;
        generateKey();
    }

    public String detectorSubSerial;
    public String deviceSerial;

    public String getDetectorSubSerial() {
        return detectorSubSerial;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getKey() {
        return key;
    }

    public void setDetectorSubSerial(String detectorSubSerial) {
        this.detectorSubSerial = detectorSubSerial;
        generateKey();
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        generateKey();
    }
}
