package com.videogo.play.component.rn

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.videogo.xrouter.navigator.PlayComponentNavigator
import com.videogo.xrouter.service.PlayComponentService
import com.videogo.ysmp.api.VideoViewInterface

/**
 * The provider behind PlayComponentNavigator's route: it makes the live-play view that a
 * mini-program embeds. The view lives in a React context; a plain context is wrapped in one.
 */
@Route(path = PlayComponentNavigator._newReactPlayView)
class PlayComponentServiceImpl : PlayComponentService {

    override fun init(context: Context?) {}

    override fun createVideoViewInstance(context: Context): VideoViewInterface {
        val reactContext = context as? ThemedReactContext
            ?: ThemedReactContext(ReactApplicationContext(context), context)
        return NewReactPlayView(reactContext, null)
    }
}
