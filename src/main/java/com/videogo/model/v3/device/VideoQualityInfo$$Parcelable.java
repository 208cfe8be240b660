/*
 * Moves a VideoQualityInfo across Android Parcel boundaries with Parceler's identity tracking.
 * writeToParcel and CREATOR each begin with an empty IdentityCollection. write emits an id,
 * followed on first sight only by the name, stream type and video level. read consumes the same
 * sequence to rebuild the object. A repeat reference within one pass becomes an id alone and comes
 * back as the same instance.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoQualityInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.VideoQualityInfo>
{

    /**
     * The wrapped object, supplied by the constructor or by CREATOR after a read; getParcel
     * returns it unchanged.
     */
    public com.videogo.model.v3.device.VideoQualityInfo videoQualityInfo$$0;

    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<VideoQualityInfo$$Parcelable> CREATOR = new Creator<VideoQualityInfo$$Parcelable>() {


        @Override
        public VideoQualityInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new VideoQualityInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public VideoQualityInfo$$Parcelable[] newArray(int size) {
            return new VideoQualityInfo$$Parcelable[size];
        }
    }
    ;

    public VideoQualityInfo$$Parcelable(com.videogo.model.v3.device.VideoQualityInfo videoQualityInfo$$2) {
        videoQualityInfo$$0 = videoQualityInfo$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(videoQualityInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.VideoQualityInfo videoQualityInfo$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 when this instance has not yet been written in this pass.
        int identity$$0 = identityMap$$0.getKey(videoQualityInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // New instance: the id returned by put is written before the fields, so read can
            // register the object under it.
            parcel$$1.writeInt(identityMap$$0.put(videoQualityInfo$$1));
            // The field order is string, int, int. read must follow exactly this order or each
            // value lands in the wrong property.
            parcel$$1.writeString(videoQualityInfo$$1.getVideoQualityName());
            parcel$$1.writeInt(videoQualityInfo$$1.getStreamType());
            parcel$$1.writeInt(videoQualityInfo$$1.getVideoLevel());
        }
    }

    public static com.videogo.model.v3.device.VideoQualityInfo read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id found again is treated as an instance loop, and deserialization stops
            // with this exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.device.VideoQualityInfo) identityMap$$1.get(identity$$1));
        } else {
            // The object is registered before its fields are filled, so a back-reference met
            // during the reads below resolves to it.
            int key$$1 = identityMap$$1.reserve();
            com.videogo.model.v3.device.VideoQualityInfo videoQualityInfo$$3 = new com.videogo.model.v3.device.VideoQualityInfo();
            identityMap$$1.put(key$$1, videoQualityInfo$$3);
            videoQualityInfo$$3.setVideoQualityName(parcel$$3.readString());
            videoQualityInfo$$3.setStreamType(parcel$$3.readInt());
            videoQualityInfo$$3.setVideoLevel(parcel$$3.readInt());
            // Files the filled object under the parcel's own id for later back-references.
            identityMap$$1.put(identity$$1, videoQualityInfo$$3);
            return videoQualityInfo$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.videogo.model.v3.device.VideoQualityInfo getParcel() {
        return videoQualityInfo$$0;
    }

}
