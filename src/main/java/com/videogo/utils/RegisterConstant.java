/*
 * Holds shared string constants: three key names and a single-space separator.
 */
package com.videogo.utils;

public class RegisterConstant {

    public static final String PHONE_NO_KEY = "phone_no_key";
    public static final String BACK_PHONE_NO_KEY = "back_phone_no_key";
    public static final String SMS_CODE_KEY = "sms_code_key";
    public static final String SPLIT_SPACE = " ";
}
