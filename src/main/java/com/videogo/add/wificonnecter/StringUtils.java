/*
 * Adds or removes one pair of surrounding double quotes; null or empty input gives an empty
 * string.
 */
package com.videogo.add.wificonnecter;

import android.text.TextUtils;

public class StringUtils {
    public static String convertToNoQuotedString(String src) {

        if (TextUtils.isEmpty(src)) {
            return "";
        }
        int len = src.length() - 1;
        // Strips only when the string has at least four characters: "ab" with quotes (len 3)
        // becomes ab, while "a" with quotes (len 2) is returned unchanged.
        if ((len > 2) && (src.charAt(0) == '\"') && (src.charAt(len) == '\"')) {
            src = src.substring(1, len);
        }
        return src;
    }

    public static String convertToQuotedString(String src) {

        if (TextUtils.isEmpty(src)) {
            return "";
        }
        int len = src.length() - 1;
        // A lone quote character counts as already quoted, because its first and last character
        // are the same.
        if ((len < 0) || ((src.charAt(0) == '\"') && (src.charAt(len) == '\"'))) {
            return src;
        }

        return "\"" + src + "\"";
    }
}
