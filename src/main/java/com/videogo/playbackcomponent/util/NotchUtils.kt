/*
 * Detects a display notch and its height, choosing a check by Build.MANUFACTURER for four
 * manufacturer names and answering no notch for any other. Each check uses a vendor mechanism:
 * reflection on a system class, a system property read through reflection, or a package-manager
 * feature flag. Any failure in these checks counts as no notch. getNotchHeight first asks
 * hasNotchInScreen and returns 0 without a notch. Otherwise it picks that manufacturer's height: a
 * system dimen resource, a reflected size array, or one of two fixed values.
 */
package com.videogo.playbackcomponent.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.videogo.widget.Utils

/**
 * 处理刘海屏症判断
 */
object NotchUtils {
    /**
     * 判断是否带有刘海
     */
    fun hasNotchInScreen(activity: Activity): Boolean {
        val manufacturer = Build.MANUFACTURER
        var ret = false
        // An empty manufacturer string skips every branch, so the result stays false.
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.equals("huawei", ignoreCase = true)) {
                ret = hasNotchHw(activity)
            } else if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                ret = hasNotchXiaoMi(activity)
            } else if (manufacturer.equals("oppo", ignoreCase = true)) {
                ret = hasNotchOPPO(activity)
            } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                ret = hasNotchVIVO(activity)
            }
        }
        return ret
    }

    /**
     * 判断是否带有刘海屏的华为设备
     */
    private fun hasNotchHw(activity: Activity): Boolean {
        var ret = false
        try {
            // The class is loaded through the activity's class loader; on devices without it the
            // lookup throws, the empty catch swallows it and false is returned.
            val HwNotchSizeUtil =
                activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // The class object is passed as the receiver, so the no-argument method is invoked as
            // a static call.
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
        }
        return ret
    }

    /**
     * 判断是否带有刘海屏的OPPO设备
     */
    private fun hasNotchOPPO(activity: Activity): Boolean {
        // Only the presence of this named system feature is checked; no reflection is involved.
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * 判断是否带有刘海屏的VIVO设备
     */
    private fun hasNotchVIVO(activity: Activity): Boolean {
        // 调用系统函数
        return try {
            val c = Class.forName("android.util.FtFeature")
            val get = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // The integer argument is passed unchanged; any reflection failure is logged and read
            // as no notch.
            get.invoke(c, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断是否带有刘海屏的XiaoMi设备
     */
    private fun hasNotchXiaoMi(activity: Activity): Boolean {
        return try {
            // getInt is called through reflection with a default of 0, so a missing property reads
            // as no notch.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod(
                "getInt",
                String::class.java,
                Int::class.javaPrimitiveType
            )
            //0 代表没有，1代表有
            val ret = getMethod.invoke(systemProperties, "ro.miui.notch", 0) as Int
            ret == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取小米刘海高度
     */
    fun getMIUINotchHeight(context: Context): Int {
        var result = 0
        //资源的名字，资源的类型，系统的包名
        val resourceId = context.resources.getIdentifier("notch_height", "dimen", "android")
        if (resourceId > 0) {
            //获取以像素为单位的尺寸，对应于系统功能getDimension
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 获取华为刘海高度
     */
    fun getNotchSizeAtHuawei(context: Context): Int {
        // The default pair means any failure below yields a height of 0.
        var ret = intArrayOf(0, 0)
        try {
            val clazz = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method = clazz.getMethod("getNotchSize")
            ret = method.invoke(clazz) as IntArray
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The second element of the returned array is taken as the height.
        return ret[1]
    }

    /**
     * 获取Oppo刘海高度（固定值）
     */
    fun getNotchSizeAtOppo() = 80

    /**
     * 获取Vivo刘海高度（固定值）
     */
    fun getNotchSizeAtVivo(context: Context) = Utils.dp2px(context, 27f)

    /**
     * 获取刘海高度，用于UI布局适配
     */
    fun getNotchHeight(activity: Activity): Int {
        if (!hasNotchInScreen(activity)) {
            return 0
        }

        val manufacturer = Build.MANUFACTURER
        // The branches follow the same order and matching as hasNotchInScreen, so each height
        // comes from the manufacturer whose check passed.
        return when {
            manufacturer.equals("huawei", ignoreCase = true) -> getNotchSizeAtHuawei(activity)
            manufacturer.equals("xiaomi", ignoreCase = true) -> getMIUINotchHeight(activity)
            manufacturer.equals("oppo", ignoreCase = true) -> getNotchSizeAtOppo()
            manufacturer.equals("vivo", ignoreCase = true) -> getNotchSizeAtVivo(activity)
            else -> 0
        }
    }
}
