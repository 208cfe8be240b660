/*
 * Converts a DorreLixDeviceInfo to and from an Android Parcel, together with the status, TTS, P2P
 * server, product, resource, secret-key, wifi and connection objects it holds. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it into the static write and read
 * methods, which pass the same collection on to the nested wrappers. An object seen a second time
 * within one parcel is written as its integer key alone. Every object starts with an int key: read
 * returns the earlier instance for a key it already knows, and otherwise builds a new object field
 * by field. Lists are written as a count followed by their items, and -1 stands for a null list.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that flattens an DorreLixDeviceInfo and all of its nested objects into a Parcel.
 * read() must consume values in exactly the order write() produces them. Adding, removing or
 * reordering a single field on one side shifts every later value.
 */
public class DorreLixDeviceInfo$$Parcelable implements Parcelable, ParcelWrapper<DorreLixDeviceInfo> {

    /**
     * Holds the reference given to the constructor or built by CREATOR; writeToParcel serializes
     * it and getParcel returns it.
     */
    private DorreLixDeviceInfo deviceInfo;

    /**
     * Android finds this static field by name when it rebuilds the wrapper from a Parcel. Each
     * createFromParcel call uses a new IdentityCollection, so shared instances are matched only
     * within a single parcel.
     */
    public static final Creator<DorreLixDeviceInfo$$Parcelable> CREATOR = new Creator<DorreLixDeviceInfo$$Parcelable>() {
        @Override
        public DorreLixDeviceInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DorreLixDeviceInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DorreLixDeviceInfo$$Parcelable[] newArray(int i) {
            // Returns an array of i null slots that the platform fills later.
            return new DorreLixDeviceInfo$$Parcelable[i];
        }
    };

