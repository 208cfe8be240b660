/*
 * Turns a VideoChannelInfo into Android Parcel data and back, writing an identity number before
 * each object. Within one IdentityCollection, an instance seen twice is written once and read back
 * as one shared object. The static write and read must keep the same order: identity int, channel
 * id, channel name.
 */
package com.videogo.model.square;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoChannelInfo$$Parcelable implements Parcelable, ParcelWrapper<VideoChannelInfo> {

    public VideoChannelInfo videoChannelInfo$$0;

    /**
     * Each parcel read starts with an empty IdentityCollection, so sharing spans a single read
     * only.
     */
    public static final Parcelable.Creator<VideoChannelInfo$$Parcelable> CREATOR = new Creator<VideoChannelInfo$$Parcelable>() {
        @Override
        public VideoChannelInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new VideoChannelInfo$$Parcelable(VideoChannelInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoChannelInfo$$Parcelable[] newArray(int i) {
            return new VideoChannelInfo$$Parcelable[i];
        }
    };

    public VideoChannelInfo$$Parcelable(VideoChannelInfo videoChannelInfo) {
        this.videoChannelInfo$$0 = videoChannelInfo;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(videoChannelInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VideoChannelInfo videoChannelInfo, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        //noinspection ConstantConditions
        int identity = identityMap.getKey(videoChannelInfo);
        // Already written in this pass, so only its identity goes out; a second write of the same
        // object emits just its number and no strings.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }

        identity = identityMap.put(videoChannelInfo);
        parcel.writeInt(identity);
        parcel.writeString(videoChannelInfo.realmGet$channelId());
        parcel.writeString(videoChannelInfo.realmGet$channelName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * read() must mirror write(): one int identity first, then an object looked up or newly
     * created with its channel id and name.
     */
    public static VideoChannelInfo read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved entry means the object is still being built further up the call chain, so it
        // cannot be returned yet.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                        "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VideoChannelInfo) identityMap.get(identity);
        }

        // The object is registered under a reserved key before its strings are read, so any nested
        // read in the same pass can see it.
        int key = identityMap.reserve();
        VideoChannelInfo videoChannelInfo = new VideoChannelInfo();
        identityMap.put(key, videoChannelInfo);
        videoChannelInfo.realmSet$channelId(parcel.readString());
        videoChannelInfo.realmSet$channelName(parcel.readString());
        // Registering under the identity from the parcel lets a later reference to that number
        // return this same instance.
        identityMap.put(identity, videoChannelInfo);
        return videoChannelInfo;
    }

    @Override
    public VideoChannelInfo getParcel() {
        return videoChannelInfo$$0;
    }
}
