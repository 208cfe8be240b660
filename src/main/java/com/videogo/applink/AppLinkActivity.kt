/*
 * Entry point for link intents: reads the numeric id query parameter from the incoming URI, logs
 * an open-app event, passes the id to AppLink.startPageLink and then closes itself.
 */
package com.videogo.applink

import android.os.Bundle
import com.oblatix.ezvizlog.OblatixLog
import com.videogo.main.RootActivity
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil

/**
 * Page Startup Activity instance
 */
class AppLinkActivity : RootActivity() {
    val TAG: String = AppLinkActivity::class.java.getSimpleName()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val intent = getIntent()
            val url = intent.getData()
            if (url != null) {
                LogUtil.i(TAG, "url: $url")
                // A missing id does nothing. A non-numeric id makes Integer.valueOf throw before
                // anything is logged, and the catch below still lets finish run.
                if (url.getQueryParameter("id") != null) {
                    val id = url.getQueryParameter("id")
                    //应用unique id，系统配置的应用唯一标识
                    OblatixLog.log(
                        AppLinkOpenAppEvent(
                            System.currentTimeMillis(),
                            LocalInfo.getInstance().hardwareCode,
                            Integer.valueOf(id)
                        )
                    )
                    AppLink.startPageLink(this, Integer.valueOf(id))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached on every path, including parse failures, so the activity closes right after
        // dispatching.
        finish()
    }
}
