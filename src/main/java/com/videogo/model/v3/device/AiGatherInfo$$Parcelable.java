/*
 * Moves an AiGatherInfo through an Android Parcel. writeToParcel calls the static write, and
 * CREATOR calls the static read, each with a new IdentityCollection that maps objects to integer
 * identities for one parcel operation. write emits the identity first and then, only for an object
 * not yet in the map, its properties in a fixed order; read must consume exactly that order.
 * Nested AiResourceInfo and CameraResourceInfo values go through their own wrappers and share the
 * same identity map.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AiGatherInfo$$Parcelable
    implements Parcelable, ParcelWrapper<AiGatherInfo>
{

    public AiGatherInfo aiGatherInfo$$0;

    public AiGatherInfo$$Parcelable(AiGatherInfo aiGatherInfo) {
        aiGatherInfo$$0 = aiGatherInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(aiGatherInfo$$0, parcel, flags, new IdentityCollection());
    }

    public AiGatherInfo getParcel() {
        return aiGatherInfo$$0;
    }

    /**
     * Each createFromParcel starts a fresh identity map, so identities are only meaningful within
     * one top-level read.
     */
    public static final Creator<AiGatherInfo$$Parcelable> CREATOR = new Creator<AiGatherInfo$$Parcelable>() {


        public AiGatherInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new AiGatherInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AiGatherInfo$$Parcelable[] newArray(int size) {
            return new AiGatherInfo$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads the identity first; an identity that is already fully built returns the earlier
     * instance again, so references shared on the write side come back shared.
     */
    public static AiGatherInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still only reserved belongs to an object that is being
            // built further up the call stack, so the read stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else {
                AiGatherInfo existing = (AiGatherInfo) identityMap.get(identity);
                return existing;
            }
        }
        // The new instance is stored under a reserved key before any nested reads, and stored
        // again under the identity read from the parcel at the end.
        int reservation = identityMap.reserve();
        AiGatherInfo aiGatherInfo = new AiGatherInfo();
        identityMap.put(reservation, aiGatherInfo);
        int tempListSize = parcel.readInt();
        ArrayList tempList =  null ;
        // write uses -1 to mark a null list, so a negative size yields null rather than an empty
        // list; a size of 2 reads two AiResourceInfo records.
        if (tempListSize < 0) {
            tempList = null;
        }
        else {
            tempList = new ArrayList(tempListSize);
            for (int index = 0; index < tempListSize; index++) {
                AiResourceInfo aiResourceInfo = AiResourceInfo$$Parcelable.read(parcel, identityMap);
                    tempList.add(aiResourceInfo);
            }
        }
        aiGatherInfo.setTempAiResourceInfoList(tempList);
        aiGatherInfo.setCameraResource(parcel.readInt() == 1);
        aiGatherInfo.setGatherId(parcel.readString());
        aiGatherInfo.setGroupId(parcel.readInt());
        aiGatherInfo.setSetTag(parcel.readString());
        aiGatherInfo.setCameraResourceInfo(CameraResourceInfo$$Parcelable.read(parcel, identityMap));
        int resourceListSize = parcel.readInt();
        ArrayList resourceList =  null ;
        if (resourceListSize < 0) {
            resourceList = null;
        }
        else {
            resourceList = new ArrayList(resourceListSize);
            for (int index = 0; index < resourceListSize; index++) {
                AiResourceInfo aiResourceInfo = AiResourceInfo$$Parcelable.read(parcel, identityMap);
                    resourceList.add(aiResourceInfo);
            }
        }
        // setAiResourceInfoList re-encodes resourceList as JSON and also replaces the temp list
        // set earlier, so the temp list now holds resourceList; the next line then overwrites the
        // JSON with the string read from the parcel.
        aiGatherInfo.setAiResourceInfoList(resourceList);
        aiGatherInfo.setAiResourceIdList(parcel.readString());
        identityMap.put(identity, aiGatherInfo);
        return aiGatherInfo;
    }

    public static void write(AiGatherInfo aiGatherInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(aiGatherInfo);
        // An object already written in this operation is emitted as its identity alone, and read
        // returns the earlier instance for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // put assigns and returns the new identity, which is written before the properties so
            // that read sees it first.
            parcel.writeInt(identityMap.put(aiGatherInfo));
            if (aiGatherInfo.getTempAiResourceInfoList() ==  null ) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(aiGatherInfo.getTempAiResourceInfoList().size());
                for (AiResourceInfo aiResourceInfo : aiGatherInfo.getTempAiResourceInfoList()) {
                    AiResourceInfo$$Parcelable.write(aiResourceInfo, parcel, flags, identityMap);
                }
            }
            // The boolean is encoded as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(aiGatherInfo.isCameraResource() ? 1 : 0);
            parcel.writeString(aiGatherInfo.getGatherId());
            parcel.writeInt(aiGatherInfo.getGroupId());
            parcel.writeString(aiGatherInfo.getSetTag());
            CameraResourceInfo$$Parcelable.write(aiGatherInfo.getCameraResourceInfo(), parcel, flags, identityMap);
            // getAiResourceInfoList returns the temp list when it is non-empty and otherwise
            // parses aiResourceIdList, so this block can write entries even when the temp list is
            // null.
            if (aiGatherInfo.getAiResourceInfoList() ==  null ) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(aiGatherInfo.getAiResourceInfoList().size());
                for (AiResourceInfo aiResourceInfo : aiGatherInfo.getAiResourceInfoList()) {
                    AiResourceInfo$$Parcelable.write(aiResourceInfo, parcel, flags, identityMap);
                }
            }
            parcel.writeString(aiGatherInfo.getAiResourceIdList());
        }
    }
}
