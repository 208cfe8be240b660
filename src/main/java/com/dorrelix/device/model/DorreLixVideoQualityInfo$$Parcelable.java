/*
 * Writes one DorreLixVideoQualityInfo to a Parcel and reads it back, using an IdentityCollection
 * so that an instance already written in the same pass is emitted as just its integer id. A first
 * occurrence is written as an id followed by the quality name, the stream type and the video
 * level, and read consumes them in exactly this order.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper that carries one DorreLixVideoQualityInfo across an Android Parcel.
 */
public class DorreLixVideoQualityInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixVideoQualityInfo> {

    /**
     * The wrapped instance: writeToParcel writes it and getParcel returns it unchanged.
     */
    private DorreLixVideoQualityInfo videoQualityInfo$$0;

    public DorreLixVideoQualityInfo$$Parcelable(DorreLixVideoQualityInfo videoQualityInfo) {
        videoQualityInfo$$0 = videoQualityInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection is created per call, so repeated instances are only detected
        // within this single write.
        DorreLixVideoQualityInfo$$Parcelable.write(videoQualityInfo$$0, parcel$$0, flags, new IdentityCollection());
    }
    public static void write(DorreLixVideoQualityInfo videoQualityInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet seen in this pass. For example, writing the
        // same object twice with one collection emits the id plus three fields the first time and
        // the id alone the second time.
        int identity$$0 = identityMap$$0.getKey(videoQualityInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the id, which must be written before the fields because read uses it to
            // decide whether fields follow.
            parcel$$1.writeInt(identityMap$$0.put(videoQualityInfo$$1));
            parcel$$1.writeString(videoQualityInfo$$1.getVideoQualityName());
            parcel$$1.writeInt(videoQualityInfo$$1.getStreamType());
            parcel$$1.writeInt(videoQualityInfo$$1.getVideoLevel());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DorreLixVideoQualityInfo getParcel() {
        return videoQualityInfo$$0;
    }

    public static final Parcelable.Creator<DorreLixVideoQualityInfo$$Parcelable> CREATOR = new Parcelable.Creator<DorreLixVideoQualityInfo$$Parcelable>() {
        @Override
        public DorreLixVideoQualityInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DorreLixVideoQualityInfo$$Parcelable(DorreLixVideoQualityInfo$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public DorreLixVideoQualityInfo$$Parcelable[] newArray(int size) {
            return new DorreLixVideoQualityInfo$$Parcelable[size];
        }
    };

    public static DorreLixVideoQualityInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved id belongs to an object still being built, so meeting it again means a
            // reference loop that cannot be resolved.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DorreLixVideoQualityInfo) identityMap$$1.get(identity$$1);
        }
        // The slot is reserved before any field is read, so a repeated id during construction is
        // caught by the check above.
        int key$$0 = identityMap$$1.reserve();
        DorreLixVideoQualityInfo videoQualityInfo$$3;
        videoQualityInfo$$3 = new DorreLixVideoQualityInfo();
        identityMap$$1.put(key$$0, videoQualityInfo$$3);
        videoQualityInfo$$3.setVideoQualityName(parcel$$3.readString());
        videoQualityInfo$$3.setStreamType(parcel$$3.readInt());
        videoQualityInfo$$3.setVideoLevel(parcel$$3.readInt());
        // Registering the object under the id read from the Parcel lets later occurrences of that
        // id return this same object.
        identityMap$$1.put(identity$$1, videoQualityInfo$$3);
        return videoQualityInfo$$3;
    }
}
