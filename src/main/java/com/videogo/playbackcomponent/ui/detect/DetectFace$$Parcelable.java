/*
 * Writes a DetectFace into an Android Parcel and rebuilds it from one, in the wrapper form
 * Parceler uses. writeToParcel and CREATOR each start a fresh IdentityCollection and call the
 * static write or read. That collection is also passed into FaceRect$$Parcelable, so an object
 * seen twice in one parcel is written once and read back as a single instance. The field order in
 * write and read must stay identical.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.model.v3.cateye.FaceRect$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * DO NOT CHANGE! Generated class. To modify code generated,
 * adjust the {@link org.parceler.Parcel} annotated bean class instead.
 */
public class DetectFace$$Parcelable
    implements Parcelable, ParcelWrapper<com.videogo.playbackcomponent.ui.detect.DetectFace>
{

    public DetectFace detectFace;

    public DetectFace$$Parcelable(DetectFace face) {
        this.detectFace = face;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detectFace, parcel, flags, new IdentityCollection());
    }

    public static void write(DetectFace face, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this parcel. Any other value is the
        // key from an earlier put, so only that key is written as a back-reference. Example:
        // writing the same face twice writes all its fields the first time and just its key the
        // second time.
        int identity = identityMap .getKey(face);
        if (identity != (-1)) {
            parcel .writeInt(identity) ;
        } else {
            parcel .writeInt(identityMap .put(face));
            // The order here is picUrl, crypt, checkSum, faceRect, deviceId. read takes the values
            // in the same order, so changing one side alone shifts every later value.
            parcel .writeString(face .picUrl);
            parcel .writeInt(face .crypt);
            parcel .writeString(face .checkSum);
            FaceRect$$Parcelable.write(face .faceRect, parcel , flags, identityMap);
            parcel .writeString(face .deviceId);
        }
    }

    @Override
    public DetectFace getParcel() {
        return detectFace;
    }

    public static final Parcelable.Creator<DetectFace$$Parcelable> CREATOR = new Parcelable.Creator<DetectFace$$Parcelable>() {


        @Override
        public DetectFace$$Parcelable[] newArray(int size) {
            return new DetectFace$$Parcelable[size] ;
        }

        @Override
        public DetectFace$$Parcelable createFromParcel(Parcel parcel) {
            return new DetectFace$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    public static DetectFace read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DetectFace) identityMap .get(identity));
        } else {
            // The new instance is stored under a reserved key before its fields are read, and
            // under the written identity afterwards. A key that is still reserved when looked up
            // means a back-reference to an object that is still being built, which is rejected
            // above.
            int reservation = identityMap .reserve();
            DetectFace face = new DetectFace();
            identityMap .put(reservation, face);
            face .picUrl = parcel .readString();
            face .crypt = parcel .readInt();
            face .checkSum = parcel .readString();
            face .faceRect = FaceRect$$Parcelable.read(parcel , identityMap);
            face .deviceId = parcel .readString();
            identityMap .put(identity, face);
            return face;
        }
    }

}
