/*
 * Saves keyPathValue as the password for device primaryKey using the activity's application
 * context. keyPath is ignored, and nothing is saved if the activity, the key or the value is null.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import com.videogo.util.DevPwdUtil
import org.json.JSONException

class EzRnSyncDevicePasswordDataImpl : EzRnSyncDBDataInterface() {
    @Throws(JSONException::class)
    override fun updateDBData(activity: Activity?, primaryKey: String?, keyPath: String?, keyPathValue: String?) {
        super.updateDBData(activity, primaryKey, keyPath, keyPathValue)
        if (activity != null && primaryKey!=null && keyPathValue!=null) {
            DevPwdUtil.savePwd(activity.applicationContext,primaryKey, keyPathValue)
        }
    }
}
