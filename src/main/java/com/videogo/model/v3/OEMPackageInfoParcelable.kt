/*
 * Turns an OEMPackageInfo into Parcel data and back so it can travel as an Android Parcelable.
 * writeToParcel calls write and CREATOR calls read, each with its own new IdentityCollection. Both
 * sides follow one fixed layout: an identity int, a presence int and, when present, a long for
 * expireTime, then six strings. An instance already met in the same pass is written as only its
 * identity and read back as the same object.
 */
package com.videogo.model.v3

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler locates this wrapper by the "$$Parcelable" suffix of the model class name
class `OEMPackageInfo$$Parcelable`(@JvmField var `oEMPackageInfo$$0`: OEMPackageInfo) : Parcelable,ParcelWrapper<OEMPackageInfo> {
    companion object  {
        @JvmField
        final val CREATOR: Parcelable.Creator<`OEMPackageInfo$$Parcelable`>
        init {
            CREATOR = object : Parcelable.Creator<`OEMPackageInfo$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `OEMPackageInfo$$Parcelable` {
                    return `OEMPackageInfo$$Parcelable`(`OEMPackageInfo$$Parcelable`.read(parcel, IdentityCollection()))
                }
                override fun newArray(size: Int): Array<`OEMPackageInfo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
        }
@JvmStatic
fun read (parcel: Parcel, identityMap: IdentityCollection): OEMPackageInfo {
val identity = parcel.readInt()
if (identityMap.containsKey(identity)) {
// A reserved key means that object is still being filled in, so returning it would hand out a
// half-built instance.
if (identityMap.isReserved(identity)) {
throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
} else {
return identityMap.get(identity) as OEMPackageInfo
}
} else {
// The new object is parked under a fresh reservation before any field is read, and it is
// registered under the written identity only once it is complete.
val reservation = identityMap.reserve()
val `object` = OEMPackageInfo()
identityMap.put(reservation, `object`)
// A negative flag means null; write puts -1 for null and 1 otherwise, so an expireTime of 5 is
// read back as the int 1 followed by the long 5.
`object`.expireTime = if (parcel.readInt() < 0) null else java.lang.Long.valueOf(parcel.readLong())
`object`.noticeMsg = parcel.readString()
`object`.createTime = parcel.readString()
`object`.packageId = parcel.readString()
`object`.noticeUrl = parcel.readString()
`object`.forceVersion = parcel.readString()
`object`.packageType = parcel.readString()
identityMap.put(identity, `object`)
return `object`
}
}
        @JvmStatic
        fun write (packageInfo: OEMPackageInfo, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an object not yet in this collection.
            val identity = identityMap.getKey(packageInfo)
            if (identity != -1) {
                out.writeInt(identity)
            } else {
                out.writeInt(identityMap.put(packageInfo))
                if (packageInfo.expireTime == null) {
                    out.writeInt(-1)
                } else {
                    out.writeInt(1)
                    out.writeLong(packageInfo.expireTime!!)
                }
                // The string order must match read exactly, since Parcel entries carry no names.
                out.writeString(packageInfo.noticeMsg)
                out.writeString(packageInfo.createTime)
                out.writeString(packageInfo.packageId)
                out.writeString(packageInfo.noticeUrl)
                out.writeString(packageInfo.forceVersion)
                out.writeString(packageInfo.packageType)
            }
        }
    }

    override fun getParcel(): OEMPackageInfo {
        return `oEMPackageInfo$$0`
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(`oEMPackageInfo$$0`,out,flags, IdentityCollection())
    }
}
