/*
 * Converts a DeviceInfo to and from an Android Parcel, wrapping the instance in a Parcelable that
 * also exposes it through ParcelWrapper. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. Those two methods walk every field
 * in one fixed order and pass the same collection down to the nested $$Parcelable helpers for
 * child objects and list elements. The collection maps each object to an integer key, so an
 * instance met twice in one parcel is written once and later referenced by key, and read returns
 * the same shared instance. read must consume values in exactly the order write produces them.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one DeviceInfo and no other state, so parceling the wrapper is just parceling the wrapped
 * instance.
 */
public class DeviceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<DeviceInfo>
{

    /**
     * The wrapped instance is public and mutable; the constructor sets it and getParcel returns it
     * unchanged.
     */
    public DeviceInfo deviceInfo$$0;
    /**
     * Android looks up this static field by name to rebuild the wrapper on the receiving side.
     * createFromParcel decodes the DeviceInfo and wraps it, while newArray only allocates an array
     * of null slots of the requested length.
     */
    public static final android.os.Parcelable.Creator<DeviceInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<DeviceInfo$$Parcelable>() {

        public DeviceInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new collection per call keeps identity keys scoped to this one parcel, matching
            // the fresh collection that writeToParcel uses.
            return new DeviceInfo$$Parcelable(DeviceInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DeviceInfo$$Parcelable[] newArray(int i)
        {
            return new DeviceInfo$$Parcelable[i];
        }

    };

    /**
     * Stores the reference as given, so later changes to that DeviceInfo show up when the wrapper
     * is written.
     */
    public DeviceInfo$$Parcelable(DeviceInfo deviceinfo)
    {
        deviceInfo$$0 = deviceinfo;
    }

    /**
     * Returns the wrapped instance itself, which is how ParcelWrapper callers get the DeviceInfo
     * back out after unparceling.
     */
    public DeviceInfo getParcel()
    {
        return deviceInfo$$0;
    }

    public int describeContents()
    {
        // Zero says the parceled contents flag no special objects such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags i are passed down unchanged to every nested write, and the fresh collection
        // scopes identity keys to this one parcel.
        write(deviceInfo$$0, parcel, i, new IdentityCollection());
    }

    /**
     * Decodes one DeviceInfo starting at the parcel's current position and leaves the position
     * just past its last field. The leading int is the key the writer assigned. If the collection
     * already holds that key, the stream contains only that number and the earlier instance is
     * returned; otherwise the full field list follows. Example: if write stored an object under
     * key 3 and met it again, the second occurrence is just the int 3, so a second read finds 3
     * and returns the same DeviceInfo without reading further data.
     */
    public static DeviceInfo read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A key still marked reserved is treated as an instance loop, and decoding stops with
            // ParcelerRuntimeException instead of returning an object.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DeviceInfo)identitycollection.get(identity);
        }
        // Reserve a slot first so that self-references met while reading resolve to this instance
        int reservedIdentity = identitycollection.reserve();
        // DeviceInfo needs a no-argument constructor; every field is then set through its setter
        // in write's order.
        DeviceInfo deviceinfo = new DeviceInfo();
        identitycollection.put(reservedIdentity, deviceinfo);
        // Nested objects are read with the same collection, so references they share with this
        // DeviceInfo or with each other resolve to one instance.
        deviceinfo.setStatusInfo(DeviceStatusInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setReciveDoorBellContact(parcel.readInt());
        deviceinfo.setInstructionBook(parcel.readString());
        deviceinfo.setChannelNumber(parcel.readInt());
        deviceinfo.setStatusExtInfo(DeviceStatusExtInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setDefenceScheduleV2(DeviceDefenceScheduleV2$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setBellSounds(parcel.readInt());
        deviceinfo.setDeviceTtsInfo(DeviceTtsInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setConnectionInfo(DeviceConnectionInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setDeviceType(parcel.readString());
        deviceinfo.setDormancyInfos(DeviceDormancyInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setFaceService(parcel.readInt());
        // Collections use a length prefix: -1 stands for a null list, and any other value is the
        // element count. A count of 0 yields an empty ArrayList, not null, so null and empty
        // survive the round trip as distinct values.
        int aiResourceCount = parcel.readInt();
        ArrayList aiResourceInfos;
        if(aiResourceCount < 0)
            aiResourceInfos = null;
        else
        {
            // Presizing to the count avoids regrowth; for a count of 2, two AiResourceInfo records
            // are read in turn.
            aiResourceInfos = new ArrayList(aiResourceCount);
            for(int index = 0; index < aiResourceCount; index++)
                aiResourceInfos.add(AiResourceInfo$$Parcelable.read(parcel, identitycollection));

        }
        deviceinfo.setAiResourceInfos(aiResourceInfos);
        deviceinfo.setVersion(parcel.readString());
        deviceinfo.setProductInfo(ProductInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setEzDeviceCapability(parcel.readString());
        deviceinfo.setDeviceSerial(parcel.readString());
        deviceinfo.setCatId(parcel.readString());
        deviceinfo.setDeviceShortSerial(parcel.readString());
        deviceinfo.setRnPackage(parcel.readString());
        deviceinfo.setDeviceCategory(parcel.readString());
        deviceinfo.setStreamAdaptiveStatus(parcel.readInt());
        deviceinfo.setBuyLink(parcel.readString());
        deviceinfo.setChildLock(parcel.readInt());
        deviceinfo.setFaceInfo(DeviceFaceInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setStatus(parcel.readInt());
        deviceinfo.setDeviceSoundStatus(parcel.readInt());
        deviceinfo.setOfflinePlanInfo(OfflinePlanInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setSecurityLightStatus(parcel.readInt());
        deviceinfo.setFeature(parcel.readString());
        deviceinfo.setScreenLight(parcel.readInt());
        deviceinfo.setCruiseSwitchStatus(parcel.readInt());
        deviceinfo.setLevelPicUrl(parcel.readString());
        int switchStatusCount = parcel.readInt();
        ArrayList switchStatusInfos;
        if(switchStatusCount < 0)
            switchStatusInfos = null;
        else
        {
            switchStatusInfos = new ArrayList(switchStatusCount);
            for(int index = 0; index < switchStatusCount; index++)
                switchStatusInfos.add(DeviceSwitchStatusInfo$$Parcelable.read(parcel, identitycollection));

        }
        deviceinfo.setSwitchStatusInfos(switchStatusInfos);
        deviceinfo.setFeatureValues(parcel.readString());
        int cameraResourceCount = parcel.readInt();
        ArrayList cameraResourceInfos;
        if(cameraResourceCount < 0)
            cameraResourceInfos = null;
        else
        {
            cameraResourceInfos = new ArrayList(cameraResourceCount);
            for(int index = 0; index < cameraResourceCount; index++)
                cameraResourceInfos.add(CameraResourceInfo$$Parcelable.read(parcel, identitycollection));

        }
        deviceinfo.setCameraResourceInfos(cameraResourceInfos);
        deviceinfo.setUserId(parcel.readString());
        deviceinfo.setWifiInfo(DeviceWifiInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setSuperDeviceSerial(parcel.readString());
        deviceinfo.setFullSerial(parcel.readString());
        deviceinfo.setDefenceScheduleInfo(DefenceScheduleInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setCasIp(parcel.readString());
        boolean v3;
        // Booleans travel as ints, and only 1 reads back as true; any other value, including 0,
        // gives false.
        if(parcel.readInt() == 1)
            v3 = true;
        else
            v3 = false;
        deviceinfo.setV3(v3);
        deviceinfo.setHumanIntelligentDetection(parcel.readInt());
        int featureCount = parcel.readInt();
        HashMap featureMap;
        if(featureCount < 0)
            featureMap = null;
        else
        {
            // initialHashMapCapacity sizes the map for the expected entry count, so adding
            // featureCount entries should not force a rehash.
            featureMap = new HashMap(MapsUtil.initialHashMapCapacity(featureCount));
            for(int index = 0; index < featureCount; index++)
            {
                // Each entry is a key string followed by its value string; reading them in the
                // other order would swap keys and values in every entry.
                String featureKey = parcel.readString();
                String featureValue = parcel.readString();
                // A repeated key overwrites the earlier value, so the map can end up with fewer
                // than featureCount entries.
                featureMap.put(featureKey, featureValue);
            }

        }
        deviceinfo.setFeatureMap(featureMap);
        boolean mp;
        if(parcel.readInt() == 1)
            mp = true;
        else
            mp = false;
        deviceinfo.setMP(mp);
        deviceinfo.setPrivacyStatus(parcel.readInt());
        boolean faceMarkerUnable;
        if(parcel.readInt() == 1)
            faceMarkerUnable = true;
        else
            faceMarkerUnable = false;
        deviceinfo.setFaceMarkerUnable(faceMarkerUnable);
        int p2pServerCount = parcel.readInt();
        ArrayList p2pServerInfos;
        if(p2pServerCount < 0)
        {
            p2pServerInfos = null;
        } else
        {
            ArrayList readServerInfos = new ArrayList(p2pServerCount);
            for(int index = 0; index < p2pServerCount; index++)
            {
                P2PServerInfo p2pserverinfo = P2PServerInfo$$Parcelable.read(parcel, identitycollection);
                readServerInfos.add(p2pserverinfo);
            }

            p2pServerInfos = readServerInfos;
        }
        deviceinfo.setP2PServerInfo(p2pServerInfos);
        deviceinfo.setLightStatus(parcel.readInt());
        boolean experience;
        if(parcel.readInt() == 1)
            experience = true;
        else
            experience = false;
        deviceinfo.setExperience(experience);
        deviceinfo.setDoorReminder(parcel.readInt());
        deviceinfo.setUserDeviceCreateTime(parcel.readString());
        deviceinfo.setAlarmLightRelevance(parcel.readInt());
        deviceinfo.setPtzAutoReset(parcel.readInt());
        deviceinfo.setInfraredLightStatus(parcel.readInt());
        deviceinfo.setHumanDetect(parcel.readInt());
        deviceinfo.setUnRemindInfos(DeviceNoremindInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setPlugStatus(parcel.readInt());
        deviceinfo.setDeviceAlarmSound(parcel.readInt());
        deviceinfo.setCruiseTrackingStatus(parcel.readInt());
        deviceinfo.setConfiguredPermission(parcel.readString());
        deviceinfo.setDevicePicPrefix(parcel.readString());
        deviceinfo.setAlarmLight(parcel.readInt());
        deviceinfo.setAutoSleepStatus(parcel.readInt());
        deviceinfo.setAlarmStatus(parcel.readInt());
        deviceinfo.setAlarmNoDisturb(AlarmNoDisturbInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setWifiMarketingStatus(parcel.readInt());
        deviceinfo.setName(parcel.readString());
        deviceinfo.setDefencePlanStatus(parcel.readInt());
        boolean child;
        if(parcel.readInt() == 1)
            child = true;
        else
            child = false;
        deviceinfo.setChild(child);
        deviceinfo.setClassify(parcel.readInt());
        deviceinfo.setBabyCareStatus(parcel.readInt());
        deviceinfo.setFirmwareCode(parcel.readString());
        deviceinfo.setWifiLightStatus(parcel.readInt());
        deviceinfo.setConfigVersions(parcel.readString());
        deviceinfo.setDeviceSecretKeyInfo(DeviceSecretKeyInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setIndicatorLight(parcel.readInt());
        deviceinfo.setIsRelated(parcel.readInt());
        boolean forceUpgrade;
        if(parcel.readInt() == 1)
            forceUpgrade = true;
        else
            forceUpgrade = false;
        deviceinfo.setForceUpgrade(forceUpgrade);
        deviceinfo.setOfflineTime(parcel.readString());
        deviceinfo.setIsGroupDisable(parcel.readInt());
        deviceinfo.setSoundLocalizationStatus(parcel.readInt());
        deviceinfo.setDeviceSleepStatus(parcel.readInt());
        deviceinfo.setIsSupportDetector(parcel.readInt());
        deviceinfo.setSupportExtShort(parcel.readString());
        deviceinfo.setDeviceCoverUrl(parcel.readString());
        int cameraInfoCount = parcel.readInt();
        ArrayList cameraInfos;
        if(cameraInfoCount < 0)
        {
            cameraInfos = null;
        } else
        {
            ArrayList readCameraInfos = new ArrayList(cameraInfoCount);
            for(int index = 0; index < cameraInfoCount; index++)
            {
                CameraInfo camerainfo = CameraInfo$$Parcelable.read(parcel, identitycollection);
                readCameraInfos.add(camerainfo);
            }

            cameraInfos = readCameraInfos;
        }
        deviceinfo.setCameraInfos(cameraInfos);
        deviceinfo.setMobileTracking(parcel.readInt());
        deviceinfo.setWifiStatus(parcel.readInt());
        deviceinfo.setHumanTrackingStatus(parcel.readInt());
        int sensitivityCount = parcel.readInt();
        ArrayList sensitivityInfos;
        if(sensitivityCount < 0)
            sensitivityInfos = null;
        else
        {
            sensitivityInfos = new ArrayList(sensitivityCount);
            for(int index = 0; index < sensitivityCount; index++)
                sensitivityInfos.add(SensitivityInfo$$Parcelable.read(parcel, identitycollection));

        }
        deviceinfo.setSensitivityInfos(sensitivityInfos);
        deviceinfo.setCustomType(parcel.readString());
        deviceinfo.setAllDayVideo(parcel.readInt());
        deviceinfo.setWeixinInfo(DeviceWeixinInfo$$Parcelable.read(parcel, identitycollection));
        deviceinfo.setCategory(parcel.readString());
        // casPort is the final value in the stream, so it must stay last here and in write.
        deviceinfo.setCasPort(parcel.readInt());
        // Registers the finished object under the writer's key, so later occurrences of that key
        // in this parcel return this instance; the reserved slot taken earlier also points to it.
        identitycollection.put(identity, deviceinfo);
        return deviceinfo;
    }

    /**
     * Encodes deviceinfo into the parcel, starting with its identity key. If the collection
     * already has this object, only that key is written. Otherwise put assigns a new key, the key
     * is written, and every field follows in the fixed order that read expects. Adding, removing
     * or reordering a field needs the same change at the same position in read, or every later
     * value is decoded into the wrong field.
     */
    public static void write(DeviceInfo deviceinfo, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int existingKey = identitycollection.getKey(deviceinfo);
        // getKey gives -1 for an object not yet written in this parcel, so any other value means a
        // back-reference.
        if(existingKey != -1)
        {
            parcel.writeInt(existingKey);
        } else
        {
            // The object is registered before its children are written, so a child that points
            // back to this DeviceInfo writes just the key instead of recursing endlessly.
            parcel.writeInt(identitycollection.put(deviceinfo));
            DeviceStatusInfo$$Parcelable.write(deviceinfo.getStatusInfo(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getReciveDoorBellContact());
            parcel.writeString(deviceinfo.getInstructionBook());
            parcel.writeInt(deviceinfo.getChannelNumber());
            DeviceStatusExtInfo$$Parcelable.write(deviceinfo.getStatusExtInfo(), parcel, i, identitycollection);
            DeviceDefenceScheduleV2$$Parcelable.write(deviceinfo.getDefenceScheduleV2(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getBellSounds());
            DeviceTtsInfo$$Parcelable.write(deviceinfo.getDeviceTtsInfo(), parcel, i, identitycollection);
            DeviceConnectionInfo$$Parcelable.write(deviceinfo.getConnectionInfo(), parcel, i, identitycollection);
            parcel.writeString(deviceinfo.getDeviceType());
            DeviceDormancyInfo$$Parcelable.write(deviceinfo.getDormancyInfos(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getFaceService());
            // A null list is written as count -1. Otherwise the size goes first and each element
            // follows through its own helper; for example, three items write 3 and then three
            // records.
            if(deviceinfo.getAiResourceInfos() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getAiResourceInfos().size());
                // The element write sits in the loop's update clause, so each pass casts the next
                // element to AiResourceInfo and writes it.
                for(Iterator iterator = deviceinfo.getAiResourceInfos().iterator(); iterator.hasNext(); AiResourceInfo$$Parcelable.write((AiResourceInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeString(deviceinfo.getVersion());
            ProductInfo$$Parcelable.write(deviceinfo.getProductInfo(), parcel, i, identitycollection);
            parcel.writeString(deviceinfo.getEzDeviceCapability());
            parcel.writeString(deviceinfo.getDeviceSerial());
            parcel.writeString(deviceinfo.getCatId());
            parcel.writeString(deviceinfo.getDeviceShortSerial());
            parcel.writeString(deviceinfo.getRnPackage());
            parcel.writeString(deviceinfo.getDeviceCategory());
            parcel.writeInt(deviceinfo.getStreamAdaptiveStatus());
            parcel.writeString(deviceinfo.getBuyLink());
            parcel.writeInt(deviceinfo.getChildLock());
            DeviceFaceInfo$$Parcelable.write(deviceinfo.getFaceInfo(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getStatus());
            parcel.writeInt(deviceinfo.getDeviceSoundStatus());
            OfflinePlanInfo$$Parcelable.write(deviceinfo.getOfflinePlanInfo(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getSecurityLightStatus());
            parcel.writeString(deviceinfo.getFeature());
            parcel.writeInt(deviceinfo.getScreenLight());
            parcel.writeInt(deviceinfo.getCruiseSwitchStatus());
            parcel.writeString(deviceinfo.getLevelPicUrl());
            if(deviceinfo.getSwitchStatusInfos() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getSwitchStatusInfos().size());
                for(Iterator iterator = deviceinfo.getSwitchStatusInfos().iterator(); iterator.hasNext(); DeviceSwitchStatusInfo$$Parcelable.write((DeviceSwitchStatusInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeString(deviceinfo.getFeatureValues());
            if(deviceinfo.getCameraResourceInfos() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getCameraResourceInfos().size());
                for(Iterator iterator = deviceinfo.getCameraResourceInfos().iterator(); iterator.hasNext(); CameraResourceInfo$$Parcelable.write((CameraResourceInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeString(deviceinfo.getUserId());
            DeviceWifiInfo$$Parcelable.write(deviceinfo.getWifiInfo(), parcel, i, identitycollection);
            parcel.writeString(deviceinfo.getSuperDeviceSerial());
            parcel.writeString(deviceinfo.getFullSerial());
            DefenceScheduleInfo$$Parcelable.write(deviceinfo.getDefenceScheduleInfo(), parcel, i, identitycollection);
            // The value from getRawCasIp is written here, and read hands the string back through
            // setCasIp.
            parcel.writeString(deviceinfo.getRawCasIp());
            int v3Value;
            int mpValue;
            // True is encoded as 1 and false as 0, matching read's check for 1.
            if(deviceinfo.isV3())
                v3Value = 1;
            else
                v3Value = 0;
            parcel.writeInt(v3Value);
            parcel.writeInt(deviceinfo.getHumanIntelligentDetection());
            if(deviceinfo.getFeatureMap() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The map's size goes first, so read knows how many key/value pairs follow; a null
                // map is written as -1 instead.
                parcel.writeInt(deviceinfo.getFeatureMap().size());
                Map.Entry entry;
                String featureKey;
                // The key is written in the loop body and the value in the update clause, so each
                // entry emits its key string immediately followed by its value string, the pair
                // order read expects.
                for(Iterator iterator = deviceinfo.getFeatureMap().entrySet().iterator(); iterator.hasNext(); parcel.writeString((String)entry.getValue()))
                {
                    entry = (Map.Entry)iterator.next();
                    featureKey = (String)entry.getKey();
                    parcel.writeString(featureKey);
                }

            }
            if(deviceinfo.isMP())
                mpValue = 1;
            else
                mpValue = 0;
            parcel.writeInt(mpValue);
            parcel.writeInt(deviceinfo.getPrivacyStatus());
            int faceMarkerUnableValue;
            if(deviceinfo.isFaceMarkerUnable())
                faceMarkerUnableValue = 1;
            else
                faceMarkerUnableValue = 0;
            parcel.writeInt(faceMarkerUnableValue);
            if(deviceinfo.getP2PServerInfo() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getP2PServerInfo().size());
                for(Iterator iterator = deviceinfo.getP2PServerInfo().iterator(); iterator.hasNext(); P2PServerInfo$$Parcelable.write((P2PServerInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeInt(deviceinfo.getLightStatus());
            int experienceValue;
            if(deviceinfo.isExperience())
                experienceValue = 1;
            else
                experienceValue = 0;
            parcel.writeInt(experienceValue);
            parcel.writeInt(deviceinfo.getDoorReminder());
            parcel.writeString(deviceinfo.getUserDeviceCreateTime());
            parcel.writeInt(deviceinfo.getAlarmLightRelevance());
            parcel.writeInt(deviceinfo.getPtzAutoReset());
            parcel.writeInt(deviceinfo.getInfraredLightStatus());
            parcel.writeInt(deviceinfo.getHumanDetect());
            DeviceNoremindInfo$$Parcelable.write(deviceinfo.getUnRemindInfos(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getPlugStatus());
            parcel.writeInt(deviceinfo.getDeviceAlarmSound());
            parcel.writeInt(deviceinfo.getCruiseTrackingStatus());
            parcel.writeString(deviceinfo.getConfiguredPermission());
            parcel.writeString(deviceinfo.getDevicePicPrefix());
            parcel.writeInt(deviceinfo.getAlarmLight());
            parcel.writeInt(deviceinfo.getAutoSleepStatus());
            parcel.writeInt(deviceinfo.getAlarmStatus());
            AlarmNoDisturbInfo$$Parcelable.write(deviceinfo.getAlarmNoDisturb(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getWifiMarketingStatus());
            parcel.writeString(deviceinfo.getName());
            parcel.writeInt(deviceinfo.getDefencePlanStatus());
            int childValue;
            if(deviceinfo.isChild())
                childValue = 1;
            else
                childValue = 0;
            parcel.writeInt(childValue);
            parcel.writeInt(deviceinfo.getClassify());
            parcel.writeInt(deviceinfo.getBabyCareStatus());
            parcel.writeString(deviceinfo.getFirmwareCode());
            parcel.writeInt(deviceinfo.getWifiLightStatus());
            parcel.writeString(deviceinfo.getConfigVersions());
            DeviceSecretKeyInfo$$Parcelable.write(deviceinfo.getDeviceSecretKeyInfo(), parcel, i, identitycollection);
            parcel.writeInt(deviceinfo.getIndicatorLight());
            parcel.writeInt(deviceinfo.getIsRelated());
            int forceUpgradeValue;
            if(deviceinfo.isForceUpgrade())
                forceUpgradeValue = 1;
            else
                forceUpgradeValue = 0;
            parcel.writeInt(forceUpgradeValue);
            parcel.writeString(deviceinfo.getOfflineTime());
            parcel.writeInt(deviceinfo.getIsGroupDisable());
            parcel.writeInt(deviceinfo.getSoundLocalizationStatus());
            parcel.writeInt(deviceinfo.getDeviceSleepStatus());
            parcel.writeInt(deviceinfo.getIsSupportDetector());
            parcel.writeString(deviceinfo.getSupportExtShort());
            parcel.writeString(deviceinfo.getDeviceCoverUrl());
            if(deviceinfo.getCameraInfos() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getCameraInfos().size());
                for(Iterator iterator = deviceinfo.getCameraInfos().iterator(); iterator.hasNext(); CameraInfo$$Parcelable.write((CameraInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeInt(deviceinfo.getMobileTracking());
            parcel.writeInt(deviceinfo.getWifiStatus());
            parcel.writeInt(deviceinfo.getHumanTrackingStatus());
            if(deviceinfo.getSensitivityInfos() == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(deviceinfo.getSensitivityInfos().size());
                for(Iterator iterator = deviceinfo.getSensitivityInfos().iterator(); iterator.hasNext(); SensitivityInfo$$Parcelable.write((SensitivityInfo)iterator.next(), parcel, i, identitycollection));
            }
            parcel.writeString(deviceinfo.getCustomType());
            parcel.writeInt(deviceinfo.getAllDayVideo());
            DeviceWeixinInfo$$Parcelable.write(deviceinfo.getWeixinInfo(), parcel, i, identitycollection);
            parcel.writeString(deviceinfo.getCategory());
            // Last value written; read ends with setCasPort, so the encoded DeviceInfo ends with
            // this int.
            parcel.writeInt(deviceinfo.getCasPort());
        }
    }
}
