/*
 * Converts a ConfusedInfo to and from an Android Parcel through Parceler's IdentityCollection, so
 * an instance met twice in one pass is written in full once and afterwards only as its key. write
 * emits an int key and, for a new instance, four strings followed by the nested RedirectInfo; read
 * consumes them in exactly that order. CREATOR and writeToParcel each start a fresh
 * IdentityCollection for every top-level pass, and the wrapper keeps the object in
 * confusedInfo$$0.
 */
package com.videogo.user.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.user.RedirectInfo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfusedInfo$$Parcelable implements Parcelable, ParcelWrapper<ConfusedInfo> {
    public static final Parcelable.Creator<ConfusedInfo$$Parcelable> CREATOR = new Creator<ConfusedInfo$$Parcelable>() {

        @Override
        public ConfusedInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ConfusedInfo$$Parcelable(ConfusedInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ConfusedInfo$$Parcelable[] newArray(int size) {
            return new ConfusedInfo$$Parcelable[size];
        }
    };
    public ConfusedInfo confusedInfo$$0;

    public ConfusedInfo$$Parcelable(ConfusedInfo confusedInfo) {
        this.confusedInfo$$0 = confusedInfo;
    }

    public static ConfusedInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int key = parcel.readInt();
        ConfusedInfo confusedInfo;
        // A known key means this instance was already read in the current pass; a key that is
        // still only reserved means it is mid-construction, which read treats as a loop and
        // rejects.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ConfusedInfo) identityCollection.get(key);
        }
        // The object is registered under a fresh reservation before its fields are read, and is
        // stored under the parcel's key only once it is fully built.
        int reservation = identityCollection.reserve();
        confusedInfo = new ConfusedInfo();
        identityCollection.put(reservation, confusedInfo);

        // Field order here must match the writes in write exactly, since a Parcel carries no field
        // names.
        confusedInfo.encryptedReverseUserName = parcel.readString();
        confusedInfo.confusedPhone = parcel.readString();
        confusedInfo.confusedEmail = parcel.readString();
        confusedInfo.encryptedUserName = parcel.readString();

        confusedInfo.redirectInfos = RedirectInfo$$Parcelable.read(parcel, identityCollection);
        identityCollection.put(key, confusedInfo);
        return confusedInfo;
    }

    public static void write(ConfusedInfo confusedInfo, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey yields -1 for an instance not yet written in this pass; for example, writing the
        // same ConfusedInfo twice writes its fields the first time and only the int key the second
        // time.
        int key = identityCollection.getKey(confusedInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(confusedInfo));
            parcel.writeString(confusedInfo.encryptedReverseUserName);
            parcel.writeString(confusedInfo.confusedPhone);
            parcel.writeString(confusedInfo.confusedEmail);
            parcel.writeString(confusedInfo.encryptedUserName);
            RedirectInfo$$Parcelable.write(confusedInfo.redirectInfos, parcel, i, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(confusedInfo$$0, dest, flags, new IdentityCollection());
    }

    @Override
    public ConfusedInfo getParcel() {
        return confusedInfo$$0;
    }
}
