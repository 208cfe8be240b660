/*
 * Lets an AnalysisData travel through an Android Parcel by wrapping it with Parceler.
 * writeToParcel and CREATOR hand off to the static write and read methods, and each call starts a
 * fresh IdentityCollection. write emits an identity int and then the fields, with the nested
 * FaceRect written through its own wrapper on the same identity map. read consumes the values in
 * exactly that order. The identity map lets an instance that appears twice be written once and
 * restored as the same object.
 */
package com.videogo.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.cateye.FaceRect$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AnalysisData$$Parcelable
        implements Parcelable, ParcelWrapper<com.videogo.alarm.AnalysisData> {

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    public com.videogo.alarm.AnalysisData analysisData$$0;

    public static final Parcelable.Creator<AnalysisData$$Parcelable> CREATOR = new Parcelable.Creator<AnalysisData$$Parcelable>() {
        @Override
        public AnalysisData$$Parcelable createFromParcel(Parcel source) {
            return new AnalysisData$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public AnalysisData$$Parcelable[] newArray(int size) {
            return new AnalysisData$$Parcelable[size];
        }
    };

    public AnalysisData$$Parcelable(com.videogo.alarm.AnalysisData analysisData) {
        analysisData$$0 = analysisData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(analysisData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.alarm.AnalysisData analysisData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written yet in this pass. Any other value
        // means only the back-reference key is written.
        int identity = identityMap.getKey(analysisData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Field order here must stay in step with read. Reordering or adding a field on only
            // one side shifts every later value.
            parcel.writeInt(identityMap.put(analysisData));
            parcel.writeString(analysisData.faceToken);
            parcel.writeString(analysisData.blName);
            parcel.writeString(analysisData.memberName);
            parcel.writeString(analysisData.avatar);
            // Passing the same identityMap lets a FaceRect that is already written become a
            // back-reference.
            FaceRect$$Parcelable.write(analysisData.faceRect, parcel, flags, identityMap);
            parcel.writeInt(analysisData.type);
            parcel.writeString(analysisData.memberNickName);
            parcel.writeString(analysisData.url);
            parcel.writeString(analysisData.memberId);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.videogo.alarm.AnalysisData getParcel() {
        return analysisData$$0;
    }

    public static com.videogo.alarm.AnalysisData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means the instance is still being built, so there is an instance
            // loop. Reading aborts with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.alarm.AnalysisData) identityMap.get(identity);
        } else {
            // The empty instance is registered before its fields are read, so the nested FaceRect
            // read runs with it already in the map.
            int key = identityMap.reserve();
            com.videogo.alarm.AnalysisData analysisData = new com.videogo.alarm.AnalysisData();
            identityMap.put(key, analysisData);
            analysisData.faceToken = parcel.readString();
            analysisData.blName = parcel.readString();
            analysisData.memberName = parcel.readString();
            analysisData.avatar = parcel.readString();
            analysisData.faceRect = FaceRect$$Parcelable.read(parcel, identityMap);
            analysisData.type = parcel.readInt();
            analysisData.memberNickName = parcel.readString();
            analysisData.url = parcel.readString();
            analysisData.memberId = parcel.readString();
            // Also stores the instance under the key read from the parcel, so later
            // back-references with that key return it.
            identityMap.put(identity, analysisData);
            return analysisData;
        }
    }
}
