/*
 * Copies an AiResourceInfo into and out of an Android Parcel field by field, through the Parceler
 * library's ParcelWrapper contract. write and read share an IdentityCollection that maps objects
 * to integer keys, so an instance met a second time is sent as its key alone and the reader hands
 * back the object it already built. Nested ProductConfig, DeviceInfo and video quality data go
 * through their own writers and readers with the same collection. The read order must mirror the
 * write order exactly, because the parcel holds untagged values.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AiResourceInfo$$Parcelable
        implements Parcelable, ParcelWrapper<AiResourceInfo>
{

    /**
     * The wrapped instance, as passed to the constructor or rebuilt by CREATOR; getParcel returns
     * it unchanged.
     */
    public AiResourceInfo aiResourceInfo$$0;

    public AiResourceInfo$$Parcelable(AiResourceInfo aiResourceInfo)
    {
        aiResourceInfo$$0 = aiResourceInfo;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts an empty identity map, so keys are only meaningful within
        // this one parcel.
        write(aiResourceInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AiResourceInfo aiResourceInfo, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an object not yet written in this parcel, and its key otherwise.
        int identity = identityCollection.getKey(aiResourceInfo);
        if (identity != -1)
            parcel.writeInt(identity);
        else
        {
            // put registers the object and returns its new key, which is written ahead of the
            // fields so read can tell a first copy from a back reference.
            parcel.writeInt(identityCollection.put(aiResourceInfo));
            // From here on each value's position is its only label: for example extInfosStr,
            // resourceId, then channelNo must be read back as string, string, int in that order.
            parcel.writeString(aiResourceInfo.getExtInfosStr());
            parcel.writeString(aiResourceInfo.getResourceId());
            parcel.writeInt(aiResourceInfo.getChannelNo());
            parcel.writeInt(aiResourceInfo.getGroupId());
            parcel.writeInt(aiResourceInfo.getIsCamera());
            // Nested writers get the same identity map, so an object shared with this one is not
            // written twice.
            ProductConfig$$Parcelable.write(aiResourceInfo.getProductConfig(), parcel, flags, identityCollection);
            // Sends the video quality list through the same converter that setVideoQualityInfos
            // names in its annotation.
            new VideoQualityInfoRealmListParcelConverter().toParcel(aiResourceInfo.getVideoQualityInfos(), parcel);
            parcel.writeString(aiResourceInfo.getSetTag());
            parcel.writeString(aiResourceInfo.getLocalIndex());
            parcel.writeInt(aiResourceInfo.getConceal());
            parcel.writeString(aiResourceInfo.getSetTagName());
            parcel.writeString(aiResourceInfo.getStreamBizUrl());
            parcel.writeInt(aiResourceInfo.getPermission());
            // The boolean goes out as the int 1 or 0.
            if (aiResourceInfo.isGather())
                parcel.writeInt(1);
            else
                parcel.writeInt(0);
            parcel.writeString(aiResourceInfo.getDeviceInfoJsonStr());
            parcel.writeString(aiResourceInfo.getExtInfoJson());
            DeviceInfo$$Parcelable.write(aiResourceInfo.getDeviceInfo(), parcel, flags, identityCollection);
            parcel.writeString(aiResourceInfo.getResourceCategory());
            parcel.writeString(aiResourceInfo.getDeviceSerial());
            parcel.writeString(aiResourceInfo.getDeviceCategory());
            parcel.writeString(aiResourceInfo.getResourceIdentifier());
            parcel.writeInt(aiResourceInfo.getVideoLevel());
            // getDeviceInfoJson parses deviceInfoJsonStr when it is non-empty, so this writes a
            // DeviceInfo built from the string rather than the deviceInfo field.
            DeviceInfo$$Parcelable.write(aiResourceInfo.getDeviceInfoJson(), parcel, flags, identityCollection);
            parcel.writeString(aiResourceInfo.getName());
            parcel.writeString(aiResourceInfo.getCategory());
            DeviceInfo$$Parcelable.write(aiResourceInfo.getDevice(), parcel, flags, identityCollection);
            parcel.writeInt(aiResourceInfo.getIsShared());
            parcel.writeInt(aiResourceInfo.getResourceType());
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public AiResourceInfo getParcel()
    {
        return aiResourceInfo$$0;
    }

    /**
     * Rebuilds an AiResourceInfo from the parcel, or returns the instance already built under the
     * same key earlier in this read.
     */
    public static AiResourceInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            // A reserved key belongs to an object whose construction has not finished, so a
            // reference to it cannot be resolved.
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (AiResourceInfo)identityCollection.get(identity);
        } else
        {
            // Reserving a key and then putting the new empty instance under it, before any field
            // is read, lets nested reads that point back here get this partly filled object.
            int key = identityCollection.reserve();
            AiResourceInfo aiResourceInfo = new AiResourceInfo();
            identityCollection.put(key, aiResourceInfo);
            aiResourceInfo.setExtInfosStr(parcel.readString());
            aiResourceInfo.setResourceId(parcel.readString());
            aiResourceInfo.setChannelNo(parcel.readInt());
            aiResourceInfo.setGroupId(parcel.readInt());
            aiResourceInfo.setIsCamera(parcel.readInt());
            aiResourceInfo.setProductConfig(ProductConfig$$Parcelable.read(parcel, identityCollection));
            aiResourceInfo.setVideoQualityInfos((RealmList)(new VideoQualityInfoRealmListParcelConverter()).fromParcel(parcel));
            aiResourceInfo.setSetTag(parcel.readString());
            aiResourceInfo.setLocalIndex(parcel.readString());
            aiResourceInfo.setConceal(parcel.readInt());
            aiResourceInfo.setSetTagName(parcel.readString());
            aiResourceInfo.setStreamBizUrl(parcel.readString());
            aiResourceInfo.setPermission(parcel.readInt());
            boolean gather;
            // Only the value 1 reads as true; any other int gives false.
            if (parcel.readInt() == 1)
                gather = true;
            else
                gather = false;
            aiResourceInfo.setGather(gather);
            aiResourceInfo.setDeviceInfoJsonStr(parcel.readString());
            aiResourceInfo.setExtInfoJson(parcel.readString());
            aiResourceInfo.setDeviceInfo(DeviceInfo$$Parcelable.read(parcel, identityCollection));
            aiResourceInfo.setResourceCategory(parcel.readString());
            aiResourceInfo.setDeviceSerial(parcel.readString());
            aiResourceInfo.setDeviceCategory(parcel.readString());
            aiResourceInfo.setResourceIdentifier(parcel.readString());
            aiResourceInfo.setVideoLevel(parcel.readInt());
            aiResourceInfo.setDeviceInfoJson(DeviceInfo$$Parcelable.read(parcel, identityCollection));
            aiResourceInfo.setName(parcel.readString());
            aiResourceInfo.setCategory(parcel.readString());
            aiResourceInfo.setDevice(DeviceInfo$$Parcelable.read(parcel, identityCollection));
            aiResourceInfo.setIsShared(parcel.readInt());
            aiResourceInfo.setResourceType(parcel.readInt());
            // Also stores the finished object under the key read from the parcel.
            identityCollection.put(identity, aiResourceInfo);
            return aiResourceInfo;
        }
    }

    public static final Parcelable.Creator<AiResourceInfo$$Parcelable> CREATOR = new Parcelable.Creator<AiResourceInfo$$Parcelable>() {

        public AiResourceInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each incoming parcel is decoded with its own empty identity map, matching the fresh
            // map used in writeToParcel.
            return new AiResourceInfo$$Parcelable(AiResourceInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AiResourceInfo$$Parcelable[] newArray(int size)
        {
            return new AiResourceInfo$$Parcelable[size];
        }

    }
;

}
