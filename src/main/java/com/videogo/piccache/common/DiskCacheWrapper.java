package com.videogo.piccache.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The disk copy of a picture: the request's file path when it has one, else a JPEG named after
 * the key's hash under the app's cache folder "piccache".
 */
public class DiskCacheWrapper {
    private final Context context;
    private final String filePath;

    public DiskCacheWrapper(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    private File fileOf(String key) {
        if (filePath != null) {
            return new File(filePath);
        }
        File dir = new File(context.getCacheDir(), "piccache");
        return new File(dir, Integer.toHexString(key == null ? 0 : key.hashCode()) + ".jpg");
    }

    public boolean exists(String key) {
        return fileOf(key).isFile();
    }

    /**
     * Decodes the file, scaled down by a power of two while it stays at least width x height
     * (0 keeps the full size). Null when there is no file or it can't be decoded.
     */
    public Bitmap get(String key, int width, int height) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** Writes the bitmap as JPEG; false when it can't be written. */
    public boolean put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = fileOf(key);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
