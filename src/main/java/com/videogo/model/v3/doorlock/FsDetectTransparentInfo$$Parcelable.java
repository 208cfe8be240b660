/*
 * Wraps a FsDetectTransparentInfo for passing through an Android Parcel, moving only its
 * objectName and analysisResult strings. writeToParcel and CREATOR.createFromParcel each begin a
 * new IdentityCollection and delegate to the static write and read. Each distinct instance gets an
 * integer id written ahead of its fields, and a repeat in the same pass is written as the id
 * alone. read must consume values in exactly the order write produced them.
 */
package com.videogo.model.v3.doorlock;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FsDetectTransparentInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.doorlock.FsDetectTransparentInfo>
{

    public com.videogo.model.v3.doorlock.FsDetectTransparentInfo fsDetectTransparentInfo$$0;
    /**
     * createFromParcel uses a new IdentityCollection each time, so one parcel's ids never match
     * objects from another.
     */
    public final static android.os.Parcelable.Creator<com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable>() {


        public com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable(com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        public com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable[size] ;
        }

    }
    ;

    public FsDetectTransparentInfo$$Parcelable(com.videogo.model.v3.doorlock.FsDetectTransparentInfo fsDetectTransparentInfo$$2) {
        super();
        this.fsDetectTransparentInfo$$0 = fsDetectTransparentInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        com.videogo.model.v3.doorlock.FsDetectTransparentInfo$$Parcelable.write(fsDetectTransparentInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.doorlock.FsDetectTransparentInfo fsDetectTransparentInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 for an unseen instance. Any other value is the id already written, and
        // that int alone goes out.
        int identity$$0 = identityMap$$0 .getKey(fsDetectTransparentInfo$$1);
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the id that precedes the two strings.
            parcel$$1 .writeInt(identityMap$$0 .put(fsDetectTransparentInfo$$1));
            parcel$$1 .writeString(fsDetectTransparentInfo$$1 .objectName);
            // Only these two strings are sent. Any other state of the object is left out of the
            // parcel.
            parcel$$1 .writeString(fsDetectTransparentInfo$$1 .analysisResult);
        }
    }

    @Override
    public com.videogo.model.v3.doorlock.FsDetectTransparentInfo getParcel() {
        return fsDetectTransparentInfo$$0;
    }

    /**
     * The leading int decides between returning an instance already built and building a new one
     * from the next two strings.
     */
    public static com.videogo.model.v3.doorlock.FsDetectTransparentInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id marks an instance still under construction, which would form a loop,
            // so an exception ends the read.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.doorlock.FsDetectTransparentInfo) identityMap$$1 .get(identity$$1));
        } else {
            // The empty object is recorded in a reserved slot before its strings are read.
            int key=identityMap$$1 .reserve();
            com.videogo.model.v3.doorlock.FsDetectTransparentInfo fsDetectTransparentInfo$$3 = new com.videogo.model.v3.doorlock.FsDetectTransparentInfo();
            identityMap$$1 .put(key, fsDetectTransparentInfo$$3);
            fsDetectTransparentInfo$$3 .objectName = parcel$$2 .readString();
            fsDetectTransparentInfo$$3 .analysisResult = parcel$$2 .readString();
            // Recording it under the stream's id lets a later repeat of that id return this same
            // object.
            identityMap$$1 .put(identity$$1, fsDetectTransparentInfo$$3);
            return fsDetectTransparentInfo$$3;
        }
    }

}
