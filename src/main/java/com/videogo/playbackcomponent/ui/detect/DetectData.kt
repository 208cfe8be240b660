/*
 * Process-wide holder for detection playback data: detection infos, cloud files in card, record
 * data, a calendar and play data info. Every field is nullable and starts as null.
 */
package com.videogo.playbackcomponent.ui.detect

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.data.DetectionInfo
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData
import com.videogo.playerdata.device.IPlayDataInfo
import java.util.Calendar

object DetectData {
    var detectInfos: List<DetectionInfo>? = null
    var cloudFilesInCard: List<CloudFile>? = null
    var playbackRecordData: YsPlaybackRecordData? = null
    var calendar: Calendar? = null
    var playDataInfo: IPlayDataInfo? = null
}
