/*
 * Turns PCM audio from the microphone, a file or an asset into device commands and fans each
 * command out to every connected device controller. Each audio buffer goes through process, where
 * the current rhythm plan builds a command. CASData results are also posted to the caller's
 * callback on the main thread, and every command is sent by sendCmds as one pool task per
 * controller. The controllers list is shared with connectDevice, disconnectDevice and destroy, so
 * all of them lock on it. stop tears down the audio sources, the plan and the pool, and destroy
 * also releases every controller.
 */
package com.oblatix.rhythm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.oblatix.rhythm.callback.OnConnectCallback
import com.oblatix.rhythm.callback.OnRhythmCallback
import com.oblatix.rhythm.callback.OnSearchCallback
import com.oblatix.rhythm.cas.BaseCmd
import com.oblatix.rhythm.cas.CASData
import com.oblatix.rhythm.cas.CASJNA
import com.oblatix.rhythm.cas.CASTools
import com.oblatix.rhythm.plan.DefaultRhythmPlan
import com.oblatix.rhythm.plan.RhythmPlanAbstract
import com.oblatix.rhythm.record.PlayerTools
import com.oblatix.rhythm.record.RecordThread
import com.oblatix.rhythm.utils.LogUtil
import com.oblatix.rhythm.utils.WiFiUtils
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * 节奏类
 *
 */
class RhythmSdk {
    companion object {
        /**
         * Shared instance; the constructor stays public, so other instances can still be made.
         */
        val rhythmSdk = RhythmSdk()

        /**
         * 开启调试模式
         */
        var isDebug = false
    }

    private val TAG = "RhythmSdk"

    /**
     * 设备控制集合
     */
    private val controllers = mutableListOf<RhythmDeviceController>()
    /**
     * Created lazily by the first sendCmds and set back to null by stop, so the next command after
     * a stop builds a fresh pool.
     */
    private var pool: ThreadPoolExecutor? = null
    private val MAX_THREAD_COUNT = 100

    private val playerTools = PlayerTools()
    private var recordThread: RecordThread? = null
    /**
     * Posts connect, frame and search results onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 开始录制
     */
    fun startMic(callback: OnRhythmCallback? = null) {
        // A recorder that is still running is kept, and this call returns, so the new callback is
        // ignored; a stopped one is released before being replaced.
        if (recordThread != null) {
            if (recordThread!!.isRunning) return
            recordThread!!.release()
        }
        recordThread = RecordThread(object : RecordThread.Callback {

            override fun onReceive(shorts: ShortArray, readSize: Int) {
                process(shorts, callback)
            }
        })
        recordThread!!.start()
    }

    /**
     * 开始播放文件
     */
    fun startFile(path: String, callback: OnRhythmCallback? = null) {
        // Playback runs on its own thread, so process runs on that thread rather than the
        // caller's.
        thread {
            playerTools.playRecord(path, object : PlayerTools.Callback {
                override fun onReceive(shorts: ShortArray, readSize: Int) {
                    process(shorts, callback)
                }
            })
        }
    }

    /**
     * 开始播放assets资源
     */
    fun startAssets(
        assetName: String, context: Context, callback: OnRhythmCallback? = null
    ) {
        thread {
            playerTools.playRecordFromAssets(assetName, context,
                object : PlayerTools.Callback {
                    override fun onReceive(shorts: ShortArray, readSize: Int) {
                        process(shorts, callback)
                    }
                })
        }
    }

    /**
     * 处理pcm
     */
    private fun process(shorts: ShortArray, callback: OnRhythmCallback? = null) {
        // Called on the audio thread for every buffer; the plan decides the command type.
        val cmd = rhythmPlan.buildCmd(shorts)
        // Only CASData commands reach the callback, but every command is still sent to the
        // devices.
        if (cmd is CASData) {
            handler.post {
                callback?.onFrame(cmd, shorts)
            }
        }
        sendCmds(cmd)
    }

    /**
     * 发送数据指令
     */
    private fun sendCmds(cmd: BaseCmd) {
        if (pool == null) {
            initThreadPool()
        }
        // Copies the list under the lock so devices can connect or disconnect while commands are
        // being queued.
        val targets = synchronized(controllers) { controllers.toList() }
        for (controller in targets) {
            try {
                pool?.execute {
                    rhythmPlan.sendCmd(controller, cmd)
                }
            } catch (e: RejectedExecutionException) {
                // With the pool's threads and its queue of 100 both full, execute throws and this
                // controller skips the frame, so audio is never blocked.
                LogUtil.d(TAG, "frame dropped: ${e.message}")
            }
        }
    }

    var rhythmPlan: RhythmPlanAbstract = DefaultRhythmPlan()

    init {
        // Runs once for each RhythmSdk constructed.
        CASJNA.EZLAN_initCallback()
    }

    /**
     * 设置RhythmPlan，可以用inheritor自定义节奏算法
     */
    fun setPlan(plan: RhythmPlanAbstract) {
        this.rhythmPlan = plan
    }

    /**
     * 获取RhythmPlan
     */
    fun getPlan(): RhythmPlanAbstract {
        return this.rhythmPlan
    }


    /**
     * 设备连接
     *
     * @param ip   设备ip
     * @param port 设备端口号
     */
    fun connectDevice(ip: String, port: Int, callback: OnConnectCallback? = null) {
        thread {
            val controller = RhythmDeviceController.getInstance(ip, port)
            val code = controller.connect(ip, port)
            // Only a positive code counts as success; zero or a negative code is passed to
            // onError.
            if (code > 0) {
                synchronized(controllers) {
                    // The contains check keeps the same controller from being added twice when it
                    // connects again.
                    if (!controllers.contains(controller)) controllers.add(controller)
                }
                handler.post {
                    callback?.onSuccess(controller)
                }
            } else {
                handler.post {
                    callback?.onError(code)
                }
            }
        }
    }

