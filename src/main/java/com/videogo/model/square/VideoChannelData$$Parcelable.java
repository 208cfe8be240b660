/*
 * Wraps a VideoChannelData for Android Parcel transport, sharing repeated instances through
 * Parceler's IdentityCollection. A write emits the instance's identity key, then the videoes list
 * through RecommendVideoInfoRealmListParcelConverter, then index. read consumes the same three
 * items in the same order. channel and channelId are neither written nor restored, so after a
 * round trip they keep the no-argument constructor's defaults.
 */
package com.videogo.model.square;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoChannelData$$Parcelable implements Parcelable, ParcelWrapper<VideoChannelData> {
    public static final Creator<VideoChannelData$$Parcelable> CREATOR = new Creator<VideoChannelData$$Parcelable>() {
        public VideoChannelData$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoChannelData$$Parcelable(VideoChannelData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public VideoChannelData$$Parcelable[] newArray(int size) {
            return new VideoChannelData$$Parcelable[size];
        }
    };
    public VideoChannelData videoChannelData$$0;

    public VideoChannelData$$Parcelable(VideoChannelData videoChannelData$$2) {
        this.videoChannelData$$0 = videoChannelData$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.videoChannelData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VideoChannelData videoChannelData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0.getKey(videoChannelData$$1);
        // An instance already written in this collection is emitted as its key only, without
        // repeating the list or index; the reader then returns the instance it already built.
        if (key$$0 != -1) {
            parcel$$1.writeInt(key$$0);
            return;
        }
        parcel$$1.writeInt(identityMap$$0.put(videoChannelData$$1));
        // The list and index follow the identity int; read must take them in exactly this order,
        // or the list converter would consume bytes meant for index.
        new RecommendVideoInfoRealmListParcelConverter().toParcel(videoChannelData$$1.getVideoes(), parcel$$1);
        parcel$$1.writeInt(videoChannelData$$1.getIndex());
    }

    public static VideoChannelData read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        int identity = parcel$$0.readInt();
        if (identityMap$$1.containsKey(identity)) {
            if (identityMap$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VideoChannelData) identityMap$$1.get(identity);
        }
        VideoChannelData videoChannelData$$0 = new VideoChannelData();
        // The instance goes under a reserved key before its list is read and under its parcel
        // identity only afterwards, so a lookup by identity returns only a fully read object, and
        // reaching a still-reserved identity raises the loop exception.
        identityMap$$1.put(identityMap$$1.reserve(), videoChannelData$$0);
        // The converter's result is cast to RealmList; any other list type would fail here with
        // ClassCastException.
        videoChannelData$$0.setVideoes((RealmList) new RecommendVideoInfoRealmListParcelConverter().fromParcel(parcel$$0));
        videoChannelData$$0.setIndex(parcel$$0.readInt());
        identityMap$$1.put(identity, videoChannelData$$0);
        return videoChannelData$$0;
    }

    public VideoChannelData getParcel() {
        return this.videoChannelData$$0;
    }
}
