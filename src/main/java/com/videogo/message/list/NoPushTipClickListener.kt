/*
 * Shared click handler for the no-push tip. Each click is first reported to the LogInject
 * click-tracking aspect, then the system permission settings screen is opened.
 */
package com.videogo.message.list

import android.view.View

import com.videogo.log.LogInject
import com.videogo.message.ActivityUtils

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

object NoPushTipClickListener : View.OnClickListener {

    // Join point describing onClick for the click-tracking aspect
    private val onClickPart: JoinPoint.StaticPart =
        Factory("MsgListActivity.kt", NoPushTipClickListener::class.java).let { factory ->
            factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.videogo.message.list.MsgListActivity\$updateNoPushTip\$4",
                    "android.view.View",
                    "it",
                    "",
                    "void"
                ),
                888
            )
        }

    override fun onClick(v: View?) {
        // A fresh join point is built on every click from the static part, with this listener as
        // both this and target and the clicked view (possibly null) as the argument.
        LogInject.aspectOf().injectClick(Factory.makeJP(onClickPart, this, this, v))
        ActivityUtils.lunchSystemPermissionSettingActivity()
    }
}
