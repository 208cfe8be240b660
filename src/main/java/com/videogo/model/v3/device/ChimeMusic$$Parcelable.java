/*
 * Wraps a ChimeMusic for an Android Parcel. It writes an identity id followed by volume, doorbell
 * and pir as three ints, and reads them back in that order. The values go through ChimeMusic's
 * getters and setters, matching its bean-style annotation. One IdentityCollection per call chain
 * lets a repeated instance be written once and then referred to by id.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChimeMusic$$Parcelable implements Parcelable, ParcelWrapper<ChimeMusic> {
    public ChimeMusic chimeMusic$$0;

    public ChimeMusic$$Parcelable(ChimeMusic chimeMusic$$2) {
        chimeMusic$$0 = chimeMusic$$2;
    }

    public static final Creator<ChimeMusic$$Parcelable> CREATOR = new Creator<ChimeMusic$$Parcelable>() {
        @Override
        public ChimeMusic$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity table per createFromParcel keeps ids scoped to one payload.
            return new ChimeMusic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ChimeMusic$$Parcelable[] newArray(int i) {
            return new ChimeMusic$$Parcelable[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(chimeMusic$$0, parcel, i, new IdentityCollection());
    }

    public static ChimeMusic read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id means an instance refers back to one still under construction, which
            // cannot be rebuilt, so reading stops with an exception.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ChimeMusic)identityCollection.get(id));
        } else {
            int key = identityCollection.reserve();
            ChimeMusic chimeMusic = new ChimeMusic();
            identityCollection.put(key, chimeMusic);
            // These reads must follow the write order below exactly. All three values are ints, so
            // swapping two calls would silently put, say, the doorbell value into volume.
            chimeMusic.setVolume(parcel.readInt());
            chimeMusic.setDoorbell(parcel.readInt());
            chimeMusic.setPir(parcel.readInt());
            identityCollection.put(id, chimeMusic);
            return chimeMusic;
        }
    }

    public static void write(ChimeMusic chimeMusic, Parcel parcel, int i, IdentityCollection identityCollection) {
        int id = identityCollection.getKey(chimeMusic);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(chimeMusic));
            parcel.writeInt(chimeMusic.getVolume());
            parcel.writeInt(chimeMusic.getDoorbell());
            parcel.writeInt(chimeMusic.getPir());
        }
    }

    @Override
    public ChimeMusic getParcel() {
        return chimeMusic$$0;
    }
}