    /**
     * 设备断开连接
     */
    fun disconnectDevice(controller: RhythmDeviceController?) {
        if (controller == null) {
            return
        }
        synchronized(controllers) {
            if (controller.isAvailable()) {
                controller.destroy()
            }
            // The controller is removed even when it was already unavailable and was not
            // destroyed.
            controllers.remove(controller)
        }
    }

    /**
     * 设备搜索
     * @param context Context对象，用于获取wifi
     * @param port 预设的设备端口号，默认为8484
     */
    fun searchDevices(context: Context, port: Short = 8484, callback: OnSearchCallback) {
        // onStart and the no-Wi-Fi onError run on the caller's thread; the later callbacks are
        // posted to the main thread.
        callback.onStart()
        val ipAddress = WiFiUtils.getLocalIpAddress(context)
        if (TextUtils.isEmpty(ipAddress)) {
            callback.onError("请先连接wifi")
            return
        }
        val ipPre = ipAddress!!.substring(0, ipAddress.lastIndexOf("."))
        val devices = mutableListOf<String>()
        val searchTasks = mutableListOf<Thread>()
        val threadCount = 50

        fun getThreads(totalCount: Int): MutableList<Thread> {
            val tasks = mutableListOf<Thread>()
            // 256 % 50 is 6, not 0, so 51 probe threads are built.
            for (sub in 0 until if (totalCount % threadCount == 0) threadCount else threadCount + 1) {
                val task = Thread {
                    // Each thread takes a block of totalCount / threadCount = 5 host numbers from
                    // sub*5; sub 3 probes .15 to .19 and sub 50 probes .250 to .254.
                    val lastIndex =
                        if (256.mod(threadCount) == 0) sub * (totalCount / threadCount) + totalCount / threadCount
                        else {
                            if (sub * (totalCount / threadCount) + totalCount / threadCount > totalCount)
                                totalCount
                            else (sub * (totalCount / threadCount) + totalCount / threadCount)
                        }

                    val casTools = CASTools()
                    for (index in sub * (totalCount / threadCount) until lastIndex) {
                        val name = ByteArray(64)
                        val address = "${ipPre}.${index}"
                        // The address text is copied into a zero-filled 64-byte name buffer, and
                        // the same text into a 128-byte buffer below.
                        System.arraycopy(address.toByteArray(), 0, name, 0, address.toByteArray().size)
                        val pwd = ByteArray(128)
                        System.arraycopy(
                            "${ipPre}.${index}".toByteArray(),
                            0,
                            pwd,
                            0,
                            "${ipPre}.${index}".toByteArray().size
                        )
                        val handle =
                            casTools.create(pwd, name, port, 3000)
                        // A non-negative handle marks a device answering on this address and port
                        // within the 3000 timeout.
                        if (handle >= 0) {
                            // Many probe threads add at once, so the list is locked.
                            synchronized(devices) { devices.add("${ipPre}.${index}" + ":" + port.toInt()) }
                            handler.post {
                                callback.onFound("${ipPre}.${index}", port.toInt())
                            }
                            LogUtil.d(
                                TAG, "find device ${ipPre}.${index}" + ":" + port.toInt()
                            )
                        } else {
                            LogUtil.d(
                                TAG, "Not find device ${ipPre}.${index}" + ":" + port.toInt()
                            )
                        }
                        // The probe handle is destroyed after every address, whether the probe
                        // succeeded or not.
                        casTools.destroy()
                    }
                }
                tasks.add(task)
            }
            return tasks
        }
        getThreads(256).forEach { searchTasks.add(it) }
        for (task in searchTasks) {
            task.start()
        }

        // Waits for every probe thread before sending the full list, so onFinished comes after all
        // the onFound calls have been posted.
        thread {
            for (task in searchTasks) {
                task.join()
            }
            handler.post {
                callback.onFinished(devices)
            }
        }
    }

    /**
     * 设置模式为调试
     */
    fun setDebugMode(isDebug: Boolean) {
        Companion.isDebug = isDebug
    }

    private fun initThreadPool() {
        // Locks again and rechecks so two threads that see a null pool at the same time build only
        // one.
        synchronized(this) {
            if (pool == null) {
                // Keeps 10 core threads, grows to 100, lets extra threads end after 5 idle
                // minutes, and queues at most 100 tasks.
                pool = ThreadPoolExecutor(
                    10,
                    MAX_THREAD_COUNT,
                    5L,
                    TimeUnit.MINUTES,
                    ArrayBlockingQueue(MAX_THREAD_COUNT)
                )
            }
        }
    }

    /**
     * 停止所有播放动作
     */
    fun stop() {
        if (playerTools.isPlaying) {
            playerTools.stopPlay()
        }
        recordThread?.apply {
            release()
            recordThread = null
        }
        // Ends the plan's state; the plan object stays set and is used again by the next process
        // call.
        rhythmPlan.destroy()
        // Shutdown lets tasks already queued finish but rejects new ones.
        pool?.shutdown()
        pool = null
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Stops the audio and the pool first, so no new commands are queued while the controllers
        // are torn down.
        stop()
        synchronized(controllers) {
            for (controller in controllers) {
                if (controller.isAvailable()) {
                    controller.destroy()
                }
            }
            controllers.clear()
        }
    }
}
