/*
 * File-system helpers for existence checks, name validation, recursive delete, rename, copy, JPEG
 * saving and Base64 reading. A small key-value store is also kept as a Properties file on external
 * storage. The store methods share one path from getSystemConfigFile, and each call reloads the
 * whole file, so a save rewrites every entry and a later get sees it. Streams are closed in
 * finally blocks through the private close helper, which swallows close errors.
 */
package com.videogo.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 文件操作
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /** 存储卡上各应用共用的配置文件（需要存储权限），卸载重装后仍在 */
    private static final String SYSTEM_CONFIG_FILE = ".system_config";

    /** 文件名中不允许出现的字符 */
    private static final String INVALID_FILE_NAME_CHARS = "\\/:*?\"<>|";

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 不存在或长度为 0 */
    public static boolean isFileEmpty(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        // An empty path, a missing file and a zero-length file all count as empty.
        return !file.exists() || file.length() <= 0;
    }

    /** 非空、不超过 255 个字符且不含路径及保留字符 */
    public static boolean isValidFileName(String name) {
        if (TextUtils.isEmpty(name) || name.length() > 255) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Characters below 0x20 are control characters and are rejected along with the
            // reserved set. That set includes both slashes, so a name cannot carry a directory.
            if (c < 0x20 || INVALID_FILE_NAME_CHARS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /** 删除文件，目录则连同其内容一起删除 */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                // The result only reports whether the top-level delete succeeded.
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /** 删除目录下的所有文件，目录本身保留 */
    public static void deleteFiles(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        // Only the direct children are passed to deleteFile, which recurses, so the directory
        // itself survives.
        File[] children = new File(dirPath).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    public static boolean renameTo(String fromPath, String toPath) {
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, the rename below fails and returns
            // false.
            parent.mkdirs();
        }
        return new File(fromPath).renameTo(to);
    }

    /** 复制文件，目标存在时覆盖；成功返回 true */
    public static boolean copyFile(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            // FileOutputStream truncates an existing target, which is how the overwrite happens.
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            // With a non-empty buffer, read never returns 0 and returns -1 at the end, so the loop
            // stops only at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 图片以 jpg 保存到 dirPath/fileName，返回文件路径；无图或建不了目录返回 null，写文件失败抛 IOException
     */
    public static String saveFileToSDCard(Bitmap bitmap, String dirPath, String fileName) throws IOException {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The output is always JPEG at quality 100, whatever extension fileName has. A false
            // from compress becomes an exception so a partial file is not reported as saved.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress bitmap failed: " + file.getPath());
            }
            return file.getPath();
        } finally {
            close(out);
        }
    }

    /** 文件内容的 Base64 */
    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized from the current length; the int cast limits this to files under 2
        // GiB.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int offset = 0;
            int n;
            // read may return fewer bytes than asked for, so this loops until the buffer is full
            // or the stream ends. A file that shrank meanwhile leaves trailing zero bytes.
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
        } finally {
            close(in);
        }
        return Base64.encode(data);
    }

    private static File getSystemConfigFile() {
        // The folder name is appended directly to the storage path; no separator is added here.
        return new File(Environment.getExternalStorageDirectory().getPath() + LocalInfo.getFolderName(), SYSTEM_CONFIG_FILE);
    }

    private static Properties loadSystemConfig(File file) {
        Properties properties = new Properties();
        if (file.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                properties.load(in);
            } catch (IOException e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
            } finally {
                close(in);
            }
        }
        return properties;
    }

    public static void saveYSSystemConfig(String key, String value) {
        File file = getSystemConfigFile();
        // Existing entries are read first so that storing one key keeps the others.
        Properties properties = loadSystemConfig(file);
        // Properties rejects null values, so null is stored as an empty string.
        properties.setProperty(key, value == null ? "" : value);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The whole table is rewritten. A null comment means no comment line is written, only
            // the date header that store always adds.
            properties.store(out, null);
        } catch (IOException e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
        } finally {
            close(out);
        }
    }

    /** 没有该项时返回 null */
    public static String getYSSystemConfig(String key) {
        // A missing or unreadable file yields empty Properties, so the result is null rather than
        // an exception.
        return loadSystemConfig(getSystemConfigFile()).getProperty(key);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
