/*
 * Wraps a SceneInfo so Android can carry it in a Parcel, writing its five fields in a fixed order
 * and reading them back in that same order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. Each record begins with an
 * int identity key. An instance already written with the same collection is sent as that key alone
 * and is read back as the same object.
 */
package com.videogo.model.v3.smart;

import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.ParcelWrapper;

public class SceneInfo$$Parcelable
                implements Parcelable, ParcelWrapper<com.videogo.model.v3.smart.SceneInfo>
{

    /**
     * Android finds this static CREATOR field to rebuild the wrapper from a Parcel and to make
     * arrays of it.
     */
    public static final Parcelable.Creator<com.videogo.model.v3.smart.SceneInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<com.videogo.model.v3.smart.SceneInfo$$Parcelable>() {
        @Override
        public com.videogo.model.v3.smart.SceneInfo$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new com.videogo.model.v3.smart.SceneInfo$$Parcelable(
                    read(parcel, new org.parceler.IdentityCollection()));
        }


        @Override
        public com.videogo.model.v3.smart.SceneInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.smart.SceneInfo$$Parcelable[size];
        }

    };

    /**
     * Held as given, not copied; getParcel returns this same reference.
     */
    public com.videogo.model.v3.smart.SceneInfo sceneInfo$$0;


    public SceneInfo$$Parcelable(com.videogo.model.v3.smart.SceneInfo sceneInfo) {
        sceneInfo$$0 = sceneInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(sceneInfo$$0, parcel, flags, new org.parceler.IdentityCollection());
    }


    @Override
    public com.videogo.model.v3.smart.SceneInfo getParcel() {
        return sceneInfo$$0;
    }


    /**
     * Fields are read in exactly the order write sends them, so changing the order on only one
     * side misreads every later field.
     */
    public static com.videogo.model.v3.smart.SceneInfo read(android.os.Parcel parcel,
            org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.smart.SceneInfo) identityMap.get(identity);
        }
        // The new instance is registered under a reservation before its fields are read. A
        // reference back to it from inside its own data then hits the reserved check and throws
        // instead of looping.
        int reservation = identityMap.reserve();
        com.videogo.model.v3.smart.SceneInfo
                sceneInfo = new com.videogo.model.v3.smart.SceneInfo();
        identityMap.put(reservation, sceneInfo);
        sceneInfo.realmSet$sceneDevices(
                (RealmList<com.videogo.model.v3.smart.SceneDevice>) new SceneDeviceRealmListParcelConverter()
                        .fromParcel(parcel));
        sceneInfo.realmSet$sceneName(parcel.readString());
        sceneInfo.realmSet$sceneId(parcel.readInt());
        sceneInfo.realmSet$sceneIcon(parcel.readString());
        sceneInfo.realmSet$sceneState(parcel.readInt());
        // Once filled, the instance is stored under the identity key read at the start, so later
        // references to it in this parcel resolve to this object.
        identityMap.put(identity, sceneInfo);
        return sceneInfo;
    }


    public static void write(
            com.videogo.model.v3.smart.SceneInfo sceneInfo, android.os.Parcel parcel,
            int flags, org.parceler.IdentityCollection identityMap) {
        // -1 means this instance has not yet been written with this collection; otherwise only its
        // key is written.
        int existingKey = identityMap.getKey(sceneInfo);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
        } else {
            parcel.writeInt(identityMap.put(sceneInfo));
            new SceneDeviceRealmListParcelConverter()
                    .toParcel(sceneInfo.realmGet$sceneDevices(), parcel);
            parcel.writeString(sceneInfo.realmGet$sceneName());
            parcel.writeInt(sceneInfo.realmGet$sceneId());
            parcel.writeString(sceneInfo.realmGet$sceneIcon());
            parcel.writeInt(sceneInfo.realmGet$sceneState());
        }
    }
}
