/*
 * Formats and checks phone number strings. getDisplayNo adds spaces in a 3-4-4 pattern, getRealNo
 * removes every space again, and isMobileNumber tests for an all-digit string that begins with
 * prefix.
 */
package com.videogo.utils;

import android.text.TextUtils;

public class PhoneNoUtil {

    public static final String prefix = "1";

    /**
     * 通过 手机号 获取展现文本号码（3-4分隔）
     * @param phoneNo 手机号
     * @return String
     */
    public static String getDisplayNo(String phoneNo) {
        // phoneNo must not be null, because length() is called on it directly. For example,
        // "13812345678" becomes "138 1234 5678", "1381234" becomes "138 1234", and "12345678" is
        // returned unchanged because it does not start with 13, 14, 15, 17 or 18.
        int length = phoneNo.length();
        if (length > 3) {
            String startStr = phoneNo.substring(0, 3);
            boolean isMobile = startStr.startsWith("13") ||
                    startStr.startsWith("15") ||
                    startStr.startsWith("18") ||
                    startStr.startsWith("17") ||
                    startStr.startsWith("14");
            if (isMobile) {
                if (length > 7) {
                    phoneNo = phoneNo.substring(0, 3) + " " + phoneNo.substring(3, 7) + " " + phoneNo.substring(7);
                } else {
                    if (length > 3) {
                        phoneNo = phoneNo.substring(0, 3) + " " + phoneNo.substring(3);
                    } else {
                        phoneNo = "";
                    }
                }
            }
        }
        return phoneNo;
    }

    /**
     * 通过 输入的带空格手机号 获取真实的手机号
     * @param phoneNo 输入框里的手机号（3-4间隔）
     * @return String
     */
    public static String getRealNo(String phoneNo) {
        // Splitting on single spaces and joining the pieces removes every space, so "138 1234
        // 5678" returns "13812345678".
        String[] no = phoneNo.split(" ");
        StringBuilder stringBuilder = new StringBuilder();
        if(no != null) {
            for (String element : no) {
                stringBuilder.append(element);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 是否是手机号(以1开头的纯数字)
     * @param phoneNo 手机号
     * @return boolean
     */
    public static boolean isMobileNumber(String phoneNo) {
        // Null or empty input gives false; "13812345678" gives true and "23" gives false.
        return !TextUtils.isEmpty(phoneNo) && TextUtils.isDigitsOnly(phoneNo) && phoneNo.startsWith(prefix);
    }


}
