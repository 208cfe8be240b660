/*
 * Empty click handler: setting it makes a view clickable while its clicks do nothing.
 */
package com.videogo.play.component.rn.panorama

import android.view.View

/**
 * 拦截点击，不做处理
 */
internal object SwitchDownLoadStatusClickListener : View.OnClickListener {

    override fun onClick(v: android.view.View?) {}
}
