/*
 * Lets a MiniProgramConfigDto travel through an Android Parcel, using Parceler's
 * IdentityCollection to track instances. write emits an identity int and then the type and md5
 * strings, or only the int when the object was already written in this pass. read mirrors that
 * order and returns the earlier instance for an id it has already seen.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MiniProgramConfigDto$$Parcelable
    implements Parcelable, ParcelWrapper<com.dorrelix.device.model.MiniProgramConfigDto>
{

    private com.dorrelix.device.model.MiniProgramConfigDto miniProgramConfigDto$$0;

    /**
     * Each createFromParcel starts a new IdentityCollection, so instance sharing spans only one
     * read.
     */
    public final static android.os.Parcelable.Creator<MiniProgramConfigDto$$Parcelable> CREATOR = new Creator<MiniProgramConfigDto$$Parcelable>() {


        @Override
        public MiniProgramConfigDto$$Parcelable[] newArray(final int size) {
            return new MiniProgramConfigDto$$Parcelable[size] ;
        }

        @Override
        public MiniProgramConfigDto$$Parcelable createFromParcel(final Parcel parcel) {
            return new MiniProgramConfigDto$$Parcelable(MiniProgramConfigDto$$Parcelable.read(parcel, new IdentityCollection()));
        }

    };

    public MiniProgramConfigDto$$Parcelable(final com.dorrelix.device.model.MiniProgramConfigDto miniProgramConfigDto$$3) {
        miniProgramConfigDto$$0 = miniProgramConfigDto$$3;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        MiniProgramConfigDto$$Parcelable.write(miniProgramConfigDto$$0, parcel, flags, new IdentityCollection());
    }

    public com.dorrelix.device.model.MiniProgramConfigDto getParcel() {
        return miniProgramConfigDto$$0;
    }

    /**
     * Reads must follow write's order: identity int, then type, then md5.
     */
    public static com.dorrelix.device.model.MiniProgramConfigDto read(final Parcel parcel, final IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id belongs to an object still being built further up the call stack, so
            // it cannot be returned yet.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.dorrelix.device.model.MiniProgramConfigDto) identityMap.get(id));
        }
        // Reserves a slot and registers the new instance before its fields are read.
        final int assignedIdentity$$1 = identityMap.reserve();
        com.dorrelix.device.model.MiniProgramConfigDto miniProgramConfigDto$$1;
        miniProgramConfigDto$$1 = new com.dorrelix.device.model.MiniProgramConfigDto();
        identityMap.put(assignedIdentity$$1, miniProgramConfigDto$$1);
        miniProgramConfigDto$$1.realmSet$type(parcel.readString());
        miniProgramConfigDto$$1.realmSet$md5(parcel.readString());
        // Also registers the instance under the parcel's id, so later references to that id
        // resolve to it.
        identityMap.put(id, miniProgramConfigDto$$1);
        return miniProgramConfigDto$$1;
    }

    public static void write(final com.dorrelix.device.model.MiniProgramConfigDto miniProgramConfigDto$$2, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
        // -1 means this instance has not been written yet in this pass.
        int id = identityMap.getKey(miniProgramConfigDto$$2);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns a new identity, which is written first so read can register the instance
        // under it.
        parcel.writeInt(identityMap.put(miniProgramConfigDto$$2));
        parcel.writeString(miniProgramConfigDto$$2.realmGet$type());
        parcel.writeString(miniProgramConfigDto$$2.realmGet$md5());
    }

}
