/*
 * Lets JavaScript ask for one Android runtime permission by integer code and get the outcome back
 * as a boolean. requestPermission turns the code into a PermissionsRequest through getPermission.
 * It then hands that request's permission, page type and request code to PermissionHelper along
 * with the current activity, and answers through the listener. Codes with no mapping answer true
 * at once, without asking. A single shared instance comes from getInstance, and the activity-event
 * hooks do nothing.
 */
package com.videogo.reactnative.moudle

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.videogo.eventbus.WriteStoreGrateEvent
import com.videogo.permission.PermissionHelper
import com.videogo.permission.PermissionsRequest

import org.greenrobot.eventbus.EventBus

/**
 * Description react-native 权限
 */
class PermissionHelperMoudle(context: ReactApplicationContext) : ReactContextBaseJavaModule(context), ActivityEventListener {
    private val TAG = PermissionHelperMoudle::class.java.simpleName

    companion object {
        @Volatile
        private var instance: PermissionHelperMoudle? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked read skip the lock once the
         * instance is set, and the second check stops two racing threads from each building a
         * module. Only the first caller's context is used; contexts passed on later calls are
         * ignored.
         */
        fun getInstance(context: ReactApplicationContext): PermissionHelperMoudle {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PermissionHelperMoudle(context)
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Returns the simple class name, "PermissionHelperMoudle", which is the name React Native
     * registers this module under for JavaScript.
     */
    override fun getName(): String {
        return TAG
    }

    // 解析出权限相关的常量
    fun getPermission(permissionCode: Int): PermissionsRequest? {
        // Codes 1 to 13 each map to one request constant. Zero, negatives and anything above 13
        // give null, which requestPermission treats as nothing to ask.
        when (permissionCode) {
            1 -> {
                return PermissionsRequest.PHONE_STATE
            }
            2 -> {
                return PermissionsRequest.READ_EXTERNAL_STORAGE
            }
            3 -> {
                return PermissionsRequest.WRITE_EXTERNAL_STORAGE
            }
            4 -> {
                return PermissionsRequest.ACCESS_FINE_LOCATION
            }
            5 -> {
                return PermissionsRequest.CAMERA
            }
            6 -> {
                return PermissionsRequest.READ_CONTACTS
            }
            7 -> {
                return PermissionsRequest.WRITE_CONTACTS
            }
            8 -> {
                return PermissionsRequest.READ_SMS
            }
            9 -> {
                return PermissionsRequest.SEND_SMS
            }
            10 -> {
                return PermissionsRequest.CALL_PHONE
            }
            11 -> {
                return PermissionsRequest.RECORD_AUDIO
            }
            12 -> {
                return PermissionsRequest.REQUEST_INSTALL_PACKAGES
            }
            13 -> {
                return PermissionsRequest.ACCESS_WIFI_STATE
            } else -> return null;
        }
    }

    @ReactMethod
    fun requestPermission(
        callback: Callback,
        permissionCode: Int
    ) {
        val permissionsRequest = getPermission(permissionCode)
        permissionsRequest?.let {
            PermissionHelper.requestPermissions(
                currentActivity,
                object : PermissionHelper.PermissionListener {
                    // Denial, cancel and the settings path answer false; rationale leaves the
                    // callback uncalled.
                    override fun permissionDenied(requestCode: Int) {
                        callback.invoke(false)
                    }

                    override fun permissionCancel(requestCode: Int) {
                        callback.invoke(false)
                    }

                    override fun permissionRationale(requestCode: Int) {
                    }

                    override fun permissionGranted(requestCode: Int) {
                        // Code 3 is the WRITE_EXTERNAL_STORAGE request. Only that grant also posts
                        // WriteStoreGrateEvent on the default EventBus, before JavaScript is told
                        // true.
                        if (permissionCode == 3) {
                            EventBus.getDefault().post(WriteStoreGrateEvent())
                        }
                        callback.invoke(true)
                    }

                    override fun permissionSetting(requestCode: Int) {
                        callback.invoke(false)
                    }
                },
                it.permission,
                it.pageType,
                it.requestCode
            )
        } ?: run {
            // An unmapped code, for example 0 or 14, reports true without showing any prompt.
            callback.invoke(true)
        }

    }

    /**
     * Both hooks are empty; the result of requestPermission reaches JavaScript only through the
     * PermissionListener built there.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onNewIntent(intent: Intent?) {
    }
}
