/*
 * Wraps a BellCallRecordInfo so it can travel through an Android Parcel. It writes thirteen
 * properties in a fixed order: five ints, seven strings, and a nested AnalysisData delegated to
 * AnalysisData$$Parcelable. write and read share one IdentityCollection with that nested wrapper,
 * so an object met twice in the same parcel is written once and later referenced by its integer
 * id. CREATOR and writeToParcel each start a fresh collection. read must consume values in exactly
 * the order write produced them.
 */
package com.videogo.model.v3.cateye;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BellCallRecordInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cateye.BellCallRecordInfo>
{

    public com.videogo.model.v3.cateye.BellCallRecordInfo bellCallRecordInfo$$0;
    /**
     * Android looks up this static field to rebuild wrappers; each createFromParcel call unwraps
     * through read with a new identity collection.
     */
    public static final android.os.Parcelable.Creator<com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable>() {


        @Override
        public com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.cateye.BellCallRecordInfo$$Parcelable[size] ;
        }

    }
    ;

    public BellCallRecordInfo$$Parcelable(com.videogo.model.v3.cateye.BellCallRecordInfo bellCallRecordInfo) {
        bellCallRecordInfo$$0 = bellCallRecordInfo;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(bellCallRecordInfo$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A record already in identityMap is written as its key alone; otherwise the new key from put
     * comes first, then the properties.
     */
    public static void write(com.videogo.model.v3.cateye.BellCallRecordInfo bellCallRecordInfo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int key = identityMap .getKey(bellCallRecordInfo);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(bellCallRecordInfo));
            parcel .writeInt(bellCallRecordInfo .getChannelNo());
            // The field is passed as it stands rather than through getAnalysisData, so data not
            // yet decoded from analysisResult is handed over as null; the nested writer shares
            // identityMap.
            com.videogo.alarm.AnalysisData$$Parcelable.write(bellCallRecordInfo .analysisData, parcel, flags, identityMap);
            parcel .writeInt(bellCallRecordInfo .getCrypt());
            parcel .writeString(bellCallRecordInfo .getCallingTime());
            // analysisResult is read from the field directly, as the record has no getter for it;
            // both the raw text and any decoded data travel in the parcel.
            parcel .writeString(bellCallRecordInfo .analysisResult);
            parcel .writeInt(bellCallRecordInfo .getMsgStatus());
            parcel .writeString(bellCallRecordInfo .getCallingId());
            parcel .writeInt(bellCallRecordInfo .getCallingStatus());
            parcel .writeString(bellCallRecordInfo .getDeviceSerial());
            parcel .writeString(bellCallRecordInfo .getPicUrl());
            parcel .writeString(bellCallRecordInfo .getCallingMessage());
            parcel .writeString(bellCallRecordInfo .getChecksum());
            // This must remain the last value, paired with setAnalysisType at the end of read.
            parcel .writeInt(bellCallRecordInfo .getAnalysisType());
        }
    }

    @Override
    public com.videogo.model.v3.cateye.BellCallRecordInfo getParcel() {
        return bellCallRecordInfo$$0;
    }

    /**
     * Reads the leading id. A known id returns the earlier record, while one still marked reserved
     * throws ParcelerRuntimeException, because the record is referenced before it has been built.
     */
    public static com.videogo.model.v3.cateye.BellCallRecordInfo read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey( identity )) {
                if (identityMap .isReserved( identity )) {
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }

                return ((com.videogo.model.v3.cateye.BellCallRecordInfo) identityMap .get( identity ));
            } else {
                com.videogo.model.v3.cateye.BellCallRecordInfo bellCallRecordInfo;
                // The new record is registered in a reserved slot before its fields are read,
                // because the nested AnalysisData read below uses the same identityMap. It is
                // stored under the parcel's id only after all thirteen values are set.
                int reservation = identityMap .reserve();
                bellCallRecordInfo = new com.videogo.model.v3.cateye.BellCallRecordInfo();
                identityMap .put( reservation , bellCallRecordInfo);
                bellCallRecordInfo .setChannelNo(parcel .readInt());
                // Setting the decoded data here fills the cache, so getAnalysisData returns it
                // without decoding analysisResult again unless the value read was null.
                bellCallRecordInfo .setAnalysisData(com.videogo.alarm.AnalysisData$$Parcelable.read(parcel, identityMap));
                bellCallRecordInfo .setCrypt(parcel .readInt());
                bellCallRecordInfo .setCallingTime(parcel .readString());
                bellCallRecordInfo .setAnalysisResult(parcel .readString());
                bellCallRecordInfo .setMsgStatus(parcel .readInt());
                bellCallRecordInfo .setCallingId(parcel .readString());
                bellCallRecordInfo .setCallingStatus(parcel .readInt());
                bellCallRecordInfo .setDeviceSerial(parcel .readString());
                bellCallRecordInfo .setPicUrl(parcel .readString());
                bellCallRecordInfo .setCallingMessage(parcel .readString());
                bellCallRecordInfo .setChecksum(parcel .readString());
                bellCallRecordInfo .setAnalysisType(parcel .readInt());
                identityMap .put( identity , bellCallRecordInfo);
                return bellCallRecordInfo;
            }
    }

}
