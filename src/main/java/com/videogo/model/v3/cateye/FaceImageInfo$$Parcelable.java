/*
 * Carries a FaceImageInfo through an Android Parcel with Parceler, using the realmGet$ and
 * realmSet$ accessors on both sides rather than the fields. The static write emits an identity id,
 * then crypt, checksum, width, x, y, avatar, url and height. Read consumes them in that same
 * order, so the two lists must change together. CREATOR and writeToParcel each start their own
 * IdentityCollection, while the static methods take one from their caller.
 */
package com.videogo.model.v3.cateye;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FaceImageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cateye.FaceImageInfo>
{

    public com.videogo.model.v3.cateye.FaceImageInfo faceImageInfo$$0;

    public FaceImageInfo$$Parcelable(com.videogo.model.v3.cateye.FaceImageInfo faceImageInfo$$0) {
        this.faceImageInfo$$0 = faceImageInfo$$0;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public final static Creator<com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable>() {
        @Override
        public com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone unparcel starts an empty identity map.
            return new com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.cateye.FaceImageInfo$$Parcelable[size] ;
        }
    };

    @SuppressWarnings("unchecked")
    public static com.videogo.model.v3.cateye.FaceImageInfo read(Parcel parcel, IdentityCollection identityMap) {
        com.videogo.model.v3.cateye.FaceImageInfo faceImageInfo;
        // An id already in the map returns the earlier object without reading fields; a reserved
        // one means that object is still being built, so the read throws.
        int _id = parcel.readInt();
        if (identityMap.containsKey(_id)) {
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.cateye.FaceImageInfo) identityMap.get(_id);
        }
        // The instance is registered under a reserved key before fields are read, and it is put
        // under the parcel id only after every value is set.
        int key$0 = identityMap.reserve();
        faceImageInfo = new com.videogo.model.v3.cateye.FaceImageInfo();
        identityMap.put(key$0, faceImageInfo);
        // Values are matched by position only. Swapping two float reads, such as width and x,
        // would silently exchange the values, because both are floats and nothing checks them.
        faceImageInfo.realmSet$crypt(parcel.readInt());
        faceImageInfo.realmSet$checksum(parcel.readString());
        faceImageInfo.realmSet$width(parcel.readFloat());
        faceImageInfo.realmSet$x(parcel.readFloat());
        faceImageInfo.realmSet$y(parcel.readFloat());
        faceImageInfo.realmSet$avatar(parcel.readString());
        faceImageInfo.realmSet$url(parcel.readString());
        faceImageInfo.realmSet$height(parcel.readFloat());
        identityMap.put(_id, faceImageInfo);
        return faceImageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(faceImageInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cateye.FaceImageInfo faceImageInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int _id = identityMap.getKey(faceImageInfo);
        // getKey returns -1 for an unseen object; any other value means it was already written, so
        // just the id is emitted.
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        _id = identityMap.put(faceImageInfo);
        parcel.writeInt(_id);
        // The values are taken through realmGet$, so if the instance is a Realm proxy, its
        // overridden accessors supply what gets written.
        parcel.writeInt(faceImageInfo.realmGet$crypt());
        parcel.writeString(faceImageInfo.realmGet$checksum());
        parcel.writeFloat(faceImageInfo.realmGet$width());
        parcel.writeFloat(faceImageInfo.realmGet$x());
        parcel.writeFloat(faceImageInfo.realmGet$y());
        parcel.writeString(faceImageInfo.realmGet$avatar());
        parcel.writeString(faceImageInfo.realmGet$url());
        parcel.writeFloat(faceImageInfo.realmGet$height());
    }

    @Override
    public com.videogo.model.v3.cateye.FaceImageInfo getParcel() {
        return faceImageInfo$$0;
    }

}
