/*
 * Turns bytes into lower-case hex; masking drops sign extension, so byte -1 gives "ff" and 0x0A
 * gives "0a".
 */
package com.oblatix.changeskin.utils;

public class ByteUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex, two digits a byte.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
