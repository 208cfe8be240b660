/*
 * Copies a DorreLixResourceInfo into an Android Parcel and back by writing and reading its
 * properties in one fixed order. The video-quality list goes through
 * VideoQualityInfoRealmListParcelConverter, and each FailFilter goes through
 * FailFilter$$Parcelable. An IdentityCollection shared across one write or one read gives each
 * object an integer identity, so an object already written is sent again as just that integer.
 * CREATOR and writeToParcel each start a fresh collection, so identities never carry over between
 * parcels. read and write must keep the same field order: a change to one alone shifts and
 * corrupts every later field.
 */
package com.dorrelix.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrelix.device.http.bean.adapter.VideoQualityInfoRealmListParcelConverter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorreLixResourceInfo$$Parcelable
        implements Parcelable, ParcelWrapper<DorreLixResourceInfo> {

    /**
     * Android calls createFromParcel to rebuild the wrapper on the receiving side; each call gets
     * its own IdentityCollection, so identities from one parcel are never matched against another.
     */
    public static final Parcelable.Creator<DorreLixResourceInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<DorreLixResourceInfo$$Parcelable>() {
        @Override
        public DorreLixResourceInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new DorreLixResourceInfo$$Parcelable(DorreLixResourceInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DorreLixResourceInfo$$Parcelable[] newArray(int size) {
            return new DorreLixResourceInfo$$Parcelable[size];
        }
    };

    /**
     * The wrapped model, handed back as is by getParcel and serialized by writeToParcel.
     */
    private DorreLixResourceInfo resourceInfo;

    public DorreLixResourceInfo$$Parcelable(DorreLixResourceInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    @Override
    public DorreLixResourceInfo getParcel() {
        return resourceInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(resourceInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the identity integer first. If the collection already holds it and the slot is still
     * only reserved, it throws ParcelerRuntimeException. If it holds a finished instance, that
     * same instance is returned and no field data is read. Otherwise a new object is built from
     * the stream.
     */
    public static DorreLixResourceInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DorreLixResourceInfo) identityCollection.get(identity);
        } else {
            // The empty object is registered under a freshly reserved key before any field is
            // read, so nested reads that share this collection, such as the FailFilter reads,
            // already find it there.
            int realIdentity = identityCollection.reserve();
            DorreLixResourceInfo resourceInfo = new DorreLixResourceInfo();
            identityCollection.put(realIdentity, resourceInfo);
            resourceInfo.setResourceId(parcel.readString());
            resourceInfo.setChannelNo(parcel.readInt());
            resourceInfo.setGroupId(parcel.readInt());
            resourceInfo.setIsCamera(parcel.readInt());
            resourceInfo.setExtInfo(parcel.readString());
            resourceInfo.setGlobalStatus(parcel.readInt());
            // The converter reads the list in its own format, which must match what toParcel
            // writes in write; its result is cast to the raw RealmList.
            resourceInfo.setVideoQualityInfos((RealmList) (new VideoQualityInfoRealmListParcelConverter()).fromParcel(parcel));
            resourceInfo.setSetTag(parcel.readString());
            resourceInfo.setLocalIndex(parcel.readString());
            resourceInfo.setConceal(parcel.readInt());
            resourceInfo.setSetTagName(parcel.readString());
            resourceInfo.setStreamBizUrl(parcel.readString());
            resourceInfo.setPermission(parcel.readInt());
            resourceInfo.setExtInfoJson(parcel.readString());
            resourceInfo.setResourceCategory(parcel.readString());
            resourceInfo.setDeviceSerial(parcel.readString());
            // a negative size marks a null list
            int size = parcel.readInt();
            ArrayList list;
            // A size of -1, as written for a null list, gives null; 0 gives an empty list; for
            // example 2 reads two FailFilters in a row.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList(size);

                for (int i = 0; i < size; ++i) {
                    // Passing the same collection means a FailFilter that appears more than once
                    // in the stream is read back as one shared instance.
                    list.add(FailFilter$$Parcelable.read(parcel, identityCollection));
                }
            }
            resourceInfo.setFailFilters(list);
            resourceInfo.setGroupName(parcel.readString());
            resourceInfo.setDeviceCategory(parcel.readString());
            resourceInfo.setResourceIdentifier(parcel.readString());
            resourceInfo.setVideoLevel(parcel.readInt());
            resourceInfo.setName(parcel.readString());
            resourceInfo.setCategory(parcel.readString());
            resourceInfo.setIsShared(parcel.readInt());
            resourceInfo.setResourceType(parcel.readInt());
            // Also stores the object under the identity taken from the stream, so a later
            // reference carrying that identity returns this instance.
            identityCollection.put(identity, resourceInfo);
            return resourceInfo;
        }
    }

    /**
     * getKey returns -1 for an object not yet seen; put then assigns an identity, which is written
     * first, followed by every field. If the same info is written twice with one collection, the
     * second write emits only its integer identity.
     */
    public static void write(DorreLixResourceInfo resourceInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(resourceInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(resourceInfo));
            parcel.writeString(resourceInfo.getResourceId());
            parcel.writeInt(resourceInfo.getChannelNo());
            parcel.writeInt(resourceInfo.getGroupId());
            parcel.writeInt(resourceInfo.getIsCamera());
            parcel.writeString(resourceInfo.getExtInfo());
            parcel.writeInt(resourceInfo.getGlobalStatus());
            (new VideoQualityInfoRealmListParcelConverter()).toParcel(resourceInfo.getVideoQualityInfos(), parcel);
            parcel.writeString(resourceInfo.getSetTag());
            parcel.writeString(resourceInfo.getLocalIndex());
            parcel.writeInt(resourceInfo.getConceal());
            parcel.writeString(resourceInfo.getSetTagName());
            parcel.writeString(resourceInfo.getStreamBizUrl());
            parcel.writeInt(resourceInfo.getPermission());
            parcel.writeString(resourceInfo.getExtInfoJson());
            parcel.writeString(resourceInfo.getResourceCategory());
            parcel.writeString(resourceInfo.getDeviceSerial());
            // A null list is written as -1 and read back as null; an empty list writes 0 and comes
            // back as an empty ArrayList.
            if (resourceInfo.getFailFilters() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(resourceInfo.getFailFilters().size());
                Iterator iterator = resourceInfo.getFailFilters().iterator();

                while (iterator.hasNext()) {
                    FailFilter filter = (FailFilter) iterator.next();
                    // Each filter shares this collection, so a repeated filter is written in full
                    // only once.
                    FailFilter$$Parcelable.write(filter, parcel, flags, identityCollection);
                }
            }

            parcel.writeString(resourceInfo.getGroupName());
            parcel.writeString(resourceInfo.getDeviceCategory());
            parcel.writeString(resourceInfo.getResourceIdentifier());
            parcel.writeInt(resourceInfo.getVideoLevel());
            parcel.writeString(resourceInfo.getName());
            parcel.writeString(resourceInfo.getCategory());
            parcel.writeInt(resourceInfo.getIsShared());
            parcel.writeInt(resourceInfo.getResourceType());
        }
    }

    /**
     * Returns 0, so no special content such as file descriptors is declared.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
