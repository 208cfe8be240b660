/*
 * Wraps a DoorBellPushAlarm so it can travel through an Android Parcel, using Parceler's
 * IdentityCollection to give each object an integer identity. The static write emits the identity
 * first and, for an object not yet written, every field in a fixed order. It hands the nested
 * AnalysisData to that type's own writer with the same collection, and the static read consumes
 * the same sequence in the same order. Because read and write share one layout, any field added,
 * removed or moved must change identically in both, or every later value is misread.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DoorBellPushAlarm$$Parcelable implements Parcelable, ParcelWrapper<DoorBellPushAlarm> {

    /**
     * The wrapped alarm; writeToParcel serializes it and getParcel returns it.
     */
    public DoorBellPushAlarm doorBellPushAlarm$$0;

    public DoorBellPushAlarm$$Parcelable(DoorBellPushAlarm alarm) {
        doorBellPushAlarm$$0 = alarm;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh IdentityCollection per top-level write means identities are shared only among
        // objects reached from this one alarm.
        write(doorBellPushAlarm$$0, out, flags, new IdentityCollection());
    }

    public static void write(DoorBellPushAlarm alarm, Parcel parcel, int flags, IdentityCollection collection) {
        // getKey gives -1 for an alarm not yet written in this collection; any other value means
        // it was already written, so only its identity goes out as a back-reference.
        int identity = collection.getKey(alarm);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the alarm and returns its new identity, written ahead of the fields so
            // the reader can register the object before reading nested data.
            parcel.writeInt(collection.put(alarm));
            parcel.writeInt(alarm.getChannelNo());
            // The nested AnalysisData shares the collection, so an instance reached twice in one
            // write is written once and referenced afterwards.
            AnalysisData$$Parcelable.write(alarm.getAnalysisData(), parcel, flags, collection);
            parcel.writeInt(alarm.getCrypt());
            parcel.writeInt(alarm.getCallingType());
            parcel.writeString(alarm.getCallingTime());
            parcel.writeString(alarm.getAnalysisResult());
            parcel.writeString(alarm.getAlarmName());
            parcel.writeString(alarm.getDeviceCustomName());
            parcel.writeString(alarm.getCustomInfo());
            parcel.writeString(alarm.getCallingId());
            parcel.writeInt(alarm.getCallingStatus());
            parcel.writeString(alarm.getCallerName());
            // receiveTime is taken from the field directly as the class has no getter for it; read
            // restores it through setReceiveTime.
            parcel.writeLong(alarm.receiveTime);
            parcel.writeString(alarm.getDeviceSerial());
            parcel.writeString(alarm.getPicUrl());
            parcel.writeString(alarm.getCheckSum());
            parcel.writeInt(alarm.getAnalysisType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DoorBellPushAlarm getParcel() {
        return doorBellPushAlarm$$0;
    }

    public static final Creator<DoorBellPushAlarm$$Parcelable> CREATOR = new Creator<DoorBellPushAlarm$$Parcelable>() {
        @Override
        public DoorBellPushAlarm$$Parcelable createFromParcel(Parcel parcel) {
            return new DoorBellPushAlarm$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DoorBellPushAlarm$$Parcelable[] newArray(int size) {
            return new DoorBellPushAlarm$$Parcelable[size];
        }
    };

    public static DoorBellPushAlarm read(Parcel parcel, IdentityCollection collection) {
        DoorBellPushAlarm alarm;
        // The leading int is either a back-reference to an object already read or the identity of
        // a new object whose fields follow.
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // An identity that is still reserved belongs to an object whose read has not finished,
            // a reference loop that cannot be rebuilt, so it throws rather than return a partial
            // object.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DoorBellPushAlarm) collection.get(identity);
        }
        // Registering the empty alarm under a reservation before reading fields marks it as in
        // progress while nested data is read.
        int reservation = collection.reserve();
        // The constructor stamps receiveTime with the current clock, but setReceiveTime below
        // replaces it with the sent value, so isValid keeps measuring from the original receipt.
        alarm = new DoorBellPushAlarm();
        collection.put(reservation, alarm);
        alarm.setChannelNo(parcel.readInt());
        // analysisData is assigned directly because the class has no setter for it.
        alarm.analysisData = AnalysisData$$Parcelable.read(parcel, collection);
        alarm.setCrypt(parcel.readInt());
        alarm.setCallingType(parcel.readInt());
        alarm.setCallingTime(parcel.readString());
        alarm.setAnalysisResult(parcel.readString());
        alarm.setAlarmName(parcel.readString());
        alarm.setDeviceCustomName(parcel.readString());
        alarm.setCustomInfo(parcel.readString());
        alarm.setCallingId(parcel.readString());
        alarm.setCallingStatus(parcel.readInt());
        alarm.setCallerName(parcel.readString());
        alarm.setReceiveTime(parcel.readLong());
        alarm.setDeviceSerial(parcel.readString());
        alarm.setPicUrl(parcel.readString());
        alarm.setCheckSum(parcel.readString());
        alarm.setAnalysisType(parcel.readInt());
        // Registers the finished alarm under the parcel's identity so later back-references with
        // that number resolve to this instance.
        collection.put(identity, alarm);
        return alarm;
    }
}
