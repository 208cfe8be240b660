/*
 * Dismisses the dialog whichever button was pressed, and does nothing else.
 */
package com.videogo.play.component.rn.panorama

import android.content.DialogInterface

/**
 * 取消点击回调
 *
 */
internal object ResetDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
