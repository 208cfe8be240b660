/*
 * Wraps a VoiceInfo so it can be written to and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and hand off to the static write
 * and read methods. That collection gives every object an integer id, so an instance met again in
 * the same pass is written as its id alone and read back as the same object. write and read must
 * keep the same field order: voiceUrl, deviceSerial, voiceId, voiceName, time, isChecked, key,
 * status. getParcel returns the wrapped instance.
 */
package com.videogo.model.v3.device;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class VoiceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.device.VoiceInfo>
{

    public com.videogo.model.v3.device.VoiceInfo voiceInfo$$0;
    /**
     * Android calls this to rebuild wrappers. Each createFromParcel call uses a fresh
     * IdentityCollection, so ids from one parcel never resolve against objects from another.
     */
    public final static android.os.Parcelable.Creator<com.videogo.model.v3.device.VoiceInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.videogo.model.v3.device.VoiceInfo$$Parcelable>() {


        public com.videogo.model.v3.device.VoiceInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.videogo.model.v3.device.VoiceInfo$$Parcelable(com.videogo.model.v3.device.VoiceInfo$$Parcelable.read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        public com.videogo.model.v3.device.VoiceInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.device.VoiceInfo$$Parcelable[size] ;
        }

    }
    ;

    public VoiceInfo$$Parcelable(com.videogo.model.v3.device.VoiceInfo voiceInfo$$2) {
        super();
        this.voiceInfo$$0 = voiceInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        com.videogo.model.v3.device.VoiceInfo$$Parcelable.write(voiceInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.videogo.model.v3.device.VoiceInfo voiceInfo$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey yields -1 for an object not yet written in this pass. Any other value is its
        // earlier id, and only that int is written, so read returns the instance it already built.
        int identity$$0 = identityMap$$0 .getKey(voiceInfo$$1);
        if (identity$$0 != (- 1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the new id, which goes out before the fields so that read meets the id
            // first.
            parcel$$1 .writeInt(identityMap$$0 .put(voiceInfo$$1));
            parcel$$1 .writeString(voiceInfo$$1 .realmGet$voiceUrl());
            parcel$$1 .writeString(voiceInfo$$1 .realmGet$deviceSerial());
            parcel$$1 .writeInt(voiceInfo$$1 .realmGet$voiceId());
            parcel$$1 .writeString(voiceInfo$$1 .realmGet$voiceName());
            parcel$$1 .writeLong(voiceInfo$$1 .realmGet$time());
            // The boolean travels as 1 or 0, and read turns it back with a test for 1.
            parcel$$1 .writeInt((voiceInfo$$1 .realmGet$isChecked() ? 1 : 0));
            parcel$$1 .writeString(voiceInfo$$1 .realmGet$key());
            parcel$$1 .writeInt(voiceInfo$$1 .realmGet$status());
        }
    }

    @Override
    public com.videogo.model.v3.device.VoiceInfo getParcel() {
        return voiceInfo$$0;
    }

    /**
     * Reads the id first. A known id returns the object already built for it. An unknown id builds
     * a new VoiceInfo from the next seven values.
     */
    public static com.videogo.model.v3.device.VoiceInfo read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A known id that is still only reserved belongs to an instance whose build has not
            // finished, so this is treated as a loop and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.videogo.model.v3.device.VoiceInfo) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is stored under a reserved slot before any field is read. It is
            // stored again under the stream's id at the end, so later references to that id in the
            // same read get this object.
            int key=identityMap$$1 .reserve();
            com.videogo.model.v3.device.VoiceInfo voiceInfo$$3 = new com.videogo.model.v3.device.VoiceInfo();
            identityMap$$1 .put(key, voiceInfo$$3);
            voiceInfo$$3 .realmSet$voiceUrl(parcel$$2 .readString());
            voiceInfo$$3 .realmSet$deviceSerial(parcel$$2 .readString());
            voiceInfo$$3 .realmSet$voiceId(parcel$$2 .readInt());
            voiceInfo$$3 .realmSet$voiceName(parcel$$2 .readString());
            voiceInfo$$3 .realmSet$time(parcel$$2 .readLong());
            // Any stored value other than 1 becomes false.
            voiceInfo$$3 .realmSet$isChecked((parcel$$2 .readInt()== 1));
            voiceInfo$$3 .realmSet$key(parcel$$2 .readString());
            voiceInfo$$3 .realmSet$status(parcel$$2 .readInt());
            identityMap$$1 .put(identity$$1, voiceInfo$$3);
            return voiceInfo$$3;
        }
    }

}
