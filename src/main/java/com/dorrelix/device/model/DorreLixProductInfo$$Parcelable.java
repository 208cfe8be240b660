/*
 * Converts a DorreLixProductInfo to and from an Android Parcel for Parceler. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and hand off to the static write
 * and read, which other wrappers can call with a collection they already hold. Within one pass,
 * the first write of an instance emits its integer key followed by all fields, and a later write
 * of the same instance emits only that key; read reverses this and returns the instance it already
 * built when a key repeats. The configVersions list goes through
 * MiniProgramConfigDtoRealmListParcelConverter in both directions.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrelix.device.http.bean.adapter.MiniProgramConfigDtoRealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DorreLixProductInfo. The fields are written and read as one flat sequence
 * with no names. write and read must list them in the same order with the same types, or every
 * later field is read misaligned.
 */
public class DorreLixProductInfo$$Parcelable implements Parcelable, ParcelWrapper<com.dorrelix.device.model.DorreLixProductInfo> {
    /**
     * The wrapped model. getParcel returns this exact reference, and a wrapper made by CREATOR
     * holds the instance that read built.
     */
    private com.dorrelix.device.model.DorreLixProductInfo productInfo;

    public DorreLixProductInfo$$Parcelable(com.dorrelix.device.model.DorreLixProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(productInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(com.dorrelix.device.model.DorreLixProductInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 only when info has not yet been written through this collection. Any
        // other key means it was, so only that key is written; the reader reads no fields after a
        // key it already knows, so writing them again would misalign everything after it.
        int identity = identityCollection.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityCollection.put(info);
            parcel.writeInt(identity);
            // Each value written here has a partner set call at the same position in read with the
            // matching Parcel type: String with readString, int with readInt, long with readLong.
            parcel.writeString(info.realmGet$productModel());
            parcel.writeString(info.realmGet$productId());
            parcel.writeInt(info.realmGet$channelNo());
            parcel.writeString(info.realmGet$pext());
            parcel.writeString(info.realmGet$profile());
            // The converter writes the list in its own layout, so read must call the same
            // converter at the same point for fromParcel to consume exactly what toParcel wrote.
            new MiniProgramConfigDtoRealmListParcelConverter().toParcel(info.realmGet$configVersions(), parcel);
            parcel.writeString(info.realmGet$version());
            parcel.writeString(info.realmGet$productName());
            parcel.writeLong(info.realmGet$mainCatId());
            parcel.writeLong(info.realmGet$catId());
            parcel.writeString(info.realmGet$rnPackage());
            parcel.writeString(info.realmGet$mainCategory());
            parcel.writeString(info.realmGet$id());
            parcel.writeString(info.realmGet$category());
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(info.realmGet$isHik() ? 1 : 0);
        }
    }

    @Override public int describeContents() {
        // 0 reports that the written data holds no special objects such as file descriptors.
        return 0;
    }

    @Override public com.dorrelix.device.model.DorreLixProductInfo getParcel() {
        return productInfo;
    }

    public static final Parcelable.Creator<com.dorrelix.device.model.DorreLixProductInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.dorrelix.device.model.DorreLixProductInfo$$Parcelable>() {
        @Override public com.dorrelix.device.model.DorreLixProductInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level parcel keeps keys from any other parcel
            // from resolving here.
            return new com.dorrelix.device.model.DorreLixProductInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override public com.dorrelix.device.model.DorreLixProductInfo$$Parcelable[] newArray(int size) {
            return new com.dorrelix.device.model.DorreLixProductInfo$$Parcelable[size];
        }
    };

    public static com.dorrelix.device.model.DorreLixProductInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already in the collection is either a finished instance, returned so that shared
        // references stay shared, or a reserved slot not yet filled, which means the object was
        // reached again while still being built; that case throws instead of returning an
        // incomplete object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dorrelix.device.model.DorreLixProductInfo) identityCollection.get(identity);
        }
        // A slot is reserved and filled with the new empty instance before any field is read.
        int reservedKey = identityCollection.reserve();
        com.dorrelix.device.model.DorreLixProductInfo info = new com.dorrelix.device.model.DorreLixProductInfo();
        identityCollection.put(reservedKey, info);
        info.realmSet$productModel(parcel.readString());
        info.realmSet$productId(parcel.readString());
        info.realmSet$channelNo(parcel.readInt());
        info.realmSet$pext(parcel.readString());
        info.realmSet$profile(parcel.readString());
        // The result of fromParcel is cast to the list type; this call must stay at the same
        // position as the converter call in write.
        info.realmSet$configVersions((RealmList<MiniProgramConfigDto>) new MiniProgramConfigDtoRealmListParcelConverter().fromParcel(parcel));
        info.realmSet$version(parcel.readString());
        info.realmSet$productName(parcel.readString());
        info.realmSet$mainCatId(parcel.readLong());
        info.realmSet$catId(parcel.readLong());
        info.realmSet$rnPackage(parcel.readString());
        info.realmSet$mainCategory(parcel.readString());
        info.realmSet$id(parcel.readString());
        info.realmSet$category(parcel.readString());
        info.realmSet$isHik(parcel.readInt() == 1);
        // The instance is also stored under the key read from the parcel, so a later occurrence of
        // that key in the same read returns this object.
        identityCollection.put(identity, info);
        return info;
    }
}
