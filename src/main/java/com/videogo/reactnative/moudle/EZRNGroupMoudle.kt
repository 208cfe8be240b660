/*
 * Bridges room (camera group) and device-resource data from local repositories to React Native
 * JavaScript. Read calls build Arguments maps and arrays and return them through a JS Callback;
 * write calls change repository records and return nothing. Refresh and sort calls post EventBus
 * or HermesEventBus events so other screens reload their groups. The module shares state with the
 * rest of the app through the current family in FamilyRepository, the order kept by
 * GroupListSortHelper and the group list in CameraGroupHelper. getRoomListByFamily can briefly
 * switch the current family and answers on the main looper after a delay.
 */
package com.videogo.reactnative.moudle

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.videogo.cameralist.CameraGroupHelper
import com.videogo.data.device.CameraGroupRepository
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.family.FamilyRepository
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent
import com.videogo.eventbus.homepage.RefreshAllGroupEvent
import com.videogo.eventbus.homepage.RefreshGroupListEvent
import com.videogo.model.v3.device.CameraGroup
import com.videogo.model.v3.family.FamilyVo
import com.videogo.resources.GroupListSortHelper
import com.videogo.util.ActivityUtil
import com.videogo.util.CollectionUtil
import com.videogo.util.FamilyManager
import com.videogo.util.Utils
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import org.greenrobot.eventbus.EventBus
import xiaofei.library.hermeseventbus.HermesEventBus

