/*
 * Writes and reads an AreaInfo through an Android Parcel as an identity int, then the id as an
 * int, then name, telephoneCode, code, domain and index as strings. The static write and read take
 * the IdentityCollection from the caller, so an enclosing wrapper can share one collection across
 * many objects, while writeToParcel and createFromParcel each use a new one.
 */
package com.videogo.model.v3.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for AreaInfo. Repeated instances in one write are sent once and later only by
 * their identity number.
 */
public class AreaInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.user.AreaInfo>
{

    public com.videogo.model.v3.user.AreaInfo areaInfo$$0;
    public final static Parcelable.Creator<AreaInfo$$Parcelable> CREATOR = new Parcelable.Creator<AreaInfo$$Parcelable>() {


        @Override
        public AreaInfo$$Parcelable createFromParcel(Parcel parcel) {
            // createFromParcel must consume exactly what writeToParcel produced, starting with the
            // identity int.
            return new AreaInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AreaInfo$$Parcelable[] newArray(int size) {
            return new AreaInfo$$Parcelable[size] ;
        }

    }
    ;

    public AreaInfo$$Parcelable(com.videogo.model.v3.user.AreaInfo areaInfo$$0) {
        this.areaInfo$$0 = areaInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(areaInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.user.AreaInfo areaInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(areaInfo$$1);
        // An area this collection already knows (getKey not -1) is written as its number alone,
        // and the reader resolves that number from its own collection.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put gives the area its number before the fields are written, matching the reader,
            // which reads that number first.
            parcel$$1 .writeInt(identityMap$$0 .put(areaInfo$$1));
            // id goes out with writeInt and the rest with writeString. read uses readInt and then
            // five readString calls in this exact order, so adding a field means changing both
            // sides together.
            parcel$$1 .writeInt(areaInfo$$1 .id);
            parcel$$1 .writeString(areaInfo$$1 .name);
            parcel$$1 .writeString(areaInfo$$1 .telephoneCode);
            parcel$$1 .writeString(areaInfo$$1 .code);
            parcel$$1 .writeString(areaInfo$$1 .domain);
            parcel$$1 .writeString(areaInfo$$1 .index);
        }
    }

    public static com.videogo.model.v3.user.AreaInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.user.AreaInfo) identityMap$$1 .get(identity$$1));
        } else {
            com.videogo.model.v3.user.AreaInfo areaInfo$$4;
            // Reserving before construction marks the number as in progress. A lookup that hits a
            // reserved number throws above instead of returning a half-built area.
            int reservation$$0 = identityMap$$1 .reserve();
            areaInfo$$4 = new com.videogo.model.v3.user.AreaInfo();
            identityMap$$1 .put(reservation$$0, areaInfo$$4);
            areaInfo$$4 .id = parcel$$3 .readInt();
            areaInfo$$4 .name = parcel$$3 .readString();
            areaInfo$$4 .telephoneCode = parcel$$3 .readString();
            areaInfo$$4 .code = parcel$$3 .readString();
            areaInfo$$4 .domain = parcel$$3 .readString();
            areaInfo$$4 .index = parcel$$3 .readString();
            com.videogo.model.v3.user.AreaInfo areaInfo$$3 = areaInfo$$4;
            identityMap$$1 .put(identity$$1, areaInfo$$3);
            return areaInfo$$3;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0;
    }

    @Override
    public com.videogo.model.v3.user.AreaInfo getParcel() {
        return areaInfo$$0;
    }

}
