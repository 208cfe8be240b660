package com.videogo.glide.progress;

import android.view.View;

/**
 * Download progress of an image load: bytes read of the total (totalBytes <= 0 when the length is
 * unknown), isDone on the last report, and the view the image is loaded into.
 */
public interface OnProgressListener {
    void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view);
}
