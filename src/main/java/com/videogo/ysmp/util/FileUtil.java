/*
 * Holds two file helpers: a recursive delete, and an asynchronous HTTP download on a lazily
 * created, shared OkHttpClient. download queues the call on OkHttp's threads and streams the body
 * to disk there. It then posts the outcome to the listener through a main-looper Handler.
 */
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {

    public interface DownloadListener {
        void onSuccess();

        void onFail();
    }

    /**
     * Created by the first download and reused by every later one.
     */
    public static OkHttpClient sClient;

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, which ends the recursion; folders are emptied
        // first because File.delete fails on a non-empty folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Downloads url into file in the background; the listener is told on the main thread. A
     * failed download leaves no file behind.
     */
    public static void download(String url, final File file, final DownloadListener listener) {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            // The builder throws IllegalArgumentException for a malformed URL; that failure
            // reaches the listener at once on the calling thread, not through the handler.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFail();
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notify(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    // A non-2xx code or a missing body is a failure, and nothing is written.
                    if (response.isSuccessful() && response.body() != null) {
                        // FileOutputStream truncates any existing file; both streams are closed
                        // before ok is set, so an error partway through leaves ok false.
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        ok = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the response on every path, including after a read error.
                    response.close();
                }
                if (!ok) {
                    // Removes whatever is at the path, whether a partial body or an older file, so
                    // a failed download leaves nothing behind.
                    file.delete();
                }
                notify(ok);
            }

            private void notify(final boolean ok) {
                // Both outcomes go through the main looper, so the listener always runs on the UI
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        });
    }
}
