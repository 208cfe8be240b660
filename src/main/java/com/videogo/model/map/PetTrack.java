package com.videogo.model.map;

/**
 * One point of a pet locator's track.
 */
public class PetTrack {

    public String latitude;
    public String longitude;
    /**
     * Place name of the point, shown under the map.
     */
    public String geographicName;
    /**
     * When the point was recorded, epoch milliseconds as text.
     */
    public String recordTime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGeographicName() {
        return geographicName;
    }

    public void setGeographicName(String geographicName) {
        this.geographicName = geographicName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
