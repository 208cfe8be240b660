/*
 * Base activity that gives its subclasses a short toast helper and a blocking loading dialog,
 * which is created in onCreate.
 */
package com.dorrelix.tools.log.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.videogo.widget.WaitDialog

open class BaseActivity : Activity() {
    var waitDialog //屏蔽操作的loading
            : Dialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        waitDialog = WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar)
    }

    fun showToast(msg: String) {
        val toast: Toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.show()
    }

    fun showWaitDialog() {
        // Both dialog helpers use !!, so they throw if called before super.onCreate has created
        // the dialog.
        waitDialog!!.show()
    }

    fun dismissWaitDialog() {
        waitDialog!!.dismiss()
    }
}
