/*
 * Lets a DorreLixDeviceStatusInfo travel through an Android Parcel. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read, which flatten
 * the model's 26 values into ints and strings and rebuild it through its setters. The
 * IdentityCollection gives each instance an int key, so an instance already seen in the same
 * collection is written as just that key and read back as the same object.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * This Parcelable wraps DorreLixDeviceStatusInfo. read() must take the fields in exactly the order
 * write() puts them, so adding a field means changing both in step.
 */
public class DorreLixDeviceStatusInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixDeviceStatusInfo> {

    /**
     * Model held by this wrapper; it is set only in the constructor and returned unchanged by
     * getParcel.
     */
    private com.dorrelix.device.model.DorreLixDeviceStatusInfo statusInfo;

    public DorreLixDeviceStatusInfo$$Parcelable(com.dorrelix.device.model.DorreLixDeviceStatusInfo info) {
        statusInfo = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call limits the identity scope to this one write; shared
        // instances are only deduplicated when a caller passes its own collection to the static
        // write.
        write(statusInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(com.dorrelix.device.model.DorreLixDeviceStatusInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; any other value means this exact
        // instance was already written with the same collection, so only its key is emitted and
        // read can return the same object.
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new key, which goes first so read sees it
            // before any field value.
            parcel.writeInt(identityMap.put(info));
                        parcel.writeString(info.getOsd());
                    parcel.writeInt(info.getUpdateProcess());
                    parcel.writeInt(info.getPrivacyStatus());
                    parcel.writeString(info.getCommandPort());
                    parcel.writeInt(info.getDiskNum());
                    parcel.writeString(info.getEncryptPwd());
                    parcel.writeInt(info.getGlobalStatus());
                    parcel.writeInt(info.getExtendedNotice());
                    parcel.writeInt(info.getVoiceId());
                    parcel.writeString(info.getDiskState());
                    parcel.writeInt(info.getSuperDeviceChannelNo());
                    parcel.writeInt(info.getCloudType());
                    parcel.writeString(info.getLevelPicUrl());
                    parcel.writeInt(info.getAlarmSoundMode());
                    parcel.writeInt(info.getKeepAliveTime());
                    parcel.writeInt(info.getIsManualConfig());
                    parcel.writeString(info.getStreamPort());
                    parcel.writeInt(info.getWorkTime());
                    parcel.writeInt(info.getPirStatus());
                    // The boolean is stored as an int: true becomes 1 and false becomes 0, and
                    // read turns it back by comparing with 1.
                    parcel.writeInt(info.isFaceMarkerEnable() ? 1 : 0);
                    parcel.writeString(info.getDeviceSerial());
                    parcel.writeString(info.getSuperDeviceSerial());
                    parcel.writeInt(info.getBatteryStatus());
                    parcel.writeInt(info.getUpdateStatus());
                    parcel.writeString(info.getDiskStatus());
                    parcel.writeInt(info.getIsEncrypt());
                        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public com.dorrelix.device.model.DorreLixDeviceStatusInfo getParcel() {
        return statusInfo;
    }

    public static final Parcelable.Creator<DorreLixDeviceStatusInfo$$Parcelable> CREATOR = new Parcelable.Creator<DorreLixDeviceStatusInfo$$Parcelable>() {
                @Override
        public DorreLixDeviceStatusInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each read from a parcel also starts a fresh collection, mirroring writeToParcel.
            return new DorreLixDeviceStatusInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DorreLixDeviceStatusInfo$$Parcelable[] newArray(int size) {
            return new DorreLixDeviceStatusInfo$$Parcelable[size];
        }
    };

    public static com.dorrelix.device.model.DorreLixDeviceStatusInfo read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is the key that write assigned to the instance.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is known but still reserved marks a loop back to an instance whose read
            // has not finished, so deserialization is aborted rather than handing out a half-built
            // object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen before in this collection yields the object already built, keeping shared
            // references shared instead of creating a copy.
            return (com.dorrelix.device.model.DorreLixDeviceStatusInfo) identityMap.get(identity);
        }
        // The slot is reserved and the empty model registered before any field is read, so the
        // collection knows this instance while its fields are being filled.
        int reservedKey = identityMap.reserve();
        // The no-arg constructor sets updateStatus and extendedNotice to -1, but both are
        // overwritten by the values read below, so -1 survives only if it was the value written.
        com.dorrelix.device.model.DorreLixDeviceStatusInfo info = new com.dorrelix.device.model.DorreLixDeviceStatusInfo();
        identityMap.put(reservedKey, info);
                        info.setOsd(parcel.readString());
                info.setUpdateProcess(parcel.readInt());
                info.setPrivacyStatus(parcel.readInt());
                info.setCommandPort(parcel.readString());
                info.setDiskNum(parcel.readInt());
                info.setEncryptPwd(parcel.readString());
                info.setGlobalStatus(parcel.readInt());
                info.setExtendedNotice(parcel.readInt());
                info.setVoiceId(parcel.readInt());
                info.setDiskState(parcel.readString());
                info.setSuperDeviceChannelNo(parcel.readInt());
                info.setCloudType(parcel.readInt());
                info.setLevelPicUrl(parcel.readString());
                info.setAlarmSoundMode(parcel.readInt());
                info.setKeepAliveTime(parcel.readInt());
                info.setIsManualConfig(parcel.readInt());
                info.setStreamPort(parcel.readString());
                info.setWorkTime(parcel.readInt());
                info.setPirStatus(parcel.readInt());
                // Any value other than 1 reads as false; write only ever emits 0 or 1.
                info.setFaceMarkerEnable(parcel.readInt() == 1);
                info.setDeviceSerial(parcel.readString());
                info.setSuperDeviceSerial(parcel.readString());
                info.setBatteryStatus(parcel.readInt());
                info.setUpdateStatus(parcel.readInt());
                info.setDiskStatus(parcel.readString());
                info.setIsEncrypt(parcel.readInt());
                        // The finished model is then stored under the key taken from the parcel,
                        // so a later occurrence of that key in the same read hits the containsKey
                        // check above and returns this instance.
                        identityMap.put(identity, info);
        return info;
    }

}
