/*
 * Static helpers for byte arrays: little-endian shorts, zero-terminated strings, charset encoding
 * and hex text.
 */
package com.videogo.util;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 字节数组工具
 */
public class ByteUtil {

    /** 从 offset 起的两个字节按小端（PCM 采样）转 short */
    public static short getShort(byte[] data, int offset) {
        // The low byte is masked to 0..255 and the high byte keeps its sign, e.g. 0x34, 0x12 gives
        // 0x1234 (4660) and 0xFF, 0xFF gives -1.
        return (short) ((data[offset] & 0xff) | (data[offset + 1] << 8));
    }

    /** 取到第一个 0 字节为止（SDK 结构中定长的 C 字符串） */
    public static byte[] getValidByte(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        int len = 0;
        // E.g. {65, 66, 0, 67} yields {65, 66}; with no zero byte the whole array is copied.
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return Arrays.copyOf(data, len);
    }

    /** 按编码取字节；null 或编码不支持时为空数组 */
    public static byte[] getBytes(String str, String charset) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /** 小写十六进制 */
    public static String byteArrayToHexString(byte[] data) {
        return EncryptUtils.toLowerHex(data);
    }
}
