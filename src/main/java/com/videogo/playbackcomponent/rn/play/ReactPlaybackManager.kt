/*
 * Exposes ReactPlaybackView to React Native as the native component "RNPlayBackContainView" and
 * turns JS commands into calls on that view. JS looks up a command by its string name in
 * getCommandsMap, sends the integer id with a ReadableArray of arguments, and receiveCommand picks
 * the view method and pulls typed arguments by position, falling back to defaults when the array
 * is null. Events from ReactPlaybackView.Events are registered as direct events. Device search
 * results come from the shared list in ReactBusLocalPresenter.cloudFiles, while cloud search
 * results arrive as JSON strings and are parsed with Gson.
 */
package com.videogo.playbackcomponent.rn.play

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.rn.bus.local.ReactBusLocalPresenter
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import java.util.HashMap

@ReactModule(name = "RNPlayBackContainView")
class ReactPlaybackManager : ViewGroupManager<ReactPlaybackView>() {

    /**
     * These ids are the only link between getCommandsMap and receiveCommand, so each value must
     * stay unique and each exported name must point at the id its branch handles.
     */
    companion object {
        const val COMMAND_VIEW_CREATE = 1 // 创建view
        const val COMMAND_VIEW_DESTROY = 2 // view销毁
        const val COMMAND_VIEW_START = 3 // view开始播放
        const val COMMAND_VIEW_STOP = 4 // view停止播放
        const val COMMAND_UPDATE_DATA_SOURCE = 5 // view更新数据源
        const val COMMAND_UPDATE_VIDEOLIST = 6 // 更新8S视频列表
        const val COMMAND_STARTPLAYBACK = 7 // view开始回播或者播放8S
        const val COMMAND_STARTPLAYBACK_WITH_DATA = 22 // view开始回播或者播放8S
        const val COMMAND_STOPPLAYBACK = 8 // view停止回播或者播放8S
        const val COMMAND_GET_PLAYBACKSTATUS = 9 // view获取开始后的流程参数信息
        const val COMMAND_GET_PLAYSPEED = 10 // view获取当前播放速度
        const val COMMAND_GET_OSDTIME = 11 //获取osd时间
        const val COMMAND_ISSUPPORT_FASTPLAY = 12 //获取是否支持快放、慢放
        const val COMMAND_SET_PASSWORD = 13 //设置密码
        const val COMMAND_FASTPLAY = 15 // view快放或者慢放
        const val COMMAND_FORWARDPLAY = 16 // view前进播放
        const val COMMAND_PAUSE = 17 // view播放暂停
        const val COMMAND_RESUME = 18 // view回播暂停后的恢复
        const val COMMAND_STARTRECORD=19 //开始录像
        const val COMMAND_STOPRECORD=20 //停止录像
        const val COMMAND_CAPTURE=21 //抓图
        const val COMMAND_SET_PLAYSPEED=24 // 设置播放速度
        const val COMMAND_RELEASE = 23 // view播放资源释放

        /**
         * 时间轴滚动后开始播放
         */
        const val COMMAND_TIME_SCROLLED_START_PB_WITH_TIMEINFO = 25
        /**
         * 设备录像搜索结果 服务器中录像
         * 设备录像搜索结果 无录像
         * 设备录像搜索产生异常
         * 本地/萤石云mp4文件搜索结果
         */
        const val COMMAND_TIME_SEARCH_RESULT = 26

        /**
         * 开始设备端 /服务器端时间轴录像搜索
         */
        const val COMMAND_TIME_SEARCH_START = 27

        /**
         * sd卡异常回调
         */
        const val COMMAND_SD_CARD_EXCEPTION_CALLBACK = 28

        /**
         * 开始萤石云时间轴录像搜索
         */
        const val COMMAND_CLOUD_SEARCH_START = 32

        /**
         * 萤石云时间录像搜索结果
         * 萤石云时间录像搜索结果 无录像
         * 萤石云时间轴录像搜索产生异常
         */
        const val COMMAND_CLOUD_SEARCH_RESULT = 33

        /**
         * 萤石云时间轴录像搜索产生异常
         */
        const val COMMAND_CLOUD_EXCEPTION = 34
        /**
         * 萤石云时间轴录像搜索结果存在, 返回起始时间
         */
        const val COMMAND_CLOUD_STORE_SEARCH_RESULT = 35

        /**
         * 设备掉线
         */
        const val COMMAND_OFFLINE_STATUS = 29


        /**
         * 全屏操作
         */
        const val COMMAND_FULL_SCREEN = 30


        /**
         * 切换播放类
         */
        const val COMMAND_PLAY_TYPE_CHANGE = 31
    }

