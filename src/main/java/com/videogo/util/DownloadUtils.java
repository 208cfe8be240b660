/*
 * Runs one download per call on ThreadManager's download pool with a shared OkHttpClient. It
 * streams the body into path plus ".tmp", reports whole-percent progress, then replaces path with
 * the temporary file. Every listener call happens on that pool thread; onStart comes first, and
 * onFinish or onFail reports the outcome.
 */
package com.videogo.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在下载线程池中执行，回调也在该线程
 */
public class DownloadUtils {
    private static final String TAG = "DownloadUtils";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadListener {
        void onStart();

        /** 0-100；服务器没给长度时不回调 */
        void onProgress(int progress);

        void onFinish(String path);

        void onFail(String errorInfo);
    }

    /**
     * 下载到 path（先写临时文件，完成后改名）
     */
    public static void download(final String url, final String path, final DownloadListener listener) {
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                File target = new File(path);
                File temp = new File(path + ".tmp");
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    // execute blocks this pool thread until the response headers arrive.
                    Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body is reported as "http " plus the code,
                    // e.g. "http 404", before any temporary file is written.
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        listener.onFail("http " + response.code());
                        return;
                    }
                    // This is -1 when the length is unknown, which skips all the progress calls
                    // below.
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    OutputStream out;
                    try {
                        out = new FileOutputStream(temp);
                    } catch (Exception e) {
                        // If the temporary file cannot be opened, the stream and response are
                        // closed here and the exception goes on to the outer catch.
                        IOUtil.closeQuietly(in);
                        response.close();
                        throw e;
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastProgress = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // E.g. 2500 of 10000 bytes gives 25; the long arithmetic keeps
                                // done * 100 from overflowing for large files.
                                int progress = (int) (done * 100 / total);
                                // Reported only when the whole percent changes, so there are at
                                // most 101 calls per download.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onProgress(progress);
                                }
                            }
                        }
                    } finally {
                        IOUtil.closeQuietly(out);
                        IOUtil.closeQuietly(in);
                        response.close();
                    }
                    // Removes any earlier file at path so the rename can take its place.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        listener.onFail("rename fail");
                        return;
                    }
                    listener.onFinish(path);
                } catch (Exception e) {
                    // Any failure, including a stream that breaks mid-read, deletes the temporary
                    // file and passes the exception message, which may be null, to onFail.
                    LogUtil.errorLog(TAG, "download fail: " + url, e);
                    temp.delete();
                    listener.onFail(e.getMessage());
                }
            }
        });
    }
}
