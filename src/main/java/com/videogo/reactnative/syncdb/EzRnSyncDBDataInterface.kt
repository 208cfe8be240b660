/*
 * Base class for sync handlers; both hooks do nothing by default, so a subclass overrides only the
 * operations it supports.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import org.json.JSONException

abstract class EzRnSyncDBDataInterface {
    @Throws(JSONException::class)
     open fun updateDBData(activity: Activity?, primaryKey: String?, keyPath: String?, keyPathValue: String?){

     }

     open fun deleteDBData(activity: Activity?, primaryKey: String?){
         
     }
}
