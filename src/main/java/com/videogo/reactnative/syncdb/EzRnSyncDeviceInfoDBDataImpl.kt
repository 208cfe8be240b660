/*
 * Applies update and delete requests to locally stored device records. Deletion removes the
 * device's capture file, record, saved password and camera and AI resources, refreshes groups,
 * finishes the activity and opens the main tab. Updates load the device, serialize it to JSON,
 * patch one dotted key path through UpdateObjectBykey, parse the result back and save it. They
 * then post a group-refresh event covering every group the device's resources belong to, plus the
 * default all-group.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import com.oblatix.xrouter.XRouter
import com.videogo.cameralist.CameraGroupHelper
import com.videogo.cameralist.CaptureManagerV3
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.eventbus.homepage.RefreshGroupListEvent
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.util.CollectionUtil
import com.videogo.util.DevPwdUtil
import com.videogo.util.JsonUtils
import com.videogo.xrouter.navigator.MainNavigator
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

class EzRnSyncDeviceInfoDBDataImpl : EzRnSyncDBDataInterface() {
    /**
     * A null primary key does nothing. When a key is given, activity must be non-null, because it
     * is finished with !! after the local deletes have already run.
     */
    override fun deleteDBData(activity: Activity?, primaryKey: String?) {
        if (primaryKey != null) {
            CaptureManagerV3.getInstance().deleteCapureFile(primaryKey) //删除预览图
            DeviceRepository.deleteDevice(primaryKey).local() //删除设备
            DevPwdUtil.delPwd(activity,primaryKey)
            // Resources are read before they are deleted so their group ids can still be
            // collected; only AI resources add to updateGroupIds, so deleting camera resources
            // does not widen the refresh list.
            val aiResourceInfos = DeviceRepository.getAiResources(primaryKey).local()
            val cameraResourceInfos = DeviceRepository.getCameraResources(primaryKey).local()
            if (!CollectionUtil.isEmpty(cameraResourceInfos)) {
                DeviceRepository.deleteCameraResources(cameraResourceInfos).local()
            }
            val updateGroupIds = HashSet<Int>()
            if (!CollectionUtil.isEmpty(aiResourceInfos)) {
                DeviceRepository.deleteAiResources(aiResourceInfos).local()
                for (aiResourceInfo in aiResourceInfos) {
                    aiResourceInfo?.let { updateGroupIds!!.add(aiResourceInfo.groupId) }
                }
                if (!CollectionUtil.isEmpty(updateGroupIds)) {
                    for (groupId in updateGroupIds) {
                        // Called once per distinct group id, since the HashSet drops duplicates;
                        // e.g. three AI resources in groups 2, 2 and 7 give two calls.
                        DeviceRepository.saveAiGahterInfos(groupId, false).local()
                    }
                }
            }
            CameraGroupHelper.INSTANCE.refreshAllGroup()
            activity!!.finish()
            // Posted through HermesEventBus with true as the second argument, unlike updateDBData,
            // which posts on the plain EventBus with false; the list is empty when the device had
            // no AI resources.
            HermesEventBus.getDefault().post(RefreshGroupListEvent(ArrayList(updateGroupIds), true))
            XRouter.getRouter().create(MainNavigator::class.java).toMainTabActivity()
        }
    }
    @Throws(JSONException::class)
    override fun updateDBData(activity: Activity?, primaryKey:String?, keyPath: String?, keyPathValue: String?){
        val deviceInfo = DeviceRepository.getDevice(primaryKey,*DeviceDataSource.ALL_FILTER).local() as DeviceInfo?
        deviceInfo?.also {
            // A null rnPackage is set to an empty string before serializing, so it goes into the
            // JSON as an empty string rather than null.
            if (it.rnPackage == null) {
                it.rnPackage = ""
            }
            val objStr = JsonUtils.toJson(deviceInfo)
            if (objStr != null) {
                val jsonObject = JSONObject(objStr)
                //因为更改节点，都是由一个key，所以直接循环转为List
                keyPath?.also { keypathstr ->
                    val keys = keypathstr.split(".") as MutableList<String>
                    jsonObject?.also { jsonobj->
                        UpdateObjectBykey.updateObjectBykey(keys, keyPathValue, jsonobj)
                    }
                    // Parses the patched JSON into a fresh DeviceInfo that shadows the loaded one;
                    // this new object is the one that gets saved.
                    val deviceInfo =
                        JsonUtils.fromJson<DeviceInfo>(jsonObject.toString(),DeviceInfoTypeToken().type)
                    DeviceRepository.saveDevice(deviceInfo,*DeviceDataSource.ALL_FILTER).local()
                    //更新组
                    try {
                        // Errors while collecting groups or posting the event are caught and
                        // printed, so they do not propagate; the device has already been saved by
                        // this point.
                        val aiResources = DeviceRepository.getAiResources(deviceInfo!!.deviceSerial).local()
                        val cameraResources = DeviceRepository.getCameraResources(deviceInfo!!.deviceSerial).local()
                        val updateGroupIds = HashSet<Int>()
                        if (!CollectionUtil.isEmpty(aiResources)) {
                            for (aiResourceInfo in aiResources!!) {
                                updateGroupIds!!.add(aiResourceInfo.groupId)
                            }
                        }
                        if (!CollectionUtil.isEmpty(cameraResources)) {
                            for (cameraResourceInfo in cameraResources!!) {
                                updateGroupIds.add(cameraResourceInfo.groupId)
                            }
                        }
                        // The default all-group id is always added, so the event is never empty;
                        // e.g. AI groups {3} and camera groups {3, 5} give {3, 5} plus the default
                        // id.
                        if (!updateGroupIds.contains(CameraGroupHelper.DEFAULT_ALL_GROUP_ID)) {
                            updateGroupIds.add(CameraGroupHelper.DEFAULT_ALL_GROUP_ID)
                        }
                        EventBus.getDefault().post(RefreshGroupListEvent(ArrayList(updateGroupIds),false))
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
            }
        }
    }
}
