/*
 * Caches face rectangles parsed from detection data, keyed by string. The cache is a static
 * in-memory map backed by files under LocalInfo.getFilePath() + "/DetectionImageInfo/", each file
 * named by the MD5 of its key. getDetection checks memory first and falls back to checkStorage.
 * checkStorage reads the file, parses it with analisysData and analysysDetection, and stores any
 * non-empty result in the map. saveData writes a file at the same path, and the byte helpers
 * decode big-endian integers from streams and arrays.
 */
package com.videogo.glide;

import android.text.TextUtils;

import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetectionInfoCache {
    /**
     * Shared by all callers with no locking; no method here removes entries, so it grows with each
     * distinct key that parsed to a non-empty list.
     */
    public static Map<String, List<FaceRect>> map = new HashMap<>();
    public static final String CACHE_DIRECTORY = "/DetectionImageInfo/";
    public static String TAG = DetectionInfoCache.class.getName();

    public static List<FaceRect> checkStorage(String key) {

        String fileKey = getFileKey(key);
        // getFileKey returns the key unchanged, so a null or empty key yields null without
        // touching disk.
        if (TextUtils.isEmpty(fileKey)) {
            return null;
        }
        FileInputStream fis = null;
        List<FaceRect> l = null;
        try {
            File file1 = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY + MD5Util.getMD5String(fileKey));
            // An absent file means nothing was stored for this key; the finally block still runs
            // with fis null.
            if (!file1.exists()) {
                return null;
            }
            fis = new FileInputStream(file1);
            l = analisysData(key, fis);
        } catch (IOException e) {
            // if any error occurs in IO, we ignore the request
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure while parsing is also swallowed, leaving l null.
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Only non-empty results are kept in memory, so a key whose file is missing or unparseable
        // is read from disk again on every call.
        if (l != null && l.size() > 0)
            putDetection(key, l);

        return l;
    }

    /**
     * Writes feather, then width and height as 4-byte big-endian ints, then imageFormat,
     * imageBlockl and cacheSmallBmoudle back to back, replacing any earlier file for the key. A
     * null array throws inside the try and lands in the catch.
     */
    public static void saveData(String key, byte[] feather, byte[] imageFormat, byte[] imageBlockl, byte[] cacheSmallBmoudle, int screenSmallWidth, int screenSmallHeight) {
        OutputStream outputStream = null;
        File file1 = null;
        try {
            String fileKey = getFileKey(key);
            if (TextUtils.isEmpty(fileKey)) {
                return;
            }

            File file = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY);
            if (!file.exists()) {
                file.mkdir();
            }
            file1 = new File(LocalInfo.getFilePath() + CACHE_DIRECTORY + MD5Util.getMD5String(fileKey));
            outputStream = new FileOutputStream(file1);
            outputStream.write(feather);
            outputStream.write(intToByteArray(screenSmallWidth));
            outputStream.write(intToByteArray(screenSmallHeight));
            outputStream.write(imageFormat);
            outputStream.write(imageBlockl);
            outputStream.write(cacheSmallBmoudle);
            outputStream.close();
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "下载小视频解析失败.." + e.getMessage());
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The partial file is deleted only when the stream was opened; if opening the file
                // itself failed, outputStream is null and nothing is deleted.
                file1.delete();
            }
        }
    }

    /**
     * Big-endian, so byte 0 holds bits 24–31: for i = 0 the shift is (3 - 0) * 8 = 24, and
     * 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToByteArray(int value) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            int offset = (b.length - 1 - i) * 8;
            b[i] = (byte) ((value >> offset) & 0xFF);
        }
        return b;
    }

    public static String getFileKey(String str) {
        return str;
    }


    /**
     * Expects a 2-byte marker equal to 2, then a 4-byte value used later as the horizontal
     * divisor, a 4-byte vertical divisor, a 2-byte block type, a 4-byte info length and that many
     * info bytes. Only block type 1 is parsed. Any other marker or type returns null, as does an
     * empty key.
     */
    public static List<FaceRect> analisysData(String bodyKey, InputStream inputStream) {
        List<FaceRect> faceRectList = null;
        if (TextUtils.isEmpty(bodyKey))
            return null;
        try {

            byte[] fram = getByteWithOffset(inputStream, 2);

            short fl = byteToShort(fram);

            if (fl == 2) {
                byte[] typeB = getByteWithOffset(inputStream, 4);
                int imageType = getLenth(typeB);
                byte[] imageLenthB = getByteWithOffset(inputStream, 4);
                int imageLenth = getLenth(imageLenthB);

                byte[] imageByte = getByteWithOffset(inputStream, 2);
                short bType = byteToShort(imageByte);

                int infoLenth = getLenth(getByteWithOffset(inputStream, 4));
                byte[] detectionInfo = getByteWithOffset(inputStream, infoLenth);
                if (bType == 1) {
                    faceRectList = analysysDetection(detectionInfo, imageType, imageLenth);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return faceRectList;
    }

    /**
     * infos begins with a 4-byte object count, followed by 8 bytes per object holding x, y, w and
     * h as big-endian shorts. x and w are divided by imageType and y and h by imageLenth to give
     * fractions; for example, x = 160 with imageType = 640 gives 0.25. A count of zero or less
     * returns null.
     */
    public static List<FaceRect> analysysDetection(byte[] infos, int imageType, int imageLenth) {
        List<FaceRect> list = null;

        int obj_num = getLenth(getByteWithOffset(infos, 0, 4));

        LogUtil.debugLog(TAG, "obj_num:" + obj_num);
        if (obj_num > 0) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < obj_num; i++) {

            // A count of 10 or more returns the list before any rectangle is added, so the caller
            // gets an empty list.
            if (obj_num >= 10)
                return list;

            // Records have a fixed size, so object i starts after the 4-byte count at 4 + i * 8;
            // object 2 starts at byte 20.
            int resetOffset = 4 + i * 8;

            short x = byteToShort(getByteWithOffset(infos, resetOffset, 2));
            resetOffset += 2;

            short y = byteToShort(getByteWithOffset(infos, resetOffset, 2));
            resetOffset += 2;

            short w = byteToShort(getByteWithOffset(infos, resetOffset, 2));
            resetOffset += 2;

            short h = byteToShort(getByteWithOffset(infos, resetOffset, 2));
            resetOffset += 2;

            FaceRect faceRect = new FaceRect();

            faceRect.setX(x * 1.0 / imageType);
            faceRect.setY(y * 1.0 / imageLenth);
            faceRect.setWidth(w * 1.0 / imageType);
            faceRect.setHeight(h * 1.0 / imageLenth);

            list.add(faceRect);
            LogUtil.debugLog(TAG, "x:" + x + ",y:" + y + ",w:" + w + ",h," + h + ",bw=" + imageType + ",bh=" + imageLenth);
        }

        return list;
    }

    /**
     * Copies lenth bytes starting at offset; System.arraycopy throws IndexOutOfBoundsException if
     * the array is too short.
     */
    public static byte[] getByteWithOffset(byte[] inputStream, int offset, int lenth) {

        byte[] bodyLenthB = new byte[lenth];
        System.arraycopy(inputStream, offset, bodyLenthB, 0, lenth);
        return bodyLenthB;
    }

    /**
     * Loops because a single InputStream.read may return fewer bytes than asked for; returns null
     * if the stream ends before lenth bytes arrive.
     */
    public static byte[] getByteWithOffset(InputStream inputStream, int lenth) throws IOException {

        byte[] bodyLenthB = new byte[lenth];

        for (int i = 0; i < lenth; ) {

            int readLenth = inputStream.read(bodyLenthB, i, lenth - i);
            i += readLenth;

            if (readLenth == -1) {
                return null;
            }

        }

        return bodyLenthB;
    }

    /**
     * Decodes 4 bytes big-endian, so {0, 0, 1, 0} gives 256; a null array, as returned for a short
     * stream, gives -1.
     */
    public static int getLenth(byte[] buf) {
        if (buf == null) {
            return -1;
        }
        int r = 0;
        r |= (buf[0] & 0xff) << 24;
        r |= (buf[1] & 0xff) << 16;
        r |= (buf[2] & 0xff) << 8;
        r |= buf[3] & 0xff;
        return r;
    }

    /**
     * Decodes 2 bytes big-endian, so {0x01, 0x02} gives 258; null gives -1, and values from 0x8000
     * up come out negative after narrowing to short.
     */
    public static short byteToShort(byte[] data) {
        if (data == null) {
            return -1;
        }
        short b0 = (short) (data[0] & 0xff);
        short b = (short) (data[1] & 0xff);

        b0 <<= 8;
        b |= b0;
        return b;
    }


    /**
     * Looks in memory first; on a miss it reads the file, which returns null for a missing or
     * unparseable entry.
     */
    public static List<FaceRect> getDetection(String key) {
        List<FaceRect> bytes = map.get(key);
        if (bytes == null) {
            return checkStorage(key);
        }
        return bytes;
    }

    public static void putDetection(String key, List<FaceRect> faceRectList) {
        map.put(key, faceRectList);
    }
}
