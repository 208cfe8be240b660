package com.videogo.util;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地统计文件逐行加密用的 DES（密钥取前 8 字节），密文以 Base64 保存
 */
public class DESHelper {
    private static final String TAG = "DESHelper";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static byte[] crypt(int mode, byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 8), "DES"));
        return cipher.doFinal(data);
    }

    /** 失败返回 null */
    public static String encrytWithBase64(String data, String key) {
        try {
            return Base64.encode(crypt(Cipher.ENCRYPT_MODE, data.getBytes(UTF8), key));
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        }
    }

    /** 密钥不对或数据损坏时返回 null */
    public static String decryptWithBase64(String data, String key) {
        try {
            return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(data), key), UTF8);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        }
    }
}
