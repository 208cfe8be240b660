/*
 * Writes a FamilyVo into an Android Parcel and rebuilds it, wrapping the object so it can travel
 * as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to
 * write and read. Those two share one stream layout: an identity key, then eight fields in a fixed
 * order. read must consume the fields in exactly the order write emits them, or every later value
 * is misaligned. An object seen again in the same map is sent as its key alone and comes back as
 * the same instance.
 */
package com.videogo.model.v3.family

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * getParcel returns this wrapped object unchanged, and writeToParcel serializes it.
 */
class `FamilyVo$$Parcelable`(@JvmField var `familyVo$$0`:FamilyVo):Parcelable,ParcelWrapper<FamilyVo> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(`familyVo$$0`,parcel,flags,IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): FamilyVo {
        return `familyVo$$0`
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<`FamilyVo$$Parcelable`> = object: Parcelable.Creator<`FamilyVo$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `FamilyVo$$Parcelable` {
                return `FamilyVo$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`FamilyVo$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the key first. A key already in the map yields the earlier instance, unless that
         * key is still reserved, which means the object is referenced while its own fields are
         * still being read.
         */
        @JvmStatic
        fun read(input: Parcel, identityMap: IdentityCollection): FamilyVo {
            val transactionResult = input.readInt()
            if (identityMap.containsKey(transactionResult)) {
                if (identityMap.isReserved(transactionResult)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(transactionResult) as FamilyVo
                }
            } else {
                val familyVo :FamilyVo = FamilyVo()
                // Registers the new object under a reserved key before its fields are read, so a
                // nested reference back to it is detected instead of recursing.
                identityMap.put(identityMap.reserve(), familyVo)
                // Each nullable number is a marker int, followed by the value only when the marker
                // is non-negative. A negative marker, such as the -1 that write emits for null,
                // leaves the field null and consumes nothing more.
                familyVo.deviceNum =  if (input.readInt()<0) null else input.readInt()
                // Booleans travel as ints, so only 1 reads back as true.
                familyVo.owner =  if (input.readInt()<0) null else input.readInt()== 1
                familyVo.creator = input.readString()
                familyVo.roomNum =  if (input.readInt()<0) null else input.readInt()
                familyVo.currentFamily =  if (input.readInt()<0) null else input.readInt()== 1
                familyVo.familyName = input.readString()
                familyVo.index =  if (input.readInt()<0) null else input.readInt()
                // id's value is a long, so after a non-negative marker this reads eight bytes
                // instead of four.
                familyVo.id =  if (input.readInt()<0) null else input.readLong()
                // Maps the key taken from the stream to the finished object, so later references
                // to that key resolve to it.
                identityMap.put(transactionResult, familyVo)
                return familyVo
            }
        }

        /**
         * For a default FamilyVo, the stream after the key is 1,0, 1,1, "", 1,0, 1,0, "", 1,0, and
         * then 1 followed by long 0.
         */
        @JvmStatic
        fun write(familyVo: FamilyVo, parcel: Parcel, i: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an object not yet written through this identity map; otherwise
            // only its key goes out and the fields are skipped.
            val transactionResult = identityMap.getKey(familyVo)
            if (transactionResult != -1) {
                parcel.writeInt(transactionResult)
            } else {
                // put assigns and returns a new key, which precedes the fields so read can
                // register the object under it.
                parcel.writeInt(identityMap.put(familyVo))
                val deviceNum = familyVo.deviceNum
                if (deviceNum == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(deviceNum);
                }
                val owner = familyVo.owner
                if (owner == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(if (owner) 1 else 0);
                }
                parcel.writeString(familyVo.creator);
                val roomNum = familyVo.roomNum
                if (roomNum == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(roomNum);
                }
                val currentFamily = familyVo.currentFamily
                if (currentFamily == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(if (currentFamily) 1 else 0);
                }
                parcel.writeString(familyVo.familyName);
                val index = familyVo.index
                if (index == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(index);
                }
                val id = familyVo.id
                if (id == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeLong(id);
                }
            }
        }
    }
}
