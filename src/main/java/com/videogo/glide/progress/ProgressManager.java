/*
 * Keeps a process-wide registry from normalized image URLs to the views and listeners waiting on
 * their download progress, and relays progress reports to those listeners on the main thread.
 * Callers register or unregister through setOnProgressListener, which normalizes the URL with
 * FilterGlideUrl.getCacheKey. Reports enter through LISTENER into handleProgress, which applies
 * the same normalization, so both sides meet on one key. Entries hold only weak references, and
 * lookups and sweeps drop entries whose view or listener has been collected. The shared map is
 * guarded by the class lock on the static synchronized methods, while listener calls run later
 * through the main-thread handler.
 */
package com.videogo.glide.progress;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.videogo.glide.url.FilterGlideUrl;
import com.videogo.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProgressManager {
    public static final String TAG = "ProgressManager";
    /**
     * Keyed by normalized URL; handleProgress, removeProgressListener and clearProgressListener
     * drop a key as soon as its list becomes empty.
     */
    public static HashMap<String, List<ProgressParam>> mProgressListenerMap = new HashMap<>();
    /**
     * Bound to the main looper, so listeners are called on the UI thread whatever thread reported
     * the progress.
     */
    public static Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Both references are weak, so being registered here never keeps a view or listener from being
     * collected.
     */
    public static ProgressParam createProgressParam(View view, OnProgressListener onProgressListener) {
        ProgressParam progressParam = new ProgressParam();
        progressParam.view = new WeakReference<>(view);
        progressParam.onProgressListener = new WeakReference<>(onProgressListener);
        return progressParam;
    }

    /**
     * Entry point for raw progress reports; the view argument is ignored, and any exception from
     * handling is printed and swallowed so it never reaches the reporter.
     */
    public static final OnProgressListener LISTENER = new OnProgressListener() {
        @Override
        public void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, View view) {
            try {
                handleProgress(url, bytesRead, totalBytes, isDone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Expects an already normalized URL. It keeps at most one entry per view per URL: registering
     * the same view again only swaps in the new listener.
     */
    public static synchronized void addProgressListener(String url, View view, OnProgressListener onProgressListener) {
        List<ProgressParam> progressParams = mProgressListenerMap.get(url);
        if (progressParams == null) {
            progressParams = new ArrayList<>();
            mProgressListenerMap.put(url, progressParams);
            progressParams.add(createProgressParam(view, onProgressListener));
        } else {
            ProgressParam progressParam = findProgressParam(progressParams, view);
            if (progressParam != null) {
                progressParam.onProgressListener = new WeakReference<>(onProgressListener);
            } else {
                progressParams.add(createProgressParam(view, onProgressListener));
            }
        }
        LogUtil.d(TAG, "addProgressListener progressParams:" + progressParams.size());
    }

    /**
     * Linear scan that also prunes entries whose view or listener was collected; the --i after a
     * removal re-reads the element that shifted into that slot. Views are matched by identity, and
     * null means no live entry for this view.
     */
    public static synchronized ProgressParam findProgressParam(List<ProgressParam> progressParams, View view) {
        for (int i = 0; i < progressParams.size(); i++) {
            ProgressParam progressParam = null;
            try {
                progressParam = progressParams.get(i);
            } catch (Exception e) {
                LogUtil.d(TAG, "findProgressParam Exception:" + e.getMessage());
                continue;
            }
            View progressParamView = progressParam.view.get();
            OnProgressListener progressParamOnProgressListener = progressParam.onProgressListener.get();
            if (progressParamView == null || progressParamOnProgressListener == null) {
                progressParams.remove(progressParam);
                --i;
                LogUtil.d(TAG, "findProgressParam progressParams:" + progressParams.size());
                continue;
            }
            if (progressParamView == view) {
                return progressParam;
            }
        }
        return null;
    }

    /**
     * Every live entry gets a posted callback when the total is known; collected entries are
     * removed, and when isDone is true all entries are removed after their last callback. Example:
     * two views waiting on one URL and a done report give two final callbacks, an empty list and a
     * removed key.
     */
    public static synchronized void handleProgress(String url, final long bytesRead, final long totalBytes, final boolean isDone) {
        final String targetUrl = FilterGlideUrl.getCacheKey(url);
        List<ProgressParam> progressParams = mProgressListenerMap.get(targetUrl);
        if (progressParams == null) {
            return;
        }
        for (int i = 0; i < progressParams.size(); i++) {
            ProgressParam progressParam = null;
            try {
                progressParam = progressParams.get(i);
            } catch (Exception e) {
                LogUtil.d(TAG, "handleProgress Exception:" + e.getMessage());
                continue;
            }
            final View view = progressParam.view.get();
            final OnProgressListener onProgressListener = progressParam.onProgressListener.get();
            LogUtil.d(TAG, "handleProgress totalBytes:" + totalBytes + ", isDone:" + isDone);
            // A total of zero or less (unknown length) posts nothing, since no percentage can be
            // formed, yet a done report still clears the entries below.
            if (view != null && onProgressListener != null && totalBytes > 0) {
                mainThreadCallback(onProgressListener, targetUrl, bytesRead, totalBytes, isDone, view);
            }
            if(view == null || onProgressListener == null || isDone){
                progressParams.remove(progressParam);
                --i;
                LogUtil.d(TAG, "handleProgress progressParams:" + progressParams.size());
                if (progressParams.isEmpty()) {
                    mProgressListenerMap.remove(targetUrl);
                    LogUtil.d(TAG, "handleProgress progressListenerMap:" + mProgressListenerMap.size());
                }
            }
        }
    }

    /**
     * The runnable holds strong references to the view and listener until it runs, outside the
     * class lock, so a listener can still be called after its entry was removed. Logged percent
     * example: 512 of 2048 bytes gives 25.
     */
    public static void mainThreadCallback(final OnProgressListener onProgressListener, final String targetUrl,
                                           final long bytesRead, final long totalBytes,
                                           final boolean isDone, final View view) {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null && totalBytes > 0) {
                    onProgressListener.onProgress(targetUrl, bytesRead, totalBytes, isDone, view);
                    LogUtil.d(TAG, "mainThreadCallback:" + (100 * bytesRead / totalBytes) + "%");
                }
            }
        });
    }

    /**
     * Expects a normalized URL; after dropping this view's entry it also sweeps every URL for
     * collected references.
     */
    public static synchronized void removeProgressListener(String url, View view) {
        List<ProgressParam> progressParams = mProgressListenerMap.get(url);
        if (progressParams != null) {
            ProgressParam progressParam = findProgressParam(progressParams, view);
            if (progressParam != null) {
                progressParams.remove(progressParam);
                LogUtil.d(TAG, "removeProgressListener progressParams:" + progressParams.size());
                if (progressParams.isEmpty()) {
                    mProgressListenerMap.remove(url);
                    LogUtil.d(TAG, "removeProgressListener progressListenerMap:" + mProgressListenerMap.size());
                }
            }
        }

        try {
            // The sweep's failure is printed and swallowed so it cannot undo or interrupt the
            // removal above.
            clearProgressListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys are copied first so removing map entries inside the loop does not disturb the iteration
     * over keys.
     */
    public static synchronized void clearProgressListener() {
        List<String> url = new ArrayList<>();
        url.addAll(mProgressListenerMap.keySet());
        for (int i = 0; i < url.size(); i++) {
            String key = url.get(i);
            List<ProgressParam> progressParams = mProgressListenerMap.get(key);
            if (progressParams == null) {
                continue;
            }
            for (int j = 0; j < progressParams.size(); j++) {
                ProgressParam progressParam = progressParams.get(j);
                View view = progressParam.view.get();
                OnProgressListener onProgressListener = progressParam.onProgressListener.get();
                if (view == null || onProgressListener == null) {
                    progressParams.remove(progressParam);
                    --j;
                    LogUtil.d(TAG, "clearProgressListener progressParams:" + progressParams.size());
                }
            }
            if (progressParams.isEmpty()) {
                mProgressListenerMap.remove(key);
                LogUtil.d(TAG, "clearProgressListener progressListenerMap:" + mProgressListenerMap.size());
            }
        }
    }

    /**
     * A null listener means unregister, any other listener means register; an empty URL or a null
     * view is ignored.
     */
    public static void setOnProgressListener(String url, View view, OnProgressListener onProgressListener) {
        if(TextUtils.isEmpty(url) || view == null){
            return;
        }
        try {
            String targetUrl = FilterGlideUrl.getCacheKey(url);
            // 删除监听器
            if (onProgressListener == null) {
                removeProgressListener(targetUrl, view);
            } else { // 添加监听器
                addProgressListener(targetUrl, view, onProgressListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One registration pairing a view with its listener, both held weakly; instances come only
     * from createProgressParam.
     */
    public static class ProgressParam{
        public WeakReference<View> view;
        public WeakReference<OnProgressListener> onProgressListener;

        private ProgressParam() {}
    }
}
