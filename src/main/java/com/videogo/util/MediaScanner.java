/*
 * Asks the system media scanner to index a saved file so it shows up in galleries. Only the
 * application context is kept, so no activity is held, and no completion callback is passed.
 */
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 通知媒体库收录新保存的图片、录像，使其出现在相册中
 */
public class MediaScanner {
    private final Context mContext;

    public MediaScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    public void scanFile(String filePath, String mimeType) {
        MediaScannerConnection.scanFile(mContext, new String[]{filePath}, new String[]{mimeType}, null);
    }
}
