/*
 * Converts between Android color ints and a packed 24-bit RGB value, and builds fade sequences
 * between two colors. Both getGradualProcess variants return count packed colors that start at
 * fromColor and step toward toColor without reaching it. The Stack variants push that list
 * reversed, so pop returns the first step first.
 */
package com.oblatix.rhythm.plan

import android.graphics.Color
import java.util.Stack

object ColorTransformTools {
    /**
     * 转换为CAS 的颜色
     *
     */
    fun getCASColor(r: Int, g: Int, b: Int): Int {
        // Each channel goes into its own 8-bit slot and the mask keeps only the low 24 bits, so
        // r=255, g=165, b=0 gives 0xffa500.
        return ((r shl 16) or (g shl 8) or (b)) and 0xffffff
    }

    /**
     * 获取CAS颜色
     */
    fun getCASColorFromColor(colorInt: Int): Int {
        val rgb = mutableListOf<Int>()
        rgb.add(Color.red(colorInt))
        rgb.add(Color.green(colorInt))
        rgb.add(Color.blue(colorInt))
        return getCASColor(rgb[0], rgb[1], rgb[2])
    }

    /**
     * 由CAS颜色获取颜色
     */
    fun getColorFromCasColor(colorCas: Int): Int {
        // Rebuilds a color from the low 24 bits; Color.rgb makes it fully opaque.
        return Color.rgb(
            Color.red(colorCas), Color.green(colorCas), Color.blue(
                colorCas
            )
        )
    }

    /**
     * 获取渐变的颜色过程
     */
    fun getGradualProcess(fromColor: Int, toColor: Int, count: Int): MutableList<Int> {
        val rgb = mutableListOf<Int>()
        rgb.add(Color.red(fromColor))
        rgb.add(Color.green(fromColor))
        rgb.add(Color.blue(fromColor))

        val fR = rgb[0]
        val fG = rgb[1]
        val fB = rgb[2]

        rgb.clear()
        rgb.add(Color.red(toColor))
        rgb.add(Color.green(toColor))
        rgb.add(Color.blue(toColor))

        val tR = rgb[0]
        val tG = rgb[1]
        val tB = rgb[2]

        // These are float divisions, so count = 0 gives Infinity or NaN rather than an exception,
        // and the loop below then runs zero times and returns an empty list.
        val array = arrayOf(
            (tR - fR) * 1f / count,
            (tG - fG) * 1f / count,
            (tB - fB) * 1f / count
        )
        val steps = array.toList()
        val stepR = steps[0]
        val stepG = steps[1]
        val stepB = steps[2]

        val casColors = mutableListOf<Int>()
        for (i in 0 until count) {
            // Step i is fromColor plus i increments, truncated by toInt; the last i is count - 1,
            // so red 0 to 255 with count 5 gives 0, 51, 102, 153, 204.
            val cR = fR + stepR * i
            val cG = fG + stepG * i
            val cB = fB + stepB * i

            val cas = getCASColor(cR.toInt(), cG.toInt(), cB.toInt())
            casColors.add(cas)
        }
        return casColors
    }



    fun getGradualProcessStack(fromColor: Int, toColor: Int, count: Int): Stack<Int> {
        val gradualProcess = getGradualProcess(fromColor, toColor, count)
        val stack = Stack<Int>()
        gradualProcess.asReversed().forEach {
            stack.push(it)
        }
        return stack
    }


    fun getGradualProcess2(fromColor: Int, toColor: Int, count: Int): MutableList<Int> {
        val colorList = mutableListOf<Int>()
        for (i in 0 until count) {
            // The same fade in integer arithmetic, multiplying before dividing so the value is
            // truncated only once.
            val r: Int =
                Color.red(fromColor) + (Color.red(toColor) - Color.red(fromColor)) * i / count
            val g: Int =
                Color.green(fromColor) + (Color.green(toColor) - Color.green(fromColor)) * i / count
            val b: Int =
                Color.blue(fromColor) + (Color.blue(toColor) - Color.blue(fromColor)) * i / count
            colorList.add(
                getCASColor(r, g, b)
            )
        }
        return colorList
    }

    fun getGradualProcessStack2(fromColor: Int, toColor: Int, count: Int): Stack<Int> {
        val gradualProcess = getGradualProcess2(fromColor, toColor, count)
        val stack = Stack<Int>()
        gradualProcess.asReversed().forEach {
            stack.push(it)
        }
        return stack
    }

}
