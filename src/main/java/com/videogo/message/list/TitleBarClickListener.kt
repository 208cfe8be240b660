/*
 * Handles taps on the message list title bar. After click tracking, and only when the list holds
 * messages, it logs an action event for two message types and shows a SelectMenuDialog. The menu
 * entries depend on the message type and on whether the presenter has a device.
 * TitleBarMenuListener handles the choice and reads state back from the same activity through this
 * listener.
 */
package com.videogo.message.list

import android.view.View

import com.oblatix.ezvizlog.OblatixLog
import com.videogo.common.MsgType
import com.videogo.log.LogInject
import com.videogo.log.control.AppActionEvent
import com.videogo.message.R
import com.videogo.widget.common.SelectMenuDialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class TitleBarClickListener(val activity: MsgListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogInject.aspectOf().injectClick(Factory.makeJP(onClickPart, this, this, v))
        // With an empty message list, no event is logged and no menu is shown.
        if (activity.mMessageList.size <= 0) {
            return
        }
        // Types 24 and 21 each log a different event; any other type, or a null mMsgTypeInfo, logs
        // none.
        if (activity.mMsgTypeInfo?.type == 24) {
            OblatixLog.log(AppActionEvent(53))
        } else if (activity.mMsgTypeInfo?.type == 21) {
            OblatixLog.log(AppActionEvent(54))
        }
        // Alarm reminders get menu 3 when the presenter has a device, doorbell calls get menu 2,
        // and every other case gets menu 1. mMsgTypeInfo must be non-null here, or the !! throws.
        val items = activity.resources.getStringArray(
            if (activity.mMsgTypeInfo!!.type == MsgType.ALARM_REMINDER.type
                && activity.presenter.hasDevice()
            ) {
                R.array.msg_list_menu_3
            } else if (activity.mMsgTypeInfo!!.type == MsgType.DOORBELL_CALL.type) {
                R.array.msg_list_menu_2
            } else {
                R.array.msg_list_menu_1
            }
        )
        // The dialog is given a new TitleBarMenuListener that holds this listener, which is how
        // the choice reaches the activity.
        val titlePopWindow = SelectMenuDialog(activity, true, items, TitleBarMenuListener(this))
        titlePopWindow.show()
    }

    /**
     * The join-point description is built once for the class and shared by every click.
     */
    companion object {
        // Join point describing onClick for the click-tracking aspect
        private val onClickPart: JoinPoint.StaticPart =
            Factory("MsgListActivity.kt", TitleBarClickListener::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11",
                        "onClick",
                        "com.videogo.message.list.MsgListActivity\$initTitleBar\$3",
                        "android.view.View",
                        "it",
                        "",
                        "void"
                    ),
                    256
                )
            }
    }

}
