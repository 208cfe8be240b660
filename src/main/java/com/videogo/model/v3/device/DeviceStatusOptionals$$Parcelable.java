/*
 * Wraps a DeviceStatusOptionals so Android can pass it through a Parcel, using the Parceler
 * runtime's IdentityCollection to track instances. The CREATOR and writeToParcel each start a
 * fresh IdentityCollection and hand off to the static read and write methods. These move 44 values
 * in one fixed order: write takes each value through a getter, and read puts each back through the
 * matching setter. An object already seen in the same pass is written as just its key, and read
 * returns the instance it stored under that key instead of building another one.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceStatusOptionals$$Parcelable
    implements Parcelable, ParcelWrapper<DeviceStatusOptionals>
{

    /**
     * Android rebuilds the wrapper through this static CREATOR field. Each createFromParcel call
     * decodes with its own empty IdentityCollection, so no identity keys carry over from earlier
     * parcels.
     */
    public static final Parcelable.Creator<DeviceStatusOptionals$$Parcelable> CREATOR = new Parcelable.Creator<DeviceStatusOptionals$$Parcelable>() {


        public DeviceStatusOptionals$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceStatusOptionals$$Parcelable(DeviceStatusOptionals$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DeviceStatusOptionals$$Parcelable[] newArray(int size) {
            return new DeviceStatusOptionals$$Parcelable[size] ;
        }

    };
    /**
     * The wrapped instance. writeToParcel passes it as is to write, and getParcel returns it.
     */
    public DeviceStatusOptionals deviceStatusOptionals$$0;

    public DeviceStatusOptionals$$Parcelable(DeviceStatusOptionals deviceStatusOptionals$$2) {
        deviceStatusOptionals$$0 = deviceStatusOptionals$$2;
    }

    /**
     * Zero because write only emits ints and strings, never file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(deviceStatusOptionals$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. If identityMap already holds this exact object, only that key
     * is written and every field is skipped, so a repeated reference in the same pass costs one
     * int. Otherwise put registers the object, its new key is written, and then the 44 values
     * follow in the order read expects.
     */
    public static void write(DeviceStatusOptionals deviceStatusOptionals$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(deviceStatusOptionals$$1);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(deviceStatusOptionals$$1));
            // getLuminance reads the "luminance" key of alarmLight, or gives 1 when it is empty or
            // unparsable, so this int comes from alarmLight and not from nightVision. Read
            // restores it with setLuminance(int), which rewrites alarmLight whole. For example,
            // '{"luminance": 5, "x": 1}' is written as 5 and comes back as '{ "luminance": 5 }'.
            parcel.writeInt(deviceStatusOptionals$$1.getLuminance());
            parcel.writeString(deviceStatusOptionals$$1.getOsd());
            parcel.writeString(deviceStatusOptionals$$1.getStoryCurrentState());
            parcel.writeString(deviceStatusOptionals$$1.getSweepOverview());
            parcel.writeString(deviceStatusOptionals$$1.getOperationInfo());
            parcel.writeInt(deviceStatusOptionals$$1.getDoorBellTone());
            parcel.writeInt(deviceStatusOptionals$$1.getHoleSensitivity());
            parcel.writeInt(deviceStatusOptionals$$1.getStoryBreLight());
            parcel.writeString(deviceStatusOptionals$$1.getSweepConsumables());
            // getIntCustomVoiceName yields the "volume" number in customVoiceName, or 0. Read
            // passes it to setIntCustomVoiceName, but later in the same sequence
            // setCustomVoiceName replaces customVoiceName with the raw string written at the
            // CustomVoiceName step.
            parcel.writeInt(deviceStatusOptionals$$1.getIntCustomVoiceName());
            // Signal, power, lock and door status are stored as strings but written as ints parsed
            // by their getters. When the text is blank or not a number, the defaults are 0, 1, 0
            // and 0. For example, a null powerType is written as 1 and read back as the string
            // "1".
            parcel.writeInt(deviceStatusOptionals$$1.getSignalStatus());
            parcel.writeInt(deviceStatusOptionals$$1.getCurtainType());
            parcel.writeString(deviceStatusOptionals$$1.getSweepElectricity());
            parcel.writeInt(deviceStatusOptionals$$1.getPowerStatus());
            parcel.writeInt(deviceStatusOptionals$$1.getLockStatus());
            parcel.writeInt(deviceStatusOptionals$$1.getDoorPromptTone());
            parcel.writeInt(deviceStatusOptionals$$1.getIntelligencePir());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceWifiMode());
            parcel.writeString(deviceStatusOptionals$$1.getPRelChannelNo());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceScreenLightness());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceStaticDNS());
            parcel.writeString(deviceStatusOptionals$$1.getCustomVoiceName());
            parcel.writeString(deviceStatusOptionals$$1.getRecordMode());
            parcel.writeString(deviceStatusOptionals$$1.getAirStatus());
            parcel.writeInt(deviceStatusOptionals$$1.getStoryMaxVol());
            parcel.writeString(deviceStatusOptionals$$1.getDiskHealth());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceAutoRouse());
            parcel.writeString(deviceStatusOptionals$$1.getSweepError());
            parcel.writeString(deviceStatusOptionals$$1.getChimeMusic());
            parcel.writeString(deviceStatusOptionals$$1.getMultiPower());
            parcel.writeString(deviceStatusOptionals$$1.getPRelStatus());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceIcrDss());
            parcel.writeInt(deviceStatusOptionals$$1.getDoorFingerStore());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceScreenOvertime());
            // getIntRecordMode gives the "mode" number of recordMode, or 0. Read applies
            // setIntRecordMode after setRecordMode, so the restored recordMode is the one-key
            // object built from this int. For example, '{"mode": 2}' is written here as 2 and
            // comes back as '{ "mode": 2 }'.
            parcel.writeInt(deviceStatusOptionals$$1.getIntRecordMode());
            parcel.writeInt(deviceStatusOptionals$$1.getIcrStatus());
            parcel.writeString(deviceStatusOptionals$$1.getAlarmDetectHumanCar());
            parcel.writeString(deviceStatusOptionals$$1.getPRelSerial());
            parcel.writeInt(deviceStatusOptionals$$1.getDoorStatus());
            parcel.writeString(deviceStatusOptionals$$1.getTalkMode());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceBellLight());
            parcel.writeInt(deviceStatusOptionals$$1.getBodyDetectTimeInterval());
            parcel.writeInt(deviceStatusOptionals$$1.getStoryVideoMode());
            parcel.writeString(deviceStatusOptionals$$1.getDeviceBellSetting());
        }
    }

    /**
     * Reads the key that write put first. A key already in identityMap resolves to the stored
     * instance. A new key reserves an id, registers the empty object under it, and then reads the
     * 44 values in exactly the order write emitted them. Changing either list without the other
     * shifts every later value onto the wrong setter.
     */
    public static DeviceStatusOptionals read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved slot means the instance under that key is still being built further up
            // this same read, so returning it would hand back a half-filled object; the exception
            // is thrown instead.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceStatusOptionals) identityMap.get(key);
        } else {
            // The fresh object is put under the reserved id before any field is read, and only
            // afterwards is it stored under the parcel's own key.
            int id = identityMap.reserve();
            DeviceStatusOptionals deviceStatusOptionals$$2 = new DeviceStatusOptionals();
            identityMap.put(id, deviceStatusOptionals$$2);
            deviceStatusOptionals$$2.setLuminance(parcel.readInt());
            deviceStatusOptionals$$2.setOsd(parcel.readString());
            deviceStatusOptionals$$2.setStoryCurrentState(parcel.readString());
            deviceStatusOptionals$$2.setSweepOverview(parcel.readString());
            deviceStatusOptionals$$2.setOperationInfo(parcel.readString());
            deviceStatusOptionals$$2.setDoorBellTone(parcel.readInt());
            deviceStatusOptionals$$2.setHoleSensitivity(parcel.readInt());
            deviceStatusOptionals$$2.setStoryBreLight(parcel.readInt());
            deviceStatusOptionals$$2.setSweepConsumables(parcel.readString());
            deviceStatusOptionals$$2.setIntCustomVoiceName(parcel.readInt());
            deviceStatusOptionals$$2.setSignalStatus(parcel.readInt());
            deviceStatusOptionals$$2.setCurtainType(parcel.readInt());
            deviceStatusOptionals$$2.setSweepElectricity(parcel.readString());
            deviceStatusOptionals$$2.setPowerStatus(parcel.readInt());
            deviceStatusOptionals$$2.setLockStatus(parcel.readInt());
            deviceStatusOptionals$$2.setDoorPromptTone(parcel.readInt());
            deviceStatusOptionals$$2.setIntelligencePir(parcel.readInt());
            deviceStatusOptionals$$2.setDeviceWifiMode(parcel.readString());
            deviceStatusOptionals$$2.setPRelChannelNo(parcel.readString());
            deviceStatusOptionals$$2.setDeviceScreenLightness(parcel.readString());
            deviceStatusOptionals$$2.setDeviceStaticDNS(parcel.readString());
            deviceStatusOptionals$$2.setCustomVoiceName(parcel.readString());
            deviceStatusOptionals$$2.setRecordMode(parcel.readString());
            deviceStatusOptionals$$2.setAirStatus(parcel.readString());
            deviceStatusOptionals$$2.setStoryMaxVol(parcel.readInt());
            deviceStatusOptionals$$2.setDiskHealth(parcel.readString());
            deviceStatusOptionals$$2.setDeviceAutoRouse(parcel.readString());
            deviceStatusOptionals$$2.setSweepError(parcel.readString());
            deviceStatusOptionals$$2.setChimeMusic(parcel.readString());
            deviceStatusOptionals$$2.setMultiPower(parcel.readString());
            deviceStatusOptionals$$2.setPRelStatus(parcel.readString());
            deviceStatusOptionals$$2.setDeviceIcrDss(parcel.readString());
            deviceStatusOptionals$$2.setDoorFingerStore(parcel.readInt());
            deviceStatusOptionals$$2.setDeviceScreenOvertime(parcel.readString());
            deviceStatusOptionals$$2.setIntRecordMode(parcel.readInt());
            deviceStatusOptionals$$2.setIcrStatus(parcel.readInt());
            deviceStatusOptionals$$2.setAlarmDetectHumanCar(parcel.readString());
            deviceStatusOptionals$$2.setPRelSerial(parcel.readString());
            deviceStatusOptionals$$2.setDoorStatus(parcel.readInt());
            deviceStatusOptionals$$2.setTalkMode(parcel.readString());
            deviceStatusOptionals$$2.setDeviceBellLight(parcel.readString());
            deviceStatusOptionals$$2.setBodyDetectTimeInterval(parcel.readInt());
            deviceStatusOptionals$$2.setStoryVideoMode(parcel.readInt());
            deviceStatusOptionals$$2.setDeviceBellSetting(parcel.readString());
            // Stores the finished object under the key read from the parcel, so later occurrences
            // of that key in the same IdentityCollection return this instance.
            identityMap.put(key, deviceStatusOptionals$$2);
            return deviceStatusOptionals$$2;
        }
    }

    /**
     * After createFromParcel, this is the object that read built.
     */
    public DeviceStatusOptionals getParcel() {
        return deviceStatusOptionals$$0;
    }

}