    /**
     * JS sees this map under the string keys, so renaming a key breaks JS callers even if the id
     * stays the same; "release" and "viewDestroy" map to different ids but reach the same view
     * method.
     */
    override fun getCommandsMap(): MutableMap<String, Int> {
        return HashMap<String, Int>().apply {
            put("viewCreate", COMMAND_VIEW_CREATE)
            put("viewDestroy", COMMAND_VIEW_DESTROY)
            put("onViewStartJSHandler", COMMAND_VIEW_START)
            put("onViewStopJSHandler", COMMAND_VIEW_STOP)
            //获取状态
            put("getPlayStatus",COMMAND_GET_PLAYBACKSTATUS)
            put("getPlaySpeed",COMMAND_GET_PLAYSPEED)
            put("getOsdTime",COMMAND_GET_OSDTIME)

            put("isSupportFastPlay",COMMAND_ISSUPPORT_FASTPLAY)
            put("setPassword",COMMAND_SET_PASSWORD)

            put("fastPlay", COMMAND_FASTPLAY)
            put("pausePbPlayWithJSHander", COMMAND_PAUSE)
            put("resumePbPlayWithJSHander", COMMAND_RESUME)
            put("release", COMMAND_RELEASE)
            put("onPlaybackSpeed", COMMAND_SET_PLAYSPEED)

            put("updatePlayInfoWithJSHander", COMMAND_UPDATE_DATA_SOURCE)
            put("updateVideoList", COMMAND_UPDATE_VIDEOLIST)
            put("startPbPlayWithJSHander", COMMAND_STARTPLAYBACK)
            put("startPbPlayWithJSHanderWidthTimeInfo", COMMAND_STARTPLAYBACK_WITH_DATA)
            put("stopPbPlayWithJSHander", COMMAND_STOPPLAYBACK)
            put("forwardPbPlayWithJSHander", COMMAND_FORWARDPLAY) //快进
            put("starCaptureWithJSHander", COMMAND_CAPTURE) //抓图
            put("starRecordWithJSHander", COMMAND_STARTRECORD) //开始录像
            put("stopRecordWithJSHander", COMMAND_STOPRECORD)
            put(
                "timeLineScrolledStartPbPlayWithJSHanderWidthTimeInfo",
                COMMAND_TIME_SCROLLED_START_PB_WITH_TIMEINFO
            )
            put("timeLineSearchResult", COMMAND_TIME_SEARCH_RESULT)
            put("timeLineSearchStart", COMMAND_TIME_SEARCH_START)

            put("sdCardExceptionCodeWithJSHander", COMMAND_SD_CARD_EXCEPTION_CALLBACK)
            put("deviceOfflineWithJSHander", COMMAND_OFFLINE_STATUS)
            put("takeFullScreen", COMMAND_FULL_SCREEN)
            put("transferPlayTypeWithJSHander",COMMAND_PLAY_TYPE_CHANGE)

            put("timeLineCloudStoreSearchStart", COMMAND_CLOUD_SEARCH_START)
            put("timeLineCloudStoreSearchResult", COMMAND_CLOUD_SEARCH_RESULT)
            put("cloudExceptionCodeWithJSHander", COMMAND_CLOUD_EXCEPTION)
            put("timeLineCloudStoreSearchResultWithPbTimes", COMMAND_CLOUD_STORE_SEARCH_RESULT)
        }
    }

    /**
     * Each enum value is registered under its own name with an identical registrationName, so the
     * JS prop that receives an event must be named exactly like the enum constant.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return HashMap<String, Any>().apply {
            ReactPlaybackView.Events.values().forEach {
                put(it.toString(), MapBuilder.of("registrationName", it.toString()))
            }
        }
    }

    /**
     * React Native calls this whenever the JS "muted" prop changes, and the value goes straight to
     * the view.
     */
    @ReactProp(name = "muted")
    fun setMuted(view: ReactPlaybackView, muted: Boolean) {
        view.setMute(muted)
    }

    override fun createViewInstance(context: ThemedReactContext): ReactPlaybackView {
        // The second constructor argument is passed as null.
        return ReactPlaybackView(context, null)
    }

