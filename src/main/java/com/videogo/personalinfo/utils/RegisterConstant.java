/*
 * Intent-extra and preference keys for the phone number and the SMS code, plus the single-space
 * separator used in displayed numbers.
 */
package com.videogo.personalinfo.utils;

public class RegisterConstant {

    // intent携带手机号
    public static final String PHONE_NO_KEY = "phone_no_key";

    //sp存储的手机号为去除空格的手机号
    public static final String BACK_PHONE_NO_KEY = "back_phone_no_key";

    //保存验证码用于告诉服务端
    public static final String SMS_CODE_KEY = "sms_code_key";

    public static final String SPLIT_SPACE = " ";
}
