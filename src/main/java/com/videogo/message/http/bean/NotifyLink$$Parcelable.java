/*
 * Parceler wrapper for NotifyLink that writes an identity int and then five strings (entry, biz,
 * type, postData and url) and reads them back in that order. NotifyCount$$Parcelable passes in its
 * own IdentityCollection. A link already present in the parcel is then written as its identity
 * alone and read back as the same instance.
 */
package com.videogo.message.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotifyLink$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.message.http.bean.NotifyLink> {

    public static final Creator<NotifyLink$$Parcelable> CREATOR = new Creator<NotifyLink$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        public NotifyLink$$Parcelable createFromParcel(Parcel parcel) {
            // This top-level unparcel gets its own IdentityCollection. Nested reads coming from
            // NotifyCount call read directly and pass in their existing collection.
            return new NotifyLink$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NotifyLink$$Parcelable[] newArray(int size) {
            return new NotifyLink$$Parcelable[size];
        }
    };
    public com.videogo.message.http.bean.NotifyLink notifyLink$$0;

    public NotifyLink$$Parcelable(com.videogo.message.http.bean.NotifyLink notifyLink) {
        notifyLink$$0 = notifyLink;
    }

    public static com.videogo.message.http.bean.NotifyLink read(Parcel parcel,
            IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            if (identitycollection.isReserved(identity)) {
                // A reserved slot means the identity points at an object whose fields are still
                // being read, and Parceler reports that as an instance loop.
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.message.http.bean.NotifyLink) identitycollection.get(identity);
        }
        int reservation = identitycollection.reserve();
        com.videogo.message.http.bean.NotifyLink notifyLink = new com.videogo.message.http.bean.NotifyLink();
        // The new instance occupies the reserved slot until its own identity is stored at the end
        // of read.
        identitycollection.put(reservation, notifyLink);
        // The field order here must match write exactly. readString returns null wherever
        // writeString stored null.
        notifyLink.entry = parcel.readString();
        notifyLink.biz = parcel.readString();
        notifyLink.type = parcel.readString();
        notifyLink.postData = parcel.readString();
        notifyLink.url = parcel.readString();
        identitycollection.put(identity, notifyLink);
        return notifyLink;
    }

    public static void write(com.videogo.message.http.bean.NotifyLink notifyLink, Parcel parcel,
            int flags, IdentityCollection identitycollection) {
        int identity = identitycollection.getKey(notifyLink);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity to this link. That number is written so read can register
        // the link under the same key.
        parcel.writeInt(identitycollection.put(notifyLink));
        parcel.writeString(notifyLink.entry);
        parcel.writeString(notifyLink.biz);
        parcel.writeString(notifyLink.type);
        parcel.writeString(notifyLink.postData);
        parcel.writeString(notifyLink.url);
    }

    public int describeContents() {
        return 0;
    }

    public com.videogo.message.http.bean.NotifyLink getParcel() {
        return notifyLink$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(notifyLink$$0, parcel, flags, new IdentityCollection());
    }
}
