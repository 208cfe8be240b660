/*
 * Routes home-page clicks to other screens. A long press on a device-list area header opens the
 * sort activity for that group. A multi-video click records a stat event and opens the DVR player
 * when a group id is present.
 */
package com.videogo.home.base.basepresenter

import android.content.Intent
import android.view.View

import com.videogo.home.homepage.view.DeviceListAreaSortActivity
import com.videogo.home.homepage.view.HomePageActivity
import com.videogo.homepage.R
import com.videogo.stat.HikStat
import com.videogo.util.ActivityUtil

object ActivityRouterUtils {
    fun onDeviceListAreaHeaderLongClick(view: View, groupId: Int) {
        val context = view.context
        val intent = Intent(context, DeviceListAreaSortActivity::class.java)
        intent.putExtra(
            "com.oblatix.smart.EXTRA_GROUP_ID",
            groupId
        )
        // Needed because view.context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // Only when the view sits inside HomePageActivity is the fade animation applied, and it is
        // applied to that activity's parent.
        if (context is HomePageActivity) {
            context.parent.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }

    fun onMultiVideoClick(dvrGroupId: Int?) {
        // The stat event is logged even when the id is null and nothing opens.
        HikStat.onEvent(16239)
        if (dvrGroupId != null) {
            val groupId = dvrGroupId.toInt()
            ActivityUtil.goToDvrPlayerActivity(groupId, null)
        }
    }
}
