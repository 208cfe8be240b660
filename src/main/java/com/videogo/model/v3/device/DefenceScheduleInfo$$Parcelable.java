/*
 * Writes a DefenceScheduleInfo into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection. An instance already handled in the same pass travels as its integer id
 * alone. write emits the id followed by five values taken through the bean getters. read takes the
 * id and, for an unseen id, creates an instance and fills it through the setters in the same
 * order. CREATOR and writeToParcel each start with a new IdentityCollection, so shared instances
 * are tracked only within one parcel operation.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefenceScheduleInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DefenceScheduleInfo>
{

    /**
     * The wrapped object. It is set by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    public com.videogo.model.v3.device.DefenceScheduleInfo defenceScheduleInfo$$0;

    public static final Creator<DefenceScheduleInfo$$Parcelable> CREATOR = new Creator<DefenceScheduleInfo$$Parcelable>() {


        @Override
        public DefenceScheduleInfo$$Parcelable[] newArray(int size) {
            return new DefenceScheduleInfo$$Parcelable[size];
        }

        @Override
        public DefenceScheduleInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DefenceScheduleInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    public DefenceScheduleInfo$$Parcelable(com.videogo.model.v3.device.DefenceScheduleInfo defenceScheduleInfo) {
        defenceScheduleInfo$$0 = defenceScheduleInfo;
    }

    public static com.videogo.model.v3.device.DefenceScheduleInfo read(Parcel parcel, IdentityCollection identitycollection) {
        // The leading int is the id that write placed first. An id already in the collection means
        // this object was rebuilt earlier in the same pass.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved id belongs to an instance still being filled, so the data refers back
            // into an unfinished object. Reading stops with an exception.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.DefenceScheduleInfo) identitycollection.get(identity);
        } else {
            // The new instance is registered under a reserved id before any field is read, so a
            // nested read of the same object can find it.
            int id = identitycollection.reserve();
            com.videogo.model.v3.device.DefenceScheduleInfo defenceScheduleInfo = new com.videogo.model.v3.device.DefenceScheduleInfo();
            identitycollection.put(id, defenceScheduleInfo);
            // Reads must match write's order exactly: serial, stop time, period, enable flag as an
            // int, start time. Swapping two of them would put values into the wrong properties or
            // misread the int.
            defenceScheduleInfo.setDeviceSerial(parcel.readString());
            defenceScheduleInfo.setDefenceStopTime(parcel.readString());
            defenceScheduleInfo.setDefencePeriod(parcel.readString());
            defenceScheduleInfo.setDefencePlanEnable(parcel.readInt());
            defenceScheduleInfo.setDefenceStartTime(parcel.readString());
            identitycollection.put(identity, defenceScheduleInfo);
            return defenceScheduleInfo;
        }
    }

    public static void write(com.videogo.model.v3.device.DefenceScheduleInfo defenceScheduleInfo, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // getKey returns -1 for an object not yet written in this pass. Any other value is an
        // earlier id, and only that id is written so the reader returns the instance it already
        // built.
        int id = identitycollection.getKey(defenceScheduleInfo);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns the object a new id and returns it. That id precedes the field values so
            // read can register the instance under it.
            parcel.writeInt(identitycollection.put(defenceScheduleInfo));
            parcel.writeString(defenceScheduleInfo.getDeviceSerial());
            parcel.writeString(defenceScheduleInfo.getDefenceStopTime());
            parcel.writeString(defenceScheduleInfo.getDefencePeriod());
            parcel.writeInt(defenceScheduleInfo.getDefencePlanEnable());
            parcel.writeString(defenceScheduleInfo.getDefenceStartTime());
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(defenceScheduleInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public com.videogo.model.v3.device.DefenceScheduleInfo getParcel() {
        return defenceScheduleInfo$$0;
    }

}
