/*
 * Parceler wrapper that writes a DetectorInfo into an Android Parcel and rebuilds it on the other
 * side. write and read handle the same nineteen values in the same order. Each top-level call gets
 * a fresh IdentityCollection, so an instance that appears twice is written once and later
 * referenced by a token. writeToParcel and CREATOR are the Parcelable entry points into write and
 * read, and getParcel returns the wrapped object.
 */
package com.videogo.model.v3.detector;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetectorInfo$$Parcelable implements Parcelable, ParcelWrapper<DetectorInfo> {

    public DetectorInfo detectorInfo$$0;

    public DetectorInfo$$Parcelable(DetectorInfo detectorInfo$$0) {
        this.detectorInfo$$0 = detectorInfo$$0;
    }

    public static final Parcelable.Creator<DetectorInfo$$Parcelable> CREATOR = new Parcelable.Creator<DetectorInfo$$Parcelable>() {
        @Override
        public DetectorInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per unmarshal keeps tokens from other parcels out of this pass.
            return new DetectorInfo$$Parcelable(DetectorInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DetectorInfo$$Parcelable[] newArray(int size) {
            return new DetectorInfo$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DetectorInfo$$Parcelable.write(detectorInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DetectorInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not yet been written in the current pass.
        int token = identityMap.getKey(info);
        if (token != -1) {
            // Only the token is written here. The reader resolves it to the instance it has
            // already built.
            parcel.writeInt(token);
        } else {
            // The new token from put goes first, so read can look it up before reading any field.
            parcel.writeInt(identityMap.put(info));
            // Booleans travel as ints, 1 or 0. read treats only the value 1 as true.
            parcel.writeInt(info.isAtHomeEnable() ? 1 : 0);
            // Values must stay in exactly the same order as in read. Adding, removing or moving a
            // value on one side only shifts every later value into the wrong setter.
            parcel.writeInt(info.getZfStatus());
            parcel.writeString(info.getPtzPos());
            parcel.writeString(info.getDetectorType());
            parcel.writeString(info.getDevicePicPrefix());
            parcel.writeString(info.getDetectorPicPath());
            parcel.writeString(info.getAlarmTime());
            parcel.writeInt(info.getUvStatus());
            parcel.writeInt(info.getDetectorStatus());
            parcel.writeString(info.getAlarmEnableStatus());
            parcel.writeInt(info.isOutDoorEnable() ? 1 : 0);
            parcel.writeString(info.getDetectorSubSerial());
            parcel.writeInt(info.isSupportInterconnectivity() ? 1 : 0);
            parcel.writeInt(info.isSleepEnable() ? 1 : 0);
            parcel.writeInt(info.getOlStatus());
            parcel.writeString(info.getDetectorTypeZh());
            parcel.writeString(info.getLocation());
            parcel.writeInt(info.getIwcStatus());
            parcel.writeString(info.getAlarmEventName());
        }
    }

    public static DetectorInfo read(Parcel parcel, IdentityCollection identityMap) {
        int token = parcel.readInt();
        // The token is already known, so the instance was either built earlier or is still being
        // built.
        if (identityMap.containsKey(token)) {
            if (identityMap.isReserved(token)) {
                // A token that is reserved but not yet filled means the object refers to itself
                // while under construction, and reading stops.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DetectorInfo) identityMap.get(token);
            }
        } else {
            DetectorInfo detectorInfo;
            // A slot is reserved and immediately filled with the new empty instance before any
            // field is read.
            int realInfoToken = identityMap.reserve();
            detectorInfo = new DetectorInfo();
            identityMap.put(realInfoToken, detectorInfo);
            detectorInfo.setAtHomeEnable(parcel.readInt() == 1);
            detectorInfo.setZfStatus(parcel.readInt());
            detectorInfo.setPtzPos(parcel.readString());
            detectorInfo.setDetectorType(parcel.readString());
            detectorInfo.setDevicePicPrefix(parcel.readString());
            detectorInfo.setDetectorPicPath(parcel.readString());
            detectorInfo.setAlarmTime(parcel.readString());
            detectorInfo.setUvStatus(parcel.readInt());
            detectorInfo.setDetectorStatus(parcel.readInt());
            detectorInfo.setAlarmEnableStatus(parcel.readString());
            detectorInfo.setOutDoorEnable(parcel.readInt() == 1);
            detectorInfo.setDetectorSubSerial(parcel.readString());
            detectorInfo.setSupportInterconnectivity(parcel.readInt() == 1);
            detectorInfo.setSleepEnable(parcel.readInt() == 1);
            detectorInfo.setOlStatus(parcel.readInt());
            detectorInfo.setDetectorTypeZh(parcel.readString());
            detectorInfo.setLocation(parcel.readString());
            detectorInfo.setIwcStatus(parcel.readInt());
            detectorInfo.setAlarmEventName(parcel.readString());
            // The instance is also stored under the token read from the parcel. Later
            // back-references carrying that token then return this same object.
            identityMap.put(token, detectorInfo);

            return detectorInfo;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public DetectorInfo getParcel() {
        return detectorInfo$$0;
    }
}
