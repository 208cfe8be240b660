/*
 * Acts on the title menu that TitleBarClickListener builds, reading and changing MsgListActivity's
 * state through that owner. Index 0 marks messages as read and 1 enters check mode. Index 2 opens
 * either a selection screen or the settings screen, depending on the message type, and 3 opens
 * settings. Cancelling and most choices also log an action event for message types 24 and 21.
 */
package com.videogo.message.list

import com.oblatix.ezvizlog.OblatixLog
import com.videogo.common.MsgType
import com.videogo.log.control.AppActionEvent
import com.videogo.reactnative.navigator.RNMessageNavigator
import com.videogo.widget.common.SelectMenuDialog

import java.util.ArrayList

internal class TitleBarMenuListener(private val owner: TitleBarClickListener) :
    SelectMenuDialog.OnSelectListenerEx() {
    override fun onCancel() {
        super.onCancel()
        // Cancelling logs its own events, different from those of the click that opened the menu.
        if (owner.activity.mMsgTypeInfo?.type == 24) {
            OblatixLog.log(AppActionEvent(58))
        } else if (owner.activity.mMsgTypeInfo?.type == 21) {
            OblatixLog.log(AppActionEvent(62))
        }
    }

    override fun onSelect(dialog: SelectMenuDialog?, index: Int) {
        when (index) {
            0 -> {
                // With an empty adapter, the choice does nothing, not even logging.
                if (owner.activity.mAdapter!!.count <= 0) {
                    return
                }
                if (owner.activity.mMsgTypeInfo?.type == 24) {
                    OblatixLog.log(AppActionEvent(55))
                } else if (owner.activity.mMsgTypeInfo?.type == 21) {
                    OblatixLog.log(AppActionEvent(59))
                }
                // When isChooseParamaAvailible is true, only the loaded messages are marked read,
                // passed as a new ArrayList so later changes to mMessageList do not reach the
                // presenter. Otherwise all messages of the type are marked read.
                if (owner.activity.isChooseParamaAvailible()) {
                    val msgs = ArrayList(owner.activity.mMessageList)
                    owner.activity.presenter.readMsgInfos(
                        owner.activity.mMsgTypeInfo!!.type,
                        msgs,
                        true
                    )
                } else {
                    owner.activity.presenter.readAllMsgInfos(owner.activity.mMsgTypeInfo!!.type)
                }
            }
            1 -> {
                // Same empty-adapter guard as index 0: nothing is logged and check mode is not
                // entered.
                if (owner.activity.mAdapter!!.count <= 0) {
                    return
                }
                if (owner.activity.mMsgTypeInfo?.type == 24) {
                    OblatixLog.log(AppActionEvent(56))
                } else if (owner.activity.mMsgTypeInfo?.type == 21) {
                    OblatixLog.log(AppActionEvent(60))
                }
                // Switches the list into check mode.
                owner.activity.setCheckMode(true)
            }
            // Index 2 means different entries in different menus. For alarm reminders it opens the
            // selection screen with the current mSelectedSerials and mSelectedDate; for any other
            // type it opens settings.
            2 -> if (owner.activity.mMsgTypeInfo!!.type == MsgType.ALARM_REMINDER.type) {
                // Unlike indexes 0 and 1, the event is logged before the emptiness check, so it is
                // recorded even when nothing opens.
                if (owner.activity.mMsgTypeInfo?.type == 24) {
                    OblatixLog.log(AppActionEvent(57))
                } else if (owner.activity.mMsgTypeInfo?.type == 21) {
                    OblatixLog.log(AppActionEvent(61))
                }

                // The screen stays closed only when no choice parameters are set and the adapter
                // is empty. With parameters set, it opens even for an empty list.
                if (!owner.activity.isChooseParamaAvailible() && owner.activity.mAdapter!!.count <= 0) {
                    return
                }
                RNMessageNavigator.openMsgListSelect(
                    owner.activity,
                    owner.activity.mMsgTypeInfo!!.type,
                    owner.activity.mSelectedSerials,
                    owner.activity.mSelectedDate
                )
            } else {
                RNMessageNavigator.openMsgListSetting(
                    owner.activity,
                    owner.activity.mMsgTypeInfo!!.type,
                    owner.activity.mMsgTypeInfo!!.name
                )
            }
            // Index 3 always opens settings with the type and name from mMsgTypeInfo, which must
            // be non-null.
            3 -> RNMessageNavigator.openMsgListSetting(
                owner.activity,
                owner.activity.mMsgTypeInfo!!.type,
                owner.activity.mMsgTypeInfo!!.name
            )
        }
    }
}
