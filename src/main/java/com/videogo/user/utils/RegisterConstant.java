/*
 * Holds string key constants for a phone number, an SMS code, a back phone number and a one-key
 * register token, plus a one-space separator.
 */
package com.videogo.user.utils;

public class RegisterConstant {
     public static final String PHONE_NO_KEY = "phone_no_key";
     public static final String SMS_CODE_KEY = "sms_code_key";
     public static final String BACK_PHONE_NO_KEY="back_phone_no_key";
     public static final String SPLIT_SPACE = " ";
     public static final String ONE_KEY_REGISTER_TOKEN = "ONE_KEY_REGISTER_TOKEN";
}