class EZRNGroupMoudle(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    companion object {

        /**
         * Returned by getName, so the simple class name is also the module name JavaScript uses to
         * reach these methods.
         */
        @JvmField
        val TAG = EZRNGroupMoudle::class.java.simpleName

        /**
         * Set only by getInstance; the constructor alone does not fill it, so a module built
         * directly is not reachable through this field.
         */
        @JvmField
        var INSTANCE: EZRNGroupMoudle? = null

        /**
         *  单例对象
         */
        fun getInstance(reactContext: ReactApplicationContext) =
            INSTANCE ?: synchronized(EZRNGroupMoudle::class.java) {
                // Second null check inside the lock, so two threads racing past the outer check
                // still create only one instance.
                INSTANCE ?: EZRNGroupMoudle(reactContext).apply {
                    INSTANCE = this
                }
            }

    }

    /**
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * --------------------- 其他点调用分组接口统一写在这儿 ---------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     */

    @ReactMethod
    fun getAllResourcesByFamily(familyId: String?, callback: Callback) {
        // Null or non-digit ids return without invoking the callback, so the JS side gets no reply
        // at all rather than an empty array.
        if (familyId == null || TextUtils.isDigitsOnly(familyId).not()) {
            return
        }
        val resultData = Arguments.createArray()
        // Both lists come from the local cache only; no network call is made here.
        val allResource = DeviceRepository
            .getAllCameraResources(familyId.toLong())
            .local()
        val allAiResource = DeviceRepository
            .getAllAiResources(familyId.toLong())
            .local()
        // Camera resources take name and status from the resource itself and use its nested device
        // only for the picture type; each entry is marked isCamera true.
        for (device in allResource) {
            val deviceInfo = device.device
            var jsonObject = Arguments.createMap()
            jsonObject.putString("deviceSerial", device.deviceSerial)
            jsonObject.putString("name", device.name)
            if (!TextUtils.isEmpty(deviceInfo?.deviceType)) {
                // The picture URL is the device type plus a suffix, with a dark variant when the
                // current activity is in dark mode; no devicePic key is written when the type is
                // empty.
                val deviceImgUrl = if (Utils.isDarkMode(currentActivity)) {
                    "http://sports.vendor.example/ReactNative/IOT/" + deviceInfo?.deviceType + "_dark.png"
                } else {
                    "http://sports.vendor.example/ReactNative/IOT/" + deviceInfo?.deviceType + ".png"
                }
                jsonObject.putString("devicePic", deviceImgUrl)
            }
            // Group ids are sent as strings, e.g. group 12 becomes "12", matching how the JS side
            // passes ids back into the rename, move and delete calls.
            jsonObject.putString("belongGroupId", device.groupId.toString())
            jsonObject.putString("deviceCategory", device.deviceCategory)
            jsonObject.putInt("deviceStatus", device.status)
            jsonObject.putString("resourceId", device.resourceId)
            jsonObject.putBoolean("isCamera", true)
            resultData.pushMap(jsonObject)
        }

        // AI resources carry no nested device, so each one triggers a separate cached device
        // lookup by family, serial and group to get its type and status.
        for (aiDevice in allAiResource) {
            // NO_FILTER is spread as the trailing vararg of getDevice.
            val deviceInfo = DeviceRepository
                .getDevice(
                    familyId.toLong(),
                    aiDevice.deviceSerial,
                    aiDevice.groupId,
                    *DeviceDataSource.NO_FILTER
                )
                .local()
            var jsonObject = Arguments.createMap()
            jsonObject.putString("deviceSerial", aiDevice.deviceSerial)
            jsonObject.putString("name", aiDevice.name)
            if (!TextUtils.isEmpty(deviceInfo?.deviceType)) {
                val deviceImgUrl = if (Utils.isDarkMode(currentActivity)) {
                    "http://sports.vendor.example/ReactNative/IOT/" + deviceInfo?.deviceType + "_dark.png"
                } else {
                    "http://sports.vendor.example/ReactNative/IOT/" + deviceInfo?.deviceType + ".png"
                }
                jsonObject.putString("devicePic", deviceImgUrl)
            }
            jsonObject.putString("belongGroupId", aiDevice.groupId.toString())
            jsonObject.putString("deviceCategory", aiDevice.deviceCategory)
            // deviceStatus is left out entirely when the lookup finds no device, so JS must treat
            // the key as optional for AI entries.
            if (deviceInfo != null)
                jsonObject.putInt("deviceStatus", deviceInfo.status)
            jsonObject.putString("resourceId", aiDevice.resourceId)
            jsonObject.putBoolean("isCamera", false)
            resultData.pushMap(jsonObject)
        }

        // The result lists all cameras first, then all AI resources, each group in repository
        // order.
        callback.invoke(resultData)
    }

    @ReactMethod
    fun getAllResources(callback: Callback) {
        // When there is no current family, null is passed and the delegate returns without calling
        // back.
        getAllResourcesByFamily(FamilyRepository.getCurrentFamilyVo().local()?.id?.toString(), callback)
    }

    @ReactMethod
    fun getAllDevices(callback: Callback) {

        val resultData = Arguments.createArray()

        // Walks every group CameraGroupHelper holds, not a single family's, and reports each
        // device under the group it was fetched for.
        CameraGroupHelper.INSTANCE.getAllCameraGroup()
            .forEach { group ->
                DeviceRepository.getDevice(group.id).local().forEach { device ->
                    var jsonObject = Arguments.createMap()
                    jsonObject.putString("deviceSerial", device.deviceSerial)
                    jsonObject.putString("name", device.name)
                    if (!TextUtils.isEmpty(device.deviceType)) {
                        val deviceImgUrl = if (Utils.isDarkMode(currentActivity)) {
                            "http://sports.vendor.example/ReactNative/IOT/" + device.deviceType + "_dark.png"
                        } else {
                            "http://sports.vendor.example/ReactNative/IOT/" + device.deviceType + ".png"
                        }
                        jsonObject.putString("devicePic", deviceImgUrl)
                    }
                    // belongGroupId comes from the loop's group rather than from the device
                    // record.
                    jsonObject.putString("belongGroupId", group.id.toString())
                    jsonObject.putString("deviceCategory", device.deviceCategory)
                    jsonObject.putInt("deviceStatus", device.status)
                    resultData.pushMap(jsonObject)
                }
            }
        callback.invoke(resultData)
    }

    /**
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * --------------------- 分组相关业务接口统一写在这儿 ---------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     * ------------------------------------------------------------------------------------------------------------------------------------------
     */
    override fun getName(): String {
        // Must stay stable, since JavaScript looks the module up by this string.
        return TAG
    }

    /**
     * 自动获取当前familyId的分组信息
     * return:{
     *         groupId:房间id
     *         groupName:房间名称
     *         containDeviceNum:包含的设备个数
     *         defaultGroup:是否为默认分组
     *        }
     */
    @ReactMethod
    fun getRoomList(callback: Callback) {
        // With no current family cached, nothing is called and the callback is never invoked.
        FamilyRepository
            .getCurrentFamilyVo()
            .local()?.let { getRoomListByFamily(it.id.toString(), callback) }
    }

    @ReactMethod
    fun getRoomListByFamily(familyId: String?, callback: Callback) {
        // Null or non-digit ids return with no callback.
        familyId ?: return
        if (!TextUtils.isDigitsOnly(familyId)) {
            return
        }
        // Despite its name, hasGroups is true when the family has no cached groups; only that case
        // takes the refresh and delay path below.
        val hasGroups = CollectionUtil.isEmpty(
            CameraGroupRepository.getCameraGroupByFamily(familyId.toLong()).local()
        )
        if (hasGroups) {  // 由于分线程回调给援生的分组接口，有可能出现请求的分组家庭ID不是当前ID，与CurrentFamilyVo不匹配，由此导致回调给援生的分组为空。此种场景下，切换家庭的同时再刷新新家庭分组。
            val currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local()
            val familyVo = FamilyRepository.getFamilyVoById(familyId.toLong().toLong()).local() ?: FamilyVo().apply {
                id = familyId.toLong()
            }
            // With no current family there is nothing to compare or restore, so the empty result
            // is sent at once.
            if (currentFamilyVo != null) {
                if (currentFamilyVo.id == familyVo.id) { // 此为异常场景，导致无分组然而家庭ID是当前ID(异常场景下，缓存的分组信息里没有指定家庭ID，默认为当前家庭ID)
                    EventBus.getDefault().post(RefreshAllGroupEvent(true))
                    // The delay gives handlers of RefreshAllGroupEvent time to refill the cache
                    // before the list is read again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        callback.invoke(getRoomListByLocalFamily(familyId))
                    }, 5000)
                } else {  // 此为平常场景
                    val tempFamilyVo = familyVo.apply { this.currentFamily = true }
                    FamilyRepository.setCurrentFamilyVo(tempFamilyVo).local()
                    EventBus.getDefault().post(CurrentFamilyChangeEvent(tempFamilyVo))
                    // Example: JS asks for family 7 while family 3 is current and 7 has no cached
                    // groups. Family 7 is made current and announced, its rooms are sent after
                    // 5000 ms, and family 3 is restored after 5500 ms.
                    Handler(Looper.getMainLooper()).postDelayed({
                        callback.invoke(getRoomListByLocalFamily(familyId))
                    }, 5000)
                    // Runs 500 ms after the reply so the restore happens only after the room list
                    // for the requested family has been read.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val tempFamilyVo2 = currentFamilyVo.apply { this.currentFamily = true }
                        FamilyRepository.setCurrentFamilyVo(tempFamilyVo2).local()
                        EventBus.getDefault().post(CurrentFamilyChangeEvent(tempFamilyVo2))
                    }, 5500)
                }
            } else {
                // Families that already have cached groups always get an immediate reply.
                callback.invoke(getRoomListByLocalFamily(familyId))
            }
        } else {
            callback.invoke(getRoomListByLocalFamily(familyId))
        }
    }

    internal fun getRoomListByLocalFamily(familyId: String?): WritableArray {
        // Invalid ids give an empty array instead of an exception, so the delayed callbacks above
        // always get an array to send.
        familyId ?: return Arguments.createArray()
        if (!TextUtils.isDigitsOnly(familyId)) {
            return Arguments.createArray()
        }
        val groupList =
            CameraGroupRepository.getCameraGroupByFamily(familyId.toLong()).local()
        val resultData = Arguments.createArray()
        // 去重后按本地保存的顺序排序
        val linkedHashSet: MutableSet<CameraGroup?> =
            LinkedHashSet<CameraGroup?>()
        // Copying through a LinkedHashSet drops repeated groups, as judged by their equals, and
        // keeps the first occurrence of each. The list is then refilled in place so the sort
        // helper receives the same mutable list.
        linkedHashSet.addAll(groupList)
        groupList.clear()
        groupList.addAll(linkedHashSet)
        // Reorders groupList in place by the order saved for this family, the order
        // sortRoomListByFamilyId writes.
        GroupListSortHelper.getInstance().sortGroupInfoList(familyId, groupList)
        groupList.forEach {
            var jsonObject = Arguments.createMap()
            jsonObject.putString("groupId", it.id.toString())
            jsonObject.putString("groupName", it.name)
            jsonObject.putBoolean("defaultGroup", it.isDefaultGroup)
            // A null resource list counts as empty. The count is sent as a string, e.g. three
            // resources give "3".
            val childDeviceNum =
                DeviceRepository.getResources(it.id, familyId.toLong()).local() ?: listOf()
            jsonObject.putString(
                "containDeviceNum",
                if (childDeviceNum.isEmpty()) "0" else childDeviceNum.size.toString()
            )
            resultData.pushMap(jsonObject)
        }
        return resultData
    }

    /**
     * 根据familyId进行重命名某个分组,params:
     * 1.groupId->分组ID
     * 2.roomName->分组名称
     * 3.familyId -> 家庭id
     */
    @ReactMethod
    fun reNameRoomByFamily(groupId: String?, roomName: String?, familyId: String?) {
        // Missing group id or name makes the rename a no-op.
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roomName)) {
            return
        }

        // A null groupId would fall back to 0, but the empty check above already excludes that
        // case.
        val cameraGroup =
            CameraGroupRepository.getCameraGroupByFamily(groupId?.toInt() ?: 0, familyId?.toLong())
                .local()

        // When no group matches the id in that family, nothing is written.
        cameraGroup?.let {
            cameraGroup.name = roomName
            CameraGroupRepository.updateCameraGroupByFamily(cameraGroup, familyId?.toLong())
                .local()
        }
    }

    @ReactMethod
    fun transferResourceRoomByFamily(
        toGroupId: String?,
        aiResourceIdArray: ReadableArray?,
        cameraResourceIdArray: ReadableArray?,
        familyId: String?
    ) {
        toGroupId ?: return
        // A null array is treated as empty, so the move can touch only cameras, only AI resources,
        // or neither.
        val aiResourceIdList: MutableList<Any?> = aiResourceIdArray?.toArrayList() ?: ArrayList()
        val cameraResourceIdList: MutableList<Any?> =
            cameraResourceIdArray?.toArrayList() ?: ArrayList()

        // Each id is moved by its own repository write; AI resources are updated before cameras,
        // and nothing rolls back earlier writes if a later one fails.
        for (aiResourceId in aiResourceIdList) {
            DeviceRepository.updateAiResourceGroupIdByFamily(
                toGroupId.toInt(),
                aiResourceId.toString(),
                familyId?.toLong()
            ).local()
        }

        for (cameraResourceId in cameraResourceIdList) {
            DeviceRepository.updateCameraResourceGroupIdByFamily(
                toGroupId.toInt(),
                cameraResourceId.toString(),
                familyId?.toLong()
            ).local()
        }
    }

    /**
     * 根据familyId删除某个分组,params:
     * 1.groupId->分组ID
     * 2.familyId -> 家庭id
     */
    @ReactMethod
    fun deleteRoomByFamily(groupId: String?, familyId: String?) {

        // A null groupId makes the delete a no-op; a null familyId is passed through to the
        // repository as null.
        groupId?.let {
            CameraGroupRepository.deleteCameraGroupByFamily(
                it.toInt(),
                familyId?.toLong()
            ).local()
        }
    }

    /**
     * 根据familyId新增分组,params:
     * 1.addGroupInfo->分组信息(id, name)
     * 2.familyId -> 家庭id
     */
    @ReactMethod
    fun addRoomByFamily(addGroupInfo: ReadableMap?, familyId: String?) {
        addGroupInfo?.let {
            var groupInfo = CameraGroup()
            // A missing "id" key gives group id 0.
            groupInfo.id = it.getString("id")?.toInt() ?: 0
            groupInfo.name = it.getString("name")
            // createTime holds Date.toString(), the default text form of the current time, not an
            // epoch number.
            groupInfo.createTime = Date().toString()
            CameraGroupRepository.addCameraGroupByFamily(groupInfo, familyId?.toLong()).local()
        }
    }

    @ReactMethod
    fun deleteFamilyAndToHome(familyId: String) {
        // Only the id is set on the FamilyVo passed to the delete; no other fields are filled in.
        FamilyManager.deleteFamily(FamilyVo().apply { id = familyId.toLong() })
        // Opens the main tab 300 ms later on the main looper, reading currentActivity when the
        // delay ends rather than when the call was made.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            ActivityUtil.goToMainTab(currentActivity, true)
        }, 300)
    }


    /**
     * 刷新分组信息，未传入有效分组ID时刷新全部分组
     */
    @ReactMethod
    fun refreshRoom(readableArray: ReadableArray?) {
        readableArray ?: return
        val list = readableArray.toArrayList()
        val ids = arrayListOf<Int>()
        // Only non-empty strings are parsed. For example ["12", "-5", "abc", 3] gives ids [12,
        // -5]: plain digits are kept, a single leading minus sign gives a negative id, and
        // anything else is skipped.
        list.forEach {
            if (it is String && !TextUtils.isEmpty(it)) {
                if (TextUtils.isDigitsOnly(it)) {
                    ids.add(ids.size, it.toInt())
                    return@forEach
                }
                // A lone "-" is excluded by the length check, so substring(1) is never empty here.
                if (it.startsWith("-") && it.length > 1) {
                    val subStr = it.substring(1)
                    if (TextUtils.isDigitsOnly(subStr)) {
                        val negativeNum = it.substring(1).toInt() * -1
                        ids.add(ids.size, negativeNum)
                        return@forEach
                    }

                }
            }
        }
        // When no valid id is found, every group is refreshed instead of none. Both events go
        // through HermesEventBus rather than the plain EventBus used elsewhere.
        if (ids.size == 0) {
            HermesEventBus.getDefault().post(RefreshAllGroupEvent(true))
        } else {
            HermesEventBus.getDefault().post(RefreshGroupListEvent(ids, true))
        }
    }

    /**
     * 刷新指定分组信息，未传入有效分组ID时刷新全部分组
     */
    @ReactMethod
    fun refreshRoomByGroupsId(readableArray: ReadableArray?, familyId: String) {
        // The parsing and the events are the same as in refreshRoom; currentFamilyVo and familyId
        // are not used afterwards.
        val currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local()
        readableArray ?: return
        val list = readableArray.toArrayList()
        val ids = arrayListOf<Int>()
        list.forEach {
            if (it is String && !TextUtils.isEmpty(it)) {
                if (TextUtils.isDigitsOnly(it)) {
                    ids.add(ids.size, it.toInt())
                    return@forEach
                }
                if (it.startsWith("-") && it.length > 1) {
                    val subStr = it.substring(1)
                    if (TextUtils.isDigitsOnly(subStr)) {
                        val negativeNum = it.substring(1).toInt() * -1
                        ids.add(ids.size, negativeNum)
                        return@forEach
                    }

                }
            }
        }
        if (ids.size == 0) {
            HermesEventBus.getDefault().post(RefreshAllGroupEvent(true))
        } else {
            HermesEventBus.getDefault().post(RefreshGroupListEvent(ids, true))
        }
    }

    @ReactMethod
    fun sortRoomList(readableArray: ReadableArray?) {
        readableArray ?: return
        val list = readableArray.toArrayList()
        val ids = arrayListOf<Int>()
        list.forEach {
            // Only all-digit strings are kept, so unlike the refresh calls, negative ids and
            // non-string entries are dropped from the saved order.
            if (it is String && TextUtils.isDigitsOnly(it)) {
                ids.add(ids.size, it.toInt())
            }
        }
        // 保存分组排序ID
        GroupListSortHelper.getInstance().saveGroupInfoListByGroupId(ids)
        // 组件本地缓存，进行分组排序
        val allCameraGroup = CameraGroupHelper.INSTANCE.getAllCameraGroup()
        // Sorts the helper's group list by the order just saved, then writes the result back to
        // CameraGroupHelper.
        GroupListSortHelper.getInstance().sortGroupInfoList(allCameraGroup)
        // The cast needs getAllCameraGroup to return a mutable list.
        CameraGroupHelper.INSTANCE.setCameraGroups(allCameraGroup as MutableList<CameraGroup>)
    }

    @ReactMethod
    fun sortRoomListByFamilyId(familyId: String, readableArray: ReadableArray?) {
        readableArray ?: return
        val list = readableArray.toArrayList()
        val ids = arrayListOf<Int>()
        list.forEach {
            if (it is String && TextUtils.isDigitsOnly(it)) {
                ids.add(ids.size, it.toInt())
            }
        }
        // 保存分组排序ID
        GroupListSortHelper.getInstance().saveGroupInfoListByGroupId(familyId, ids)
        // 组件本地缓存，进行分组排序
        val allCameraGroup = CameraGroupHelper.INSTANCE.getAllCameraGroup()
        GroupListSortHelper.getInstance().sortGroupInfoList(familyId, allCameraGroup)
        CameraGroupHelper.INSTANCE.setCameraGroups(familyId, allCameraGroup as MutableList<CameraGroup>)
        // false is passed, unlike the true sent by the refresh calls, so listeners can tell a
        // reorder from a full reload.
        EventBus.getDefault().post(RefreshAllGroupEvent(false))
    }

    /**
     * Required by ActivityEventListener; both callbacks are left empty, so this module takes no
     * action on activity results or new intents.
     */
    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        intent: Intent
    ) {

    }

    override fun onNewIntent(intent: Intent) {

    }

}
