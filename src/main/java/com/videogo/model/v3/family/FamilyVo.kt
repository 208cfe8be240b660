/*
 * Defines a family record that Realm stores with id as its primary key and that Parceler copies
 * through its bean accessors; every field is nullable, yet each one starts non-null.
 */
package com.videogo.model.v3.family

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.parceler.Parcel

/**
 * @file FamilyVo
 * @brief 家庭Vo
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
open class FamilyVo : RealmModel {

    /**
     * 家庭序号
     */
    @PrimaryKey
    var id:Long? = null

    /**
     * 家庭名称
     */
    var familyName:String? = null

    /**
     * 设备数量
     */
    var deviceNum:Int? = null

    /**
     * 房间数量
     */
    var roomNum:Int? = null

    /**
     * 家庭创建者(用户名称)
     */

    var creator:String? = null

    /**
     * 是否为默认家庭
     */
    var currentFamily:Boolean? = null

    /**
     * 家庭列表索引
     */
    var index:Int? = null

    /**
     * 是否为家庭拥有者
     */
    var owner:Boolean? = null


    /**
     * Runs after the property initializers, so a new instance has zero counts, empty strings,
     * currentFamily false and owner true instead of nulls.
     */
    init {
        id = 0
        familyName=""
        deviceNum = 0
        roomNum = 0
        creator = ""
        currentFamily = false
        index = 0
        owner = true

    }
}
