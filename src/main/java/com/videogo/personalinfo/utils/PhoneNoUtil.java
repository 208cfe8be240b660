/*
 * Formats phone numbers in a 3-4-4 pattern for display and strips the spaces back out for storage
 * and server calls. isMobileNumber treats a string as a phone number when it is non-empty, all
 * digits and starts with "1".
 */
package com.videogo.personalinfo.utils;

import android.text.TextUtils;

/**
 * 展示给用户看的手机号为3-4-4的模式,传给服务端的和真实存储到数据库的为去除空格之后的
 */

public class PhoneNoUtil {
    public final static String prefix = "1";

    /**
     * 空格分割的手机号用于展示
     *
     * @param phoneNo 未分割的原始号码
     * @return 分割之后的号码
     */
    public static String getDisplayNo(String phoneNo) {

        int length = phoneNo.length();

        if (length > 3) {
            // This local shadows the class constant prefix.
            String prefix = phoneNo.substring(0, 3);
            // Only numbers starting with 13, 14, 15, 17 or 18 are split; others, and numbers of 3
            // characters or fewer, come back unchanged.
            if (!prefix.startsWith("13") && !prefix.startsWith("15") && !prefix.startsWith("18")
                    && !prefix.startsWith("17") && !prefix.startsWith("14")) {
                return phoneNo;
            }
        } else {
            return phoneNo;
        }

        if (length > 7) {
            // "13812345678" becomes "138 1234 5678"; a number of 5 to 7 characters gets only the
            // first space, for example "138123" becomes "138 123".
            return phoneNo.substring(0, 3) + " " + phoneNo.substring(3, 7) + " " + phoneNo.substring(7);
        } else if (length > 3) {
            return phoneNo.substring(0, 3) + " " + phoneNo.substring(3);
        } else {
            return "";
        }
    }

    /**
     * 真实存储到sp与服务器存储的号码
     *
     * @param phoneNo 原始号码
     * @return 去除空格的号码
     */
    public static String getRealNo(String phoneNo) {
        // Consecutive spaces produce empty pieces, which add nothing, so "138  1234" still becomes
        // "1381234".
        String[] strings = phoneNo.split(" ");

        StringBuilder sb = new StringBuilder();
        if (strings != null) {
            for (String string : strings) {
                sb.append(string);
            }
        }
        return sb.toString();
    }

    /**
     * 校验是否为手机号
     */
    public static boolean isMobileNumber(String account) {
        return !TextUtils.isEmpty(account) && TextUtils.isDigitsOnly(account) && account.startsWith(prefix);
    }
}
