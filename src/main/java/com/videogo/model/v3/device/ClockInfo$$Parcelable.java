/*
 * Moves a ClockInfo through an Android Parcel. It writes an identity id and then nine fields,
 * strings and ints interleaved, and reads them back in the same sequence. The shared
 * IdentityCollection sends a repeated instance once and then by id. It also detects a reference
 * back to an instance that is still being rebuilt.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClockInfo$$Parcelable implements Parcelable, ParcelWrapper<ClockInfo> {
    public ClockInfo clockInfo$$0;

    public ClockInfo$$Parcelable(ClockInfo clockInfo$$2) {
        clockInfo$$0 = clockInfo$$2;
    }

    public static final Creator<ClockInfo$$Parcelable> CREATOR = new Creator<ClockInfo$$Parcelable>() {
        @Override
        public ClockInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ClockInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ClockInfo$$Parcelable[] newArray(int i) {
            return new ClockInfo$$Parcelable[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(clockInfo$$0, parcel, i, new IdentityCollection());
    }

    public static ClockInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ClockInfo)identityCollection.get(id));
        } else {
            // The reserved placeholder stands for the instance while it is incomplete. The
            // parcel's id is bound to it only after all nine fields are set.
            int key = identityCollection.reserve();
            ClockInfo clockInfo = new ClockInfo();
            identityCollection.put(key, clockInfo);
            // Fields are set through realmSet$ rather than setDeviceSerial or setClockId, so key
            // is not regenerated here. Key comes from the parcel's last string, exactly as it was
            // written.
            clockInfo.realmSet$deviceSerial(parcel.readString());
            clockInfo.realmSet$playCount(parcel.readInt());
            clockInfo.realmSet$period(parcel.readString());
            clockInfo.realmSet$voiceId(parcel.readInt());
            clockInfo.realmSet$clockId(parcel.readInt());
            clockInfo.realmSet$enable(parcel.readInt());
            clockInfo.realmSet$clockName(parcel.readString());
            clockInfo.realmSet$time(parcel.readString());
            clockInfo.realmSet$key(parcel.readString());
            identityCollection.put(id, clockInfo);
            return clockInfo;
        }
    }

    public static void write(ClockInfo clockInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        int id = identityCollection.getKey(clockInfo);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(clockInfo));
            // This order is the wire format: deviceSerial, playCount, period, voiceId, clockId,
            // enable, clockName, time, key. read consumes values in exactly this sequence, and any
            // mismatch misplaces values or misaligns every later read.
            parcel.writeString(clockInfo.realmGet$deviceSerial());
            parcel.writeInt(clockInfo.realmGet$playCount());
            parcel.writeString(clockInfo.realmGet$period());
            parcel.writeInt(clockInfo.realmGet$voiceId());
            parcel.writeInt(clockInfo.realmGet$clockId());
            parcel.writeInt(clockInfo.realmGet$enable());
            parcel.writeString(clockInfo.realmGet$clockName());
            parcel.writeString(clockInfo.realmGet$time());
            parcel.writeString(clockInfo.realmGet$key());
        }
    }

    @Override
    public ClockInfo getParcel() {
        return clockInfo$$0;
    }
}
