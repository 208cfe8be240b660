/*
 * Holds a Realm row linking familyId and deviceSerial, keyed by the familyIdDeviceSerialInfo
 * string rather than by either part; Parceler copies it bean-style.
 */
package com.videogo.model.v3.device

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import org.parceler.Parcel

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
open class FamilyIdDeviceSerial : RealmModel {
    var familyId: Long? = 0L
    @PrimaryKey
    var familyIdDeviceSerialInfo: String? = ""
    var deviceSerial: String? = ""

}
