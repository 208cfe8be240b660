/*
 * Keeps an activity's requested screen orientation in step with how the device is held, under one
 * of three policies chosen at construction. Under CUSTOM, enableScreenOrientation registers
 * accelerometer and magnetic-field listeners. Each reading then flows through onSensorChanged,
 * calculateOrientation and one of the two calculateBy methods into rotation, which sets
 * requestedOrientation. Under USER and SENSOR the platform rotates the screen itself. landscape
 * and portrait force an orientation, and the shared fields enable, isDelayingSensor, delayTask and
 * mPortraitOrLandscape decide when sensor-driven rotation may resume. All handler work is posted
 * to the main looper.
 */
package com.videogo.play.component.base.operation

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Surface

import java.lang.ref.WeakReference

/**
 * Listens to its own sensors only under the CUSTOM policy; under the other policies it only sets
 * requestedOrientation on the activity.
 */
class ScreenOrientationController(activity: Activity, private val screenOrientationPolicy: Int) : SensorEventListener {

    /**
     * Values accepted for screenOrientationPolicy; any value other than USER or SENSOR follows the
     * CUSTOM branches wherever the code compares with those two.
     */
    companion object {
        const val SCREEN_ORIENTATION_POLICY_CUSTOM = 1
        const val SCREEN_ORIENTATION_POLICY_USER = 2
        const val SCREEN_ORIENTATION_POLICY_SENSOR = 3
    }

    /**
     * Held weakly, so every public method first checks that the activity is still alive and
     * returns doing nothing if it is gone.
     */
    private val mActivity: WeakReference<Activity>
    /**
     * Display rotation captured once at construction (0 to 3); rotation() adds it to each sensor
     * result, so later display rotations do not change this offset.
     */
    private val mRotation: Int
    private val mHandler = Handler(Looper.getMainLooper())
    private val mSensorManager: SensorManager
    /**
     * Index 0 holds the accelerometer and index 1 the magnetic-field sensor; it is null whenever
     * CUSTOM listening is off, which makes sensor callbacks a no-op.
     */
    private var mSensors: Array<Sensor?>? = null
    /**
     * Orientation to restore when disabling with reset, always LANDSCAPE or PORTRAIT as returned
     * by getScreenOrientation.
     */
    private var mOriginOrientation = 0
    private var mAccelerometerValues = FloatArray(3)
    private var mMagneticFieldValues = FloatArray(3)
    /**
     * Pending runnable from landscape or portrait, kept so a newer call or
     * disableScreenOrientation can cancel it.
     */
    private var delayTask: Runnable? = null
    /**
     * True while a forced orientation is waiting for delayTask; enableScreenOrientation returns
     * early in that window so the delayed task decides what comes next.
     */
    private var isDelayingSensor = false
    /**
     * Manual lock set by portrait (true) or landscape (false), null when free; rotation() ignores
     * sensor results of the other shape until the device matches the lock, then clears it.
     */
    private var mPortraitOrLandscape: Boolean? = null
    /**
     * Cleared by disableScreenOrientation and set by enableScreenOrientation; landscape and
     * portrait do nothing while it is false.
     */
    private var enable = true

    init {
        mActivity = WeakReference(activity)
        mRotation = activity.windowManager.defaultDisplay.rotation
        mSensorManager =activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mOriginOrientation = getScreenOrientation()
    }

    /**
     * Maps raw gravity components to a quarter turn 0 to 3 when there is no magnetic sensor. For
     * example, y = 9.8 gives 0, y = -8 gives 2, and y = 1 with x = -7 gives 1.
     */
    private fun calculateByAccelerometer(values: FloatArray) {
        var orientation = 0
        orientation = if (-2.0f < values[1] && values[1] <= 2.0f && values[0] < 0) {
            1
        } else if (4.0f < values[1] && values[1] < 10.0f) {
            0
        } else if (-10.0f < values[1] && values[1] < -4.0f) {
            2
        } else if (-2.0f < values[1] && values[1] <= 2.0f && values[0] > 0) {
            3
        } else {
            // Dead bands such as y between 2 and 4 fall through to 0, so an ambiguous reading is
            // treated like the upright case.
            0
        }
        // Passing false selects the SENSOR_PORTRAIT and SENSOR_LANDSCAPE requests for turns 2 and
        // 3 in rotation().
        rotation(orientation, false)
    }

