/*
 * Static checks on input text: whether it holds a Chinese character, is all digits, or repeats one
 * character; each scans the string once and returns at the first character that decides.
 */
package com.videogo.util;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class ValidateUtil {

    /** 是否含有汉字 */
    public static boolean isContainChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only the range U+4E00 to U+9FA5 counts, so Chinese punctuation and ideographs
            // outside it do not.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /** 非空且全是数字 */
    public static boolean isAllDigit(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts digits of other scripts, not just 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** 密码是否由同一个字符重复组成（如 aaaaaa）；空串不算 */
    public static boolean isPwdCharsAllSame(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char first = str.charAt(0);
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != first) {
                return false;
            }
        }
        return true;
    }
}
