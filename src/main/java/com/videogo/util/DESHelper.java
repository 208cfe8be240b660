/*
 * Turns UTF-8 text into DES/ECB/PKCS5Padding ciphertext and back, with Base64 as the text form of
 * the ciphertext. Both directions build a fresh Cipher from the key string on every call, and any
 * failure is logged and returned as null.
 */
package com.videogo.util;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密, 密文以 Base64 字符串保存(应用自己写、自己读的本地数据)
 */
public class DESHelper {

    private static final String TAG = "DESHelper";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static Cipher getCipher(int mode, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key's UTF-8 form; a shorter key makes it throw,
        // which ends as a null result.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(UTF8));
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(keySpec));
        return cipher;
    }

    /**
     * 加密, 失败返回 null
     */
    public static String encrytWithBase64(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            // Padding rounds the data up to whole 8-byte blocks, e.g. 5 bytes give 8 and 8 give
            // 16; 8 cipher bytes become 12 Base64 characters.
            return Base64.encode(getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8)));
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "encrytWithBase64 error", e);
            return null;
        }
    }

    /**
     * 解密, 失败返回 null
     */
    public static String decryptWithBase64(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            return new String(getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data)), UTF8);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "decryptWithBase64 error", e);
            return null;
        }
    }
}
