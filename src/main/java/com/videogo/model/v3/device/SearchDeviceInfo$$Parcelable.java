/*
 * Flattens a SearchDeviceInfo into an Android Parcel and rebuilds it. It uses Parceler's
 * IdentityCollection so that an instance already written in the same pass is sent only as its
 * identity number. writeToParcel and CREATOR each start a fresh identity collection and delegate
 * to the static write and read methods. Those two methods must handle the same fields in the same
 * order: five strings, two ints, seven strings, then two ints. The wrapped object sits in a public
 * field and is returned by getParcel.
 */
package com.videogo.model.v3.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchDeviceInfo$$Parcelable
    implements Parcelable, ParcelWrapper<SearchDeviceInfo>
{

    public SearchDeviceInfo searchDeviceInfo$$0;

    public final static Parcelable.Creator<SearchDeviceInfo$$Parcelable> CREATOR = new Creator<SearchDeviceInfo$$Parcelable>() {
        @Override
        public SearchDeviceInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchDeviceInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchDeviceInfo$$Parcelable[] newArray(int size) {
            return new SearchDeviceInfo$$Parcelable[size];
        }
    };

    public SearchDeviceInfo$$Parcelable(SearchDeviceInfo searchDeviceInfo) {
        searchDeviceInfo$$0 = searchDeviceInfo;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(searchDeviceInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Always writes an int identity first. If the object is already in this collection (getKey is
     * not -1), only that number is written and no fields follow, which keeps repeated references
     * to one instance from being written twice.
     */
    public static void write(SearchDeviceInfo searchDeviceInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(searchDeviceInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // For a new object, put assigns its identity, which is written ahead of the fields so
            // read can register the rebuilt object under the same number. ysDeviceCategory and
            // enumModel are not written. After reading, they are null until their lazy getters
            // compute them again.
            parcel.writeInt(identityCollection .put(searchDeviceInfo));
            parcel.writeString(searchDeviceInfo .getSubSerial());
            parcel.writeString(searchDeviceInfo .getDevicePicPrefix());
            parcel.writeString(searchDeviceInfo .getDisplayName());
            parcel.writeString(searchDeviceInfo .getReleaseVersion());
            parcel.writeString(searchDeviceInfo .getErrorCode());
            parcel.writeInt(searchDeviceInfo .getRelatedDeviceCount());
            parcel.writeInt(searchDeviceInfo .getSupportWifi());
            parcel.writeString(searchDeviceInfo .getVersion());
            parcel.writeString(searchDeviceInfo .getFullSerial());
            parcel.writeString(searchDeviceInfo .getDeviceCategory());
            parcel.writeString(searchDeviceInfo .getRegisterUrl());
            parcel.writeString(searchDeviceInfo .getDefaultPicPath());
            parcel.writeString(searchDeviceInfo .getSupportExt());
            parcel.writeString(searchDeviceInfo .getModel());
            parcel.writeInt(searchDeviceInfo .getAvailableChannelCount());
            parcel.writeInt(searchDeviceInfo .getStatus());
        }
    }

    /**
     * Reads the identity that write put first. A known identity returns the instance already
     * rebuilt in this pass without reading any fields, matching the short form that write emits
     * for repeats.
     */
    public static SearchDeviceInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        SearchDeviceInfo searchDeviceInfo;
        if (identityCollection .containsKey(identity)) {
            // An identity that is known but only reserved belongs to an object still under
            // construction; reaching it again is reported as an instance loop and stops reading.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchDeviceInfo) identityCollection .get(identity);
        } else {
            // Reserves a slot and registers the empty instance before any field is read, so the
            // instance can be found through the collection while it is being filled. The later put
            // stores it under the identity read from the parcel.
            int reservedIdentity = identityCollection .reserve();
            searchDeviceInfo = new SearchDeviceInfo();
            identityCollection .put(reservedIdentity, searchDeviceInfo);
            searchDeviceInfo.setSubSerial(parcel.readString());
            searchDeviceInfo.setDevicePicPrefix(parcel.readString());
            searchDeviceInfo.setDisplayName(parcel.readString());
            searchDeviceInfo.setReleaseVersion(parcel.readString());
            searchDeviceInfo.setErrorCode(parcel.readString());
            searchDeviceInfo.setRelatedDeviceCount(parcel.readInt());
            searchDeviceInfo.setSupportWifi(parcel.readInt());
            searchDeviceInfo.setVersion(parcel.readString());
            searchDeviceInfo.setFullSerial(parcel.readString());
            searchDeviceInfo.setDeviceCategory(parcel.readString());
            searchDeviceInfo.setRegisterUrl(parcel.readString());
            searchDeviceInfo.setDefaultPicPath(parcel.readString());
            searchDeviceInfo.setSupportExt(parcel.readString());
            searchDeviceInfo.setModel(parcel.readString());
            searchDeviceInfo.setAvailableChannelCount(parcel.readInt());
            searchDeviceInfo.setStatus(parcel.readInt());
            identityCollection .put(identity, searchDeviceInfo);
        }
        return searchDeviceInfo;
    }

    @Override
    public SearchDeviceInfo getParcel() {
        return searchDeviceInfo$$0;
    }

}
