/*
 * Declares the callbacks for taps and surface changes on a player item. Fisheye methods take an
 * index and assistant methods a regionNum, like ItemPresenter's texture-update methods.
 */
package com.videogo.play.component.base.item

import android.view.MotionEvent

interface PlayerItemListener {
    fun onPlayClick()

    fun fecTouched(index: Int, motionEvent: MotionEvent)

    fun textureUpdate(create: Boolean)

    fun textureSizeChanged(width: Int, height: Int)

    fun fecTextureUpdate(index: Int, create: Boolean)

    fun fecTextureSizeChanged(index: Int, width: Int, height: Int)

    fun assistantTextureUpdate(regionNum: Int, create: Boolean)

    fun assistantTextureSizeChanged(regionNum: Int, width: Int, height: Int)

    fun fecScale(index: Int, absoluteScale: Float, relativeScale: Float)

    fun onFailureHelpClick(helpType: Int)

    fun onDecryptClick()

    fun stopPlayAfterCaptureCover()

    fun onLimitContinueClick()
}
