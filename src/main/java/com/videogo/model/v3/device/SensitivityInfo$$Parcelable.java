/*
 * Writes a SensitivityInfo into an Android Parcel and reads it back, using Parceler identity
 * numbers so that an instance repeated within one pass is sent once. Both directions go through
 * the realmGet$ and realmSet$ accessors rather than the public setters. The stored key is
 * therefore written and restored as it stands, instead of being rebuilt from deviceSerial and
 * channelNo. write and read must keep the same field order: deviceSerial, channelNo,
 * sensitivityType, vlaue, key.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SensitivityInfo$$Parcelable
    implements Parcelable, ParcelWrapper<SensitivityInfo>
{

    public SensitivityInfo sensitivityInfo$$0;

    public final static Parcelable.Creator<SensitivityInfo$$Parcelable> CREATOR = new Creator<SensitivityInfo$$Parcelable>() {
        @Override
        public SensitivityInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new SensitivityInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SensitivityInfo$$Parcelable[] newArray(int size) {
            return new SensitivityInfo$$Parcelable[size];
        }
    };

    public SensitivityInfo$$Parcelable(SensitivityInfo sensitivityInfo) {
        sensitivityInfo$$0 = sensitivityInfo;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sensitivityInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already in the collection is written as its identity only. Otherwise put assigns a
     * new identity, and the five fields follow it.
     */
    public static void write(SensitivityInfo sensitivityInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(sensitivityInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection .put(sensitivityInfo));
            parcel.writeString(sensitivityInfo .realmGet$deviceSerial());
            parcel.writeInt(sensitivityInfo .realmGet$channelNo());
            parcel.writeInt(sensitivityInfo .realmGet$sensitivityType());
            parcel.writeInt(sensitivityInfo .realmGet$vlaue());
            parcel.writeString(sensitivityInfo .realmGet$key());
        }
    }

    /**
     * Unlike the SearchDeviceInfo reader, a known identity is assigned to the local variable and
     * returned at the end, which hands back the same already rebuilt instance.
     */
    public static SensitivityInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        SensitivityInfo sensitivityInfo;
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            sensitivityInfo = (SensitivityInfo) identityCollection .get(identity);
        } else {
            // Registers the empty instance before its fields are read, so it can be found through
            // the collection while it is filled. The closing put stores it under the identity read
            // from the parcel.
            int reservedIdentity = identityCollection .reserve();
            sensitivityInfo = new SensitivityInfo();
            identityCollection .put(reservedIdentity, sensitivityInfo);
            sensitivityInfo.realmSet$deviceSerial(parcel .readString());
            sensitivityInfo.realmSet$channelNo(parcel .readInt());
            sensitivityInfo.realmSet$sensitivityType(parcel .readInt());
            sensitivityInfo.realmSet$vlaue(parcel .readInt());
            sensitivityInfo.realmSet$key(parcel .readString());
            identityCollection .put(identity, sensitivityInfo);
        }
        return sensitivityInfo;
    }

    @Override
    public SensitivityInfo getParcel() {
        return sensitivityInfo$$0;
    }

}
