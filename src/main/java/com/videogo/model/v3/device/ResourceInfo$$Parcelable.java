/*
 * Wraps a ResourceInfo so it can travel in an Android Parcel, writing and reading its fields in
 * one fixed sequence. writeToParcel and CREATOR each start a fresh IdentityCollection. The static
 * write and read pass that table down into nested FailFilter records, so an instance seen twice in
 * one parcel is written in full once and afterwards sent only as its integer identity. read must
 * consume values in exactly the order write produced them; changing a field on one side without
 * the other shifts every later value.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<ResourceInfo>
{

    public ResourceInfo resourceInfo$$0;

    public ResourceInfo$$Parcelable(ResourceInfo resourceInfo) {
        this.resourceInfo$$0 = resourceInfo;
    }

    @Override
    public ResourceInfo getParcel() {
        return resourceInfo$$0;
    }

    /**
     * Zero, so this parcel flags no file descriptors or other special contents.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // A new identity table for each top-level write means back-references resolve only within
        // this one parcel.
        write(resourceInfo$$0, out, flags, new IdentityCollection());
    }

    public final static Creator<ResourceInfo$$Parcelable> CREATOR = new Creator<ResourceInfo$$Parcelable>() {
        @Override
        public ResourceInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel with its own fresh table, so the identities read here match
            // those assigned during the matching write.
            return new ResourceInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ResourceInfo$$Parcelable[] newArray(int size) {
            return new ResourceInfo$$Parcelable[size];
        }
    };

    public static ResourceInfo read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int of every record is an identity; when that identity was already seen, no
        // field data follows it.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved points at an object whose construction has not
            // finished, so there is no instance to return.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResourceInfo) identityCollection.get(identity));
        }
        else {
            // The slot is reserved and then filled with the empty instance at once, so a nested
            // back-reference to this object during the reads below gets this same instance.
            int reservation = identityCollection.reserve();
            ResourceInfo resourceInfo;
            resourceInfo = new ResourceInfo();
            identityCollection.put(reservation, resourceInfo);
            // The field order here must match write exactly, from conceal first to resourceType
            // last.
            resourceInfo.setConceal(parcel.readInt());
            resourceInfo.setResourceId(parcel.readString());
            resourceInfo.setSetTagName(parcel.readString());
            resourceInfo.setChannelNo(parcel.readInt());
            resourceInfo.setGroupId(parcel.readInt());
            resourceInfo.setStreamBizUrl(parcel.readString());
            resourceInfo.setIsCamera(parcel.readInt());
            resourceInfo.setPermission(parcel.readInt());
            resourceInfo.setResourceCategory(parcel.readString());
            resourceInfo.setExtInfo(parcel.readString());
            resourceInfo.setDeviceSerial(parcel.readString());
            // A count of -1 stands for a null list and 0 gives an empty list; a count of 2, for
            // example, is followed by two FailFilter records, each read with the shared identity
            // table.
            int filterCount = parcel.readInt();
            ArrayList<FailFilter> failFilters;
            if (filterCount < 0) {
                failFilters = null;
            } else {
                failFilters = new ArrayList<FailFilter>(filterCount);
                for (int index = 0; index<filterCount; index++) {
                    ArrayList<FailFilter> target = failFilters;
                    FailFilter failFilter = (FailFilter$$Parcelable.read(parcel, identityCollection));
                    target.add(failFilter);
                }
            }
            resourceInfo.setFailFilters(failFilters);
            resourceInfo.setGroupName(parcel.readString());
            resourceInfo.setDeviceCategory(parcel.readString());
            resourceInfo.setResourceIdentifier(parcel.readString());
            // The video quality list is decoded by the same converter class that write uses, at
            // the same position in the sequence.
            resourceInfo.setVideoQualityInfos((RealmList) new VideoQualityInfoRealmListParcelConverter().fromParcel(parcel));
            resourceInfo.setVideoLevel(parcel.readInt());
            resourceInfo.setName(parcel.readString());
            resourceInfo.setSetTag(parcel.readString());
            resourceInfo.setLocalIndex(parcel.readString());
            resourceInfo.setCategory(parcel.readString());
            resourceInfo.setIsShared(parcel.readInt());
            resourceInfo.setResourceType(parcel.readInt());
            // Registered under the identity read from the parcel, so a later record carrying that
            // identity returns this instance.
            identityCollection.put(identity, resourceInfo);
            return resourceInfo;
        }
    }

    public static void write(ResourceInfo resourceInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this object has not yet been written into this parcel.
        int identity = identityCollection.getKey(resourceInfo);
        if (identity != -1) {
            // Already written, so only its identity goes out, and read hands back the earlier
            // instance.
            parcel.writeInt(identity);
        }
        else {
            // put assigns the new identity, which read later receives in its first readInt.
            parcel.writeInt(identityCollection.put(resourceInfo));
            parcel.writeInt(resourceInfo.getConceal());
            parcel.writeString(resourceInfo.getResourceId());
            parcel.writeString(resourceInfo.getSetTagName());
            parcel.writeInt(resourceInfo.getChannelNo());
            parcel.writeInt(resourceInfo.getGroupId());
            parcel.writeString(resourceInfo.getStreamBizUrl());
            parcel.writeInt(resourceInfo.getIsCamera());
            parcel.writeInt(resourceInfo.getPermission());
            parcel.writeString(resourceInfo.getResourceCategory());
            parcel.writeString(resourceInfo.getExtInfo());
            parcel.writeString(resourceInfo.getDeviceSerial());
            // Null is encoded as -1 so that read rebuilds null rather than an empty list.
            if (resourceInfo.getFailFilters() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resourceInfo.getFailFilters().size());
                for (FailFilter failFilter : resourceInfo.getFailFilters()) {
                    FailFilter$$Parcelable.write(failFilter, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(resourceInfo.getGroupName());
            parcel.writeString(resourceInfo.getDeviceCategory());
            parcel.writeString(resourceInfo.getResourceIdentifier());
            // Handled by the converter named on the setVideoQualityInfos setter; read uses the
            // same converter at the matching slot.
            new VideoQualityInfoRealmListParcelConverter().toParcel(resourceInfo.getVideoQualityInfos(), parcel);
            parcel.writeInt(resourceInfo.getVideoLevel());
            parcel.writeString(resourceInfo.getName());
            parcel.writeString(resourceInfo.getSetTag());
            parcel.writeString(resourceInfo.getLocalIndex());
            parcel.writeString(resourceInfo.getCategory());
            parcel.writeInt(resourceInfo.getIsShared());
            parcel.writeInt(resourceInfo.getResourceType());
        }
    }
}
