/*
 * Builds timestamped capture and recording paths under a root folder, derives the matching
 * thumbnail path, and writes a bitmap plus a quarter-size thumbnail as JPEG files. The path
 * methods return names without an extension and do not touch the disk. Directories are created
 * only when save writes a file.
 */
package com.videogo.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 截图、录像等本地文件的路径生成及保存
 */
public class GenerateFilePath {
    private static final String TAG = "GenerateFilePath";

    /** 行车记录仪文件名中的标记 */
    public static final String CAR_FILE_NAME_KEY = "CarDvr";

    /** 鱼眼动态矫正文件名中的标记 */
    public static final String FEC_DYNAMIC_FILE_NAME_KEY = "FecDynamic";

    private static final String THUMBNAIL_DIR = "Thumbnail";

    /**
     * 截图文件路径（不带扩展名，由调用方加上）：rootPath/CaptureImage/yyyyMMdd/序列号[_通道][_分辨率]_yyyyMMddHHmmssSSS
     */
    public static String generateFilePath(String rootPath, String channelNo, String deviceSerial, String resolution) {
        // One Date feeds both the day folder and the timestamp, so the folder always matches the
        // file's own date, even across midnight.
        Date now = new Date();
        // New SimpleDateFormat instances are created per call because the class is not
        // thread-safe; Locale.US keeps the digits ASCII.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
        StringBuilder name = new StringBuilder(deviceSerial == null ? "" : deviceSerial);
        // Empty or null parts are skipped along with their underscore. Serial "ABC", channel "1"
        // and no resolution give "ABC_1_" followed by the 17-digit time.
        if (!TextUtils.isEmpty(channelNo)) {
            name.append('_').append(channelNo);
        }
        if (!TextUtils.isEmpty(resolution)) {
            name.append('_').append(resolution);
        }
        name.append('_').append(time);
        return rootPath + File.separator + "CaptureImage" + File.separator + day + File.separator + name;
    }

    /**
     * 实时预览截图、录像的文件路径（不带扩展名，由调用方加上）：
     * rootPath/CaptureImage/yyyyMMdd/序列号[_摄像机ID][_文件名标记][_分辨率]_yyyyMMddHHmmssSSS
     */
    public static String generateFilePath(String rootPath, String cameraId, String deviceSerial, String fileKey, String resolution) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
        StringBuilder name = new StringBuilder(deviceSerial == null ? "" : deviceSerial);
        // Optional parts are appended in the fixed order cameraId, fileKey, resolution. Serial
        // "ABC" with only fileKey CAR_FILE_NAME_KEY gives "ABC_CarDvr_" plus the time.
        for (String part : new String[]{cameraId, fileKey, resolution}) {
            if (!TextUtils.isEmpty(part)) {
                name.append('_').append(part);
            }
        }
        name.append('_').append(time);
        return rootPath + File.separator + "CaptureImage" + File.separator + day + File.separator + name;
    }

    /** 缩略图路径：同目录下 Thumbnail 子目录中的同名文件 */
    public static String generateThumbnailPath(String filePath) {
        File file = new File(filePath);
        // For "/root/CaptureImage/day/x.jpg" this yields "/root/CaptureImage/day/Thumbnail/x.jpg".
        return file.getParent() + File.separator + THUMBNAIL_DIR + File.separator + file.getName();
    }

    /**
     * 保存图片及其缩略图（宽为原图的 1/4），成功返回 true
     */
    public static boolean saveBitmap2file(Bitmap bitmap, String filePath, String thumbnailPath) {
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (!save(bitmap, filePath)) {
            return false;
        }
        if (!TextUtils.isEmpty(thumbnailPath)) {
            // Both sides are divided by 4 and clamped to at least 1 pixel: 1920x1080 becomes
            // 480x270, and a 3x3 image becomes 1x1.
            int width = Math.max(1, bitmap.getWidth() / 4);
            int height = Math.max(1, bitmap.getHeight() / 4);
            Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, width, height, true);
            boolean ok = save(thumbnail, thumbnailPath);
            // createScaledBitmap may return the source itself when the size is unchanged, as for a
            // 1x1 input. Recycling only a distinct object avoids destroying the caller's bitmap.
            if (thumbnail != bitmap) {
                thumbnail.recycle();
            }
            // If the main file was saved but the thumbnail failed, the main file stays on disk and
            // false is returned.
            return ok;
        }
        return true;
    }

    private static boolean save(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 here, lower than the 100 used by FileUtil.saveFileToSDCard.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
