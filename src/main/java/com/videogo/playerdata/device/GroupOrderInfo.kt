package com.videogo.playerdata.device

/**
 * 缓存group和order关系列表
 */
class GroupOrderInfo(val groupId: Int) {
    /**
     * 设备排序列表
     */
    @Volatile var orderList = ArrayList<String>()
}
