/*
 * Grades a password from 0 to 3 by which character classes it contains: digits, lowercase,
 * uppercase and other characters. A password equal to the account name or its reverse is rejected
 * first. checkPswLevel tries the level checks from highest to lowest and returns the first that
 * passes, and each level check runs the similarity test itself.
 */
package com.videogo.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CheckPswLevelUtils {

    /**
     * 密码强度level3
     * 1
     * 2
     * ABC
     * abc
     * *#@
     * .....
     */
    public static boolean isPswLevel3(String psw, String countNum) {
        if (isAlike(psw, countNum))
            return false;
        // Needs any three of the four classes. For example, "Abc!" passes with lowercase,
        // uppercase and another character.
        return hasDigit(psw) && hasLowerLetter(psw) && hasCapitalLetter(psw)
                || hasLowerLetter(psw) && hasCapitalLetter(psw) && hasSpecialChar(psw)
                || hasDigit(psw) && hasCapitalLetter(psw) && hasSpecialChar(psw)
                || hasDigit(psw) && hasLowerLetter(psw) && hasSpecialChar(psw)
                || hasDigit(psw) && hasLowerLetter(psw)
                && hasCapitalLetter(psw) && hasSpecialChar(psw);
    }

    /**
     * 密码强度level2
     * 12
     * ab
     * AB
     * *#
     */
    public static boolean isPswLevel2(String psw, String countNum) {
        if (isAlike(psw, countNum))
            return false;
        // Lists the two-class pairs that count as level 2. Digits with letters alone do not count
        // here, so "ab12" only reaches level 1.
        return hasDigit(psw) && hasSpecialChar(psw) || hasLowerLetter(psw) && hasSpecialChar(psw)
                || hasCapitalLetter(psw) && hasSpecialChar(psw) || hasLowerLetter(psw) && hasCapitalLetter(
                psw);
    }

    /**
     * 密码强度level1
     * 12
     * ab
     * AB
     */
    public static boolean isPswLevel1(String psw, String countNum) {
        if (isAlike(psw, countNum))
            return false;
        return hasDigit(psw) && hasLowerLetter(psw) || hasDigit(psw) && hasCapitalLetter(psw);
    }

    /**
     * For example, "abc123" fails levels 3 and 2 but has digits and lowercase, so it returns 1. A
     * password equal to the account name returns 0.
     */
    public static int checkPswLevel(String psw, String countNum) {
        if (isPswLevel3(psw, countNum)) {
            return 3;
        } else if (isPswLevel2(psw, countNum)) {
            return 2;
        } else if (isPswLevel1(psw, countNum)) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * 判断是否含有数字
     */
    public static boolean hasDigit(String psw) {
        return Pattern.compile(".*\\d+.*").matcher(psw).matches();
    }

    /**
     * 判断是否含有小写字母
     */
    public static boolean hasLowerLetter(String psw) {
        return Pattern.compile(".*[a-z].*").matcher(psw).matches();
    }

    /**
     * 判断是否含有大写字母
     */
    public static boolean hasCapitalLetter(String psw) {
        return Pattern.compile(".*[A-Z].*").matcher(psw).matches();
    }

    public static boolean hasSpecialChar(String psw) {
        // Any character outside ASCII letters and digits counts, including spaces and non-ASCII
        // letters.
        return Pattern.compile(".*[^a-zA-Z0-9].*").matcher(psw).matches();
    }


    /**
     * 判断密码和用户名是否相似，相似则不通过：
     */
    public static boolean isAlike(String psw, String countnum) {
        String reCountNum = null;
        if (!TextUtils.isEmpty(countnum)) {
            reCountNum = new StringBuffer(countnum).reverse()
                    .toString();
        }

        // For account "abc", both "abc" and "cba" are rejected. With a null or empty account name,
        // no reverse is built.
        if (TextUtils.equals(psw, countnum) || TextUtils.equals(psw, reCountNum)) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isAlikeFromMD5(String psw, String countnumMD5) {
        // Compares the password's MD5 string with the stored hash as an exact, case-sensitive
        // match.
        if (TextUtils.equals(MD5Util.getMD5String(psw), countnumMD5)) {
            return true;
        }
        return false;
    }
}
