/*
 * Merges resource lists: all of oldResources is kept in its order, then global and other resources
 * are appended only when no old entry shares their resourceId.
 */
package com.dorrelix.device.utils

import com.dorrelix.device.model.DorreLixResourceInfo

object DeviceResourceUtils {
    fun handleDeviceResourceList(
        oldResources: List<DorreLixResourceInfo>,
        globalResources: List<DorreLixResourceInfo>,
        otherResources: List<DorreLixResourceInfo>
    ): List<DorreLixResourceInfo> {
        val newList = ArrayList<DorreLixResourceInfo>()
        val resourceList = ArrayList<DorreLixResourceInfo>();
        //获取最新的资源列表（除去已经存在的）
        resourceList.addAll(globalResources); //添加全局的资源
        resourceList.addAll(otherResources);
        if (resourceList.size>0){
            newList.addAll(oldResources);
            // Candidates are compared only with oldResources, not with each other, so an id found
            // in both the global and the other list is appended twice. Example: old ids [1,2],
            // global [2,3], other [4] gives [1,2,3,4].
            for (info in resourceList) {
                var isNew = true;
                for (info1 in oldResources) {
                    if (info.resourceId == info1.resourceId) {
                        isNew = false
                        break
                    }
                }
                if (isNew) {
                    newList.add(info)
                }
            }
        } else {
            newList.addAll(oldResources);
        }
        return newList
    }
}
