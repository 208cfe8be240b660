/*
 * Counts expose calls per type string and returns the counts as JSON. Both methods first clear all
 * counts once more than a day has passed since the last reset.
 */
package com.videogo.model.v3.valueadd

import com.google.gson.Gson
import com.videogo.util.LogUtil
import java.util.HashMap

class ValueAddExposeInfo {

    private var lastExposeTime: Long = 0
    private var exposeMap: HashMap<String, Int> = HashMap<String, Int>()

    fun expose(type: String) {
        // 24*60*60*1000 is 86,400,000 ms. lastExposeTime starts at 0, so the first call resets and
        // stamps the time.
        if (System.currentTimeMillis() - lastExposeTime > 24 * 60 * 60 * 1000) {
            lastExposeTime = System.currentTimeMillis()
            exposeMap.clear()
        }
        exposeMap[type] = (exposeMap[type] ?: 0) + 1
    }

    fun getExposeInfo(): String {
        if (System.currentTimeMillis() - lastExposeTime > 24 * 60 * 60 * 1000) {
            lastExposeTime = System.currentTimeMillis()
            exposeMap.clear()
        }
        val json = Gson().toJson(exposeMap)
        LogUtil.debugLog("ValueAddExpose", json)
        return json
    }
}
