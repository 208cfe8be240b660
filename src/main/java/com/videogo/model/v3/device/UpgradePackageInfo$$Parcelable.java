/*
 * Wraps an UpgradePackageInfo so it can travel through an Android Parcel, writing and reading its
 * fields in one fixed order. Both writeToParcel and CREATOR start a fresh IdentityCollection and
 * then call the static write or read. The collection lets write emit only a back-reference key for
 * an instance it has already written, and lets read return the instance it has already built. read
 * must consume values in exactly the order write emits them: an int identity key, then thirteen
 * values from devType through md5.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpgradePackageInfo$$Parcelable implements Parcelable, ParcelWrapper<UpgradePackageInfo> {
    public static final Parcelable.Creator<UpgradePackageInfo$$Parcelable> CREATOR = new Parcelable.Creator<UpgradePackageInfo$$Parcelable>() {
        @Override
        public UpgradePackageInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new UpgradePackageInfo$$Parcelable(UpgradePackageInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UpgradePackageInfo$$Parcelable[] newArray(int size) {
            return new UpgradePackageInfo$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, which getParcel hands back to callers that unwrap it.
     */
    public UpgradePackageInfo upgradePackageInfo$$0;

    public UpgradePackageInfo$$Parcelable(UpgradePackageInfo upgradePackageInfo) {
        this.upgradePackageInfo$$0 = upgradePackageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UpgradePackageInfo getParcel() {
        return this.upgradePackageInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.upgradePackageInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(UpgradePackageInfo upgradePackageInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this parcel. Any other value means
        // the instance is already present, so only its key is written and all fields are skipped.
        int key = identityCollection.getKey(upgradePackageInfo);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns the key that read consumes first and later uses to file the rebuilt object.
        parcel.writeInt(identityCollection.put(upgradePackageInfo));
        // getDevType falls back to firmwareCode when devType is empty, so the reader receives the
        // firmware code in the devType slot. For example, devType null and firmwareCode "F1" are
        // read back as devType "F1".
        parcel.writeString(upgradePackageInfo.getDevType());
        parcel.writeString(upgradePackageInfo.getFirmwareCode());
        parcel.writeString(upgradePackageInfo.getLanguage());
        parcel.writeInt(upgradePackageInfo.getPackageSize());
        parcel.writeString(upgradePackageInfo.getGmtCreate());
        parcel.writeString(upgradePackageInfo.getTitle());
        parcel.writeInt(upgradePackageInfo.getType());
        parcel.writeString(upgradePackageInfo.getVersion());
        parcel.writeString(upgradePackageInfo.getPlatform());
        // Booleans travel as ints, 1 for true and 0 for false, and read turns only a 1 back into
        // true.
        parcel.writeInt(upgradePackageInfo.isGray() ? 1 : 0);
        parcel.writeString(upgradePackageInfo.getPackageUrl());
        parcel.writeString(upgradePackageInfo.getDesc());
        parcel.writeString(upgradePackageInfo.getMd5());
    }

    public static UpgradePackageInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known key either returns the instance already stored under it or, if that key is
        // marked reserved, throws ParcelerRuntimeException instead of returning.
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UpgradePackageInfo) identityCollection.get(readInt);
        }
        // A slot is reserved and the empty object is stored under it before any field is read, so
        // it is registered while its fields are still being filled.
        int reserve = identityCollection.reserve();
        UpgradePackageInfo upgradePackageInfo = new UpgradePackageInfo();
        identityCollection.put(reserve, upgradePackageInfo);
        upgradePackageInfo.setDevType(parcel.readString());
        upgradePackageInfo.setFirmwareCode(parcel.readString());
        upgradePackageInfo.setLanguage(parcel.readString());
        upgradePackageInfo.setPackageSize(parcel.readInt());
        upgradePackageInfo.setGmtCreate(parcel.readString());
        upgradePackageInfo.setTitle(parcel.readString());
        upgradePackageInfo.setType(parcel.readInt());
        upgradePackageInfo.setVersion(parcel.readString());
        upgradePackageInfo.setPlatform(parcel.readString());
        upgradePackageInfo.setGray(parcel.readInt() == 1);
        upgradePackageInfo.setPackageUrl(parcel.readString());
        upgradePackageInfo.setDesc(parcel.readString());
        upgradePackageInfo.setMd5(parcel.readString());
        // The finished object is also stored under the key read from the parcel, so a later
        // back-reference to that key returns this same instance.
        identityCollection.put(readInt, upgradePackageInfo);
        return upgradePackageInfo;
    }
}
