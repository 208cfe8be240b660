/*
 * Merges a device's existing resources with requested global and other resources, where a
 * requested entry replaces any old entry that has the same resourceId.
 */
package com.videogo.util

import com.videogo.model.v3.device.ResourceInfo

object DeviceResourceUtils {
    fun handleDeviceResourceList(
        oldResources: MutableList<ResourceInfo>,
        globalResources: MutableList<ResourceInfo>,
        otherResources: MutableList<ResourceInfo>
    ): List<ResourceInfo> {
        val ret: MutableList<ResourceInfo> = ArrayList()

        val resListReq: MutableList<ResourceInfo> = ArrayList()
        resListReq.addAll(globalResources)
        resListReq.addAll(otherResources)
        // If both requested lists are empty, the result is a fresh copy of the old list.
        if (resListReq.size > 0) {
            // keep only local resources that are not replaced by a requested one
            for (resInfo in oldResources) {
                // Duplicates inside the requested lists are kept as they are.
                if (resListReq.any { it.resourceId == resInfo.resourceId }) {
                    continue
                }
                ret.add(resInfo)
            }
            // Order is kept old entries first, then global, then other; for example, old [A,B]
            // with global [B'] gives [A,B'].
            ret.addAll(resListReq)
        } else {
            ret.addAll(oldResources)
        }
        return ret
    }
}
