/*
 * Holds a detection type with an optional member id and nickname. The one-argument constructor
 * leaves both strings null, and the three-argument constructor fills all of them.
 */
package com.videogo.playbackcomponent.data

/**
 * 智能检测信息
 */
class DetectionInfo(type: Int) {

    var type = 0;
    var memberId: String? = null
    var nickname: String? = null
    constructor(type:Int,memberId:String?,nickname:String?):this(type){
        this.type = type
        this.memberId = memberId
        this.nickname = nickname
    }
    init {
        this.type = type
    }


}
