/*
 * Wraps java.util.Base64; null encodes to null and decodes to an empty array.
 */
package com.videogo.util;

import java.nio.charset.Charset;

/**
 * 标准 Base64（无换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encodeToString(data);
    }

    /** 解码失败（非法字符）返回空数组 */
    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        try {
            // The MIME decoder skips characters outside the Base64 alphabet, such as line breaks,
            // rather than failing on them.
            return java.util.Base64.getMimeDecoder().decode(data.getBytes(Charset.forName("UTF-8")));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
