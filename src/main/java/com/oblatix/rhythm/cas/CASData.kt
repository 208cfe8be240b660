package com.oblatix.rhythm.cas

import com.oblatix.rhythm.ncd.NCDJNA
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * One light command of a rhythm frame: colour (device and app), brightness range and fade times,
 * built by the rhythm plan from the beat detector's result (ncdControl). Frames not marked
 * needShow are not sent.
 */
class CASData : BaseCmd() {
    lateinit var ncdControl: NCDJNA.NcdControl
    var iRgbValue: Int = 0
    var iRgbForAppValue: Int = 0
    var nCctValue: Short = 0
    var nbrightness: Short = 0
    var nLowBrightness: Short = 0
    var nUpDuration: Short = 0
    var nDownDuration: Short = 0
    private var needShow = false
    private var onset = false
    private var showRhythm = false

    fun isNeedShow(): Boolean = needShow

    fun setNeedShow(needShow: Boolean) {
        this.needShow = needShow
    }

    fun isOnset(): Boolean = onset

    fun setOnset(onset: Boolean) {
        this.onset = onset
    }

    fun isShowRhythm(): Boolean = showRhythm

    fun setShowRhythm(showRhythm: Boolean) {
        this.showRhythm = showRhythm
    }

    /**
     * The fields in declaration order, little-endian: rgb (4 bytes), cct, brightness, low
     * brightness, up and down duration (2 bytes each), then onset and show-rhythm flags (1 byte each).
     */
    override fun toCmdBytes(): ByteArray {
        val buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(iRgbValue)
        buffer.putShort(nCctValue)
        buffer.putShort(nbrightness)
        buffer.putShort(nLowBrightness)
        buffer.putShort(nUpDuration)
        buffer.putShort(nDownDuration)
        buffer.put(if (onset) 1 else 0)
        buffer.put(if (showRhythm) 1 else 0)
        return buffer.array()
    }
}
