/*
 * Applies one key-path edit from React Native to a locally stored camera group. The id string is
 * parsed to an Int, the group is edited through its JSON form and saved, and a refresh of all
 * groups is posted.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.videogo.data.device.CameraGroupRepository
import com.videogo.eventbus.homepage.RefreshAllGroupEvent
import com.videogo.model.v3.device.CameraGroup
import com.videogo.util.JsonUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EzRnSyncCameraGroupDBDataImpl : EzRnSyncDBDataInterface() {
    override fun updateDBData(
        context: Activity?,
        primaryKey: String?,
        keyPath: String?,
        keyPathValue: String?
    ) {
        primaryKey?.let{ key ->
            var k = -2
            if(key.startsWith("-") && key.length > 1){
                val str = key.substring(1)
                if(TextUtils.isDigitsOnly(str)){
                    k = str.toIntOrNull()?.times(-1) ?: k
                }
            }else if(TextUtils.isDigitsOnly(key)){
                k = key.toIntOrNull() ?: k
            }
            val group = CameraGroupRepository.getCameraGroup(k).local()
            group?.let {
                JsonUtils.toJson(group)?.let{ jsonStr ->
                    JSONObject(jsonStr).also{ json ->
                        keyPath?.let {fullPath->
                            UpdateObjectBykey.updateObjectBykey(fullPath.split(".") as MutableList<String>, keyPathValue, json)
                            // Nothing is saved or posted when the group is missing or keyPath is
                            // null.
                            val newGroup = JsonUtils.fromJson<CameraGroup>(json.toString(), object : TypeToken<CameraGroup>() {}.type)
                            CameraGroupRepository.saveCameraGroup(newGroup).local()
                            //主动通知相关变化
                            EventBus.getDefault().post(
                                RefreshAllGroupEvent(false)
                            )
                        }

                    }
                }
            }
        }
    }

}
