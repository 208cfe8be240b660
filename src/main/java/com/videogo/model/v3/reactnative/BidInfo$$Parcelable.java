/*
 * Wraps a BidInfo so it can cross an Android Parcel, writing and reading its eight fields in one
 * fixed order. write and read each share an IdentityCollection through one pass. The first time an
 * object is seen it gets a new handle, written before its fields; later sightings write only that
 * handle, so repeated references come back as one instance. read must take fields in exactly the
 * order write emits them, or every later value shifts.
 */
package com.videogo.model.v3.reactnative;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BidInfo$$Parcelable implements Parcelable, ParcelWrapper<BidInfo> {

    /**
     * The wrapped model: set by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    public BidInfo bidInfo$$0;

    public BidInfo$$Parcelable(BidInfo BidInfo) {
        this.bidInfo$$0 = BidInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bidInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(BidInfo bidInfo$$2, Parcel parcel, int i, IdentityCollection identity$$0) {
        int handle$$0 = identity$$0.getKey(bidInfo$$2);
        // A handle other than -1 means this object was already written in this pass, so only its
        // handle goes out.
        if (handle$$0 != -1) {
            parcel.writeInt(handle$$0);
        } else {
            // put registers the object and returns its new handle, which is written ahead of the
            // fields so the reader can register the instance under the same number.
            parcel.writeInt(identity$$0.put(bidInfo$$2));
            parcel.writeString(bidInfo$$2.getFileName());
            parcel.writeInt(bidInfo$$2.getFlag());
            parcel.writeLong(bidInfo$$2.getExpireTime());
            parcel.writeString(bidInfo$$2.getDownloadUrl());
            parcel.writeString(bidInfo$$2.getFileHash());
            parcel.writeString(bidInfo$$2.getBid());
            parcel.writeString(bidInfo$$2.getVersion());
            parcel.writeString(bidInfo$$2.getDesc());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BidInfo getParcel() {
        return bidInfo$$0;
    }

    public static final Parcelable.Creator<BidInfo$$Parcelable> CREATOR = new Parcelable.Creator<BidInfo$$Parcelable>() {
        @Override
        public BidInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new BidInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BidInfo$$Parcelable[] newArray(int size) {
            return new BidInfo$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a BidInfo from the handle-then-fields layout that write produces, resolving handles
     * already seen in this pass to the same instance.
     */
    public static BidInfo read(Parcel parcel, IdentityCollection identity$$0) {
        int handle$$0 = parcel.readInt();
        if (identity$$0.containsKey(handle$$0)) {
            // A reserved handle belongs to an object whose fields are still being read, so a
            // reference back to it cannot be resolved and reading stops with an exception.
            if (identity$$0.isReserved(handle$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BidInfo) identity$$0.get(handle$$0);
        } else {
            // The empty object is stored under a reserved slot before its fields are read, then
            // stored again under the handle from the parcel once it is complete.
            int i = identity$$0.reserve();
            BidInfo BidInfo = new BidInfo();
            identity$$0.put(i, BidInfo);
            // Order matches write: fileName, flag, expireTime, downloadUrl, fileHash, bid,
            // version, desc.
            BidInfo.setFileName(parcel.readString());
            BidInfo.setFlag(parcel.readInt());
            BidInfo.setExpireTime(parcel.readLong());
            BidInfo.setDownloadUrl(parcel.readString());
            BidInfo.setFileHash(parcel.readString());
            BidInfo.setBid(parcel.readString());
            BidInfo.setVersion(parcel.readString());
            BidInfo.setDesc(parcel.readString());
            identity$$0.put(handle$$0, BidInfo);
            return BidInfo;
        }
    }
}
