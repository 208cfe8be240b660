package com.videogo.model.v3.share;

import org.parceler.Parcel;

/**
 * One period of a day in which a shared device may be used, "HH:mm" to "HH:mm"; an end time with
 * a leading "n" ends on the next day ("n00:00" is midnight at the end of the day).
 */
@Parcel(Parcel.Serialization.FIELD)
public class ShareTimePlan {

    public String beginTime;
    public String endTime;

    public ShareTimePlan() {
    }

    public ShareTimePlan(String beginTime, String endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
