package com.videogo.glide.progress;

import android.view.View;

/**
 * Download progress of an image that Glide loads, reported by ProgressManager on the main thread:
 * bytes read of the total (-1 when unknown), isDone once the load ends.
 */
public interface OnProgressListener {
    void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view);
}
