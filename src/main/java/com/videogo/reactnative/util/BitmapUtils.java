package com.videogo.reactnative.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.videogo.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    public static final String TAG = "BitmapUtils";

    /**
     * Loads a picture from an http(s) URL, a file:// URI or a file path; null when it cannot be
     * read or decoded. It blocks, so call it off the main thread.
     */
    public static Bitmap getBitMBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(path).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "cannot load " + path + ": " + e.getMessage());
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
        return BitmapFactory.decodeFile(file);
    }
}