    /**
     * Uses the pitch and roll from SensorManager.getOrientation, which arrive in radians and are
     * converted in place to degrees first.
     */
    private fun calculateByOrientation(values: FloatArray) {
        var orientation = 0
        values[0] = Math.toDegrees(values[0].toDouble()).toFloat()
        values[1] = Math.toDegrees(values[1].toDouble()).toFloat()
        values[2] = Math.toDegrees(values[2].toDouble()).toFloat()
        // Example: pitch 5 and roll -60 give 1, roll +60 gives 3, and pitch 60 gives 2. Any other
        // reading keeps 0, so a flat or tilted-back phone is reported as upright.
        if (-10.0f < values[1] && values[1] <= 10.0f && values[2] < -40.0f) {
            orientation = 1
        } else if (40.0f < values[1] && values[1] < 90.0f) {
            orientation = 2
        } else if (-10.0f < values[1] && values[1] <= 10.0f && values[2] > 40.0f) {
            orientation = 3
        }
        // Passing true makes rotation() request the REVERSE orientations for turns 2 and 3.
        rotation(orientation, true)
    }

    private fun calculateOrientation() {
        val values = FloatArray(3)
        val R = FloatArray(9)
        // The matrix is built from the latest stored readings of both sensors, so a result
        // reflects whichever sensor fired most recently combined with the other's last value.
        SensorManager.getRotationMatrix(R, null, mAccelerometerValues, mMagneticFieldValues)
        SensorManager.getOrientation(R, values)
        // A null array means listening was turned off; late callbacks then change nothing.
        if (mSensors != null) {
            // 没有磁场传感器时,直接用加速度传感器计算
            if (mSensors!![1] == null) {
                calculateByAccelerometer(mAccelerometerValues)
            } else {
                calculateByOrientation(values)
            }
        }
    }