    /**
     * Arguments are read by position, so JS must send them in the order each branch expects; ids
     * with no branch here fall through the when and do nothing.
     */
    override fun receiveCommand(root: ReactPlaybackView, commandId: Int, args: ReadableArray?) {
        when (commandId) {
            COMMAND_VIEW_CREATE -> root.viewCreate()
            COMMAND_VIEW_DESTROY -> root.viewDestroy()
            COMMAND_RELEASE -> root.viewDestroy()

            COMMAND_VIEW_START -> root.viewStart()
            COMMAND_VIEW_STOP -> root.viewStop()
            // Index 0 is a string and index 1 an int; a null args array gives "" and 0.
            COMMAND_UPDATE_DATA_SOURCE -> root.updateDataSource(
                args?.getString(0) ?: "",
                args?.getInt(1) ?: 0
            )
            COMMAND_STARTPLAYBACK -> root.startPlayback()

            COMMAND_STOPPLAYBACK -> root.stopPlayback()
            COMMAND_GET_PLAYBACKSTATUS -> root.getPlayStatus()
            COMMAND_GET_PLAYSPEED -> root.getPlaySpeed()
            COMMAND_GET_OSDTIME -> root.getOsdTime()
            COMMAND_ISSUPPORT_FASTPLAY -> root.isSupportFastPlay()
            COMMAND_SET_PASSWORD -> root.setPassword(args?.getString(0) ?: "")
            // When args is null the speed defaults to 1.
            COMMAND_FASTPLAY -> root.fastPlay(args?.getInt(0) ?: 1)
            COMMAND_FORWARDPLAY -> root.forwardPlay()
            COMMAND_PAUSE -> root.pause()
            COMMAND_RESUME -> root.resume()
            COMMAND_STARTRECORD -> root.startRecord()
            COMMAND_STOPRECORD -> root.stopRecord()
            COMMAND_CAPTURE -> root.capture()
            // Index 0 holds whole seconds as a string and is scaled to milliseconds, so "90"
            // becomes 90000; a string that is not a whole number makes toLong throw.
            COMMAND_STARTPLAYBACK_WITH_DATA ->
                args?.getString(0)?.let {
                    root.startPlayback(it.toLong() * 1000)
                }
            //倍数
            COMMAND_SET_PLAYSPEED ->
                args?.getDouble(0)?.let {
                    root.fastPlay(it.toInt())
                }

            COMMAND_TIME_SCROLLED_START_PB_WITH_TIMEINFO -> {
                // Unlike the time-info start above, this reads index 1 and passes the value to
                // startPlayback without multiplying by 1000.
                args?.getString(1)?.let {
                    root.startPlayback(it.toLong())
                }
            }
            // The status string only picks the branch, and the file list is read from shared
            // presenter state, so that list must be filled before JS sends this command.
            COMMAND_TIME_SEARCH_RESULT -> {
                val status = args?.getString(0)
                val files = ReactBusLocalPresenter.cloudFiles
                // "suc" with a non-empty list reports success, "suc" with an empty list reports no
                // record, and any other status, null included, reports a failure.
                when (status) {
                    "suc" -> if (files.size != 0) {
                        root.searchRecordSuccess(files, PlaybackType.HISTORY_PLAYBACK)
                    } else {
                        root.noRecord()
                    }
                    else -> root.searchRecordFail(PlaybackType.HISTORY_PLAYBACK)
                }
            }
            COMMAND_TIME_SEARCH_START -> root.startSearchRecord(PlaybackType.HISTORY_PLAYBACK)
            //sd卡异常
            COMMAND_SD_CARD_EXCEPTION_CALLBACK -> root.sdCardError()
            COMMAND_OFFLINE_STATUS -> root.offline()
            COMMAND_FULL_SCREEN -> {
                root.fullScreen(args?.getBoolean(0) ?: false)
            }
            COMMAND_PLAY_TYPE_CHANGE -> {
                root.onChangePlayType(args?.getInt(0) ?: 0)
            }
            COMMAND_CLOUD_SEARCH_START -> root.startSearchRecord(PlaybackType.CLOUD_PLAYBACK)
            // Index 0 is the status and index 1 a JSON list of CloudFile; when status is null
            // nothing happens.
            COMMAND_CLOUD_SEARCH_RESULT -> {
                val status = args?.getString(0)
                val result = args?.getString(1)
                if (status != null) {
                    // "noRecord", or any status whose result is null, ends in noRecord, so even
                    // "error" with a null result is reported as no record rather than a failure.
                    if (status != "noRecord" && result != null) {
                        if (status == "error") {
                            root.searchRecordFail(PlaybackType.CLOUD_PLAYBACK)
                        } else {
                            // Any other status is treated as success and the JSON is parsed into
                            // CloudFile objects; malformed JSON makes Gson throw.
                            val videoList: List<CloudFile> =
                                Gson().fromJson(result, object : TypeToken<List<CloudFile?>?>() {}.type)
                            root.searchRecordSuccess(videoList, PlaybackType.CLOUD_PLAYBACK)
                        }
                    } else {
                        root.noRecord()
                    }
                }
            }
            // Index 0 is the start time in seconds, index 2 the status and index 3 the JSON
            // result; index 1 is not read.
            COMMAND_CLOUD_STORE_SEARCH_RESULT -> {
                // A non-numeric time string makes toLong throw before the status is checked.
                val time = args?.getString(0)?.toLong()
                val status: String? = args?.getString(2)
                val result: String? = args?.getString(3)
                if (status != null) {
                    // The branching on status matches the cloud search result command above.
                    if (status != "noRecord" && result != null) {
                        if (status == "error") {
                            root.searchRecordFail(PlaybackType.CLOUD_PLAYBACK)
                        } else {
                            val cloudFiles: List<CloudFile>? =
                                Gson().fromJson(result, object : TypeToken<List<CloudFile?>?>() {}.type)
                            // Gson returns null for a "null" JSON literal, and in that case, or
                            // when the time is missing, no callback is made; otherwise seconds
                            // become milliseconds, so a time of 120 is passed as 120000.
                            if (time != null && cloudFiles != null) {
                                root.searchRecordSuccessWithStartTime(
                                    cloudFiles, PlaybackType.CLOUD_PLAYBACK,
                                    time * 1000
                                )
                            }
                        }
                    } else {
                        root.noRecord()
                    }
                }
            }
            // A cloud exception is reported to the view as no record, not as a search failure.
            COMMAND_CLOUD_EXCEPTION -> root.noRecord()
        }
    }

    override fun getName() = "RNPlayBackContainView"
}
