/*
 * Caches one controller per "ip:port" key. connect creates a CASTools connection and then refuses
 * further connects for 6500 ms, until the main thread resets an AtomicBoolean. destroy always
 * reopens that gate.
 */
package com.oblatix.rhythm

import android.os.Handler
import android.os.Looper
import com.oblatix.rhythm.cas.BaseCmd
import com.oblatix.rhythm.cas.CASTools
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class RhythmDeviceController {
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val casTools = CASTools()
    /**
     * Holds the result of casTools.create, where -1 means none. Only values above 0 make connect
     * call destroy first.
     */
    var handler = -1

    private val isOK = AtomicBoolean(true)


    fun connect(ip: String, port: Int): Int {
        synchronized(this) {
            // Returns -1 while an earlier connect's window is still open.
            if (!isOK.get()) {
                return -1
            }
            if (handler > 0) {
                destroy()
            }
            val ipBytes = ip.toByteArray()
            val userName = ByteArray(64)
            val password = ByteArray(128)
            System.arraycopy(ipBytes, 0, userName, 0, ipBytes.size)
            System.arraycopy(ipBytes, 0, password, 0, ipBytes.size)
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    isOK.set(true)
                }
            }, 6500)
            isOK.set(false)
            // toShort wraps ports above 32767, so 40000 becomes -25536.
            handler = casTools.create(password, userName, port.toShort(), 5000.toShort())

            return handler
        }
    }

    fun destroy() {
        isOK.set(false)
        try {
            casTools.destroy()
            handler = -1
        } catch (t: Throwable) {

        } finally {
            // Any Throwable from destroy is swallowed and handler is left unchanged, but the gate
            // reopens either way.
            isOK.set(true)
        }
    }

    fun isAvailable(): Boolean {
        return casTools.isInit
    }

    fun sendCmd(cmd: BaseCmd) {
        casTools.sendCmd(cmd.toCmdBytes());
    }


    companion object {
        val cache = ConcurrentHashMap<String, RhythmDeviceController>()

        fun getInstance(ip: String, port: Int): RhythmDeviceController {
            synchronized(RhythmDeviceController::class.java) {
                // A new controller is not connected here.
                return if (cache.containsKey("$ip:$port")) {
                    cache.get("$ip:$port")!!
                } else {
                    val rhythmDeviceController = RhythmDeviceController()
                    cache.put("$ip:$port", rhythmDeviceController)
                    rhythmDeviceController
                }
            }
        }
    }

}
