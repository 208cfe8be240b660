/*
 * Holds one package record that Realm stores with packageId as its primary key and Parceler copies
 * through getters and setters; every field is nullable but starts non-null.
 */
package com.videogo.model.v3

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import org.parceler.Parcel

@RealmClass
@Parcel(Parcel.Serialization.BEAN)
open class OEMPackageInfo : RealmModel {

    @PrimaryKey
    var packageId: String? = ""
    var createTime: String? = ""
    var expireTime: Long? = 1L
    var forceVersion: String? = ""
    var noticeMsg: String? = ""
    var noticeUrl: String? = ""
    var packageType: String? = ""
}
