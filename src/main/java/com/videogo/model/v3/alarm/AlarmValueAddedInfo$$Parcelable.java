/*
 * Moves an AlarmValueAddedInfo through an Android Parcel with Parceler's identity tracking, using
 * the same read/write pattern as the trustee wrapper. Six values are written: deviceSerial,
 * valueAddedTypeCode, statusDesc, channelNo, expireDate and status. The primary key is not among
 * them, because the setters that read calls rebuild it. An instance seen earlier in the same pass
 * is written and read as just its identity number.
 */
package com.videogo.model.v3.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlarmValueAddedInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.alarm.AlarmValueAddedInfo> {

    public com.videogo.model.v3.alarm.AlarmValueAddedInfo alarmValueAddedInfo$$0;

    public static final Parcelable.Creator<AlarmValueAddedInfo$$Parcelable> CREATOR = new Parcelable.Creator<AlarmValueAddedInfo$$Parcelable>() {
        @Override
        public AlarmValueAddedInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Fresh identity map per read, so back-references only resolve within this parcel.
            return new AlarmValueAddedInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AlarmValueAddedInfo$$Parcelable[] newArray(int size) {
            return new AlarmValueAddedInfo$$Parcelable[size];
        }
    };

    public AlarmValueAddedInfo$$Parcelable(AlarmValueAddedInfo alarmValueAddedInfo) {
        alarmValueAddedInfo$$0 = alarmValueAddedInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(alarmValueAddedInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static AlarmValueAddedInfo read(Parcel parcel, IdentityCollection identityMap) {
        AlarmValueAddedInfo alarmValueAddedInfo;
        // Identity number written first by write; a known number returns the instance already
        // read.
        int identity = parcel.readInt();
        int lookupKey = identity;
        if (identityMap.containsKey(lookupKey)) {
            if (identityMap.isReserved(lookupKey)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.alarm.AlarmValueAddedInfo) identityMap.get(lookupKey);
        } else {
            int reservedKey = identityMap.reserve();
            alarmValueAddedInfo = new com.videogo.model.v3.alarm.AlarmValueAddedInfo();
            // Registered before its fields are read, so a nested read of the same identity hits
            // the reserved check and throws instead of recursing.
            identityMap.put(reservedKey, alarmValueAddedInfo);
            java.lang.String deviceSerial = parcel.readString();
            // setDeviceSerial, setValueAddedTypeCode and setChannelNo each call generateKey, so
            // the key is rebuilt as fields arrive. With serial D1, code 100001 and channel 2, it
            // goes D1|0|null, then D1|0|100001, then D1|2|100001 once channelNo is set.
            alarmValueAddedInfo.setDeviceSerial(deviceSerial);
            java.lang.String valueAddedTypeCode = parcel.readString();
            alarmValueAddedInfo.setValueAddedTypeCode(valueAddedTypeCode);
            java.lang.String statusDesc = parcel.readString();
            alarmValueAddedInfo.setStatusDesc(statusDesc);
            alarmValueAddedInfo.setChannelNo(parcel.readInt());
            java.lang.String expireDate = parcel.readString();
            alarmValueAddedInfo.setExpireDate(expireDate);
            alarmValueAddedInfo.setStatus(parcel.readInt());
            // Second entry, under the parcel's identity number, for later back-references.
            identityMap.put(identity, alarmValueAddedInfo);
            return alarmValueAddedInfo;
        }
    }

    public static void write(AlarmValueAddedInfo alarmValueAddedInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; an object already written is written again as its
        // key alone.
        int key = identityMap.getKey(alarmValueAddedInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(alarmValueAddedInfo));
            // The order here must match read exactly, since Parcel values carry no names.
            parcel.writeString(alarmValueAddedInfo.getDeviceSerial());
            parcel.writeString(alarmValueAddedInfo.getValueAddedTypeCode());
            parcel.writeString(alarmValueAddedInfo.getStatusDesc());
            parcel.writeInt(alarmValueAddedInfo.getChannelNo());
            parcel.writeString(alarmValueAddedInfo.getExpireDate());
            parcel.writeInt(alarmValueAddedInfo.getStatus());
        }
    }

    @Override
    public com.videogo.model.v3.alarm.AlarmValueAddedInfo getParcel() {
        return alarmValueAddedInfo$$0;
    }
}
