/*
 * Flattens a SquareVideo into an Android Parcel and rebuilds it, using the Parceler runtime's
 * IdentityCollection to track instances already handled. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and delegate to the static write
 * and read methods. write emits an identity int, then every field in one fixed order; read
 * consumes the identity and then the fields in exactly that order and with the same types. Any
 * change to one sequence must be mirrored in the other, or later fields are read from the wrong
 * bytes.
 */
package com.videogo.model.v3.square;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SquareVideo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.square.SquareVideo>
{

    /**
     * The wrapped value that writeToParcel serializes and getParcel returns.
     */
    public com.videogo.model.v3.square.SquareVideo squareVideo$$0;
    /**
     * Android locates this static CREATOR field to rebuild wrappers; createFromParcel reads one
     * SquareVideo and wraps it.
     */
    public static final android.os.Parcelable.Creator<SquareVideo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SquareVideo$$Parcelable>() {


        public SquareVideo$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new SquareVideo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public SquareVideo$$Parcelable[] newArray(int size) {
            return new SquareVideo$$Parcelable[size] ;
        }

    }
    ;

    public SquareVideo$$Parcelable(com.videogo.model.v3.square.SquareVideo squareVideo$$0) {
        this.squareVideo$$0 = squareVideo$$0;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * A new IdentityCollection per call means repeated-instance tracking covers only this one
     * write.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(squareVideo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the object's identity first so that a second occurrence of the same instance in one
     * write costs a single int instead of the full field list.
     */
    public static void write(com.videogo.model.v3.square.SquareVideo object$$0, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(object$$0);
        // getKey returns -1 for an instance not yet seen; any other value means it was already
        // written, so only that identity is emitted and the fields are skipped.
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
            return ;
        }
        // The instance is registered before its fields are written, and the key returned by put is
        // the identity the reader will see first.
        identity$$0 = identityMap$$0 .put(object$$0);
        parcel$$1 .writeInt(identity$$0);
        parcel$$1 .writeInt(object$$0 .picCommentEnable);
        parcel$$1 .writeLong(object$$0 .addTime);
        parcel$$1 .writeString(object$$0 .ownerAvatar);
        parcel$$1 .writeLong(object$$0 .endDate);
        parcel$$1 .writeString(object$$0 .latitude);
        parcel$$1 .writeString(object$$0 .videoId);
        parcel$$1 .writeString(object$$0 .deviceSubSerail);
        parcel$$1 .writeString(object$$0 .ownerId);
        parcel$$1 .writeString(object$$0 .title);
        parcel$$1 .writeString(object$$0 .playUrl);
        parcel$$1 .writeInt(object$$0 .deviceStatus);
        parcel$$1 .writeInt(object$$0 .deviceIsOpenSound);
        parcel$$1 .writeString(object$$0 .ownerName);
        // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
        parcel$$1 .writeInt(object$$0 .prevue ? 1 : 0);
        parcel$$1 .writeString(object$$0 .nickname);
        parcel$$1 .writeInt(object$$0 .deviceChannelNo);
        parcel$$1 .writeString(object$$0 .videoFileUrl);
        parcel$$1 .writeInt(object$$0 .deviceStreamType);
        parcel$$1 .writeString(object$$0 .transcodeType);
        parcel$$1 .writeString(object$$0 .channelCode);
        parcel$$1 .writeString(object$$0 .longitude);
        parcel$$1 .writeInt(object$$0 .statPlay);
        parcel$$1 .writeInt(object$$0 .videoLength);
        parcel$$1 .writeString(object$$0 .address);
        parcel$$1 .writeInt(object$$0 .statFavour);
        parcel$$1 .writeInt(object$$0 .statfavour);
        parcel$$1 .writeInt(object$$0 .videoType);
        parcel$$1 .writeLong(object$$0 .updateTime);
        parcel$$1 .writeString(object$$0 .meno);
        parcel$$1 .writeLong(object$$0 .uploadTime);
        parcel$$1 .writeString(object$$0 .userId);
        parcel$$1 .writeString(object$$0 .videoStatus);
        parcel$$1 .writeInt(object$$0 .hasAvatar ? 1 : 0);
        parcel$$1 .writeString(object$$0 .videoCoverUrl);
        parcel$$1 .writeInt(object$$0 .statComment);
        parcel$$1 .writeDouble(object$$0 .focusHot);
        parcel$$1 .writeString(object$$0 .favoritesId);
        parcel$$1 .writeString(object$$0 .ysProtoUrl);
        parcel$$1 .writeString(object$$0 .shareUrl);
        parcel$$1 .writeString(object$$0 .md5Serial);
        parcel$$1 .writeInt(object$$0 .category);
        parcel$$1 .writeLong(object$$0 .startDate);
        parcel$$1 .writeString(object$$0 .account);
    }

    /**
     * Mirrors write: reads the identity int, then either returns an instance already built under
     * that identity or constructs a new one from the fields that follow.
     */
    public static com.videogo.model.v3.square.SquareVideo read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known identity normally returns the same object seen earlier, so a repeated instance
        // from write becomes one shared object on read.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity whose object is still being built means a loop was reached, so
            // reading stops with an exception instead of returning an incomplete object.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.square.SquareVideo) identityMap$$1 .get(identity$$1));
        }
        // A slot is reserved and filled with the new object before any field is read, so the
        // instance is already registered while its fields are being read.
        int reservation$$0 = identityMap$$1 .reserve();
        com.videogo.model.v3.square.SquareVideo object$$2 = new com.videogo.model.v3.square.SquareVideo();
        identityMap$$1 .put(reservation$$0, object$$2);
        object$$2 .picCommentEnable = parcel$$2 .readInt();
        object$$2 .addTime = parcel$$2 .readLong();
        object$$2 .ownerAvatar = parcel$$2 .readString();
        object$$2 .endDate = parcel$$2 .readLong();
        object$$2 .latitude = parcel$$2 .readString();
        object$$2 .videoId = parcel$$2 .readString();
        object$$2 .deviceSubSerail = parcel$$2 .readString();
        object$$2 .ownerId = parcel$$2 .readString();
        object$$2 .title = parcel$$2 .readString();
        object$$2 .playUrl = parcel$$2 .readString();
        object$$2 .deviceStatus = parcel$$2 .readInt();
        object$$2 .deviceIsOpenSound = parcel$$2 .readInt();
        object$$2 .ownerName = parcel$$2 .readString();
        // Any stored value other than 1, including 0, yields false.
        object$$2 .prevue = (parcel$$2 .readInt() == 1) ? true : false;
        object$$2 .nickname = parcel$$2 .readString();
        object$$2 .deviceChannelNo = parcel$$2 .readInt();
        object$$2 .videoFileUrl = parcel$$2 .readString();
        object$$2 .deviceStreamType = parcel$$2 .readInt();
        object$$2 .transcodeType = parcel$$2 .readString();
        object$$2 .channelCode = parcel$$2 .readString();
        object$$2 .longitude = parcel$$2 .readString();
        object$$2 .statPlay = parcel$$2 .readInt();
        object$$2 .videoLength = parcel$$2 .readInt();
        object$$2 .address = parcel$$2 .readString();
        object$$2 .statFavour = parcel$$2 .readInt();
        object$$2 .statfavour = parcel$$2 .readInt();
        object$$2 .videoType = parcel$$2 .readInt();
        object$$2 .updateTime = parcel$$2 .readLong();
        object$$2 .meno = parcel$$2 .readString();
        object$$2 .uploadTime = parcel$$2 .readLong();
        object$$2 .userId = parcel$$2 .readString();
        object$$2 .videoStatus = parcel$$2 .readString();
        object$$2 .hasAvatar = (parcel$$2 .readInt() == 1) ? true : false;
        object$$2 .videoCoverUrl = parcel$$2 .readString();
        object$$2 .statComment = parcel$$2 .readInt();
        object$$2 .focusHot = parcel$$2 .readDouble();
        object$$2 .favoritesId = parcel$$2 .readString();
        object$$2 .ysProtoUrl = parcel$$2 .readString();
        object$$2 .shareUrl = parcel$$2 .readString();
        object$$2 .md5Serial = parcel$$2 .readString();
        object$$2 .category = parcel$$2 .readInt();
        object$$2 .startDate = parcel$$2 .readLong();
        object$$2 .account = parcel$$2 .readString();
        // Registering under the identity read from the parcel lets later references carrying that
        // identity resolve to this object.
        identityMap$$1 .put(identity$$1, object$$2);
        return object$$2;
    }

    /**
     * Returns the wrapped instance that was passed in or rebuilt, not a copy.
     */
    public com.videogo.model.v3.square.SquareVideo getParcel() {
        return squareVideo$$0;
    }

}
