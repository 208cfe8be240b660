/*
 * Flattens an AutoSceneInfo into an Android Parcel and rebuilds it, wrapping the model so it can
 * go wherever a Parcelable is expected. writeToParcel and the CREATOR each start an empty
 * IdentityCollection and hand off to the static write and read. Those two must visit the six
 * properties in the same order and with the same types.
 */
package com.videogo.model.v3.smart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoSceneInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.smart.AutoSceneInfo> {

    public com.videogo.model.v3.smart.AutoSceneInfo autoSceneInfo$$0;

    public AutoSceneInfo$$Parcelable(com.videogo.model.v3.smart.AutoSceneInfo autoSceneInfo$$0) {
        this.autoSceneInfo$$0 = autoSceneInfo$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(autoSceneInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Each instance is preceded by an id, and one already in the map gets only its earlier id, so
     * repeated references cost a single int. A new instance gets a fresh id from put, then
     * automationId as an int, then deviceSerial, des, channelNo, automationName and icon as
     * strings.
     */
    public static void write(com.videogo.model.v3.smart.AutoSceneInfo autoSceneInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(autoSceneInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(autoSceneInfo$$1));
            parcel$$1.writeInt(autoSceneInfo$$1.getAutomationId());
            parcel$$1.writeString(autoSceneInfo$$1.getDeviceSerial());
            parcel$$1.writeString(autoSceneInfo$$1.getDes());
            parcel$$1.writeString(autoSceneInfo$$1.getChannelNo());
            parcel$$1.writeString(autoSceneInfo$$1.getAutomationName());
            parcel$$1.writeString(autoSceneInfo$$1.getIcon());
        }
    }

    /**
     * Reads the id, then either returns the instance already built for it or builds a new one,
     * reading fields in write's order. Swapping two string reads would silently fill the wrong
     * properties.
     */
    public static com.videogo.model.v3.smart.AutoSceneInfo read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An id that is known but only reserved belongs to an instance still being built, so
            // no complete object exists to return.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.smart.AutoSceneInfo) identityMap$$1.get(identity$$1);
        }
        int nextId$$0 = identityMap$$1.reserve();
        com.videogo.model.v3.smart.AutoSceneInfo autoSceneInfo$$2 = new com.videogo.model.v3.smart.AutoSceneInfo();
        identityMap$$1.put(nextId$$0, autoSceneInfo$$2);
        autoSceneInfo$$2.setAutomationId(parcel$$2.readInt());
        autoSceneInfo$$2.setDeviceSerial(parcel$$2.readString());
        autoSceneInfo$$2.setDes(parcel$$2.readString());
        autoSceneInfo$$2.setChannelNo(parcel$$2.readString());
        autoSceneInfo$$2.setAutomationName(parcel$$2.readString());
        autoSceneInfo$$2.setIcon(parcel$$2.readString());
        // Stores the instance under the id read from the parcel, which later reads in the same
        // pass look up.
        identityMap$$1.put(identity$$1, autoSceneInfo$$2);
        return autoSceneInfo$$2;
    }

    @Override
    public com.videogo.model.v3.smart.AutoSceneInfo getParcel() {
        return autoSceneInfo$$0;
    }

    public static final Parcelable.Creator<AutoSceneInfo$$Parcelable> CREATOR = new Parcelable.Creator<AutoSceneInfo$$Parcelable>() {
        @Override
        public AutoSceneInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level parcel starts with an empty identity map, so ids never carry over
            // between parcels.
            return new AutoSceneInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public AutoSceneInfo$$Parcelable[] newArray(int size) {
            return new AutoSceneInfo$$Parcelable[size];
        }
    };
}
