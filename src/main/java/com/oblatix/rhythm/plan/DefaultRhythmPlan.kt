/*
 * Turns audio sample frames into light commands. buildCmd runs the shorts through NCDTools, and
 * getCmd maps the resulting brightness level (1, 2 or other) to durations and brightness from the
 * atomic settings, paired with the next color of a running fade. sendCmd forwards only CASData
 * marked for showing, so frames suppressed in getCmd are dropped there. The last brightness and
 * the onset flags, which main-looper callbacks clear later, carry state between frames and decide
 * which frames are suppressed.
 */
package com.oblatix.rhythm.plan

import android.os.Handler
import android.os.Looper
import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.cas.BaseCmd
import com.oblatix.rhythm.cas.CASData
import com.oblatix.rhythm.ncd.NCDJNA
import com.oblatix.rhythm.ncd.NCDTools
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class DefaultRhythmPlan : RhythmPlanAbstract() {
    private val ncdTools = NCDTools()
    /**
     * Read on every frame: level 1 uses the Light1/Down1 values, level 2 uses the Light2/Down2
     * values, and other levels use the low-light brightness.
     */
    val defaultMaxLight1Brightness = AtomicInteger(20)
    val defaultMinLight1Brightness = AtomicInteger(0)
    val defaultDown1Duration = AtomicInteger(0)
    val defaultMaxLight2Brightness = AtomicInteger(50)
    val defaultMinLight2Brightness = AtomicInteger(20)
    val defaultDown2Duration = AtomicInteger(300)
    val defaultLowLightBrightness = AtomicInteger(5)
    val defaultUpDuration = AtomicInteger(10)
    val defaultColorDuration = AtomicInteger(1500)
    val defaultColorOnSet = AtomicBoolean(false)
    val defaultAllOnset = AtomicBoolean(false)

    /**
     * The fade walks this palette of packed 24-bit colors in order and wraps from the last color
     * back to the first.
     */
    var defaultColors: ArrayList<Int> = arrayListOf(
        0xff0000,
        0xffa500,
        0xffff00,
        0x00ff00,
        0x007fff,
        0x0000ff,
        0x8b00ff
    )

    var defaultColorsForApp: List<Int>? = null

    private var colorStack: Stack<Int>? = null
    private var colorForAppStack: Stack<Int>? = null
    /**
     * Hold flags set when a level 2 frame is sent (or, in all-onset mode, a level 1 frame) and
     * cleared by a delayed handler callback.
     */
    private val isLast2OnSet = AtomicBoolean(false)
    private val isLast1OnSet = AtomicBoolean(false)
    private val lastBrightness = AtomicInteger(0)
    private val lastShowBrightness = AtomicInteger(0)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Duration the current stacks were built for; a change to defaultColorDuration forces a
     * rebuild.
     */
    private var colorTime = 3000
    private val colorIndex = AtomicInteger(0)
    private fun getNextColor(isOnSet: Boolean = false): List<Int> {
        synchronized(this) {
            // 渐变用完或参数变化时，生成下一段渐变
            if (colorTime != defaultColorDuration.get() || isOnSet ||
                colorStack == null || colorStack!!.isEmpty()
            ) {
                colorTime = defaultColorDuration.get()
                if (colorIndex.get() >= defaultColors.size) {
                    colorIndex.set(0)
                }
                // With 7 colors and colorIndex 6, the fade runs from index 6 to index 0 and
                // colorIndex becomes 7, which the check above resets to 0 on the next rebuild.
                val startIndex = colorIndex.get() % defaultColors.size
                val endIndex = colorIndex.incrementAndGet() % defaultColors.size

                val startColor = defaultColors[startIndex]
                val endColor = defaultColors[endIndex]

                // One step per 32 units of duration, so the default 1500 gives 46 steps and one
                // color is popped per call until the stack empties.
                colorStack = ColorTransformTools.getGradualProcessStack(startColor, endColor, colorTime / 32)
                val colorsForApp = defaultColorsForApp
                if (colorsForApp != null && defaultColors.size == colorsForApp.size) {
                    colorForAppStack = ColorTransformTools.getGradualProcessStack(
                        colorsForApp[startIndex], colorsForApp[endIndex],
                        colorTime / 32
                    )
                }
            }
            val colorsForApp = defaultColorsForApp
            // Returns the device color and then the app color; without an app palette of matching
            // size, both entries are the same color.
            return if (colorsForApp != null && defaultColors.size == colorsForApp.size) {
                arrayListOf(
                    colorStack!!.pop(), colorForAppStack!!.pop()
                )
            } else {
                val color = colorStack!!.pop()
                arrayListOf(
                    color, color
                )
            }
        }
    }

    override fun sendCmd(controller: RhythmDeviceController, baseCmd: BaseCmd) {
        if (baseCmd is CASData && baseCmd.isNeedShow() && controller.isAvailable()) {
            controller.sendCmd(baseCmd)
        }
    }

    override fun buildCmd(shorts: ShortArray): BaseCmd {
        try {
            val ncdControl = ncdTools.process(shorts)
            return getCmd(ncdControl)
        } catch (e: Throwable) {
            return CASData().apply {
                setNeedShow(false)
            }
        }

    }

    override fun destroy() {
        ncdTools.destroy()
    }

    fun getCmd(ncdControl: NCDJNA.NcdControl): BaseCmd {
        val data = CASData()
        data.ncdControl = ncdControl
        val nextColor =
            getNextColor(defaultColorOnSet.get() && data.isOnset())
        data.iRgbValue = nextColor[0]
        if (nextColor.size == 2) {
            data.iRgbForAppValue = nextColor[1]
        }
        data.setShowRhythm(!(isLast2OnSet.get() && ncdControl.brightness <= 1) && lastBrightness.get() != ncdControl.brightness)
        // While a hold is active, a frame at level 1 or below is suppressed and lastBrightness is
        // left unchanged.
        if ((isLast2OnSet.get() || (defaultAllOnset.get() && isLast1OnSet.get())) && ncdControl.brightness <= 1) {
            data.setNeedShow(false)
            return data
        }
        // 亮度未变化时不重复发送
        if (!defaultAllOnset.get() && lastBrightness.get() == ncdControl.brightness) {
            data.setNeedShow(false)
            return data
        } else {
            // Recording the level here means the next identical level is suppressed unless
            // all-onset mode is on.
            data.setNeedShow(true)
            data.setOnset(ncdControl.onset == 1)
            lastBrightness.set(ncdControl.brightness)
            lastShowBrightness.set(ncdControl.brightness)
        }
        when (ncdControl.brightness) {
            1 -> {
                data.nUpDuration = defaultUpDuration.get().toShort()
                data.nDownDuration = defaultDown1Duration.get().toShort()
                data.nbrightness = defaultMaxLight1Brightness.get().toShort()
                data.nLowBrightness = defaultMinLight1Brightness.get().toShort()
                if (defaultAllOnset.get() && defaultDown1Duration.get() > 0) {
                    isLast1OnSet.set(true)
                    // The flag is held for fall plus rise plus 32 ms; with setModeDynamic that is
                    // 100 + 10 + 32 = 142 ms.
                    handler.postDelayed({
                        isLast1OnSet.set(false)
                    }, defaultDown1Duration.get() + defaultUpDuration.get() + 32L)
                }
            }
            2 -> {
                data.nUpDuration = defaultUpDuration.get().toShort()
                data.nDownDuration = defaultDown2Duration.get().toShort()
                data.nbrightness = defaultMaxLight2Brightness.get().toShort()
                data.nLowBrightness = defaultMinLight2Brightness.get().toShort()
                isLast2OnSet.set(true)
                if (defaultDown2Duration.get() > 0) {
                    // With the normal preset the hold lasts 300 + 10 + 32 = 342 ms.
                    handler.postDelayed({
                        isLast2OnSet.set(false)
                    }, defaultDown2Duration.get() + defaultUpDuration.get() + 32L)
                }
            }
            else -> {
                // Every other level, including 0, gets a fixed rise of 10 with no fall and a floor
                // of 0.
                data.nbrightness = defaultLowLightBrightness.get().toShort()
                data.nUpDuration = 10
                data.nDownDuration = 0
                data.nLowBrightness = 0
            }
        }
        data.nCctValue = 0
        return data
    }

    fun setColorsForApp(colors: ArrayList<Int>?) {
        synchronized(this) {
            defaultColorsForApp = colors
            // Start a new fade so both stacks are built together.
            colorStack = null
        }
    }

    fun setColors(colors: ArrayList<Int>) {
        synchronized(this) {
            // The running fade keeps its old stacks until they empty or the duration changes.
            defaultColors = colors
        }
    }

    fun setModeNormal() {
        // The normal, soft and dynamic presets differ only in fall durations, the level 1 floor
        // and all-onset mode.
        defaultMaxLight1Brightness.set(20)
        defaultMinLight1Brightness.set(0)
        defaultDown1Duration.set(0)
        defaultMaxLight2Brightness.set(50)
        defaultMinLight2Brightness.set(20)
        defaultDown2Duration.set(300)
        defaultLowLightBrightness.set(5)
        defaultColorDuration.set(1500)
        defaultAllOnset.set(false)
        defaultUpDuration.set(10)
        defaultColorOnSet.set(false)
    }

    fun setModeSoft() {
        defaultMaxLight1Brightness.set(20)
        defaultMinLight1Brightness.set(0)
        defaultDown1Duration.set(0)
        defaultMaxLight2Brightness.set(50)
        defaultMinLight2Brightness.set(20)
        defaultDown2Duration.set(400)
        defaultLowLightBrightness.set(5)
        defaultColorDuration.set(1500)
        defaultAllOnset.set(false)
        defaultUpDuration.set(10)
        defaultColorOnSet.set(false)
    }

    fun setModeDynamic() {
        defaultMaxLight1Brightness.set(20)
        defaultMinLight1Brightness.set(10)
        defaultDown1Duration.set(100)
        defaultMaxLight2Brightness.set(50)
        defaultMinLight2Brightness.set(20)
        defaultDown2Duration.set(300)
        defaultLowLightBrightness.set(5)
        defaultColorDuration.set(1500)
        defaultAllOnset.set(true)
        defaultUpDuration.set(10)
        defaultColorOnSet.set(false)
    }
}
