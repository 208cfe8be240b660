package com.videogo.personalinfo.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user types into the personal information fields.
 */
public class UserUtil {

    /**
     * Whether the text holds a web address; names, nicknames and locations must not.
     */
    public static boolean checkAddr(String text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).find();
    }
}
