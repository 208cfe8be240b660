/*
 * Copies a FamilyIdDeviceSerial into a Parcel and back so it can be passed as an Android
 * Parcelable. Writing goes from writeToParcel to write, and reading goes from CREATOR to read.
 * Each call starts a new IdentityCollection, so identities mean something only within one parcel.
 * The layout is an identity int, a null flag plus a long for familyId, then deviceSerial and
 * familyIdDeviceSerialInfo as strings.
 */
package com.videogo.model.v3.device

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler locates this wrapper by the "$$Parcelable" suffix of the model class name
class `FamilyIdDeviceSerial$$Parcelable`(@JvmField var `familyIdDeviceSerial$$0`: FamilyIdDeviceSerial) : Parcelable,ParcelWrapper<FamilyIdDeviceSerial> {
    companion object  {
        @JvmField
        final val CREATOR: Parcelable.Creator<`FamilyIdDeviceSerial$$Parcelable`>
        init {
            CREATOR = object : Parcelable.Creator<`FamilyIdDeviceSerial$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `FamilyIdDeviceSerial$$Parcelable` {
                    return `FamilyIdDeviceSerial$$Parcelable`(`FamilyIdDeviceSerial$$Parcelable`.read(parcel, IdentityCollection()))
                }
                override fun newArray(size: Int): Array<`FamilyIdDeviceSerial$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
        }
        @JvmStatic
        fun read (parcel: Parcel, identityMap: IdentityCollection): FamilyIdDeviceSerial {
            val identity = parcel.readInt()
            // A known identity means this instance was already written earlier in the same pass,
            // and only its number follows.
            if (identityMap.containsKey(identity)) {
                // Still reserved means that instance is being built right now, so the only outcome
                // is the exception.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(identity) as FamilyIdDeviceSerial
                }
            } else {
                val reservation = identityMap.reserve()
                val `object` = FamilyIdDeviceSerial()
                identityMap.put(reservation, `object`)
                // Any negative flag reads as null; for a familyId of 42, write emits 1 and then
                // the long 42, which comes back as 42.
                `object`.familyId = if (parcel.readInt() < 0) null else java.lang.Long.valueOf(parcel.readLong())
                `object`.deviceSerial = parcel.readString()
                `object`.familyIdDeviceSerialInfo = parcel.readString()
                // Only now is the finished object findable by its written identity.
                identityMap.put(identity, `object`)
                return `object`
            }
        }
        @JvmStatic
        fun write (familyIdDeviceSerial: FamilyIdDeviceSerial, out: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(familyIdDeviceSerial)
            if (identity != -1) {
                out.writeInt(identity)
            } else {
                // put assigns the next identity and returns it, and read expects that number
                // before any field.
                out.writeInt(identityMap.put(familyIdDeviceSerial))
                if (familyIdDeviceSerial.familyId == null) {
                    out.writeInt(-1)
                } else {
                    out.writeInt(1)
                    out.writeLong(familyIdDeviceSerial.familyId!!)
                }
                // The order is the same as in read: deviceSerial before familyIdDeviceSerialInfo.
                out.writeString(familyIdDeviceSerial.deviceSerial)
                out.writeString(familyIdDeviceSerial.familyIdDeviceSerialInfo)
            }
        }
    }

    override fun getParcel(): FamilyIdDeviceSerial {
        return `familyIdDeviceSerial$$0`
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(`familyIdDeviceSerial$$0`,out,flags, IdentityCollection())
    }
}
