package com.ys7.sdk.devops.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the DevOps tools.
 */
public class FileUtil {

    /** Creates the file (and its folders) when it is missing; false when it can't be made. */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Deletes a file or a folder with all it holds; true when nothing is left. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies a file or a folder into the folder destDir, keeping its name. */
    public static boolean copyDir(String srcPath, String destDir) {
        File src = new File(srcPath);
        File dest = new File(destDir, src.getName());
        return copy(src, dest);
    }

    private static boolean copy(File src, File dest) {
        if (src.isDirectory()) {
            dest.mkdirs();
            File[] children = src.listFiles();
            boolean ok = true;
            if (children != null) {
                for (File child : children) {
                    ok &= copy(child, new File(dest, child.getName()));
                }
            }
            return ok;
        }
        return CacheFileUtil.copyFile(src, dest);
    }

    /** Zips one file into zipPath; false on failure. */
    public static boolean zipFile(String srcPath, String zipPath) {
        File src = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
             InputStream in = new FileInputStream(src)) {
            out.putNextEntry(new ZipEntry(src.getName()));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.closeEntry();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A content uri of the app's file provider ("&lt;package&gt;.fileprovider") for sharing. */
    public static Uri getShareFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
