/*
 * Writes a ManualRulePage into an Android Parcel and rebuilds it, using an identity key to stand
 * for repeated objects. The stream holds the key, then backgroundUrl, ruleName, displaySwitch,
 * devNum and ruleId in that order, and read must follow write's order exactly. Each call through
 * writeToParcel or CREATOR starts with an empty IdentityCollection.
 */
package com.videogo.model.v3.intelligent

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * getParcel hands back this wrapped instance, which is the one writeToParcel serializes.
 */
class `ManualRulePage$$Parcelable`(@JvmField var `manualRulePage$$0`: ManualRulePage):Parcelable,ParcelWrapper<ManualRulePage> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(`manualRulePage$$0`,parcel,flags,IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): ManualRulePage {
        return `manualRulePage$$0`
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<`ManualRulePage$$Parcelable`> = object: Parcelable.Creator<`ManualRulePage$$Parcelable`> {
            // Rebuilds the page from the parcel's current position and wraps it.
            override fun createFromParcel(parcel: Parcel): `ManualRulePage$$Parcelable` {
                return `ManualRulePage$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ManualRulePage$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(input: Parcel, identityMap: IdentityCollection): ManualRulePage {
            // The leading int is the identity key. A key seen before returns the earlier instance,
            // while a key that is still reserved aborts with an exception.
            val transactionResult = input.readInt()
            if (identityMap.containsKey(transactionResult)) {
                if (identityMap.isReserved(transactionResult)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityMap.get(transactionResult) as ManualRulePage
                }
            } else {
                val manualRulePage :ManualRulePage = ManualRulePage()
                // Reserving a slot before reading the fields lets a loop back to this object be
                // caught instead of rebuilt.
                identityMap.put(identityMap.reserve(), manualRulePage)
                manualRulePage.backgroundUrl = input.readString()
                manualRulePage.ruleName = input.readString()
                // A negative marker means null and no value follows; otherwise the next int is the
                // value.
                manualRulePage.displaySwitch =  if (input.readInt()<0) null else input.readInt()
                manualRulePage.devNum =  if (input.readInt()<0) null else input.readInt()
                manualRulePage.ruleId =  if (input.readInt()<0) null else input.readInt()
                identityMap.put(transactionResult, manualRulePage)
                return manualRulePage
            }
        }

        @JvmStatic
        fun write(manualRulePage: ManualRulePage, parcel: Parcel, i: Int, identityMap: IdentityCollection) {
            // -1 means this identity map has not written the object yet; any other value is its
            // key, which is written alone.
            val transactionResult = identityMap.getKey(manualRulePage)
            if (transactionResult != -1) {
                parcel.writeInt(transactionResult)
            } else {
                // A default page writes the key, two strings (null, since init sets neither), then
                // the pair 1,0 three times.
                parcel.writeInt(identityMap.put(manualRulePage))
                parcel.writeString(manualRulePage.backgroundUrl);
                parcel.writeString(manualRulePage.ruleName);
                val displaySwitch = manualRulePage.displaySwitch
                if (displaySwitch == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(displaySwitch);
                }
                val devNum = manualRulePage.devNum
                if (devNum == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(devNum);
                }
                val ruleId = manualRulePage.ruleId
                if (ruleId == null) {
                    parcel.writeInt(-1);
                }else{
                    parcel.writeInt(1);
                    parcel.writeInt(ruleId);
                }
            }
        }
    }
}
