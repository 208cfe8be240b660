/*
 * Computes MD5 digests of strings and file contents and renders each one through toHex as 32
 * lowercase hex characters. Every call gets its own MessageDigest from md5(), so no digest state
 * is shared between calls or threads.
 */
package com.videogo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为小写十六进制
 */
public class MD5Util {
    private static final String TAG = "MD5Util";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift takes the high nibble and the mask drops sign extension, so byte -1 (0xff)
            // becomes "ff" and 0x0a becomes "0a".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is turned into an unchecked error
            // instead of a checked one.
            throw new IllegalStateException(e);
        }
    }

    /** 字符串（UTF-8）的 MD5；null 按空串计算 */
    public static String getMD5String(String s) {
        try {
            return toHex(md5().digest((s == null ? "" : s).getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 两次 MD5：对第一次结果的十六进制串再做一次 */
    public static String getTwiceMD5String(String s) {
        // The second pass hashes the 32-character lowercase hex text of the first digest, not its
        // raw bytes.
        return getMD5String(getMD5String(s));
    }

    /** 密码上送前的 MD5 */
    public static String md5Crypto(String s) {
        return getMD5String(s);
    }

    /** 文件内容的 MD5；读失败返回 null */
    public static String getFileMD5String(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = md5();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB at a time until read returns -1 at end of file, so a large file is never
            // held in memory whole.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            // A missing, unreadable or null file ends here: the error is logged, null is returned,
            // and finally still closes the stream.
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
