/*
 * Builds and shows a dialog that asks for a device's encryption password and passes the entered
 * text to a callback. Only one dialog is tracked, in mPasswordDialog. showPasswordDialog closes
 * any earlier one first, and both the confirm button and the SMS decrypt link close it before they
 * act. The message text and the SMS option depend on flags read from IPlayDataInfo.
 */
package com.videogo.playbackcomponent.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.oblatix.xrouter.XRouter
import com.videogo.back.R
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.widget.common.SingleEditText
import com.videogo.widget.oblatix.dialog.EZDialog
import com.videogo.xrouter.navigator.DeviceSettingNavigator

class YsPasswordDialog constructor(private val activity: Activity, private val playDataInfo: IPlayDataInfo?) {

    /**
     * Hides the soft keyboard through the activity's input mode. It dismisses the tracked dialog
     * only if that dialog is showing and the activity is not finishing, then drops the reference
     * so the next show starts clean.
     */
    private fun closePasswordDialog() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        mPasswordDialog?.apply {
            if (isShowing && !activity.isFinishing) {
                dismiss()
            }
        }
        mPasswordDialog = null
    }

    interface OnPasswordCallbackListener {
        fun onPasswordCallbackListener(password: String)
    }

    private var mPasswordDialog: Dialog? = null

    fun showPasswordDialog(listener: OnPasswordCallbackListener?) {
        closePasswordDialog()
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.playback_component_password_dialog, null)
        val newPassword = inflate.findViewById<View>(R.id.new_password) as SingleEditText
        // Input longer than 16 characters is cut off.
        newPassword.filters = arrayOf(InputFilter.LengthFilter(16))
        val message1 = inflate.findViewById<View>(R.id.message1) as TextView
        val message2 = inflate.findViewById<View>(R.id.message2) as TextView
        message2.visibility = View.GONE
        // When isDecryptPassword is set, the SMS verification failure text is shown and no SMS
        // option is offered. Otherwise the normal password prompt is used.
        if (null != playDataInfo && playDataInfo.isDecryptPassword()) {
            message1.setText(R.string.playback_component_sms_verification_code_fail)
        } else {
            message1.setText(R.string.playback_component_message_encrypt_inputpsw_tip_title)
            // The SMS decrypt link is shown only when the device supports remote auth rand codes
            // and is not shared. A null playDataInfo gets just the prompt.
            if (null != playDataInfo && playDataInfo.supportRemoteAuthRandCode() && !playDataInfo.isShare) {
                val decrypt = inflate.findViewById<View>(R.id.decrypt) as TextView
                decrypt.setText(R.string.playback_component_decrypt_via_sms_verification_code)
                decrypt.setOnClickListener {
                    closePasswordDialog()
                    // The decrypt flag on deviceInfoEx is cleared before opening the SMS decrypt
                    // screen for this device's serial.
                    playDataInfo.deviceInfoEx?.apply {
                        isDecryptPassword = false
                    }
                    XRouter.getRouter().create(DeviceSettingNavigator::class.java)
                        .toDeviceSmsDecryptActivity(playDataInfo.getPlayDeviceSerial())
                }
                decrypt.visibility = View.VISIBLE
            }
        }
        val builder = EZDialog.Builder(activity).setTitle(R.string.playback_component_encrypt_password_error_title).setView(inflate)
            .setPositiveButton(
                R.string.confirm
            ) { _, _ ->
                closePasswordDialog()
                // The dialog is already closed when the listener runs, and the text it gets may be
                // empty.
                listener?.onPasswordCallbackListener(newPassword.text.toString())
            }.setNegativeButton(R.string.cancel, null)

        // If the activity is finishing, no dialog is shown and mPasswordDialog stays null, but the
        // keyboard request below still runs.
        if (!activity.isFinishing) {
            mPasswordDialog = builder.show()
        }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(newPassword, InputMethodManager.SHOW_IMPLICIT)
    }
}
