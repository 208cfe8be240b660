/*
 * Wraps a BabyMachineInfo so it can travel in an Android Parcel as an identity int followed by six
 * strings. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. Within one pass, an instance that was already written is sent as its key
 * alone. read must take values in exactly the order write emits them: birthday, device serial,
 * gender, avatar path, baby name, age.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BabyMachineInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.BabyMachineInfo> {

    /**
     * The wrapped model, handed to write on parcelling and returned unchanged by getParcel.
     */
    public com.videogo.model.v3.device.BabyMachineInfo babyMachineInfo$$0;

    public static final Parcelable.Creator<com.videogo.model.v3.device.BabyMachineInfo$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.device.BabyMachineInfo$$Parcelable>() {
                @Override public com.videogo.model.v3.device.BabyMachineInfo$$Parcelable createFromParcel(
            Parcel parcel) {
                    // Each unparcel gets its own identity table, so shared references are resolved
                    // only within one parcel payload.
                    return new com.videogo.model.v3.device.BabyMachineInfo$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
                    }

                        @Override
                        public com.videogo.model.v3.device.BabyMachineInfo$$Parcelable[] newArray(int size) {
                            return new com.videogo.model.v3.device.BabyMachineInfo$$Parcelable[size];
                        }
                    };

    public BabyMachineInfo$$Parcelable(com.videogo.model.v3.device.BabyMachineInfo info
) {
        babyMachineInfo$$0 = info
;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(babyMachineInfo$$0
, parcel, flags, new org.parceler.IdentityCollection());
    }

        public static void write(com.videogo.model.v3.device.BabyMachineInfo info
, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
            // A key other than -1 means this object was already written in this pass. Only that
            // key is written, and the reader maps it back to the same instance.
            int key = identityMap.getKey(info
);
            if (key != -1)
{
                parcel.writeInt(key);
                } else
{
                        // put assigns a new identity, which is written before the fields because
                        // read takes one int first in every case.
                        parcel.writeInt(identityMap.put(info
));
                        parcel.writeString(info
.getBirthday());
                        parcel.writeString(info
.getDeviceSerial());
                        parcel.writeString(info
.getGender());
                        parcel.writeString(info
.getAvatarPath());
                        parcel.writeString(info
.getBabyName());
                        parcel.writeString(info
.getAge());
                }
        }

            public static com.videogo.model.v3.device.BabyMachineInfo read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
                    // A reserved id is held by an object whose fields are still being read.
                    // Reaching it again is a reference cycle that cannot be resolved here, so
                    // reading stops with an exception.
                    if (identityMap.isReserved(identity))
{
                        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                        }
                    return (com.videogo.model.v3.device.BabyMachineInfo) identityMap.get(identity);
    } else {
                com.videogo.model.v3.device.BabyMachineInfo info;
                    // The bare instance is stored under a reservation before any field is read, so
                    // a nested read that meets the same id is detected. The final put then maps
                    // the identity taken from the stream to the finished object.
                    int reservation = identityMap.reserve();
                    info = new com.videogo.model.v3.device.BabyMachineInfo();
                    identityMap.put(reservation, info);
                    // Strings are read in the same order write emits them. A null written by
                    // writeString comes back as null.
                    info.setBirthday(parcel.readString());
                    info.setDeviceSerial(parcel.readString());
                    info.setGender(parcel.readString());
                    info.setAvatarPath(parcel.readString());
                    info.setBabyName(parcel.readString());
                    info.setAge(parcel.readString());
        identityMap.put(identity, info);
                    return info;
    }
    }

        @Override
        public com.videogo.model.v3.device.BabyMachineInfo getParcel() {
    return babyMachineInfo$$0;
    }

}
