/*
 * Wraps a SearchInfo so it can be passed through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to the static write/read pair, which must handle
 * the same four string fields in the same order. An instance already recorded in the current
 * collection is written only as its integer key, and read hands back the instance already rebuilt
 * for that key, so repeated references come back as one object.
 */
package com.videogo.message.detail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchInfo$$Parcelable implements Parcelable, ParcelWrapper<SearchInfo> {

    private SearchInfo searchInfo$$0;

    public SearchInfo$$Parcelable(SearchInfo searchInfo$$0) {
        this.searchInfo$$0 = searchInfo$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection per top-level write means identity keys only have meaning
        // inside this one parcel.
        SearchInfo$$Parcelable.write(searchInfo$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(SearchInfo searchInfo$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an instance not yet recorded; a known instance is written as its key
        // alone, with no fields after it.
        int identity$$1 = identityMap$$1.getKey(searchInfo$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // put records the instance and returns its new key, written ahead of the fields so
            // read can check the key before reading anything else.
            parcel$$3.writeInt(identityMap$$1.put(searchInfo$$1));
            parcel$$3.writeString(searchInfo$$1.extension);
            parcel$$3.writeString(searchInfo$$1.tagCode);
            parcel$$3.writeString(searchInfo$$1.deviceSerialInfo);
            parcel$$3.writeString(searchInfo$$1.alarmDayTime);
        }
    }

    @SuppressWarnings("unchecked")
    public static SearchInfo read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        // A key seen earlier in this parcel resolves to the existing instance, but a key that is
        // only reserved means that object is still being built, so the method throws instead of
        // returning it half-filled.
        if (identityMap$$2.containsKey(identity$$2)) {
            if(identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchInfo) identityMap$$2.get(identity$$2);
        }
        SearchInfo searchInfo$$2 = null;
        // The new instance is stored under a reserved slot before any field is read, so nested
        // lookups during the reads can find it.
        int realIdentity$$0 = identityMap$$2.reserve();
        searchInfo$$2 = new SearchInfo();
        identityMap$$2.put(realIdentity$$0, searchInfo$$2);
        // Reads run extension, tagCode, deviceSerialInfo, alarmDayTime, matching the order of the
        // writes in write.
        searchInfo$$2.extension = parcel$$4.readString();
        searchInfo$$2.tagCode = parcel$$4.readString();
        searchInfo$$2.deviceSerialInfo = parcel$$4.readString();
        searchInfo$$2.alarmDayTime = parcel$$4.readString();
        // Registering under the key read from the parcel lets later references to the same key in
        // this parcel resolve to this instance.
        identityMap$$2.put(identity$$2, searchInfo$$2);
        return searchInfo$$2;
    }

    public SearchInfo getParcel() {
        return searchInfo$$0;
    }

    public static final Creator<SearchInfo$$Parcelable> CREATOR = new Creator<SearchInfo$$Parcelable>() {
        @Override
        public SearchInfo$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new SearchInfo$$Parcelable(SearchInfo$$Parcelable.read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public SearchInfo$$Parcelable[] newArray(int size) {
            return new SearchInfo$$Parcelable[size];
        }
    };
}
