/*
 * Applies one key-path edit from React Native to a stored camera resource and pushes the result to
 * the matching camera and aggregation record. The resource is edited through its JSON form, parsed
 * back and saved. The camera found by the updated serial and channel receives the new info through
 * getInstance and is saved. The gather record then gets the new resource, and a group-list refresh
 * is posted.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity

import com.google.gson.reflect.TypeToken
import com.videogo.data.device.CameraRepository
import com.videogo.data.device.DeviceRepository
import com.videogo.eventbus.homepage.RefreshGroupListEvent
import com.videogo.model.v3.device.AiGatherInfo
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.util.JsonUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EzRnSyncCameraResourceDBDataImpl : EzRnSyncDBDataInterface(){
    override fun updateDBData(
        context: Activity?,
        primaryKey: String?,
        keyPath: String?,
        keyPathValue: String?
    ) {
        primaryKey?.let {
            val cameraResourceInfo = DeviceRepository.getCameraResourceInfo(it).local() as? CameraResourceInfo
            cameraResourceInfo?.let {info->
                val aiGatherInfo = DeviceRepository.getAiGather(info.resourceId).local() as? AiGatherInfo
                JsonUtils.toJson(info)?.let{
                    JSONObject(it).also{
                        json ->
                        keyPath?.let {key->
                            UpdateObjectBykey.updateObjectBykey(key.split(".") as MutableList<String>, keyPathValue, json)
                            val updateInfo = JsonUtils.fromJson<CameraResourceInfo>(json.toString(), object : TypeToken<CameraResourceInfo>() {}.type)
                            DeviceRepository.saveCameraResource(updateInfo).local()
                            // Serial and channel are read from the edited object, so an edit to
                            // either one targets the camera at the new values.
                            val cameraInfo = CameraRepository.getCamera(updateInfo.deviceSerial, updateInfo.channelNo).local() as? CameraInfo
                            cameraInfo?.let {camera->
                                camera.getInstance(updateInfo)
                                CameraRepository.saveCamera(camera).local()
                            }
                            //修改并保存聚合信息中的资源的数据信息
                            aiGatherInfo?.let { aiGather ->
                                aiGather.cameraResourceInfo = updateInfo
                                DeviceRepository.saveAiGather(aiGather,false).local()
                                // Posted only when a gather exists; a missing camera skips the
                                // camera save but not this step.
                                EventBus.getDefault().post(
                                    RefreshGroupListEvent(arrayListOf(aiGather.groupId),false)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
