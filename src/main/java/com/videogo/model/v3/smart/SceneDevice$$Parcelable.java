/*
 * Flattens a SceneDevice into an Android Parcel and rebuilds it, using the same identity-map
 * scheme as the AutoSceneInfo wrapper. There is a fresh IdentityCollection per top-level call, an
 * id before each instance, and fields read back in the order written. The order here is devType,
 * des, channelNo, subSerial, name, key. It matters on read because several SceneDevice setters
 * recompute the key.
 */
package com.videogo.model.v3.smart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SceneDevice$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.model.v3.smart.SceneDevice> {

    public com.videogo.model.v3.smart.SceneDevice sceneDevice$$0;

    public SceneDevice$$Parcelable(com.videogo.model.v3.smart.SceneDevice sceneDevice$$0) {
        this.sceneDevice$$0 = sceneDevice$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(sceneDevice$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its id; a new one writes its id and then all six properties,
     * with channelNo as an int and the rest as strings.
     */
    public static void write(com.videogo.model.v3.smart.SceneDevice sceneDevice$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(sceneDevice$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(sceneDevice$$1));
            parcel$$1.writeString(sceneDevice$$1.getDevType());
            parcel$$1.writeString(sceneDevice$$1.getDes());
            parcel$$1.writeInt(sceneDevice$$1.getChannelNo());
            parcel$$1.writeString(sceneDevice$$1.getSubSerial());
            parcel$$1.writeString(sceneDevice$$1.getName());
            parcel$$1.writeString(sceneDevice$$1.getKey());
        }
    }

    public static com.videogo.model.v3.smart.SceneDevice read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                // A known but only reserved id means the instance is still under construction, so
                // there is no finished object to hand back.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.smart.SceneDevice) identityMap$$1.get(identity$$1);
        }
        int nextId$$0 = identityMap$$1.reserve();
        com.videogo.model.v3.smart.SceneDevice sceneDevice$$2 = new com.videogo.model.v3.smart.SceneDevice();
        identityMap$$1.put(nextId$$0, sceneDevice$$2);
        // setDes, setChannelNo and setSubSerial each rebuild key from partly filled fields. For
        // example, the key is "null|0|x" right after setDes("x"). Reading key last overwrites
        // these interim values with the key exactly as it was written.
        sceneDevice$$2.setDevType(parcel$$2.readString());
        sceneDevice$$2.setDes(parcel$$2.readString());
        sceneDevice$$2.setChannelNo(parcel$$2.readInt());
        sceneDevice$$2.setSubSerial(parcel$$2.readString());
        sceneDevice$$2.setName(parcel$$2.readString());
        // Moving this before setSubSerial would let that later setter replace the written key with
        // one rebuilt from the fields.
        sceneDevice$$2.setKey(parcel$$2.readString());
        identityMap$$1.put(identity$$1, sceneDevice$$2);
        return sceneDevice$$2;
    }

    @Override
    public com.videogo.model.v3.smart.SceneDevice getParcel() {
        return sceneDevice$$0;
    }

    public static final Parcelable.Creator<SceneDevice$$Parcelable> CREATOR = new Parcelable.Creator<SceneDevice$$Parcelable>() {
        @Override
        public SceneDevice$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level parcel starts with an empty identity map.
            return new SceneDevice$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public SceneDevice$$Parcelable[] newArray(int size) {
            return new SceneDevice$$Parcelable[size];
        }
    };
}
