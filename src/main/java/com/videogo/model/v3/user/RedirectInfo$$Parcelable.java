/*
 * Wraps a RedirectInfo so it can travel through an Android Parcel. write stores areaId, domain and
 * httpDomain, and read must take them back in exactly that order. An IdentityCollection tracks
 * instances already handled, so a repeated reference is written only as its identity number and
 * read back as the same object.
 */
package com.videogo.model.v3.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RedirectInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.user.RedirectInfo>
{

    public com.videogo.model.v3.user.RedirectInfo redirectInfo$$0;
    public final static Parcelable.Creator<RedirectInfo$$Parcelable> CREATOR = new Parcelable.Creator<RedirectInfo$$Parcelable>() {


        @Override
        public RedirectInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so shared references are
            // resolved only within a single parcel.
            return new RedirectInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RedirectInfo$$Parcelable[] newArray(int size) {
            return new RedirectInfo$$Parcelable[size] ;
        }

    }
    ;

    public RedirectInfo$$Parcelable(com.videogo.model.v3.user.RedirectInfo redirectInfo$$0) {
        this.redirectInfo$$0 = redirectInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(redirectInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.user.RedirectInfo redirectInfo, Parcel parcel, int flags, IdentityCollection identitiesMap) {
        // getKey returns -1 for an instance not yet written. Only then are the fields written,
        // after the newly assigned id. An instance already seen writes just its id.
        int identity = identitiesMap.getKey(redirectInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitiesMap.put(redirectInfo));
            parcel.writeInt(redirectInfo.areaId);
            parcel.writeString(redirectInfo.domain);
            parcel.writeString(redirectInfo.httpDomain);
        }
    }

    public static com.videogo.model.v3.user.RedirectInfo read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A known key that is still reserved means the object is still being built, which
        // indicates a reference loop. A known key that is no longer reserved returns the shared
        // instance.
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.user.RedirectInfo) identity.get(key));
        }
        // A slot is reserved and the empty object registered before its fields are read, then it
        // is stored again under the key read from the parcel.
        int generatedKey1 = identity.reserve();
        com.videogo.model.v3.user.RedirectInfo redirectInfo = new com.videogo.model.v3.user.RedirectInfo();
        identity.put(generatedKey1, redirectInfo);
        redirectInfo.areaId = parcel.readInt();
        redirectInfo.domain = parcel.readString();
        redirectInfo.httpDomain = parcel.readString();
        identity.put(key, redirectInfo);
        return redirectInfo;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no special content flags.
        return  0;
    }

    @Override
    public com.videogo.model.v3.user.RedirectInfo getParcel() {
        return redirectInfo$$0;
    }

}
