/*
 * Holds the mutable state of one player function button. The type is fixed at construction, and
 * everything else is changed in place by the holders and views that share the instance. Which
 * fields matter depends on the type: status and timing for all, and PTZ, zoom, fisheye, talk or
 * capture paths for specific buttons. extendOperationInfo1 and extendOperationInfo2 let one button
 * reference others, as the LAN PTZ button references the capture and record buttons.
 */
package com.videogo.play.component.base.item

import com.videogo.playerdata.live.PlayQualityInfo

/**
 * 功能按钮信息类
 */
class OperationInfo(val operationType: OperationType) {

    /**
     * 速率
     */
    var videoLevel = 0


    /**
     * In LanItemDataHolder, serial, channel and data type are set only on the PTZ button.
     */
    var channelNo = 0

    var deviceSerial: String? = null

    /**
     * Quality choices offered by a VIDEO_LEVEL button. It stays null for other types.
     */
    var videoQualityList: List<PlayQualityInfo>? = null

    /**
     * 功能的状态 see [OperationStatus]
     */
    var operationStatus: OperationStatus = OperationStatus.INIT

    var lastOperationTime = 0L

    var resultCode = 0;

    var isSendingPtzCommand = false

    var isPtzCollect = false

    var lastPtzCommand = -1

    var playerDataType: PlayerDataType? = null

    /**
     * 水平图标id
     */
    var horizontalResId = 0
    /**
     * 竖直图标id
     */
    var verticalResId = 0
    /**
     * 功能名称
     */
    var operationName: String = ""
    /**
     * 功能描述文本
     */
    var operationText: String = ""

    /**
     * 动画标识
     */
    var anim = false
    /**
     * 截图、录像路径
     */
    var capturePath: String? = null
    var recordPath: String? = null

    /**
     * 是否支持缩放标识
     */
    var isZoomable = false
    /**
     * 已经放大倍数
     */
    var zoomScale = 0f
    /**
     * 点击放大参数
     */
    var enlargeScale = 0f
    var lastEnlargeTime = 0L

    /**
     * 鱼眼全景信息
     */
    var fecPlace = 0
    var fecCorrect = 0
    var fecWallCorrectType = 0
    var fecCeilingCorrectType = 0

    /**
     * 扩展功能
     */
    var extendOperationInfo1: OperationInfo? = null
    var extendOperationInfo2: OperationInfo? = null

    var switchOn = false

    var isDuplexTalk = false

    /**
     * 巡航标识
     */
    var ptzCruise = false
    var isPtzCruiseOn = false

    /**
     * 对讲模式切换标识
     */
    var talkModeSwitch: Boolean = false

}
