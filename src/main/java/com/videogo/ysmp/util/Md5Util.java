/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as lowercase hexadecimal
 * text.
 */
package com.videogo.ysmp.util;

import java.security.MessageDigest;

public class Md5Util {
    public static String getMd5(String value) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(value.getBytes("UTF-8"));
            byte[] resultByte = md5.digest();
            StringBuilder resultString = new StringBuilder();
            for (byte byteResult : resultByte) {
                int temp = byteResult & 0xff;
                // Integer.toHexString drops leading zeros, so a byte of 0x0a gives "a" and is
                // padded to "0a"; this keeps every byte two characters wide and the result 32
                // characters long.
                if (Integer.toHexString(temp).length() == 1) {
                    resultString.append("0").append(Integer.toHexString(temp));
                } else {
                    resultString.append(Integer.toHexString(temp));
                }
            }
            return resultString.toString();
        } catch (Exception e) {
            // If the digest cannot be computed, returns hashCode and length joined by "_", which
            // is not hex.
            return value.hashCode() + "_" + value.length();
        }
    }
}
