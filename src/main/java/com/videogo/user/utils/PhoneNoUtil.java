/*
 * Converts mainland-style mobile numbers between the spaced display form and bare digits, and
 * tests whether a string looks like such a number.
 */
package com.videogo.user.utils;

import android.text.TextUtils;

public class PhoneNoUtil {

    public static final String prefix = "1";

    public static boolean isMobileNumber(String mobiles) {
        // For example "13812345678" is true, while "+8613812345678" and "" are false.
        return !TextUtils.isEmpty(mobiles) && TextUtils.isDigitsOnly(mobiles) && mobiles.startsWith(prefix);
    }


    public static String getDisplayNo(String phoneNo) {
        // For numbers longer than 3 that start with 13, 14, 15, 17 or 18, this inserts spaces in a
        // 3-4-rest pattern: "13812345678" becomes "138 1234 5678" and "138123" becomes "138 123";
        // every other input comes back unchanged. A null phoneNo throws.
        int length = phoneNo.length();
        if (length > 3) {
            String head = phoneNo.substring(0, 3);
            if (head.startsWith("13") || head.startsWith("15")
                    || head.startsWith("18") || head.startsWith("17")
                    || head.startsWith("14")) {
                if (length > 7) {
                    phoneNo = phoneNo.substring(0, 3) + " "
                            + phoneNo.substring(3, 7) + " "
                            + phoneNo.substring(7);
                } else if (length > 3) {
                    phoneNo = phoneNo.substring(0, 3) + " "
                            + phoneNo.substring(3);
                } else {
                    phoneNo = "";
                }
            }
        }
        return phoneNo;
    }


    public static String getRealNo(String phoneNo) {
        String result = "";
        // Splitting on single spaces and joining the pieces removes every space: "138 1234 5678"
        // becomes "13812345678", and runs of spaces only produce empty pieces.
        String[] text = phoneNo.split(" ");
        StringBuilder builder = new StringBuilder();
        if (text != null) {
            for (String t : text) {
                builder.append(t);
            }
        }
        result = builder.toString();
        return result;
    }

}
