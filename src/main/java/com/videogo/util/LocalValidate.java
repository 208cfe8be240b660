/*
 * Checks user input locally and reports each failure by throwing ExtraException with a numeric
 * code, where separate codes tell empty input from malformed input. Most methods check for empty
 * input first and then match a regular expression against the whole string; a method that returns
 * normally means the value passed. The email check is handed to Utils.checkEmail and has only the
 * one format code.
 */
package com.videogo.util;

import android.text.TextUtils;

import com.videogo.exception.ExtraException;

/**
 * 输入的本地校验，不通过时抛出带错误码的 ExtraException
 */
public class LocalValidate {
    /** 序列号为空 */
    private static final int SERIAL_NO_IS_NULL = 410026;
    /** 序列号格式不对 */
    private static final int SERIAL_NO_IS_ILLEGAL = 410030;
    /** 固定电话为空 */
    private static final int FIX_PHONE_IS_NULL = 410019;
    /** 固定电话格式不对 */
    private static final int FIX_PHONE_IS_ILLEGAL = 410020;
    /** 手机号为空 */
    private static final int PHONE_IS_NULL = 410021;
    /** 手机号格式不对 */
    private static final int PHONE_IS_ILLEGAL = 410022;
    /** 内容（地址、姓名等）为空 */
    private static final int CONTENT_IS_NULL = 410032;
    /** 内容含有不允许的字符 */
    private static final int CONTENT_IS_ILLEGAL = 410033;
    /** 内容太短 */
    private static final int CONTENT_IS_TOO_SHORT = 410034;
    /** 邮箱格式不对 */
    private static final int EMAIL_IS_ILLEGAL = 410035;

    /** 设备序列号：9 到 20 位字母或数字 */
    public void localValidatSerialNo(String serialNo) throws ExtraException {
        if (TextUtils.isEmpty(serialNo)) {
            throw new ExtraException("serial number is null", SERIAL_NO_IS_NULL);
        }
        // Only ASCII letters and digits, 9 to 20 of them. For example, "ABC123456" passes, while
        // "ABC-12345" or an 8-character serial fails.
        if (!serialNo.matches("^[A-Za-z0-9]{9,20}$")) {
            throw new ExtraException("serial number is illegal", SERIAL_NO_IS_ILLEGAL);
        }
    }

    /** 联系人、地址等：非空，至少 2 个字符，不含 < > & 等标记字符 */
    public void localValidateContactString(String content) throws ExtraException {
        checkContent(content);
        // Length is measured after trimming, so " a " fails as too short even though it has three
        // characters.
        if (content.trim().length() < 2) {
            throw new ExtraException("content is too short", CONTENT_IS_TOO_SHORT);
        }
    }

    /** 昵称：非空（its caller reads only 410032 and 410034 from it） */
    public void localValidateNickNameString(String nickName) throws ExtraException {
        // Only emptiness is checked here. Unlike contact strings, nicknames may contain markup
        // characters and may be one character long.
        if (nickName == null || nickName.trim().length() == 0) {
            throw new ExtraException("content is null", CONTENT_IS_NULL);
        }
    }

    private void checkContent(String content) throws ExtraException {
        // Whitespace-only input counts as empty and gets the null code, not the too-short code.
        if (content == null || content.trim().length() == 0) {
            throw new ExtraException("content is null", CONTENT_IS_NULL);
        }
        // The pattern matches anywhere in the string. Any one of < > & " ' or a backslash, as in
        // "a<b", rejects the whole value.
        if (content.matches(".*[<>&\"'\\\\].*")) {
            throw new ExtraException("content is illegal", CONTENT_IS_ILLEGAL);
        }
    }

    /** 手机号：1 开头的 11 位数字 */
    public void localValidatePhoneNum(String phone) throws ExtraException {
        if (TextUtils.isEmpty(phone)) {
            throw new ExtraException("phone is null", PHONE_IS_NULL);
        }
        // Must be "1" followed by exactly ten digits. Spaces, a leading "+" or a country code make
        // it fail.
        if (!phone.matches("^1\\d{10}$")) {
            throw new ExtraException("phone is illegal", PHONE_IS_ILLEGAL);
        }
    }

    /** 固定电话：数字与 -，7 到 20 位 */
    public void localValidateFixPhoneNum(String phone) throws ExtraException {
        if (TextUtils.isEmpty(phone)) {
            throw new ExtraException("fix phone is null", FIX_PHONE_IS_NULL);
        }
        // Only digits and hyphens are allowed, 7 to 20 characters in total, with hyphens counted.
        // So "12-3456" passes, while "123456" is too short.
        if (!phone.matches("^[0-9-]{7,20}$")) {
            throw new ExtraException("fix phone is illegal", FIX_PHONE_IS_ILLEGAL);
        }
    }

    public void localValidateEmail(String email) throws ExtraException {
        // Empty or null input gets no separate code here. Whatever Utils.checkEmail rejects is
        // reported as 410035.
        if (!Utils.checkEmail(email)) {
            throw new ExtraException("email is illegal", EMAIL_IS_ILLEGAL);
        }
    }
}
