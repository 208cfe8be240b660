/*
 * Carries a LanDeviceInfo through an Android Parcel using the Parceler runtime's identity
 * tracking. writeToParcel starts a fresh IdentityCollection and calls write.
 * CREATOR.createFromParcel starts another one, calls read and wraps the result. An object is
 * written as an int identity, followed on first sight by its 42 field values, and read must
 * consume exactly that sequence. The field order in write and read must therefore stay identical,
 * and a new field has to go at the same position in both.
 */
package com.videogo.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LanDeviceInfo$$Parcelable implements Parcelable, ParcelWrapper<com.videogo.device.LanDeviceInfo> {

    /**
     * This is the wrapped instance: the constructor sets it and getParcel returns it.
     */
    public LanDeviceInfo lanDeviceInfo$$0;

    public LanDeviceInfo$$Parcelable(LanDeviceInfo lanDeviceInfo$$2) {
        lanDeviceInfo$$0 = lanDeviceInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets a new IdentityCollection, so identity keys restart for every
        // parcel. read likewise starts from an empty one in createFromParcel.
        write(lanDeviceInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(final LanDeviceInfo lanDeviceInfo$$1, final Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // If this instance was already written in the same pass, only its key goes out. read then
        // returns the stored object instead of building a second copy.
        int identity$$0 = identityMap$$0.getKey(lanDeviceInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key. The key is written first so that
            // read can tie the field values that follow to it.
            parcel$$1.writeInt(identityMap$$0.put(lanDeviceInfo$$1));
            parcel$$1.writeString(lanDeviceInfo$$1.getSzCmsIPv4());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByAlarmOutPortNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getLoginId());
            // getLoginPwd is not a plain read. When loginPwd is null or "", it fetches a password
            // from DevPwdUtil and stores it on the source object, so writing can change that
            // object and the parcel carries the looked-up value.
            parcel$$1.writeString(lanDeviceInfo$$1.getLoginPwd());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByOEMCode());
            parcel$$1.writeInt(lanDeviceInfo$$1.getiResult());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByAudioChanNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByIPv6MaskLen());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByDhcpEnabled());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzIPv4Address());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzIPv6Address());
            parcel$$1.writeInt(lanDeviceInfo$$1.getDwNumberOfEncoders());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzSerialNO());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByOBLATIXCode());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzDSPVersion());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzBootTime());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByDVRType());
            // getLoginName turns a null or "" name into "admin". An unset name is therefore
            // written, and read back, as "admin".
            parcel$$1.writeString(lanDeviceInfo$$1.getLoginName());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzOEMinfo());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzBaseDesc());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByActivated());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByChanNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getwCmsPort());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByIPChanNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByStartDChan());
            parcel$$1.writeInt(lanDeviceInfo$$1.getDwNumberOfHardDisk());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzIPv4SubnetMask());
            parcel$$1.writeInt(lanDeviceInfo$$1.getDwPort());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzMAC());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByDeviceAbility());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByDiskNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByZeroChanNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getByAlarmInPortNum());
            parcel$$1.writeInt(lanDeviceInfo$$1.getwDigitalChannelNum());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzDeviceSoftwareVersion());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzDevDesc());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzIPv4Gateway());
            parcel$$1.writeInt(lanDeviceInfo$$1.getBySupport());
            parcel$$1.writeInt(lanDeviceInfo$$1.getDwDeviceType());
            parcel$$1.writeInt(lanDeviceInfo$$1.getwHttpPort());
            parcel$$1.writeString(lanDeviceInfo$$1.getSzIPv6Gateway());
            // This must remain the last value written, because read ends with setByStartChan.
            parcel$$1.writeInt(lanDeviceInfo$$1.getByStartChan());
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public com.videogo.device.LanDeviceInfo getParcel() {
        return lanDeviceInfo$$0;
    }

    public static final Parcelable.Creator<LanDeviceInfo$$Parcelable> CREATOR = new Parcelable.Creator<LanDeviceInfo$$Parcelable>() {
        @Override
        public LanDeviceInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh collection is used so that keys read here match the per-parcel keys write
            // produced.
            return new LanDeviceInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public LanDeviceInfo$$Parcelable[] newArray(int size) {
            return new LanDeviceInfo$$Parcelable[size];
        }
    };

    public static com.videogo.device.LanDeviceInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already seen in this read resolves to the stored object. If the key is only
        // reserved, with no object stored yet, an exception is thrown instead of returning a
        // placeholder.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.device.LanDeviceInfo) identityMap$$1.get(identity$$1);
        }
        // The empty object is stored under a reservation before any field is read. A reference met
        // while filling it would then resolve to this instance rather than recurse.
        int reservation$$0 = identityMap$$1.reserve();
        final LanDeviceInfo lanDeviceInfo$$5;
        lanDeviceInfo$$5 = new LanDeviceInfo();
        identityMap$$1.put(reservation$$0, lanDeviceInfo$$5);
        // Reads mirror write exactly, with a string for szCmsIPv4 first and then an int for
        // byAlarmOutPortNum. If two adjacent ints were swapped, byAlarmOutPortNum would receive
        // loginId's value and every later field would stay aligned but wrong.
        lanDeviceInfo$$5.setSzCmsIPv4(parcel$$3.readString());
        lanDeviceInfo$$5.setByAlarmOutPortNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setLoginId(parcel$$3.readInt());
        // This stores the string written from getLoginPwd, which is already the looked-up password
        // when the source field was empty.
        lanDeviceInfo$$5.setLoginPwd(parcel$$3.readString());
        lanDeviceInfo$$5.setByOEMCode(parcel$$3.readInt());
        lanDeviceInfo$$5.setiResult(parcel$$3.readInt());
        lanDeviceInfo$$5.setByAudioChanNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setByIPv6MaskLen(parcel$$3.readInt());
        lanDeviceInfo$$5.setByDhcpEnabled(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzIPv4Address(parcel$$3.readString());
        lanDeviceInfo$$5.setSzIPv6Address(parcel$$3.readString());
        lanDeviceInfo$$5.setDwNumberOfEncoders(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzSerialNO(parcel$$3.readString());
        lanDeviceInfo$$5.setByOBLATIXCode(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzDSPVersion(parcel$$3.readString());
        lanDeviceInfo$$5.setSzBootTime(parcel$$3.readString());
        lanDeviceInfo$$5.setByDVRType(parcel$$3.readInt());
        lanDeviceInfo$$5.setLoginName(parcel$$3.readString());
        lanDeviceInfo$$5.setSzOEMinfo(parcel$$3.readString());
        lanDeviceInfo$$5.setSzBaseDesc(parcel$$3.readString());
        lanDeviceInfo$$5.setByActivated(parcel$$3.readInt());
        lanDeviceInfo$$5.setByChanNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setwCmsPort(parcel$$3.readInt());
        lanDeviceInfo$$5.setByIPChanNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setByStartDChan(parcel$$3.readInt());
        lanDeviceInfo$$5.setDwNumberOfHardDisk(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzIPv4SubnetMask(parcel$$3.readString());
        lanDeviceInfo$$5.setDwPort(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzMAC(parcel$$3.readString());
        lanDeviceInfo$$5.setByDeviceAbility(parcel$$3.readInt());
        lanDeviceInfo$$5.setByDiskNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setByZeroChanNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setByAlarmInPortNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setwDigitalChannelNum(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzDeviceSoftwareVersion(parcel$$3.readString());
        lanDeviceInfo$$5.setSzDevDesc(parcel$$3.readString());
        lanDeviceInfo$$5.setSzIPv4Gateway(parcel$$3.readString());
        lanDeviceInfo$$5.setBySupport(parcel$$3.readInt());
        lanDeviceInfo$$5.setDwDeviceType(parcel$$3.readInt());
        lanDeviceInfo$$5.setwHttpPort(parcel$$3.readInt());
        lanDeviceInfo$$5.setSzIPv6Gateway(parcel$$3.readString());
        lanDeviceInfo$$5.setByStartChan(parcel$$3.readInt());
        // The finished object is also stored under the identity read from the parcel. A later
        // occurrence of that identity in the same read returns this instance.
        identityMap$$1.put(identity$$1, lanDeviceInfo$$5);
        return lanDeviceInfo$$5;
    }
}
