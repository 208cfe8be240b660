/*
 * Holds a mutable pair of stream type and video level values.
 */
package com.videogo.playerdata.live

class PlayQualityInfo(
    var streamType: Int,
    var videoLevel: Int
)
