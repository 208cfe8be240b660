/*
 * Offers helpers for screen sizing and account display. dp2px scales by screen density, and
 * getHiddenAccountInfo masks an account, calling isEmailAddress to choose email masking over
 * position-based masking. isPhoneNumber stands alone.
 */
package com.videogo.user.utils

import android.content.Context
import com.videogo.util.LogUtil
import java.util.regex.Pattern

object UserUtil {
    @JvmField
    val TAG: String = UserUtil::class.java.simpleName

    /**
     * 将dp值转换为px值
     */
    fun dp2px(context: Context?, dpValue: Float): Int {
        if (context == null) {
            // Without a context, the dp value comes back unscaled and truncated toward zero.
            return dpValue.toInt()
        }
        val density = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive results to the nearest pixel, e.g. 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * 隐藏账号信息：邮箱用户名不超过6位时保留前两位，否则保留前四位，其余用*代替；
     * 手机号保留前四位，长度小于10时保留后一位，否则保留后两位，中间用*代替
     */
    fun getHiddenAccountInfo(account: String): String {
        var desAccount = account
        if (isEmailAddress(account)) { // 隐藏邮箱用户名部分
            // The email pattern admits exactly one @, so index 0 is the local part and index 1 is
            // the domain.
            val name = account.split("@")[0]
            val domain = account.split("@")[1]
            // A local part shorter than 2 characters is returned unmasked.
            if (name.length >= 2) {
                val hiddenLength: Int
                if (name.length <= 6) {
                    hiddenLength = 2
                    LogUtil.i(TAG, "邮箱-保留前两位")
                } else {
                    hiddenLength = 4
                    LogUtil.i(TAG, "邮箱-保留前四位")
                }

                val sb = StringBuilder()
                var i = 0
                for (c in name.toCharArray()) {
                    // For example, "abcdefgh" has 8 characters, so it keeps 4 and becomes
                    // "abcd****".
                    if (i++ < hiddenLength) {
                        sb.append(c)
                    } else {
                        sb.append("*")
                    }
                }
                desAccount = "$sb@$domain"
            }
        } else {// 隐藏电话号码中间部分
            // Any non-email account shorter than 5 characters is returned unchanged. Masking goes
            // by position and does not check for digits.
            if (account.length >= 5) {
                val hiddenLength: Int
                if (account.length < 10) { // 长度小于10，保留前四位，后一位
                    hiddenLength = 1
                    LogUtil.i(TAG, "手机-保留前四位，后一位")
                } else { // 长度不小于10，保留前四位，后两位
                    hiddenLength = 2
                    LogUtil.i(TAG, "手机-保留前四位，后两位")
                }
                var index = 0
                val sb = StringBuilder()
                for (c in account.toCharArray()) {
                    val idx = index++
                    if (idx < 4 || idx >= account.length - hiddenLength) {
                        sb.append(c)
                    } else {
                        sb.append("*")
                    }
                }
                desAccount = sb.toString()
            }
        }
        return desAccount
    }

    /**
     * 是否为邮箱地址
     */
    fun isEmailAddress(text: String): Boolean {
        val regexStr =
            "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
        return Pattern.matches(regexStr, text)
    }

    /**
     * 是否为电话号码
     */
    fun isPhoneNumber(text: String): Boolean {
        // An empty string also matches, because * allows zero digits.
        val regexStr = "^[0-9]*$"
        return Pattern.matches(regexStr, text)
    }
}
