/*
 * Carries one shared day's plan both for the restful serializer, which maps each field by its
 * @Serializable name, and for Android parcels. In SharePlan and in TimePlan, the parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or values shift
 * into the wrong fields.
 */
package com.videogo.http.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

/**
 * One shared week day (0-6) with its time spans; an empty span list means the whole day.
 */
@Serializable
public class SharePlan implements Parcelable {
    @Serializable(name = "weekDay")
    public int weekDay;
    @Serializable(name = "timePlan")
    public List<TimePlan> timePlan;

    public SharePlan() {
    }

    protected SharePlan(Parcel in) {
        weekDay = in.readInt();
        // createTypedArrayList rebuilds each entry through TimePlan.CREATOR, and it returns null
        // when a null list was written.
        timePlan = in.createTypedArrayList(TimePlan.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weekDay);
        dest.writeTypedList(timePlan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild SharePlan objects from
     * a parcel.
     */
    public static final Creator<SharePlan> CREATOR = new Creator<SharePlan>() {
        @Override
        public SharePlan createFromParcel(Parcel in) {
            return new SharePlan(in);
        }

        @Override
        public SharePlan[] newArray(int size) {
            return new SharePlan[size];
        }
    };

    /**
     * A shared period of the day, "HH:mm" to "HH:mm".
     */
    @Serializable
    public static class TimePlan implements Parcelable {
        @Serializable(name = "beginTime")
        public String beginTime;
        @Serializable(name = "endTime")
        public String endTime;

        public TimePlan() {
        }

        protected TimePlan(Parcel in) {
            // readString gives back null for a null string that was written, so unset times
            // survive the round trip.
            beginTime = in.readString();
            endTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(beginTime);
            dest.writeString(endTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimePlan> CREATOR = new Creator<TimePlan>() {
            @Override
            public TimePlan createFromParcel(Parcel in) {
                return new TimePlan(in);
            }

            @Override
            public TimePlan[] newArray(int size) {
                return new TimePlan[size];
            }
        };
    }
}
