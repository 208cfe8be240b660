/*
 * Serializes and restores a DetectionRecordInfo.MemberData through Parceler. It is used on its own
 * through CREATOR and writeToParcel, and nested inside the DetectionRecordInfo wrapper, which
 * passes in its own identity map. The stream is an identity id followed by nickName, then a
 * presence marker with an optional long for detectTime, then memberId. Read must consume exactly
 * what write produced, in the same order.
 */
package com.videogo.model.v3.cateye;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetectionRecordInfo$MemberData$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData>
{

    public com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData memberData$$0;

    public DetectionRecordInfo$MemberData$$Parcelable(com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData memberData$$0) {
        this.memberData$$0 = memberData$$0;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public final static Creator<com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable> CREATOR = new Creator<com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable>() {
        @Override
        public com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map for each standalone read; nested reads get the parent's map
            // instead.
            return new com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable[] newArray(int size) {
            return new com.videogo.model.v3.cateye.DetectionRecordInfo$MemberData$$Parcelable[size] ;
        }
    };

    @SuppressWarnings("unchecked")
    public static com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData read(Parcel parcel, IdentityCollection identityMap) {
        com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData memberData;
        // A previously seen id returns the already built MemberData, so one instance referenced
        // twice stays one instance.
        int _id = parcel.readInt();
        if (identityMap.containsKey(_id)) {
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData) identityMap.get(_id);
        }
        // The instance is reserved and registered before its fields are read, and it is put under
        // the parcel id only once all fields are set.
        int key$0 = identityMap.reserve();
        memberData = new com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData();
        identityMap.put(key$0, memberData);
        memberData.nickName = parcel.readString();
        // The int before detectTime is a null marker. Negative means absent and no long follows;
        // any other value means a long follows. Example: detectTime 1500 is written as 1 then 1500
        // and read back as 1500, while null is written as -1 alone and read back as null. The
        // condition runs first, so the long is consumed only when present.
        memberData.detectTime = ((parcel.readInt() < 0)?null:parcel.readLong());
        memberData.memberId = parcel.readString();
        identityMap.put(_id, memberData);
        return memberData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(memberData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData memberData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int _id = identityMap.getKey(memberData);
        // A value other than -1 means this MemberData was written earlier in the same parcel, so
        // only its id goes out.
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        _id = identityMap.put(memberData);
        parcel.writeInt(_id);
        parcel.writeString(memberData.nickName);
        // detectTime is a boxed Long that may be null and cannot go straight to writeLong, so the
        // marker lets read tell the two cases apart.
        if (memberData.detectTime == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(memberData.detectTime);
        }
        parcel.writeString(memberData.memberId);
    }

    @Override
    public com.videogo.model.v3.cateye.DetectionRecordInfo.MemberData getParcel() {
        return memberData$$0;
    }

}
