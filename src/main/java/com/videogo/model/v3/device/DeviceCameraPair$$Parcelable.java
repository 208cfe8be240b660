/*
 * Writes a DeviceCameraPair into an Android Parcel and rebuilds it, together with the CameraInfo
 * and DeviceInfo it holds. The nested values go through their own $$Parcelable helpers using the
 * same IdentityCollection. Because of that, an object that occurs twice in one pass travels once
 * and is restored as a single shared instance. write sends the id, a nullable groupId, then camera
 * and device. read takes them back in that order. A fresh IdentityCollection is created for each
 * top-level write or read.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceCameraPair$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.DeviceCameraPair>
{

    /**
     * The wrapped pair. It is set by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    public com.videogo.model.v3.device.DeviceCameraPair deviceCameraPair$$0;

    public static final Creator<DeviceCameraPair$$Parcelable> CREATOR = new Creator<DeviceCameraPair$$Parcelable>() {


        @Override
        public DeviceCameraPair$$Parcelable[] newArray(int size) {
            return new DeviceCameraPair$$Parcelable[size];
        }

        @Override
        public DeviceCameraPair$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceCameraPair$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    public DeviceCameraPair$$Parcelable(com.videogo.model.v3.device.DeviceCameraPair deviceCameraPair) {
        deviceCameraPair$$0 = deviceCameraPair;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceCameraPair$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.DeviceCameraPair deviceCameraPair, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // -1 from getKey means the pair is new in this pass. Any other value is written alone as a
        // back-reference.
        int id = identitycollection.getKey(deviceCameraPair);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identitycollection.put(deviceCameraPair));
            // A null groupId is written as the single int -1. A value is written as the marker 1
            // followed by the number, so groupId 7 becomes 1, 7.
            if (deviceCameraPair.groupId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(deviceCameraPair.groupId);
            }
            // Passing the same identitycollection means a camera or device already written in this
            // pass is sent as its id only.
            com.videogo.model.v3.device.CameraInfo$$Parcelable.write(deviceCameraPair.camera, parcel, flags, identitycollection);
            com.videogo.model.v3.device.DeviceInfo$$Parcelable.write(deviceCameraPair.device, parcel, flags, identitycollection);
        }
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public com.videogo.model.v3.device.DeviceCameraPair getParcel() {
        return deviceCameraPair$$0;
    }

    public static com.videogo.model.v3.device.DeviceCameraPair read(Parcel parcel, IdentityCollection identitycollection) {
        // The id that write put first. A known id returns the pair already built in this pass.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved id means an unfinished instance is referenced again, and reading stops
            // with an exception.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.device.DeviceCameraPair) identitycollection.get(identity);
        } else {
            // The empty pair is registered under a reserved id before its contents are read, so
            // nested reads that refer back to it get this object.
            int id = identitycollection.reserve();
            com.videogo.model.v3.device.DeviceCameraPair deviceCameraPair = new com.videogo.model.v3.device.DeviceCameraPair();
            identitycollection.put(id, deviceCameraPair);
            // A negative marker gives null without reading further. Otherwise the next int is the
            // value, so -1 gives null and 1, 7 gives 7.
            deviceCameraPair.groupId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            // Camera and device must be read in the same order write sent them, using the shared
            // collection so repeated objects resolve to one instance.
            deviceCameraPair.camera = com.videogo.model.v3.device.CameraInfo$$Parcelable.read(parcel, identitycollection);
            deviceCameraPair.device = com.videogo.model.v3.device.DeviceInfo$$Parcelable.read(parcel, identitycollection);
            identitycollection.put(identity, deviceCameraPair);
            return deviceCameraPair;
        }
    }

}
