/*
 * Lets a CameraGroup travel in an Android Parcel as an identity int followed by its eleven
 * properties, which are read back in the same order. writeToParcel and CREATOR each create a fresh
 * IdentityCollection and delegate to the static write and read. An instance already seen in the
 * same pass is sent as its key alone and comes back as the same object. Booleans travel as ints 1
 * or 0 and index as a long, so any new property needs a matching change at the same position in
 * both methods.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CameraGroup$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.CameraGroup> {

    /**
     * The wrapped group, passed to write on parcelling and returned by getParcel.
     */
    public com.videogo.model.v3.device.CameraGroup cameraGroup$$0;

    public static final Parcelable.Creator<com.videogo.model.v3.device.CameraGroup$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.device.CameraGroup$$Parcelable>() {
                @Override public com.videogo.model.v3.device.CameraGroup$$Parcelable createFromParcel(
            Parcel parcel) {
                    // A new identity table is made per unparcel, so repeated references match only
                    // within this payload.
                    return new com.videogo.model.v3.device.CameraGroup$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
                    }

                        @Override
                        public com.videogo.model.v3.device.CameraGroup$$Parcelable[] newArray(int size) {
                            return new com.videogo.model.v3.device.CameraGroup$$Parcelable[size];
                        }
                    };

    public CameraGroup$$Parcelable(com.videogo.model.v3.device.CameraGroup group
) {
        cameraGroup$$0 = group
;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(cameraGroup$$0
, parcel, flags, new org.parceler.IdentityCollection());
    }

        public static void write(com.videogo.model.v3.device.CameraGroup group
, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
            int key = identityMap.getKey(group
);
            // A key other than -1 means the group was written earlier in this pass, so only its
            // key goes out.
            if (key != -1)
{
                parcel.writeInt(key);
                } else
{
                        // Registers the group and writes its new identity first, which is the int
                        // that read consumes before any field.
                        parcel.writeInt(identityMap.put(group
));
                        parcel.writeInt(group
.getDefenceStatus());
                        // true becomes 1 and false becomes 0. read restores the flag with == 1, so
                        // any other int would come back as false.
                        parcel.writeInt(group
.isDefaultGroup()
                                ? 1 : 0);
                        parcel.writeString(group
.getCreateTime());
                        parcel.writeString(group
.getBackground());
                        parcel.writeString(group
.getName());
                        parcel.writeString(group
.getIcon());
                        parcel.writeInt(group
.isChecked()
                                ? 1 : 0);
                        // index is written as a long and must be read with readLong. A readInt
                        // here would misalign every later value.
                        parcel.writeLong(group
.getIndex());
                        parcel.writeString(group
.getUpdateTime());
                        parcel.writeInt(group
.getId());
                        parcel.writeString(group
.getUserId());
                }
        }

            public static com.videogo.model.v3.device.CameraGroup read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
                    // A reserved id belongs to a group that is still being built. Seeing it again
                    // means a cycle, so an exception is thrown instead of returning a half-filled
                    // object.
                    if (identityMap.isReserved(identity))
{
                        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                        }
                    return (com.videogo.model.v3.device.CameraGroup) identityMap.get(identity);
    } else {
                com.videogo.model.v3.device.CameraGroup group;
                    // The empty group is stored under a reservation before its fields are read.
                    // The put at the stream's identity below then publishes the finished object.
                    int reservation = identityMap.reserve();
                    group = new com.videogo.model.v3.device.CameraGroup();
                    identityMap.put(reservation, group);
                    group.setDefenceStatus(parcel.readInt());
                    // The order mirrors write: defence status, default flag, create time,
                    // background, name, icon, checked flag, index, update time, id, user id.
                    group.setDefaultGroup(parcel.readInt() == 1);
                    group.setCreateTime(parcel.readString());
                    group.setBackground(parcel.readString());
                    group.setName(parcel.readString());
                    group.setIcon(parcel.readString());
                    group.setChecked(parcel.readInt() == 1);
                    group.setIndex(parcel.readLong());
                    group.setUpdateTime(parcel.readString());
                    group.setId(parcel.readInt());
                    group.setUserId(parcel.readString());
        identityMap.put(identity, group);
                    return group;
    }
    }

        @Override
        public com.videogo.model.v3.device.CameraGroup getParcel() {
    return cameraGroup$$0;
    }

}
