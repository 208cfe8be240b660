/*
 * Exposes update and delete requests for locally stored records to JavaScript, routing each to the
 * handler EzRnSyncDBDataImplFactory makes for the data type. After an update it emits
 * NativeDBDataChange carrying the data type; deletes emit nothing.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.videogo.ezhybridnativesdk.EZReactContextManager

class EzRnSyncDBData(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {
    companion object {
        val TAG: String = EzRnSyncDBData::class.java.simpleName
        private var INSTANCE: EzRnSyncDBData? = null

        fun getInstance(reactContext: ReactApplicationContext):  EzRnSyncDBData{
            // Elvis form of double-checked creation; only the first context passed is used to
            // build the module.
            return INSTANCE ?: synchronized(EzRnSyncDBData::class.java) {
                INSTANCE ?: EzRnSyncDBData(reactContext).also{INSTANCE = it}
            }

        }
    }


    @ReactMethod
    fun updateDBData(dataType: String?, primaryKey: String?, keyPath: String?, keyPathValue: String?) {
        val ersdbi = EzRnSyncDBDataImplFactory.create(dataType)
        // An unknown dataType yields no handler, yet the change event below is still sent.
        ersdbi?.updateDBData(currentActivity, primaryKey, keyPath, keyPathValue)
        val map = Arguments.createMap()
        map.putString("dataType", dataType)
        EZReactContextManager.sendEvent("NativeDBDataChange", map)
    }

    @ReactMethod
    fun deleteDBData(dataType: String?, primaryKey: String?) {
        val ersdbi = EzRnSyncDBDataImplFactory.create(dataType)
        ersdbi?.deleteDBData(currentActivity, primaryKey)

    }


    /**
     * React Native registers this module for JavaScript under the simple class name,
     * "EzRnSyncDBData".
     */
    override fun getName(): String = TAG


    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onNewIntent(p0: Intent?) {}
}
