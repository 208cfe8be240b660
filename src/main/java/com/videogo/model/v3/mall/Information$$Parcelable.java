/*
 * Wraps an Information so Android can pass it through a Parcel with Parceler. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and call the static write and read. Those two must
 * keep the same order: identity int, image, view, compose, tag array, time, detailUrl, title,
 * good. The identity lets an instance met again within one pass be written as its id alone, and
 * read then returns the instance it already rebuilt for that id.
 */
package com.videogo.model.v3.mall;

public class Information$$Parcelable implements android.os.Parcelable,
        org.parceler.ParcelWrapper<com.videogo.model.v3.mall.Information> {

    public com.videogo.model.v3.mall.Information information$$0;

    public Information$$Parcelable(com.videogo.model.v3.mall.Information information$$2) {
        information$$0 = information$$2;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special contents are written.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(information$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.mall.Information information$$1,
            android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
        // -1 means not yet written in this pass, so the full field list follows; otherwise only
        // the id goes out.
        int identity$$0 = identityMap$$0.getKey(information$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(information$$1));
            parcel$$1.writeString(information$$1.image);
            parcel$$1.writeString(information$$1.view);
            parcel$$1.writeInt(information$$1.compose);
            // The array is sent as a length prefix followed by its elements. -1 marks null so it
            // stays distinct from an empty array, which writes 0 and no strings. E.g. {"a","b"}
            // writes 2, "a", "b".
            if (information$$1.tag == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(information$$1.tag.length);
                for (String string$$1 : information$$1.tag) {
                    parcel$$1.writeString(string$$1);
                }
            }
            // time is a long and must be read back with readLong at this position; an int read
            // here would shift every later value.
            parcel$$1.writeLong(information$$1.time);
            parcel$$1.writeString(information$$1.detailUrl);
            parcel$$1.writeString(information$$1.title);
            parcel$$1.writeString(information$$1.good);
        }
    }

    @Override
    public com.videogo.model.v3.mall.Information getParcel() {
        return information$$0;
    }

    public static final android.os.Parcelable.Creator<Information$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Information$$Parcelable>() {

        @Override
        public Information$$Parcelable[] newArray(int size) {
            return new Information$$Parcelable[size];
        }

        @Override
        public Information$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Information$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }
    };

    public static com.videogo.model.v3.mall.Information read(android.os.Parcel parcel$$3,
            org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id belongs to an instance still being built, so deserialisation stops
            // rather than return a half-filled object.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.mall.Information) identityMap$$1.get(identity$$1);
        }
        // The empty object is bound to a reserved slot before its fields are read, and to the id
        // from the parcel only after every field is set.
        int identity$$4 = identityMap$$1.reserve();
        com.videogo.model.v3.mall.Information information$$3 = new com.videogo.model.v3.mall.Information();
        identityMap$$1.put(identity$$4, information$$3);
        String image = parcel$$3.readString();

        information$$3.image = image;
        String view = parcel$$3.readString();

        information$$3.view = view;
        int compose = parcel$$3.readInt();

        information$$3.compose = compose;
        // Length prefix from write: -1 leaves tag null, 0 yields an empty array, and n reads n
        // strings in order.
        int int$$1 = parcel$$3.readInt();
        String[] tag = null;
        if (int$$1 >= 0) {
            tag = new String[int$$1];
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                tag[int$$0] = parcel$$3.readString();

            }

        }

        information$$3.tag = tag;
        long time = parcel$$3.readLong();

        information$$3.time = time;
        String detailUrl = parcel$$3.readString();

        information$$3.detailUrl = detailUrl;
        String title = parcel$$3.readString();

        information$$3.title = title;
        String good = parcel$$3.readString();

        information$$3.good = good;
        identityMap$$1.put(identity$$1, information$$3);
        return information$$3;
    }
}
