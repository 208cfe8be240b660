/*
 * Handles family actions requested from Flutter by saving them locally, opening a page or
 * deleting, and then announcing the change. callNativeMethod builds a FamilyVo from the params map
 * and flags it current when its id matches the stored current family. It then branches on the
 * method name, reports success and posts a FamilyListChangeEvent. Any method name inside a map
 * gets success and the event, even one no branch matches.
 */
package com.videogo.homepage.fluttermethod

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.videogo.common.ActivityStack
import com.videogo.data.family.FamilyRepository
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent
import com.videogo.homepage.event.FamilyListChangeEvent
import com.videogo.model.v3.family.FamilyVo
import com.videogo.reactnative.navigator.RNGroupNavigator
import com.videogo.util.FamilyManager
import com.videogo.xrouter.service.FlutterMethodService
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 飞鹰调用原生方法
 */
@Route(path = "/homepage/FlutterMethodService", extras = 9)
class FlutterMethodServiceImpl : FlutterMethodService {

    var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun callNativeMethod(
        method: String?,
        params: Any?,
        callback: FlutterMethodService.MethodCallback?
    ) {
        // A null method or null params ends the call with an error callback and no event.
        if (params == null || method == null) {
            callback?.error("", "传入数据异常", "")
            return
        }
        // Params that are not a map get neither a callback nor an event.
        if (params is Map<*, *>) {
            val familyVo = FamilyVo()
            val id = params["familyId"]
            // An id may arrive as any Number, such as Int or Double, and is converted to Long.
            if (id is Number) {
                familyVo.id = id.toLong()
            }

            val name = params["familyName"]
            if (name is String) {
                familyVo.familyName = name
            }

            // A matching id marks the family current, for example incoming id 5 against stored
            // current id 5.
            val currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local() as FamilyVo?
            if (currentFamilyVo != null && currentFamilyVo.id == familyVo.id) {
                familyVo.currentFamily = true
            }

            when (method) {
                "modifyFamily" -> {
                    // Only modifyFamily also posts CurrentFamilyChangeEvent, after saving locally.
                    FamilyRepository.updateFamilyVo(familyVo).local()
                    EventBus.getDefault().post(
                        CurrentFamilyChangeEvent(familyVo)
                    )
                }
                "addFamily" ->{
                    FamilyRepository.updateFamilyVo(familyVo).local()
                }
                "deleteFamily" -> {
                    FamilyManager.deleteFamily(familyVo)
                }
                "jumpToRoomManagerPage" -> {
                    RNGroupNavigator.startRnAddGroupPage(
                        ActivityStack.getInstance().currentActivity,
                        familyVo
                    )
                }
            }

            callback?.success(method)
            EventBus.getDefault().post(FamilyListChangeEvent(familyVo, method))
        }
    }
}
