/*
 * Screen with three buttons for device logging: one raises the device log level and, only if that
 * succeeds, opens the device log; one lowers the log level; one starts DebugWebActivity. Both
 * device calls go through the DeviceDebugApi instance set in initData. They show the wait dialog
 * until their callback arrives and dismiss it on both success and error.
 */
package com.dorrelix.tools.log.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.dorrelix.tools.R
import com.dorrelix.tools.log.callback.DeviceLogCallback
import com.dorrelix.tools.log.utils.DeviceDebugApi

class DeviceLogGetActivity : BaseActivity(), View.OnClickListener {
    lateinit var deviceDebugApi: DeviceDebugApi
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_log_get)
        initView()
        initData()
        initListener()
    }

    fun initView() {}
    fun initData() {
        // Must run before any click, since onClick uses this lateinit field.
        deviceDebugApi = DeviceDebugApi.getInstance()
    }

    fun initListener() {
        findViewById<LinearLayout>(R.id.ll_open).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_get).setOnClickListener(this)
    }

    public override fun onClick(view: View?) {
        // Ids are compared with those of the views looked up from the layout, so each branch
        // matches only its own button; a null view falls through all branches.
        if (view != null && view.getId() == findViewById<LinearLayout>(R.id.ll_open).getId()) {
            showWaitDialog()
            deviceDebugApi.setHigLogLevel(object : DeviceLogCallback {
                override fun onSuccess(msg: String) {
                    // The second step runs only from the first step's success callback; a failure
                    // at either step dismisses the dialog and shows that step's own message.
                    deviceDebugApi.openDeviceLog(object : DeviceLogCallback {
                        override fun onSuccess(msg: String) {
                            dismissWaitDialog()
                            showToast("开启成功")
                        }

                        override fun onError(code: Int, msg: String) {
                            dismissWaitDialog()
                            showToast("开启日志失败")
                        }
                    })
                }

                override fun onError(code: Int, msg: String) {
                    dismissWaitDialog()
                    showToast("设置日志等级失败")
                }
            })
        }
        else if (view != null && view.getId() == findViewById<LinearLayout>(R.id.ll_close).getId()) {
            showWaitDialog()
            deviceDebugApi.setLowLogLevel(object : DeviceLogCallback {
                override fun onSuccess(msg: String) {
                    dismissWaitDialog()
                    showToast("设置日志等级成功")
                }

                override fun onError(code: Int, msg: String) {
                    dismissWaitDialog()
                    showToast("设置日志等级失败")
                }
            })
        }
        else if (view != null && view.getId() == findViewById<LinearLayout>(R.id.ll_get).getId()) {
            // No device call happens here, so no wait dialog is shown.
            startActivity(Intent(this, DebugWebActivity::class.java))
        }
    }
}
