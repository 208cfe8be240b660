/*
 * Hashing, key derivation, RSA key generation and AES-CBC encryption helpers built on the JCA,
 * with shared hex conversion. The string-level AES methods hash a seed with SHA-256, split the
 * 32-byte digest into a 16-byte key and a 16-byte IV, and pass both to the byte-level AES methods.
 * Ciphertext travels as uppercase hex and is turned back into bytes by toByte before decryption.
 * Byte-level AES, PBKDF2 and RSA failures are logged and returned as null, while a missing digest
 * algorithm surfaces as IllegalStateException.
 */
package com.videogo.util;

import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用自己加密、自己解密的本地数据所用的加解密工具（AES、SHA256、MD5、PBKDF2、RSA）
 */
public class EncryptUtils {
    private static final String TAG = "EncryptUtils";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Lowercase digits, so hex output is lowercase unless a caller upper-cases it, as AES.encrypt
     * does.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** 字节转小写十六进制 */
    public static String toLowerHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0x0f after the shift drops the sign bits of a negative byte: byte 0xff
            // (-1) shifted right stays -1, and -1 & 0x0f = 15, which gives 'f'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /** 十六进制串转字节；非十六进制字符按 0 计，奇数长度时末位补 0 */
    public static byte[] toByte(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // Rounds up so an odd-length string still fits: "abc" gets 2 bytes.
        byte[] bytes = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                digit = 0;
            }
            // Even positions fill the high nibble and odd ones the low nibble. For "abc" byte 0
            // becomes 0xab, then 'c' goes to the high nibble of byte 1, which gives 0xc0.
            // Character.digit accepts both cases, so uppercase AES ciphertext decodes too.
            bytes[i / 2] |= (i % 2 == 0) ? (digit << 4) : digit;
        }
        return bytes;
    }

    /** 安全随机字节 */
    public static byte[] generateRandom(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            // Wraps checked exceptions so SHA256 and MD5 callers need no try block; a missing
            // algorithm becomes an unchecked failure rather than null.
            throw new IllegalStateException(e);
        }
    }

    public static class SHA256 {
        public static byte[] digest(byte[] data) {
            return EncryptUtils.digest("SHA-256", data);
        }

        /** 字符串（UTF-8）摘要，返回小写十六进制 */
        public static String digest(String data) {
            // Null is hashed as the empty string, so null and "" give the same digest.
            return toLowerHex(digest((data == null ? "" : data).getBytes(UTF8)));
        }
    }

    public static class MD5 {
        /** 字符串（UTF-8）摘要，返回小写十六进制 */
        public static String digest(String data) {
            return toLowerHex(EncryptUtils.digest("MD5", (data == null ? "" : data).getBytes(UTF8)));
        }
    }

    public static class PBKDF2 {
        /**
         * PBKDF2WithHmacSHA256 派生密钥
         *
         * @param keyByteSize 密钥字节数
         */
        public static byte[] getKey(byte[] password, byte[] salt, int iterations, int keyByteSize) {
            try {
                char[] chars = new char[password.length];
                for (int i = 0; i < password.length; i++) {
                    // Each byte becomes a char in 0–255 through & 0xff, so bytes with the high bit
                    // set are not sign-extended into large char values.
                    chars[i] = (char) (password[i] & 0xff);
                }
                // PBEKeySpec takes the key length in bits, hence keyByteSize * 8; 32 bytes asks
                // for a 256-bit key.
                PBEKeySpec spec = new PBEKeySpec(chars, salt, iterations, keyByteSize * 8);
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                // Any failure returns null, including a null password failing at password.length
                // inside the try, so callers must check the result.
                return null;
            }
        }
    }

    public static class RSA {
        /** 生成 RSA 密钥对；失败返回 null */
        public static KeyPair generateKeyPair(int keySize) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(keySize);
                return generator.generateKeyPair();
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                return null;
            }
        }
    }

    public static class AES {
        private static final String CBC = "AES/CBC/PKCS5Padding";

        /** 由种子串派生 128 位密钥及向量 */
        private static byte[] seedBytes(String seed) {
            return SHA256.digest((seed == null ? "" : seed).getBytes(UTF8));
        }

        private static byte[] crypt(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
            Cipher cipher = Cipher.getInstance(CBC);
            // Arrays.copyOf pads a shorter IV with zero bytes and cuts a longer one to 16, the AES
            // block size. A key that is not 16, 24 or 32 bytes long makes init throw, and the
            // public wrappers turn that into null.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
            return cipher.doFinal(data);
        }

        /**
         * @param key 16/24/32 字节密钥
         * @param iv  向量，取前 16 字节
         * @return 密文；失败返回 null
         */
        public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) {
            try {
                return crypt(Cipher.ENCRYPT_MODE, key, iv, data);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                return null;
            }
        }

        /** @return 明文；密钥不对或数据损坏时返回 null */
        public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) {
            try {
                return crypt(Cipher.DECRYPT_MODE, key, iv, data);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                return null;
            }
        }

        /**
         * 用种子串加密，返回大写十六进制密文；失败返回 null
         */
        public static String encrypt(String seed, String data) {
            if (data == null) {
                return null;
            }
            byte[] bytes = seedBytes(seed);
            // Bytes 0–15 of the seed digest become the key and bytes 16–31 the IV. The same seed
            // therefore always rebuilds the same key and IV, which is what lets decrypt(String,
            // String) work from the seed alone.
            byte[] result = encrypt(Arrays.copyOfRange(bytes, 0, 16), Arrays.copyOfRange(bytes, 16, 32), data.getBytes(UTF8));
            return result == null ? null : toLowerHex(result).toUpperCase();
        }

        /**
         * 解密 encrypt(String, String) 的结果；种子不对或数据损坏时返回 null
         */
        public static String decrypt(String seed, String data) {
            if (data == null) {
                return null;
            }
            byte[] bytes = seedBytes(seed);
            // toByte treats non-hex characters as 0, so corrupted text still reaches the cipher
            // instead of failing early.
            byte[] result = decrypt(Arrays.copyOfRange(bytes, 0, 16), Arrays.copyOfRange(bytes, 16, 32), toByte(data));
            return result == null ? null : new String(result, UTF8);
        }
    }
}
