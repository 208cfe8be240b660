/*
 * Parceler wrapper that flattens a NotifyCount into an Android Parcel and rebuilds it. write emits
 * an identity int followed by count, icon, the nested link, name and key, and read consumes them
 * in that same order, so a change to one side must be mirrored in the other. The nested NotifyLink
 * goes through NotifyLink$$Parcelable with the same IdentityCollection. An object already written
 * once in the parcel is therefore stored again only as its identity number.
 */
package com.videogo.message.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotifyCount$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.message.http.bean.NotifyCount> {

    public static final Creator<NotifyCount$$Parcelable> CREATOR = new Creator<NotifyCount$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        public NotifyCount$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a fresh IdentityCollection, so identities only resolve within
            // one parcel.
            return new NotifyCount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NotifyCount$$Parcelable[] newArray(int size) {
            return new NotifyCount$$Parcelable[size];
        }
    };
    public com.videogo.message.http.bean.NotifyCount notifyCount$$0;

    public NotifyCount$$Parcelable(com.videogo.message.http.bean.NotifyCount notifyCount) {
        notifyCount$$0 = notifyCount;
    }

    public static com.videogo.message.http.bean.NotifyCount read(Parcel parcel,
            IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        // A known identity means this object was already read, or is still being read, earlier in
        // the same parcel.
        if (identitycollection.containsKey(identity)) {
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.message.http.bean.NotifyCount) identitycollection.get(identity);
        }
        // The empty instance is stored under a reserved slot before its fields are read. The
        // isReserved check above tests for slots of this kind.
        int reservation = identitycollection.reserve();
        com.videogo.message.http.bean.NotifyCount notifyCount = new com.videogo.message.http.bean.NotifyCount();
        identitycollection.put(reservation, notifyCount);
        notifyCount.count = parcel.readInt();
        notifyCount.icon = parcel.readString();
        notifyCount.link = NotifyLink$$Parcelable.read(parcel, identitycollection);
        notifyCount.name = parcel.readString();
        notifyCount.key = parcel.readInt();
        // Storing the object under the identity read from the parcel lets later back-references
        // return this same instance.
        identitycollection.put(identity, notifyCount);
        return notifyCount;
    }

    public static void write(com.videogo.message.http.bean.NotifyCount notifyCount, Parcel parcel,
            int flags, IdentityCollection identitycollection) {
        int identity = identitycollection.getKey(notifyCount);
        // getKey gives -1 for an object not yet written. Otherwise only its identity number is
        // written, and read maps that number back to the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identitycollection.put(notifyCount));
        parcel.writeInt(notifyCount.count);
        parcel.writeString(notifyCount.icon);
        NotifyLink$$Parcelable.write(notifyCount.link, parcel, flags, identitycollection);
        parcel.writeString(notifyCount.name);
        parcel.writeInt(notifyCount.key);
    }

    public int describeContents() {
        return 0;
    }

    public com.videogo.message.http.bean.NotifyCount getParcel() {
        return notifyCount$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write keeps identities scoped to this single parcel.
        write(notifyCount$$0, parcel, flags, new IdentityCollection());
    }
}
