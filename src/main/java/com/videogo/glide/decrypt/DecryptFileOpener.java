/*
 * Opens encrypted image files for the image loader as a CipherInputStream, choosing the path by
 * the type of the model object passed with the file. A DecryptFileInfo model resolves an AES key
 * by matching a stored checksum against twice-MD5 digests of candidate passwords fetched through
 * the router. A DecryptPasswordInfo model carries a hex key directly. Files that start with a
 * marker are decrypted whole in memory, and for version 2 their face-detection boxes are parsed
 * and cached by alarm id; other files are streamed after a 48-byte header. The caller owns the
 * returned stream and releases it through close.
 */
package com.videogo.glide.decrypt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.oblatix.xrouter.XRouter;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.DetectionInfoCache;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.xrouter.navigator.ServiceNavigator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NullCipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no state besides TAG, and every helper is static, so one instance can serve many loads.
 */
public class DecryptFileOpener implements OblatixFileLoader.OblatixFileOpener<CipherInputStream> {

    public static final String TAG = "DecryptFileOpener";

    /**
     * Parses a big-endian detection block: a 4-byte object count, then 10 bytes per object,
     * holding x, y, w and h as 16-bit values plus two bytes that the loop step skips. Each box is
     * divided by the bitmap size to give fractions; for example x=320 with bw=640 yields 0.5. A
     * count of zero or less returns null. A count of 10 or more returns an empty list, because the
     * loop condition fails at once. An array too short for the count throws from System.arraycopy.
     */
    public static List<FaceRect> analysysDetection(byte[] array, int bw, int bh) {
        List<FaceRect> list = null;
        int x, y, w, h, offset = 0;

        int obj_num = getLenth(getByteWithOffset(array, offset, 4));
        offset += 4;
        LogUtil.debugLog(TAG, "analysysDetection obj_num:" + obj_num);

        if (obj_num > 0) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < obj_num && obj_num < 10; i++, offset += 2) {
            x = byteToShort(getByteWithOffset(array, offset, 2));
            offset += 2;
            y = byteToShort(getByteWithOffset(array, offset, 2));
            offset += 2;
            w = byteToShort(getByteWithOffset(array, offset, 2));
            offset += 2;
            h = byteToShort(getByteWithOffset(array, offset, 2));

            FaceRect rect = new FaceRect();

            rect.setX(x * 1.0 / bw);
            rect.setY(y * 1.0 / bh);

            rect.setWidth(w * 1.0 / bw);
            rect.setHeight(h * 1.0 / bh);

            list.add(rect);
            LogUtil.debugLog(TAG, "analysysDetection x:" + x + ",y:" + y + ",w:" + w + ",h," + h + ",bw=" + bw + ",bh=" + bh);
        }
        return list;
    }


    /**
     * Combines the first two bytes big-endian, so {0x01, 0x2C} gives 300. When the high bit is set
     * the result is negative: {0xFF, 0xFF} gives -1, the same value returned for null.
     */
    public static short byteToShort(byte[] b) {

        if (b == null) {
            return -1;
        }

        short s = 0;
        short s0 = (short) (b[0] & 0xff);
        short s1 = (short) (b[1] & 0xff);
        s0 <<= 8;
        s = (short) (s0 | s1);
        return s;
    }

    /**
     * Returns the first candidate, tried in argument order, whose twice-MD5 string equals
     * checkSum. It returns null when checkSum is empty or when nothing matches. Callers pass entry
     * 0, entry 3 and then entry 1 of the provider array, so that order decides which entry wins.
     */
    public static String checkDecryptPassword(String checkSum, String safePassword1,
                                              String safePassword2,
                                              String safePassword3) {
        if (TextUtils.isEmpty(checkSum))
            return null;

        String strPassMd5;
        strPassMd5 = MD5Util.getTwiceMD5String(safePassword1);
        if (checkSum.equals(strPassMd5))
            return safePassword1;

        strPassMd5 = MD5Util.getTwiceMD5String(safePassword2);
        if (checkSum.equals(strPassMd5))
            return safePassword2;

        strPassMd5 = MD5Util.getTwiceMD5String(safePassword3);
        if (checkSum.equals(strPassMd5))
            return safePassword3;

        return null;
    }

    /**
     * Version 2 only needs a non-empty checksum. Version 1 needs a password that resolves against
     * the checksum. Any other version passes without a check.
     */
    public static boolean checkSafePassword(String deviceSerial, String strPassCheckSum, int safeControlVersion) {
        boolean result = true;
        if (safeControlVersion == 2) {
            result = (!TextUtils.isEmpty(strPassCheckSum));
        } else if (safeControlVersion == 1) {
            String decryptPassword = getDecryptPassword(deviceSerial, strPassCheckSum);
            result = !TextUtils.isEmpty(decryptPassword);
        }
        return result;
    }

    /**
     * Reads exactly length bytes, looping because read may return fewer bytes than requested. It
     * returns null once the end of the stream is hit, even if some bytes were already read.
     */
    public static byte[] getByteWithOffset(InputStream inputStream, int length) throws IOException {
        int offset = 0;
        int ret = 0;
        byte[] data = new byte[length];
        while (offset < length && ret != -1) {
            ret = inputStream.read(data, offset, data.length - offset);
            offset += ret;
        }

        if (ret == -1)
            return null;
        return data;
    }

    /**
     * Copies length bytes starting at offset; positions out of range throw from System.arraycopy.
     */
    public static byte[] getByteWithOffset(byte[] array, int offset, int length) {
        byte[] temp = new byte[length];
        System.arraycopy(array, offset, temp, 0, length);
        return temp;
    }

    /**
     * Decrypts a whole payload held in memory. The key string is read as hex, two characters per
     * byte, so 32 hex characters give the full 16-byte AES key. The first 48 bytes of decryptData
     * are a header and are dropped; the rest is decrypted as PKCS5-padded AES-CBC. Any failure,
     * such as data shorter than 48 bytes or bad padding, becomes a GlideExtraException.
     */
    public static byte[] getContentForDecrypt(byte[] decryptData, String key) throws GlideExtraException {
        if (decryptData == null || TextUtils.isEmpty(key)) {
            throw new GlideExtraException("decrypt");
        }

        try {
            char[] chars = key.toCharArray();
            byte[] keyBytes = new byte[16];
            int start = 0;
            // The loop runs chars.length/2 times but only writes while start < 16. Hex characters
            // past the 32nd are ignored, and a shorter key leaves the trailing bytes at zero.
            for (int d = 0; d < chars.length / 2; d++, start++) {
                if (start < 16)
                    keyBytes[start] = (byte) ((CommonUtils.hexToInt(chars[start * 2]) << 4)
                            + CommonUtils.hexToInt(chars[start * 2 + 1]));

            }
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The same fixed IV is used in both decrypt paths of open.
            byte[] iv = new byte[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] enc = new byte[decryptData.length - 48];
            System.arraycopy(decryptData, 48, enc, 0, decryptData.length - 48);
            return decryptCipher.doFinal(enc);
        } catch (Exception e) {
        }

        throw new GlideExtraException("decrypt");
    }

    /**
     * Resolves a password the same way open does for a DecryptFileInfo. An empty checksum falls
     * back to the provider's third entry, then candidates are matched in the order entry 0, entry
     * 3, entry 1.
     */
    public static String getDecryptPassword(String deviceSerial, String checkSum) {
        String[] passwords = getSafePassword(deviceSerial, checkSum);
        String oldPassword = passwords[0];
        String deviceSafePassword = passwords[1];
        String defaultPassword = passwords[2];
        String empty = passwords[3];

        if (TextUtils.isEmpty(checkSum)) {
            checkSum = defaultPassword;
        }

        return checkDecryptPassword(checkSum, oldPassword, empty, deviceSafePassword);
    }

    /**
     * Reads four bytes as a big-endian int, so {0,0,1,0} gives 256. A null input, as returned by a
     * short stream read, gives -1.
     */
    public static int getLenth(byte[] slectData) {
        if (slectData == null) {
            return -1;
        }
        int b0 = (slectData[0] & 0xff) << 24;
        int b1 = (slectData[1] & 0xff) << 16;
        int b2 = (slectData[2] & 0xff) << 8;
        int b3 = (slectData[3] & 0xff);
        int l = b0 | b1 | b2 | b3;
        return l;
    }

    /**
     * Fetches candidate passwords from the common provider found through the router. Callers read
     * indices 0 to 3, so they rely on at least four entries.
     */
    public static String[] getSafePassword(String deviceSerial, String checkSum) {
        return XRouter.getRouter().create(ServiceNavigator.class).getCommonProvider().getSafePassword(deviceSerial, checkSum);
    }


    @Override
    public Class<CipherInputStream> getDataClass() {
        return CipherInputStream.class;
    }

    @Override
    public void close(CipherInputStream data) throws IOException {
        // Closing the cipher stream also closes the file or byte stream it wraps.
        data.close();
    }

    /**
     * Chooses a decrypt path by model type; any failure inside a path ends in GlideExtraException.
     */
    @Override
    public CipherInputStream open(File file, Object model) throws GlideExtraException {

        LogUtil.d(TAG, "open " + file.getAbsolutePath());
        CipherInputStream cis = null;
        if (model instanceof DecryptFileInfo) {
            DecryptFileInfo decryptFileInfo = (DecryptFileInfo) model;
            String strPassCheckSum = decryptFileInfo.getCheckSum();

            String password = null;
            String[] passwords = getSafePassword(decryptFileInfo.getDeviceSerial(), strPassCheckSum);
            String oldPassword = passwords[0];
            String deviceSafePassword = passwords[1];
            String defaultPassword = passwords[2];
            String empty = passwords[3];

            // This substitute is also what the header checksum is compared against below.
            if (TextUtils.isEmpty(strPassCheckSum)) {
                strPassCheckSum = defaultPassword;
            }

            password = checkDecryptPassword(strPassCheckSum, oldPassword, empty, deviceSafePassword);
            // No candidate matched, so the method fails before the file is opened.
            if (TextUtils.isEmpty(password)) {
                throw new GlideExtraException("decrypt");
            }
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));

                // 先读取文件的前面48位
                byte[] bufferTemp = new byte[48];
                int offset = 0;
                int ret = 0;
                // Reads until 48 header bytes are in or the stream ends. This also leaves the
                // stream at the start of the ciphertext that is handed to CipherInputStream.
                while (offset < 48 && ret != -1) {
                    ret = inputStream.read(bufferTemp, offset, bufferTemp.length - offset);
                    offset += ret;
                }

                byte[] realKey;
                // Header bytes 16 to 47 are read as a 32-character checksum, decoded with the
                // platform charset.
                String decodeCheckSum = new String(bufferTemp, 16, 32);
                // 校验头信息里的校验码是否匹配
                if (!decodeCheckSum.equals(TextUtils.isEmpty(strPassCheckSum) ? defaultPassword : strPassCheckSum)) {
                    // If the header names a different checksum, the password is resolved again
                    // from it. When that fails, password becomes null and the open fails below.
                    password = checkDecryptPassword(decodeCheckSum, oldPassword, empty, deviceSafePassword);
                }

                if (!TextUtils.isEmpty(password)) {
                    // The password's bytes, truncated or zero-padded to 16, form the AES key; for
                    // example a 6-character password gives 6 bytes followed by 10 zeros.
                    realKey = Arrays.copyOf(password.getBytes(), 16);

                    SecretKeySpec keySpec = new SecretKeySpec(realKey, "AES");
                    Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    byte[] iv = new byte[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x00,
                            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                    decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

                    // The buffered file stream now belongs to the returned CipherInputStream and
                    // is released through close.
                    return new CipherInputStream(inputStream, decryptCipher);
                }
                LogUtil.errorLog(TAG, "password is null");
                try {
                    inputStream.close();
                } catch (IOException e1) {
                }
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                    }
                }
            }
            // Every failure in this path reaches this throw, with the file stream already closed.
            throw new GlideExtraException("decrypt");
        }

        // In this path the model's password is a hex key string, not a candidate to be matched.
        if (model instanceof DecryptPasswordInfo) {
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                String marker = new String(getByteWithOffset(inputStream, 6));
                // A file that starts with this six-byte marker holds a length-prefixed encrypted
                // payload, which may be followed by detection data.
                if ("hikpic".equals(marker)) {
                    // After the marker comes a 2-byte version, one skipped byte, then a 4-byte
                    // payload length.
                    byte[] version = getByteWithOffset(inputStream, 2);
                    int ver = byteToShort(version);
                    // skip one header byte
                    getByteWithOffset(inputStream, 1);
                    byte[] length = getByteWithOffset(inputStream, 4);
                    int lenth = getLenth(length);

                    byte[] encryptData = getByteWithOffset(inputStream, lenth);

                    // The whole payload is decrypted in memory; its own first 48 bytes are dropped
                    // inside getContentForDecrypt.
                    byte[] decryptData = getContentForDecrypt(encryptData, ((DecryptPasswordInfo) model).getPassword());

                    // Version 2 files append a 2-byte status, a 4-byte length and that many bytes
                    // of detection data. The image is decoded here only to learn its size, so
                    // boxes can be stored as fractions of it. They are cached by alarm id only
                    // when status is 1 and at least one box is parsed.
                    if (ver == 2) {
                        byte[] statusData = getByteWithOffset(inputStream, 2);
                        int status = byteToShort(statusData);
                        byte[] array = getByteWithOffset(inputStream, 4);
                        byte[] array2 = getByteWithOffset(inputStream, getLenth(array));
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decryptData, 0, decryptData.length);
                        if (status == 1 && bitmap != null) {
                            List<FaceRect> list = analysysDetection(array2, bitmap.getWidth(), bitmap.getHeight());
                            if (list != null && list.size() > 0) {
                                DetectionInfoCache.saveData(((DecryptPasswordInfo) model).getAlarmId(), version, statusData, array, array2, bitmap.getWidth(), bitmap.getHeight());
                                DetectionInfoCache.putDetection(((DecryptPasswordInfo) model).getAlarmId(), list);
                            } else {
                                LogUtil.d(TAG, "DecryptPasswordInfo faceRects is empty");
                            }
                        } else {
                            LogUtil.d(TAG, "DecryptPasswordInfo bitmap is null");
                        }
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    // The plaintext is already in memory, so it is returned through a NullCipher
                    // stream, which passes bytes through unchanged, keeping the CipherInputStream
                    // return type.
                    inputStream = new ByteArrayInputStream(decryptData);
                    return new CipherInputStream(inputStream, new NullCipher());
                }
                // There is no marker. The first stream has already consumed six bytes, so it is
                // closed and the file is reopened to read the 48-byte header from the start.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

                // 先读取文件的前面48位
                inputStream = new BufferedInputStream(new FileInputStream(file));
                byte[] bufferTemp = new byte[48];
                int offset = 0;
                int ret = 0;
                while (offset < 48 && ret != -1) {
                    ret = inputStream.read(bufferTemp, offset, bufferTemp.length - offset);
                    offset += ret;
                }
                String exitsPassword = ((DecryptPasswordInfo) model).getPassword();
                // A null password fails the open. Otherwise the hex string becomes a 16-byte key
                // as in getContentForDecrypt, and the file after its header is streamed through
                // AES-CBC.
                if (exitsPassword != null) {
                    char[] chars = exitsPassword.toCharArray();
                    byte[] realKey = new byte[16];
                    int start = 0;
                    for (int d = 0; d < chars.length / 2; d++, start++) {
                        if (start < 16)
                            realKey[start] = (byte) ((CommonUtils.hexToInt(chars[start * 2]) << 4)
                                    + CommonUtils.hexToInt(chars[start * 2 + 1]));
                    }

                    SecretKeySpec keySpec = new SecretKeySpec(realKey, "AES");
                    Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    byte[] iv = new byte[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x00,
                            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                    decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                    return new CipherInputStream(inputStream, decryptCipher);
                }
                LogUtil.errorLog(TAG, "password is null");
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                    }
                }
            }

            // Every failure in this path reaches this throw after the stream is closed.
            throw new GlideExtraException("decrypt");
        }
        // cis is never assigned, so a model of any other type yields null.
        return cis;
    }
}