    /**
     * Reduces the current configuration to LANDSCAPE or PORTRAIT, falling back to PORTRAIT when
     * the activity or its resources are gone.
     */
    private fun getScreenOrientation(): Int {
        val activity = mActivity.get()
        return (if (activity != null) {
            val resources = activity.resources
            if (resources != null) {
                val config = resources.configuration
                if (config?.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                null
            }
        } else {
            null
        }) ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Turns a sensor quarter turn into a requested orientation. It writes only when the request
     * differs and no manual lock of the other shape is active, so repeated identical readings
     * cause no extra requests.
     */
    private fun rotation(orientation: Int, isGyroscope: Boolean) {
        val activity = mActivity.get()
        if (activity == null) {
            return
        }
        // Offsets by the display rotation seen at construction and wraps. For example, mRotation 1
        // with orientation 3 gives 4 % 4 = 0, which is portrait.
        val rotation = (mRotation + orientation) % 4
        val requestedOrientation = activity.requestedOrientation
        when (rotation) {
            0 -> {
                if (isGyroscope) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == true) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                } else {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == true) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
                // A portrait reading satisfies a portrait lock and releases it, so later landscape
                // readings apply again; a landscape lock is left in place here.
                if (mPortraitOrLandscape != null && mPortraitOrLandscape == true) {
                    mPortraitOrLandscape = null
                }
            }
            1 -> {
                if (isGyroscope) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == false) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                } else {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == false) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
                if (mPortraitOrLandscape != null && mPortraitOrLandscape == false) {
                    mPortraitOrLandscape = null
                }
            }
            2 -> {
                if (isGyroscope) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == true) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        }
                    }
                } else {
                    // Without the magnetic sensor the request is SENSOR_PORTRAIT, which leaves the
                    // platform to choose between the two portrait directions.
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == true) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        }
                    }
                }
                if (mPortraitOrLandscape != null && mPortraitOrLandscape == true) {
                    mPortraitOrLandscape = null
                }
            }
            3 -> {
                if (isGyroscope) {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == false) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        }
                    }
                } else {
                    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        if (mPortraitOrLandscape == null || mPortraitOrLandscape == false) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                    }
                }
                if (mPortraitOrLandscape != null && mPortraitOrLandscape == false) {
                    mPortraitOrLandscape = null
                }
            }
            else -> {
            }
        }
    }

    /**
     * 禁用手机感应自动切换横竖屏
     * @param reset 是否重置为play页之前的屏幕方向，false：为适应play页所在屏幕而设置的合适方向
     */
    fun disableScreenOrientation(reset: Boolean = true) {
        // Cancels any pending delayed restore first, so a queued task cannot switch the sensor
        // back on after this call.
        val activity = mActivity.get() ?: return
        enable = false
        if (delayTask != null) {
            mHandler.removeCallbacks(delayTask)
        }
        isDelayingSensor = false
        when (screenOrientationPolicy) {
            // Under CUSTOM, unregistering and clearing mSensors happen only if listening was on;
            // otherwise nothing changes, including no reset.
            SCREEN_ORIENTATION_POLICY_CUSTOM -> if (mSensors != null) {
                mSensorManager.unregisterListener(this, mSensors!![0])
                mSensorManager.unregisterListener(this, mSensors!![1])
                mSensors = null
                if (reset) activity.requestedOrientation = mOriginOrientation
            }
            else -> {
                // Non-CUSTOM policies freeze the screen instead: either back to the origin, or to
                // whatever the display shows now.
                val display = activity.windowManager.defaultDisplay
                val switchRotation = display.rotation
                val metric = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metric)
                val width = metric.widthPixels //得到宽度
                val height = metric.heightPixels
                // The width and height test finds the natural shape. For example, at ROTATION_90
                // with width greater than height the device is naturally portrait, so the request
                // is LANDSCAPE.
                if (reset) {
                    activity.requestedOrientation = mOriginOrientation
                } else if ((switchRotation == Surface.ROTATION_0 || switchRotation == Surface.ROTATION_180) && height > width
                    || (switchRotation == Surface.ROTATION_90 || switchRotation == Surface.ROTATION_270) && width > height) {
                    // 自然方向为竖屏的设备，锁定为当前方向
                    activity.requestedOrientation = when (switchRotation) {
                        Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                } else {
                    // 自然方向为横屏的设备
                    activity.requestedOrientation = when (switchRotation) {
                        // On a naturally landscape device the same rotation values mean the
                        // opposite shape, so ROTATION_90 requests PORTRAIT.
                        Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }
    }

    /**
     * 以手机感应自动切换横竖屏
     */
    fun enableScreenOrientation() {
        // Records the current orientation as the reset target before unlocking, so a later disable
        // with reset returns to it.
        val activity = mActivity.get() ?: return
        enable = true
        // A pending delayTask will hand control back to the sensor itself, so enabling now would
        // be undone or duplicated.
        if (isDelayingSensor) {
            return
        }
        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_USER) {
            mOriginOrientation = getScreenOrientation()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        } else if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_SENSOR){
            mOriginOrientation = getScreenOrientation()
            activity.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }else if (mSensors == null) {
            // Registration happens only when mSensors is null, so calling enable twice does not
            // add listeners twice.
            mOriginOrientation = getScreenOrientation()
            mSensors = arrayOfNulls(2)
            mSensors!![0] = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            mSensors!![1] = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            //注册监听器
            mSensorManager.registerListener(this, mSensors!![0], SensorManager.SENSOR_DELAY_NORMAL)
            mSensorManager.registerListener(this, mSensors!![1], SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 锁定横屏
     */
    fun landscape() {
        val activity = mActivity.get() ?: return
        if (!enable) {
            return
        }
        // Applies immediately; the false flag makes rotation() ignore portrait readings under
        // CUSTOM until a landscape reading releases it.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        mPortraitOrLandscape = false
        // Under CUSTOM the sensor callbacks keep running and the lock flag does the gating; other
        // policies instead hold the forced orientation for 3000 ms.
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM) {
            isDelayingSensor = true
            if (delayTask != null) {
                mHandler.removeCallbacks(delayTask)
            }
            // Replaces any earlier pending task. Under USER policy the run leaves the landscape
            // request in place and only clears isDelayingSensor; otherwise it returns to SENSOR.
            delayTask = object : Runnable {
                override fun run() {
                    if (!activity.isFinishing) {
                        isDelayingSensor = false
                        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_USER) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                }
            }
            // Skipped on run if the activity is finishing, which also leaves isDelayingSensor
            // true.
            mHandler.postDelayed(delayTask, 3000)
        }
    }

    /**
     * 锁定竖屏
     */
    fun portrait() {
        val activity = mActivity.get() ?: return
        if (!enable) {
            return
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mPortraitOrLandscape = true
        if (screenOrientationPolicy != SCREEN_ORIENTATION_POLICY_CUSTOM) {
            isDelayingSensor = true
            if (delayTask != null) {
                mHandler.removeCallbacks(delayTask)
            }
            delayTask = object : Runnable {
                override fun run() {
                    if (!activity.isFinishing) {
                        isDelayingSensor = false
                        // Unlike landscape, the portrait restore hands control back under both
                        // USER and SENSOR policies, using the request that matches the policy.
                        if (screenOrientationPolicy == SCREEN_ORIENTATION_POLICY_USER) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                        } else {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                }
            }
            mHandler.postDelayed(delayTask, 3000)
        }
    }

    /**
     * Stores whichever sensor fired and recomputes on every event, so each of the two listeners
     * can trigger a rotation.
     */
    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> mAccelerometerValues = event.values
            Sensor.TYPE_MAGNETIC_FIELD -> mMagneticFieldValues = event.values
        }
        calculateOrientation()
    }

    /**
     * Accuracy changes are ignored; readings are used as they arrive.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
