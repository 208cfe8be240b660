/*
 * Flattens a DeviceStatusInfo into an Android Parcel and rebuilds it, using Parceler's identity
 * tracking so that an object reached twice in one pass is written once and shared on reading.
 * writeToParcel and CREATOR each start a new IdentityCollection and delegate to the static write
 * and read, which must visit the same properties in the same order with the same types. The nested
 * optionals object is handed to DeviceStatusOptionals$$Parcelable with the same collection, so
 * identities span both types within one pass.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceStatusInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceStatusInfo> {

    public DeviceStatusInfo deviceStatusInfo$$0;

    public DeviceStatusInfo$$Parcelable(DeviceStatusInfo deviceStatusInfo) {
        this.deviceStatusInfo$$0 = deviceStatusInfo;
    }

    @Override
    public DeviceStatusInfo getParcel() {
        return deviceStatusInfo$$0;
    }

    public static final Parcelable.Creator<DeviceStatusInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceStatusInfo$$Parcelable>() {
        @Override
        public DeviceStatusInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call means shared references are kept only within this
            // one read, not across separate parcels.
            return new DeviceStatusInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DeviceStatusInfo$$Parcelable[] newArray(int size) {
            return new DeviceStatusInfo$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceStatusInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as its key alone. Otherwise a new key is
     * written first, then every property in the fixed order that read expects. Adding or
     * reordering a property here needs the identical change in read, or each later value is read
     * from the wrong position.
     */
    public static void write(DeviceStatusInfo deviceStatusInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(deviceStatusInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(deviceStatusInfo));
            parcel.writeString(deviceStatusInfo.getOsd());
            parcel.writeInt(deviceStatusInfo.getUpdateProcess());
            parcel.writeInt(deviceStatusInfo.getPrivacyStatus());
            parcel.writeString(deviceStatusInfo.getCommandPort());
            parcel.writeInt(deviceStatusInfo.getDiskNum());
            parcel.writeString(deviceStatusInfo.getEncryptPwd());
            parcel.writeInt(deviceStatusInfo.getGlobalStatus());
            parcel.writeInt(deviceStatusInfo.getExtendedNotice());
            parcel.writeInt(deviceStatusInfo.getVoiceId());
            // Written through getDiskState, so an empty, null or dash-only stored value arrives on
            // the other side as "9" rather than as stored.
            parcel.writeString(deviceStatusInfo.getDiskState());
            parcel.writeInt(deviceStatusInfo.getSuperDeviceChannelNo());
            parcel.writeInt(deviceStatusInfo.getCloudType());
            parcel.writeString(deviceStatusInfo.getLevelPicUrl());
            parcel.writeInt(deviceStatusInfo.getAlarmSoundMode());
            parcel.writeInt(deviceStatusInfo.getKeepAliveTime());
            parcel.writeInt(deviceStatusInfo.getIsManualConfig());
            parcel.writeString(deviceStatusInfo.getStreamPort());
            // The nested object goes through its own writer with the same identityMap, which
            // writes either its own new key and properties or a back-reference.
            DeviceStatusOptionals$$Parcelable.write(deviceStatusInfo.getOptionals(), parcel, flags, identityMap);
            parcel.writeInt(deviceStatusInfo.getWorkTime());
            parcel.writeInt(deviceStatusInfo.getPirStatus());
            // Written through isFaceMarkerEnable, so the value sent comes from the global
            // face-frame switch lookup (true when no entry exists), not from the stored field.
            // That call also overwrites the stored field as a side effect. The boolean travels as
            // 1 or 0.
            parcel.writeInt(deviceStatusInfo.isFaceMarkerEnable() ? 1 : 0);
            parcel.writeString(deviceStatusInfo.getDeviceSerial());
            parcel.writeString(deviceStatusInfo.getSuperDeviceSerial());
            parcel.writeInt(deviceStatusInfo.getBatteryStatus());
            parcel.writeInt(deviceStatusInfo.getUpdateStatus());
            parcel.writeString(deviceStatusInfo.getDiskStatus());
            parcel.writeInt(deviceStatusInfo.getIsEncrypt());
        }
    }

    public static DeviceStatusInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key points either to an instance already finished, which is returned so both
        // references share one object, or to one still reserved while it is built, which is a loop
        // the reader cannot resolve, so it throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DeviceStatusInfo) identityMap.get(identity);
            }
        } else {
            DeviceStatusInfo deviceStatusInfo;
            // The empty instance is stored under a reserved key before any property is read, so
            // nested reads that point back at this object receive it.
            int key = identityMap.reserve();
            deviceStatusInfo = new DeviceStatusInfo();
            identityMap.put(key, deviceStatusInfo);
            deviceStatusInfo.setOsd(parcel.readString());
            deviceStatusInfo.setUpdateProcess(parcel.readInt());
            deviceStatusInfo.setPrivacyStatus(parcel.readInt());
            deviceStatusInfo.setCommandPort(parcel.readString());
            deviceStatusInfo.setDiskNum(parcel.readInt());
            deviceStatusInfo.setEncryptPwd(parcel.readString());
            deviceStatusInfo.setGlobalStatus(parcel.readInt());
            deviceStatusInfo.setExtendedNotice(parcel.readInt());
            deviceStatusInfo.setVoiceId(parcel.readInt());
            deviceStatusInfo.setDiskState(parcel.readString());
            deviceStatusInfo.setSuperDeviceChannelNo(parcel.readInt());
            deviceStatusInfo.setCloudType(parcel.readInt());
            deviceStatusInfo.setLevelPicUrl(parcel.readString());
            deviceStatusInfo.setAlarmSoundMode(parcel.readInt());
            deviceStatusInfo.setKeepAliveTime(parcel.readInt());
            deviceStatusInfo.setIsManualConfig(parcel.readInt());
            deviceStatusInfo.setStreamPort(parcel.readString());
            deviceStatusInfo.setOptionals(DeviceStatusOptionals$$Parcelable.read(parcel, identityMap));
            deviceStatusInfo.setWorkTime(parcel.readInt());
            deviceStatusInfo.setPirStatus(parcel.readInt());
            // Any value other than 1 reads as false.
            deviceStatusInfo.setFaceMarkerEnable(parcel.readInt() == 1);
            deviceStatusInfo.setDeviceSerial(parcel.readString());
            deviceStatusInfo.setSuperDeviceSerial(parcel.readString());
            deviceStatusInfo.setBatteryStatus(parcel.readInt());
            deviceStatusInfo.setUpdateStatus(parcel.readInt());
            deviceStatusInfo.setDiskStatus(parcel.readString());
            deviceStatusInfo.setIsEncrypt(parcel.readInt());
            // Also registered under the key read from the parcel, so later back-references that
            // carry that key resolve to this instance.
            identityMap.put(identity, deviceStatusInfo);
            return deviceStatusInfo;
        }
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }
}
