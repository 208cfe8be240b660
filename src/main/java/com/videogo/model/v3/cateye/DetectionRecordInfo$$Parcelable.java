/*
 * Moves a DetectionRecordInfo into and out of an Android Parcel through the Parceler library,
 * wrapping one instance so it can be passed wherever a Parcelable is needed. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and call the static write and read. Those two
 * methods emit and consume the same sequence: an identity id, then the record's fields in a fixed
 * order, with faceRect and memberData handed to their own wrappers' static methods on the same
 * identity map. Read consumes values purely by position, so the order in write and read must stay
 * identical, and a field added to one must be added to the other at the same place.
 */
package com.videogo.model.v3.cateye;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetectionRecordInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cateye.DetectionRecordInfo>
{

    /**
     * Set once by the constructor; after unparceling, createFromParcel fills it with the object
     * read back.
     */
    public com.videogo.model.v3.cateye.DetectionRecordInfo detectionRecordInfo$$0;

    public DetectionRecordInfo$$Parcelable(com.videogo.model.v3.cateye.DetectionRecordInfo detectionRecordInfo$$0) {
        this.detectionRecordInfo$$0 = detectionRecordInfo$$0;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public final static Creator<com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable>() {
        @Override
        public com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read, so ids in one parcel never resolve
            // to objects from another.
            return new com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.cateye.DetectionRecordInfo$$Parcelable[size] ;
        }
    };

    @SuppressWarnings("unchecked")
    public static com.videogo.model.v3.cateye.DetectionRecordInfo read(Parcel parcel, IdentityCollection identityMap) {
        com.videogo.model.v3.cateye.DetectionRecordInfo detectionRecordInfo;
        // The first value is the identity id written by write. If this id was already seen in the
        // same read, the earlier object is returned and no fields are read, so a record shared
        // twice in one parcel comes back as one shared instance.
        int _id = parcel.readInt();
        if (identityMap.containsKey(_id)) {
            // An id that is known but only reserved belongs to an object whose read has not
            // finished, and returning it would hand out a half-built instance, so the read throws
            // instead.
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.cateye.DetectionRecordInfo) identityMap.get(_id);
        }
        // The new instance is registered under a reserved key before any field is read, and it is
        // put under the parcel's id only after every field is set.
        int key$0 = identityMap.reserve();
        detectionRecordInfo = new com.videogo.model.v3.cateye.DetectionRecordInfo();
        identityMap.put(key$0, detectionRecordInfo);
        detectionRecordInfo.faceToken = parcel.readString();
        detectionRecordInfo.faceUrl = parcel.readString();
        detectionRecordInfo.deviceSerial = parcel.readString();
        detectionRecordInfo.internetNickname = parcel.readString();
        // crypt is a plain int and always fills one int slot. The string fields around it may be
        // null, and Parcel.writeString and readString carry null through.
        detectionRecordInfo.crypt = parcel.readInt();
        detectionRecordInfo.checkSum = parcel.readString();
        // Nested objects share this identityMap, so a FaceRect or MemberData already seen
        // elsewhere in the same parcel arrives as a back-reference id rather than a full copy.
        detectionRecordInfo.faceRect = com.videogo.model.v3.cateye.FaceRect$$Parcelable.read(parcel, identityMap);
        detectionRecordInfo.memberType = parcel.readInt();
        detectionRecordInfo.avatar = parcel.readString();
        detectionRecordInfo.memberData = com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable.read(parcel, identityMap);
        detectionRecordInfo.totalCount = parcel.readInt();
        detectionRecordInfo.requestBussId = parcel.readString();
        identityMap.put(_id, detectionRecordInfo);
        return detectionRecordInfo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detectionRecordInfo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cateye.DetectionRecordInfo detectionRecordInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int _id = identityMap.getKey(detectionRecordInfo);
        // getKey gives -1 for an object not yet written; any other value means it was written
        // earlier in this parcel, so only its id is emitted. Example: writing the same record
        // twice with one identityMap produces its full fields once and then just its id.
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        // The record is registered before its fields are written, so a nested write that reaches
        // it again emits only its id.
        _id = identityMap.put(detectionRecordInfo);
        parcel.writeInt(_id);
        parcel.writeString(detectionRecordInfo.faceToken);
        parcel.writeString(detectionRecordInfo.faceUrl);
        parcel.writeString(detectionRecordInfo.deviceSerial);
        parcel.writeString(detectionRecordInfo.internetNickname);
        parcel.writeInt(detectionRecordInfo.crypt);
        parcel.writeString(detectionRecordInfo.checkSum);
        com.videogo.model.v3.cateye.FaceRect$$Parcelable.write(detectionRecordInfo.faceRect, parcel, flags, identityMap);
        parcel.writeInt(detectionRecordInfo.memberType);
        parcel.writeString(detectionRecordInfo.avatar);
        com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable.write(detectionRecordInfo.memberData, parcel, flags, identityMap);
        parcel.writeInt(detectionRecordInfo.totalCount);
        parcel.writeString(detectionRecordInfo.requestBussId);
    }

    @Override
    public com.videogo.model.v3.cateye.DetectionRecordInfo getParcel() {
        return detectionRecordInfo$$0;
    }

}
