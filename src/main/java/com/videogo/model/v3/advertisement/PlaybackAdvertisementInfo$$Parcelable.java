/*
 * Lets a PlaybackAdvertisementInfo travel inside an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and the CREATOR each start a fresh IdentityCollection and call the
 * static write and read methods. Those two methods must visit the fields in exactly the same
 * order, because the parcel stores only values and no field names. Callers that share one
 * IdentityCollection across several objects get each instance written once; later references are
 * written only as its integer key. getParcel hands back the wrapped instance.
 */
package com.videogo.model.v3.advertisement;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * @Title: PlaybackAdvertisementInfo$$Parcelable
 * @Package com.videogo.model.v3.advertisement
 */
public class PlaybackAdvertisementInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo>
{

    /**
     * Android finds this static field by name when it rebuilds the wrapper; the static block below
     * assigns it.
     */
    public static final PlaybackAdvertisementInfo$$Parcelable.Creator<PlaybackAdvertisementInfo$$Parcelable> CREATOR;

    /**
     * getParcel returns this same reference.
     */
    public com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo playbackAdvertisementInfo$$0;

    public PlaybackAdvertisementInfo$$Parcelable(com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo playbackAdvertisementInfo$$2)
    {
        playbackAdvertisementInfo$$0 = playbackAdvertisementInfo$$2;
    }

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(playbackAdvertisementInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes either a bare key or a full record. The record is a new key, then ten scalar fields,
     * then es, then ec. For es and ec, a count of -1 stands for null so that read can restore null
     * and not an empty container. Example: es = {"a": ["x", "y"]} is written as 1, "a", 2, "x",
     * "y".
     */
    public static void write(com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo playbackAdvertisementInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not yet been written through this collection.
        int identity$$0 = identityMap$$0 .getKey(playbackAdvertisementInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        }
        else {
            parcel$$1 .writeInt(identityMap$$0 .put(playbackAdvertisementInfo$$1));
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .picUrl);
            parcel$$1 .writeInt(playbackAdvertisementInfo$$1 .adId);
            parcel$$1 .writeLong(playbackAdvertisementInfo$$1 .expireTime);
            parcel$$1 .writeLong(playbackAdvertisementInfo$$1 .createTime);
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .picClickUrl);
            parcel$$1 .writeLong(playbackAdvertisementInfo$$1 .updateTime);
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .title);
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .btnContent);
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .content);
            parcel$$1 .writeString(playbackAdvertisementInfo$$1 .btnClickUrl);
            // The -1 keeps a null map distinct from an empty one, which is written as count 0.
            if (playbackAdvertisementInfo$$1 .es == null) {
                parcel$$1 .writeInt(-1);
            }
            else {
                parcel$$1 .writeInt(playbackAdvertisementInfo$$1 .es.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String[]> entry$$0 : playbackAdvertisementInfo$$1 .es.entrySet()) {
                    parcel$$1 .writeString(entry$$0 .getKey());
                    // Each null array value gets its own -1, so it reads back as null rather than
                    // as an empty array.
                    if (entry$$0 .getValue() == null) {
                        parcel$$1 .writeInt(-1);
                    }
                    else {
                        parcel$$1 .writeInt(entry$$0 .getValue().length);
                        for (java.lang.String str$$0 : entry$$0 .getValue()) {
                            parcel$$1 .writeString(str$$0);
                        }
                    }
                }
            }
            // ec follows the same length-prefix scheme, with -1 for null.
            if (playbackAdvertisementInfo$$1 .ec == null) {
                parcel$$1 .writeInt(-1);
            }
            else {
                parcel$$1 .writeInt(playbackAdvertisementInfo$$1 .ec.length);
                for (java.lang.String c$$0 : playbackAdvertisementInfo$$1 .ec) {
                    parcel$$1 .writeString(c$$0);
                }
            }
        }
    }

    public com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo getParcel() {
        return playbackAdvertisementInfo$$0;
    }

    static {
        // Every createFromParcel call uses a new IdentityCollection, so shared-instance keys only
        // resolve within one parcel.
        CREATOR = new PlaybackAdvertisementInfo$$Parcelable.Creator<PlaybackAdvertisementInfo$$Parcelable>() {


            public PlaybackAdvertisementInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
                return new PlaybackAdvertisementInfo$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
            }

            public PlaybackAdvertisementInfo$$Parcelable[] newArray(int size) {
                return new PlaybackAdvertisementInfo$$Parcelable[size];
            }

        }
        ;
    }

    /**
     * Mirrors write step for step. It reads the leading key and returns the instance already built
     * for it, or builds a new one from the fields that follow. Any change to the write order must
     * be made here in the same place.
     */
    public static com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        java.lang.String[] split$$2;
        java.util.Map<java.lang.String, java.lang.String[]> es$$0;
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still only reserved signals the instance loop that the exception
            // message describes.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            return ((com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo) identityMap$$1 .get(identity$$1));
        }
        // The empty instance is registered before its fields are read, so a later reference to it
        // in the same parcel resolves to this object.
        int nextKey$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo playbackAdvertisementInfo$$3 = new com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo();
        identityMap$$1 .put(nextKey$$0, playbackAdvertisementInfo$$3);
        playbackAdvertisementInfo$$3 .picUrl = parcel$$2 .readString();
        playbackAdvertisementInfo$$3 .adId = parcel$$2 .readInt();
        playbackAdvertisementInfo$$3 .expireTime = parcel$$2 .readLong();
        playbackAdvertisementInfo$$3 .createTime = parcel$$2 .readLong();
        playbackAdvertisementInfo$$3 .picClickUrl = parcel$$2 .readString();
        playbackAdvertisementInfo$$3 .updateTime = parcel$$2 .readLong();
        playbackAdvertisementInfo$$3 .title = parcel$$2 .readString();
        playbackAdvertisementInfo$$3 .btnContent = parcel$$2 .readString();
        playbackAdvertisementInfo$$3 .content = parcel$$2 .readString();
        playbackAdvertisementInfo$$3 .btnClickUrl = parcel$$2 .readString();
        // A negative count means write met a null map.
        int ii$$2 = parcel$$2 .readInt();
        if (ii$$2 < 0) {
            es$$0 = null;
        }
        else {
            // The initial capacity comes from the entry count, so filling the map should not force
            // a rehash.
            java.util.Map<java.lang.String, java.lang.String[]> es$$1 = new java.util.HashMap<java.lang.String, java.lang.String[]>((org.parceler.MapsUtil.initialHashMapCapacity(ii$$2)));
            for (int i$$3 = 0; (i$$3)<ii$$2; i$$3++) {
                java.lang.String key$$0 = parcel$$2 .readString();
                int ii$$0 = parcel$$2 .readInt();
                java.lang.String[] value$$0;
                if (ii$$0 < 0) {
                    value$$0 = null;
                }
                else {
                    java.lang.String[] value$$1 = new java.lang.String[ii$$0];
                    for (int i$$2 = 0; (i$$2)<ii$$0; i$$2++) {
                        value$$1[i$$2] = parcel$$2 .readString();
                    }
                    value$$0 = value$$1;
                }
                es$$1 .put(key$$0, value$$0);
            }
            es$$0 = es$$1;
        }
        playbackAdvertisementInfo$$3 .es = es$$0;
        // A negative length restores a null ec array.
        int i$$1 = parcel$$2 .readInt();
        if ((i$$1)<0) {
            split$$2 = null;
        }
        else {
            split$$2 = new java.lang.String[i$$1];
            for (int split$$0 = 0; (split$$0)<i$$1; split$$0++) {
                split$$2[split$$0] = parcel$$2 .readString();
            }
        }
        playbackAdvertisementInfo$$3 .ec = split$$2;
        // The instance is also filed under the key read from the stream, because later references
        // in the same parcel use that key.
        identityMap$$1 .put(identity$$1, playbackAdvertisementInfo$$3);
        return playbackAdvertisementInfo$$3;
    }

}