    public DorreLixDeviceInfo$$Parcelable(DorreLixDeviceInfo info) {
        deviceInfo = info;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means identity keys start again for every parcel
        // written.
        write(deviceInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * The composite read method of DorreLixDeviceInfo--. This will pull the class
     * data out of the parcel.
     *
     * @param parcel The parcel to read from
     * @param identityMap Already deserialized objects.
     * @return The deserialized instance.
     */
    public static DorreLixDeviceInfo read(Parcel parcel, IdentityCollection identityMap) {
        DorreLixDeviceInfo info;
        // This int is the identity key that write put in front of the object. It is either a key
        // already read earlier in this parcel or a new one followed by the full field data.
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key belongs to an object that has not finished being built, so there is
            // no complete instance to return and the read stops with ParcelerRuntimeException.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // For a repeated key, no further data is read: write emits only the key for an
                // object it has already written.
                return (DorreLixDeviceInfo)identityMap.get(key);
            }
        } else {
            // The empty instance is registered before any nested read. Write also registers the
            // device (at put) before writing its children, so both sides number objects in the
            // same order.
            int reservedKey = identityMap.reserve();
            info = new DorreLixDeviceInfo();
            identityMap.put(reservedKey, info);
            info.setStatusInfo(DorreLixDeviceStatusInfo$$Parcelable.read(parcel, identityMap));
            // Booleans travel as ints and only 1 reads as true, so a stored 0 gives false.
            info.setMP(parcel.readInt() == 1);
            info.setInstructionBook(parcel.readString());
            info.setChannelNumber(parcel.readInt());
            info.setDorreLixDeviceTtsInfo(DorreLixDeviceTtsInfo$$Parcelable.read(parcel, identityMap));
            // Any negative count gives a null list and 0 gives an empty list. For example, a count
            // of 2 reads two EZIoTP2PServerInfo records that share this identityMap.
            int count = parcel.readInt();
            ArrayList<EZIoTP2PServerInfo> list;
            if (count < 0) {
                list = null;

            } else {
                list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(EZIoTP2PServerInfo$$Parcelable.read(parcel, identityMap));
                }
            }
            info.setP2PServerInfo(list);
            info.setExperience(parcel.readInt() == 1);
            info.setStatusExtInfo(DorreLixDeviceStatusExtInfo$$Parcelable.read(parcel, identityMap));
            info.setUserDeviceCreateTime(parcel.readString());
            info.setBleOnline(parcel.readInt() == 1);
            info.setConnectionInfo(DorreLixDeviceConnectionInfo$$Parcelable.read(parcel, identityMap));
            info.setDeviceType(parcel.readString());
            info.setConfiguredPermission(parcel.readString());
            info.setDevicePicPrefix(parcel.readString());
            info.setVersion(parcel.readString());
            info.setProductInfo(DorreLixProductInfo$$Parcelable.read(parcel, identityMap));
            info.setEzDeviceCapability(parcel.readString());
            info.setDeviceSerial(parcel.readString());
            info.setCatId(parcel.readString());
            info.setDeviceShortSerial(parcel.readString());
            info.setRnPackage(parcel.readString());
            info.setDeviceCategory(parcel.readString());
            info.setName(parcel.readString());
            // Follows the same count convention as the P2P list: -1 from write restores null, not
            // an empty list.
            int resourceCount = parcel.readInt();
            ArrayList<DorreLixResourceInfo> resourceList;
            if (resourceCount < 0) {
                resourceList = null;

            } else {
                resourceList = new ArrayList<DorreLixResourceInfo>(resourceCount);
                for (int j = 0; j < resourceCount; j++) {
                    resourceList.add(DorreLixResourceInfo$$Parcelable.read(parcel, identityMap));
                }
            }
            info.setResourceInfos(resourceList);
            info.setStatus(parcel.readInt());
            info.setChild(parcel.readInt() == 1);
            info.setClassify(parcel.readInt());
            info.setFirmwareCode(parcel.readString());
            info.setConfigVersions(parcel.readString());
            // setDeviceSecretKeyInfo writes a debug log line on every read, including when the
            // nested value is null.
            info.setDeviceSecretKeyInfo(DorreLixDeviceSecretKeyInfo$$Parcelable.read(parcel, identityMap));
            info.setIsRelated(parcel.readInt());
            info.setFeature(parcel.readString());
            info.setForceUpgrade(parcel.readInt() == 1);
            info.setOfflineTime(parcel.readString());
            info.setIsGroupDisable(parcel.readInt());
            info.setFeatureValues(parcel.readString());
            info.setIsSupportDetector(parcel.readInt());
            info.setSupportExtShort(parcel.readString());
            info.setDeviceCoverUrl(parcel.readString());
            info.setUserId(parcel.readString());
            // This is read as a long to match writeLong in write; reading an int here would
            // misalign every later value.
            info.setFamilyId(parcel.readLong());
            info.setWifiInfo(DorreLixDeviceWifiInfo$$Parcelable.read(parcel, identityMap));
            info.setCustomType(parcel.readString());
            info.setSuperDeviceSerial(parcel.readString());
            info.setFullSerial(parcel.readString());
            // The value stored here is the raw string from getRawCasIp, not the resolved address
            // that getCasIp can return.
            info.setCasIp(parcel.readString());
            info.setCategory(parcel.readString());
            info.setV3(parcel.readInt() == 1);
            info.setCasPort(parcel.readInt());
            // The finished instance is stored again under the key taken from the parcel, so later
            // references to that key return this same object.
            identityMap.put(key, info);
            return info;
        }
    }

    /**
     * The composite write method of DorreLixDeviceInfo--. This will serialize the passed objectinto
     * the parcel.
     *
     * @param info The instance to serialize.
     * @param parcel The parcel to pack
     * @param flags The flags used for parsing
     * @param identityMap Already serialized objects.
     */
    public static void write(DorreLixDeviceInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not yet been written to this parcel.
        int identity = identityMap.getKey(info);
        if (identity != -1) {
            // A repeat object is written as its key alone; read answers that key with the instance
            // it already built.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key. The key is written before any
            // field so that read sees it first.
            parcel.writeInt(identityMap.put(info));
            DorreLixDeviceStatusInfo$$Parcelable.write(info.getStatusInfo(), parcel, flags, identityMap);
            parcel.writeInt(info.isMP() ? 1 : 0);
            parcel.writeString(info.getInstructionBook());
            parcel.writeInt(info.getChannelNumber());
            DorreLixDeviceTtsInfo$$Parcelable.write(info.getDorreLixDeviceTtsInfo(), parcel, flags, identityMap);
            // A null list is written as -1 and an empty list as 0 with no items. A list of three
            // items writes 3 followed by three nested records.
            if (info.getP2PServerInfo() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(info.getP2PServerInfo().size());
                for (EZIoTP2PServerInfo p2PServerInfoItem : info.getP2PServerInfo()) {
                    EZIoTP2PServerInfo$$Parcelable.write(p2PServerInfoItem, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(info.isExperience() ? 1 : 0);
            DorreLixDeviceStatusExtInfo$$Parcelable.write(info.getStatusExtInfo(), parcel, flags, identityMap);
            parcel.writeString(info.getUserDeviceCreateTime());
            parcel.writeInt(info.isBleOnline() ? 1 : 0);
            DorreLixDeviceConnectionInfo$$Parcelable.write(info.getConnectionInfo(), parcel, flags, identityMap);
            parcel.writeString(info.getDeviceType());
            parcel.writeString(info.getConfiguredPermission());
            parcel.writeString(info.getDevicePicPrefix());
            parcel.writeString(info.getVersion());
            DorreLixProductInfo$$Parcelable.write(info.getProductInfo(), parcel, flags, identityMap);
            parcel.writeString(info.getEzDeviceCapability());
            parcel.writeString(info.getDeviceSerial());
            parcel.writeString(info.getCatId());
            parcel.writeString(info.getDeviceShortSerial());
            parcel.writeString(info.getRnPackage());
            parcel.writeString(info.getDeviceCategory());
            parcel.writeString(info.getName());
            if (info.getResourceInfos() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(info.getResourceInfos().size());
                for (DorreLixResourceInfo deviceResourceItem : info.getResourceInfos()) {
                    DorreLixResourceInfo$$Parcelable.write(deviceResourceItem, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(info.getStatus());
            // isChild() recomputes the flag from classify before it is written, so the value in
            // the parcel always equals classify == 2 at write time.
            parcel.writeInt(info.isChild() ? 1 : 0);
            parcel.writeInt(info.getClassify());
            parcel.writeString(info.getFirmwareCode());
            parcel.writeString(info.getConfigVersions());
            DorreLixDeviceSecretKeyInfo$$Parcelable.write(info.getDeviceSecretKeyInfo(), parcel, flags, identityMap);
            parcel.writeInt(info.getIsRelated());
            parcel.writeString(info.getFeature());
            parcel.writeInt(info.isForceUpgrade() ? 1 : 0);
            parcel.writeString(info.getOfflineTime());
            parcel.writeInt(info.getIsGroupDisable());
            parcel.writeString(info.getFeatureValues());
            parcel.writeInt(info.getIsSupportDetector());
            parcel.writeString(info.getSupportExtShort());
            parcel.writeString(info.getDeviceCoverUrl());
            parcel.writeString(info.getUserId());
            // This is written as a long to match readLong in read.
            parcel.writeLong(info.getFamilyId());
            DorreLixDeviceWifiInfo$$Parcelable.write(info.getWifiInfo(), parcel, flags, identityMap);
            parcel.writeString(info.getCustomType());
            parcel.writeString(info.getSuperDeviceSerial());
            parcel.writeString(info.getFullSerial());
            // The raw stored casIp is written rather than getCasIp, so a parcel round trip keeps
            // the exact string that was set and does not attempt address resolution.
            parcel.writeString(info.getRawCasIp());
            parcel.writeString(info.getCategory());
            parcel.writeInt(info.isV3() ? 1 : 0);
            parcel.writeInt(info.getCasPort());
        }
    }

    @Override
    public DorreLixDeviceInfo getParcel() {
        // Returns the same reference the wrapper holds, with no copy made.
        return deviceInfo;
    }
}
