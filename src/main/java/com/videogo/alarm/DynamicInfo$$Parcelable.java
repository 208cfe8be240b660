/*
 * Carries a DynamicInfo visitor record through an Android Parcel with Parceler, tagging each
 * object with an IdentityCollection identity so an object met twice in one write is written once
 * and referenced afterwards. write emits the identity and then the fields in a fixed order,
 * passing the nested FaceRect and MemberData to their own writers with the same collection. read
 * takes the values back in exactly that order, so any change to the sequence has to be mirrored in
 * both methods.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.cateye.FaceRect$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DynamicInfo$$Parcelable implements Parcelable, ParcelWrapper<DynamicInfo> {

    /**
     * The wrapped record, serialized by writeToParcel and returned by getParcel.
     */
    public DynamicInfo dynamicInfo$$0;

    public DynamicInfo$$Parcelable(DynamicInfo info) {
        dynamicInfo$$0 = info;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(dynamicInfo$$0, out, flags, new IdentityCollection());
    }

    public static void write(DynamicInfo info, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means not yet written in this collection; any other key marks a back-reference, and
        // only that integer is written.
        int identity = collection.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Writing the new identity before the fields lets the reader register the object
            // before it reads nested data.
            parcel.writeInt(collection.put(info));
            parcel.writeString(info.getFaceToken());
            parcel.writeString(info.getPicUrl());
            parcel.writeString(info.getSubSerial());
            parcel.writeString(info.getInternetNickname());
            parcel.writeInt(info.getCrypt());
            parcel.writeString(info.getCheckSum());
            // FaceRect here and MemberData below get the shared collection, so a nested instance
            // reached more than once in one write is emitted once.
            FaceRect$$Parcelable.write(info.getFaceRect(), parcel, flags, collection);
            parcel.writeInt(info.getMemberType());
            DynamicInfo$MemberData$$Parcelable.write(info.getMemberData(), parcel, flags, collection);
            parcel.writeInt(info.getTotalCount());
            parcel.writeString(info.getRequestBussId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DynamicInfo getParcel() {
        return dynamicInfo$$0;
    }

    public static final Creator<DynamicInfo$$Parcelable> CREATOR = new Creator<DynamicInfo$$Parcelable>() {
        @Override
        public DynamicInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DynamicInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DynamicInfo$$Parcelable[] newArray(int size) {
            return new DynamicInfo$$Parcelable[size];
        }
    };

    public static DynamicInfo read(Parcel parcel, IdentityCollection collection) {
        DynamicInfo info;
        // Either the identity of an object already read, which is returned as it is, or of a new
        // one whose fields follow.
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            // A still-reserved identity belongs to an object whose read has not finished, a cycle
            // this reader cannot rebuild, so it throws.
            if (collection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DynamicInfo) collection.get(identity);
        }
        // The empty info is registered under a reservation before its fields are read, so nested
        // reads see it as in progress.
        int reservation = collection.reserve();
        info = new DynamicInfo();
        collection.put(reservation, info);
        info.setFaceToken(parcel.readString());
        info.setPicUrl(parcel.readString());
        info.setSubSerial(parcel.readString());
        info.setInternetNickname(parcel.readString());
        info.setCrypt(parcel.readInt());
        info.setCheckSum(parcel.readString());
        info.setFaceRect(FaceRect$$Parcelable.read(parcel, collection));
        info.setMemberType(parcel.readInt());
        info.setMemberData(DynamicInfo$MemberData$$Parcelable.read(parcel, collection));
        info.setTotalCount(parcel.readInt());
        info.setRequestBussId(parcel.readString());
        // Storing it under the parcel's identity lets later back-references with that number
        // return this same instance.
        collection.put(identity, info);
        return info;
    }
}
