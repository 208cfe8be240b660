/*
 * Applies one field change sent from React Native to a locally stored AI resource and keeps the
 * related aggregation records in step. The stored object is round-tripped through JSON so
 * UpdateObjectBykey can set the value at a dotted key path; the result is then parsed back and
 * saved. Afterwards the gather record holding the resource is found, refreshed and saved, and a
 * group-list refresh event is posted for its group.
 */
package com.videogo.reactnative.syncdb

import android.app.Activity
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.videogo.data.device.DeviceRepository
import com.videogo.eventbus.homepage.RefreshGroupListEvent
import com.videogo.model.v3.device.AiGatherInfo
import com.videogo.model.v3.device.AiResourceInfo
import com.videogo.util.JsonUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EzRnSyncAiResourceDBDataImpl : EzRnSyncDBDataInterface(){
    override fun updateDBData(
        context: Activity?,
        primaryKey: String?,
        keyPath: String?,
        keyPathValue: String?
    ) {
        val local = DeviceRepository.getAiResourceById(primaryKey).local() as? AiResourceInfo
        local?.let {
            // Captured before the edit so that a move to another group can be detected once the
            // updated object is parsed.
            val originalGroupId = it.groupId
            JsonUtils.toJson(it)?.let{
                jsonStr-> JSONObject(jsonStr).also{
                    json ->
                    keyPath?.let {key->
                        UpdateObjectBykey.updateObjectBykey(key.split(".") as MutableList<String>, keyPathValue, json)
                        val newAiResourceInfo = JsonUtils.fromJson<AiResourceInfo>(json.toString(), object : TypeToken<AiResourceInfo>() {}.type)
                        DeviceRepository.saveAiResource(newAiResourceInfo, false).local()
                        val newGroupId = newAiResourceInfo.groupId
                        // When the edit moved the resource to another group, saveAiGahterInfos
                        // runs for the old group and then for the new one.
                        if (originalGroupId != newGroupId) {
                            DeviceRepository.saveAiGahterInfos(originalGroupId, false).local()
                            DeviceRepository.saveAiGahterInfos(newGroupId, false).local()
                        }
                        //判断资源所属组， 根据所属组更新聚合信息
                        val newResourceId = newAiResourceInfo.resourceId
                        val setTag = newAiResourceInfo.setTag
                        // The first lookup is keyed by the resource id. Its list is rewritten only
                        // when it holds exactly one entry, so a gather with several resources
                        // keeps its old copies but is still saved below.
                        var aiGatherInfo = DeviceRepository.getAiGather(newResourceId).local() as? AiGatherInfo
                        if (aiGatherInfo != null) {
                            val list = aiGatherInfo.aiResourceInfoList
                            if (list != null && list.size == 1) {
                                list.clear()
                                list.add(newAiResourceInfo)
                                aiGatherInfo.aiResourceInfoList = list
                            }
                        } else {
                            // The fallback key is setTag's string form followed directly by the
                            // group id, with no separator. Within that gather, only the entry
                            // whose resourceId matches is swapped for the updated object.
                            aiGatherInfo = DeviceRepository.getAiGather("$setTag$newGroupId").local() as? AiGatherInfo
                            aiGatherInfo?.let { info->
                                if (info.aiResourceInfoList != null) {
                                    val aiResourceInfo =  info.aiResourceInfoList.firstOrNull {listIt-> TextUtils.equals(newResourceId, listIt.resourceId) }
                                    if (aiResourceInfo != null) {
                                        info.aiResourceInfoList.remove(aiResourceInfo)
                                        info.aiResourceInfoList.add(newAiResourceInfo)
                                        info.aiResourceInfoList = info.aiResourceInfoList
                                    }
                                }
                            }

                        }
                        //主动通知相关变化
                        aiGatherInfo?.let { info->
                            DeviceRepository.saveAiGather(info,false).local()
                            // Only the gather's own group is refreshed, and nothing is posted when
                            // neither lookup finds a gather.
                            val groupIds = ArrayList<Int>()
                            groupIds.add(info.groupId)
                            EventBus.getDefault().post(
                                RefreshGroupListEvent(groupIds,false)
                            )
                        }
                    }
                }
            }
        }
    }

}
