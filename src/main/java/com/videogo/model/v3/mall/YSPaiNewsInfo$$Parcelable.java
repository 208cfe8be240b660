/*
 * Wraps a YSPaiNewsInfo so Android can pass it through a Parcel with Parceler. The static write
 * and read must agree on order: an identity int, then create_time as a long, then title and
 * content as strings. writeToParcel and CREATOR each start a fresh IdentityCollection, so shared
 * references are only recognised within one parcel operation.
 */
package com.videogo.model.v3.mall;

public class YSPaiNewsInfo$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<com.videogo.model.v3.mall.YSPaiNewsInfo> {

    public com.videogo.model.v3.mall.YSPaiNewsInfo ySPaiNewsInfo$$0;

    public YSPaiNewsInfo$$Parcelable(com.videogo.model.v3.mall.YSPaiNewsInfo ySPaiNewsInfo$$2) {
        ySPaiNewsInfo$$0 = ySPaiNewsInfo$$2;
    }

    @Override
    public int describeContents() {
        // Zero: nothing written needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(ySPaiNewsInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.mall.YSPaiNewsInfo ySPaiNewsInfo$$1,
            android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // A result other than -1 means this instance was already written in the current pass, so
        // only its id is sent.
        int identity$$0 = identityMap$$0.getKey(ySPaiNewsInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(ySPaiNewsInfo$$1));
            // create_time goes out as a long, so read must use readLong at the same position.
            parcel$$1.writeLong(ySPaiNewsInfo$$1.create_time);
            parcel$$1.writeString(ySPaiNewsInfo$$1.title);
            parcel$$1.writeString(ySPaiNewsInfo$$1.content);
        }
    }

    @Override
    public com.videogo.model.v3.mall.YSPaiNewsInfo getParcel() {
        return ySPaiNewsInfo$$0;
    }

    public static final android.os.Parcelable.Creator<YSPaiNewsInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<YSPaiNewsInfo$$Parcelable>() {

        @Override
        public YSPaiNewsInfo$$Parcelable[] newArray(int size) {
            return new YSPaiNewsInfo$$Parcelable[size];
        }

        @Override
        public YSPaiNewsInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new YSPaiNewsInfo$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    };

    public static com.videogo.model.v3.mall.YSPaiNewsInfo read(android.os.Parcel parcel$$3,
            org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id marks an instance whose fields are still being read, so the reader
            // throws instead of returning it.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.mall.YSPaiNewsInfo) identityMap$$1.get(identity$$1);
        }
        // The object is bound to a reserved slot first and to the parcel's id only after
        // create_time, title and content are read.
        int identity$$4 = identityMap$$1.reserve();
        com.videogo.model.v3.mall.YSPaiNewsInfo ySPaiNewsInfo$$3 = new com.videogo.model.v3.mall.YSPaiNewsInfo();
        identityMap$$1.put(identity$$4, ySPaiNewsInfo$$3);
        long create_time = parcel$$3.readLong();

        ySPaiNewsInfo$$3.create_time = create_time;
        String title = parcel$$3.readString();

        ySPaiNewsInfo$$3.title = title;
        String content = parcel$$3.readString();

        ySPaiNewsInfo$$3.content = content;
        identityMap$$1.put(identity$$1, ySPaiNewsInfo$$3);
        return ySPaiNewsInfo$$3;
    }
}
