/*
 * Password-strength and email-format checks: getPwdRank counts the character classes it finds with
 * regular expressions, caps the count at 3, and gives 0 to short passwords or ones that match the
 * account. isAlikeFromMD5 tells whether a stored hash equals the password's MD5 digest or that
 * digest reversed.
 */
package com.videogo.user.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.videogo.util.MD5Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckPswLevelUtils {
    private static final String REGEX = ".*[^a-zA-Z0-9].*";
    private static final String REGEX_DIGIT = ".*\\d+.*";
    private static final String REGEX_LOWER_LETTER = ".*[a-z].*";
    private static final String REGEX_CAPITAL_LETTER = ".*[A-Z].*";

    public static int getPwdRank(@NonNull String psw, String account) {
        // For example "Abcdefg1!" has all four classes, giving 4, capped to 3; "abcdefgh" gives 1;
        // "Ab1!" would be 3 after the cap but is shorter than 8, so it ends at 0.
        int rank = 0;
        if (hasLowerLetter(psw)) {
            rank++;
        }
        if (hasCapitalLetter(psw)) {
            rank++;
        }
        if (hasDigit(psw)) {
            rank++;
        }
        if (hasSpecialChar(psw)) {
            rank++;
        }

        rank = (rank > 3) ? 3 : rank;

        // 长度不足或和账户名一样
        if (psw.length() < 8 || isAlike(psw, account)) {
            rank = 0;
        }

        return rank;
    }

    public static boolean isAlikeFromMD5(String psw, String md5) {
        String pswMd5 = MD5Util.getMD5String(psw);
        if (TextUtils.equals(pswMd5, md5)) {
            return true;
        }

        // The reversed hex digest is checked too; an empty digest becomes null, which matches only
        // a null md5.
        pswMd5 = !TextUtils.isEmpty(pswMd5) ? new StringBuffer(pswMd5).reverse().toString() : null;
        return TextUtils.equals(pswMd5, md5);
    }

    public static boolean isAlike(String psw, String account) {
        // For account "alice123" both "alice123" and "321ecila" count as alike; an empty account
        // gives a null reversal, which no non-null password equals.
        String reversed = !TextUtils.isEmpty(account) ? new StringBuffer(account).reverse().toString() : null;
        return TextUtils.equals(psw, account) || TextUtils.equals(psw, reversed);
    }

    public static boolean hasSpecialChar(@NonNull String psw) {
        // Anything that is not an ASCII letter or digit counts as special, including spaces and
        // non-ASCII letters.
        Pattern pattern = Pattern.compile(REGEX);
        return pattern.matcher(psw).matches();
    }


    public static boolean hasDigit(@NonNull String psw) {
        Pattern pattern = Pattern.compile(REGEX_DIGIT);
        return pattern.matcher(psw).matches();
    }

    public static boolean hasLowerLetter(@NonNull String psw) {
        Pattern pattern = Pattern.compile(REGEX_LOWER_LETTER);
        return pattern.matcher(psw).matches();
    }

    public static boolean hasCapitalLetter(@NonNull String psw) {
        Pattern pattern = Pattern.compile(REGEX_CAPITAL_LETTER);
        return pattern.matcher(psw).matches();
    }

    public static boolean checkEmailFormat(@NonNull String email) {
        String regular = "^([A-Z0-9a-z._%+-])+@([A-Za-z0-9.-])+(\\.[A-Za-z]{2,4})+$";
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(email);
        return m.matches();
    }

}
