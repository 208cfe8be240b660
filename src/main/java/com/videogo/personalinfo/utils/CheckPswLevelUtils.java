/*
 * Static helpers for account forms: an email format check, a password strength score from 0 to 3,
 * and checks of whether a password equals a username or an old MD5 hash, either directly or
 * reversed. getPwdRank scores a password by calling the four has* regex checks, one point per
 * character class. It caps the score at 3 and then forces 0 for short passwords or ones that
 * isAlike matches. No state is shared; each check compiles its pattern on every call.
 */
package com.videogo.personalinfo.utils;

import android.text.TextUtils;

import com.videogo.util.MD5Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckPswLevelUtils {
    // 校验email格式
    public static boolean checkEmailFormat(String email) {
        String pattern = "^([A-Z0-9a-z._%+-])+@([A-Za-z0-9.-])+(\\.[A-Za-z]{2,4})+$";
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);

        // 现在创建 matcher 对象
        Matcher m = r.matcher(email);
        return m.matches();
    }

    /**
     * 获取密码的安全等级（规则如下）
     * 小写字母、大写字母、数字、特殊字符，每包含一种加1，最高为3。
     * 密码长度小于8位或与用户名相似时为0。
     * @return 返回0 表示账号弱/用户名相似，1表示账号一般，2表示账号适中，3表示安全
     */
    public static int getPwdRank(String str, String userId) {

        // With four classes the sum can reach 4, for example "Abc12345!", which the cap below
        // turns into 3.
        int nRank = 0;
        // 取得满足条件的个数
        if (hasLowerLetter(str)) {
            nRank += 1;
        }
        if (hasCapitalLetter(str)) {
            nRank += 1;
        }
        if (hasDigit(str)) {
            nRank += 1;
        }
        if (hasSpecialChar(str)) {
            nRank += 1;
        }

        if (nRank > 3) {
            nRank = 3;
        }
        // The length and similarity checks run after counting, so they override any score: "Ab1!"
        // has three classes but returns 0 because it has fewer than 8 characters.
        if (str.length() < 8) {
            return 0;
        }
        if (isAlike(str, userId)) {
            return 0;
        }
        return nRank;
    }

    //含有小写字母
    public static boolean hasLowerLetter(String str) {
        String pattern = ".*[a-z].*";
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(str);
        return m.matches();
    }

    //含有大写字母
    public static boolean hasCapitalLetter(String str) {
        String pattern = ".*[A-Z].*";
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(str);
        return m.matches();
    }

    //含有数字
    public static boolean hasDigit(String str) {
        // "\\d+" inside ".*…*" is satisfied by a single digit anywhere.
        String pattern = ".*\\d+.*";
        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(str);
        return m.matches();
    }

    /**
     * 判断是否是特殊字符
     */
    public static boolean hasSpecialChar(String s) {
        // Anything outside ASCII letters and digits counts, including spaces and non-Latin letters
        // such as Chinese characters.
        String pattern = ".*[^a-zA-Z0-9].*";
        Pattern r = Pattern.compile(pattern);
        // 现在创建 matcher 对象
        Matcher m = r.matcher(s);
        return m.matches();
    }

    /**
     * 判断是否与用户名一致或倒置一致
     */
    public static boolean isAlike(String str, String userId) {
        // If userId is empty, reverseStr stays null, so only the direct comparison can match;
        // TextUtils.equals treats two nulls as equal.
        String reverseStr = null;
        if(!TextUtils.isEmpty(userId)) {
            StringBuffer sBuffer = new StringBuffer(userId);
            reverseStr = sBuffer.reverse().toString();
        }
        return TextUtils.equals(str, userId) || TextUtils.equals(str, reverseStr);
    }

    /**
     * 比较是否属于相似密码
     * @param newPsw 新密码（未MD5加密）
     * @param oldMd5Pwd 旧密码（MD5加密）
     * @return true为相似
     */
    public static boolean isAlikeFromMD5(String newPsw, String oldMd5Pwd) {
        // The digest string of the new password is compared with the old hash as is, and then with
        // its characters reversed; the reversed password itself is never hashed.
        String md5Pwd = MD5Util.getMD5String(newPsw);
        // 完全相同
        if (TextUtils.equals(md5Pwd, oldMd5Pwd)) {
            return true;
        }
        // 倒置相同
        StringBuffer sBuffer = null;
        if(!TextUtils.isEmpty(md5Pwd)) {
            sBuffer = new StringBuffer(md5Pwd);
        }
        return TextUtils.equals(sBuffer == null ? null : sBuffer.reverse().toString(), oldMd5Pwd);
    }
}
