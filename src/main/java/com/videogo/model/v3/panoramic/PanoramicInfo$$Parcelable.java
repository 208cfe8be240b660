/*
 * Wraps a PanoramicInfo so it can travel in an Android Parcel, writing and reading its serial,
 * progress and two picture lists in one fixed order. The CREATOR rebuilds a wrapper by calling
 * read, and writeToParcel calls write, each with a fresh IdentityCollection. Within one pass that
 * collection maps each object to an int id, so an instance met again is written as that id alone
 * and is read back as the same object.
 */
package com.videogo.model.v3.panoramic;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PanoramicInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PanoramicInfo>
{

    /**
     * Android uses this entry point to unparcel, and each call starts a new identity scope, so
     * instances are shared only within a single parcel.
     */
    public static final Parcelable.Creator<PanoramicInfo$$Parcelable> CREATOR = new Parcelable.Creator<PanoramicInfo$$Parcelable>() {


        @Override
        public PanoramicInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PanoramicInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PanoramicInfo$$Parcelable[] newArray(int size) {
            return new PanoramicInfo$$Parcelable[size] ;
        }

    };
    public PanoramicInfo panoramicInfo$$0;

    public PanoramicInfo$$Parcelable(PanoramicInfo panoramicInfo$$2) {
        panoramicInfo$$0 = panoramicInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(panoramicInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PanoramicInfo panoramicInfo$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written. An object already seen is written as just
        // its id, so the second reference to one instance costs a single int.
        int identity = identityCollection.getKey(panoramicInfo$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(panoramicInfo$$1));
        // The field order here must match the reads in read exactly, because the parcel holds no
        // names and a change on one side misaligns every later value.
        parcel.writeString(panoramicInfo$$1.getDeviceSerial());
        parcel.writeInt(panoramicInfo$$1.getProgress());
        new PicInfoRealmListParcelConverter().toParcel(panoramicInfo$$1.getLevelPics(), parcel);
        new PicInfoRealmListParcelConverter().toParcel(panoramicInfo$$1.getLookupPics(), parcel);
    }

    @Override
    public PanoramicInfo getParcel() {
        return panoramicInfo$$0;
    }

    public static PanoramicInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int i = parcel.readInt();
        if (identityCollection.containsKey(i)) {
            if (!identityCollection.isReserved(i)) {
                return (PanoramicInfo) identityCollection.get(i);
            } else {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            // The new object is registered under a reserved slot before its fields are read, then
            // stored under the parcel's id i so later references to i return it.
            int reservation = identityCollection.reserve();
            PanoramicInfo panoramicInfo$$3 = new PanoramicInfo();
            identityCollection.put(reservation, panoramicInfo$$3);
            panoramicInfo$$3.setDeviceSerial(parcel.readString());
            panoramicInfo$$3.setProgress(parcel.readInt());
            panoramicInfo$$3.setLevelPics((RealmList) new PicInfoRealmListParcelConverter().fromParcel(parcel));
            panoramicInfo$$3.setLookupPics((RealmList) new PicInfoRealmListParcelConverter().fromParcel(parcel));
            identityCollection.put(i, panoramicInfo$$3);
            return panoramicInfo$$3;
        }
    }
}
