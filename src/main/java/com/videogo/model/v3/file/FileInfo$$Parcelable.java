/*
 * Lets a FileInfo travel in an Android Parcel by writing and reading its file name and file URL
 * through a Parceler IdentityCollection. write and read have to keep the same order: the identity
 * int first, then fileName, then fileUrl. The identity map shared by both directions means a
 * FileInfo that appears more than once in one pass is written in full only the first time.
 */
package com.videogo.model.v3.file;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FileInfo$$Parcelable implements Parcelable, ParcelWrapper<FileInfo> {

    public FileInfo fileInfo$$0;

    public FileInfo$$Parcelable(FileInfo fileInfo) {
        fileInfo$$0 = fileInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fileInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written in this pass. In that case a new identity is
     * recorded and written, followed by both strings. Otherwise only the earlier identity int is
     * written.
     */
    public static void write(FileInfo fileInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(fileInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(fileInfo));
            parcel.writeString(fileInfo.realmGet$fileName());
            parcel.writeString(fileInfo.realmGet$fileUrl());
        }
    }

    @Override
    public FileInfo getParcel() {
        return fileInfo$$0;
    }

    /**
     * Android looks up a Parcelable's static CREATOR field to rebuild instances, and each
     * createFromParcel starts with a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<FileInfo$$Parcelable> CREATOR = new Parcelable.Creator<FileInfo$$Parcelable>() {

        @Override
        public FileInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new FileInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FileInfo$$Parcelable[] newArray(int size) {
            return new FileInfo$$Parcelable[size];
        }
    };

    /**
     * If the identity is already known, the method returns the instance built earlier. The
     * exception is an identity that is still only reserved, which means a loop back to an object
     * under construction, and then it throws. A new object is reserved first, filled from the two
     * strings in write's order, and then stored under the identity that was read.
     */
    public static FileInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FileInfo) identityMap.get(identity);
        }
        int key;
        key = identityMap.reserve();
        FileInfo fileInfo = new FileInfo();
        identityMap.put(key, fileInfo);
        fileInfo.realmSet$fileName(parcel.readString());
        fileInfo.realmSet$fileUrl(parcel.readString());
        identityMap.put(identity, fileInfo);
        return fileInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }
}
