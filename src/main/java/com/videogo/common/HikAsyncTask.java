/*
 * Runs one background job per instance with main-thread callbacks. executeOnExecutor moves the
 * status from PENDING to RUNNING, calls onPreExecute on the calling thread and submits a worker,
 * and the worker hands its result to finish through MAIN_HANDLER. cancel and the worker race for
 * mTaskStarted, so only the side that claims it first posts finish, and finish then picks
 * onCancelled or onPostExecute from mCancelled.
 */
package com.videogo.common;

import android.os.Handler;
import android.os.Looper;

import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 后台任务：doInBackground 在 ThreadManager 的长任务池中执行，其余回调在主线程。
 * 用法同 android.os.AsyncTask，但多个任务并行执行
 */
public abstract class HikAsyncTask<Params, Progress, Result> {
    private static final String TAG = "HikAsyncTask";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private enum Status {
        PENDING, RUNNING, FINISHED
    }

    private volatile Status mStatus = Status.PENDING;

    /**
     * Set by cancel and also by a throwing doInBackground; finish reads it to choose onCancelled
     * over onPostExecute.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean();

    /**
     * Claimed once, either by the worker when it starts or by cancel when the future was stopped
     * before it started; the side that loses posts nothing, so finish is posted at most once per
     * run.
     */
    private final AtomicBoolean mTaskStarted = new AtomicBoolean();

    private Future<?> mFuture;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    /**
     * 取消任务：之后不再回调 onPostExecute，改为 onCancelled
     *
     * @param mayInterruptIfRunning 是否中断正在执行的 doInBackground
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled.set(true);
        // Cancelled before execute: there is nothing to stop yet, and the flag later makes the
        // worker skip doInBackground and report onCancelled.
        if (mFuture == null) {
            return true;
        }
        boolean cancelled = mFuture.cancel(mayInterruptIfRunning);
        // The future was stopped before the worker ran, so the worker will never post finish and
        // cancel posts it instead; if the worker is already running, it posts finish itself when
        // doInBackground returns.
        if (cancelled && mTaskStarted.compareAndSet(false, true)) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    finish(null);
                }
            });
        }
        return cancelled;
    }

    /**
     * 在主线程调用；每个任务只能执行一次
     */
    @SafeVarargs
    public final HikAsyncTask<Params, Progress, Result> execute(final Params... params) {
        return executeOnExecutor(ThreadManager.getLongPool().getThreadPool(), params);
    }

    /**
     * 同 execute，doInBackground 在给定的线程池中执行
     */
    @SafeVarargs
    public final HikAsyncTask<Params, Progress, Result> executeOnExecutor(ExecutorService executor,
                                                                         final Params... params) {
        // A task runs once: any status other than PENDING throws.
        if (mStatus != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + mStatus);
        }
        mStatus = Status.RUNNING;
        onPreExecute();
        mFuture = executor.submit(new Runnable() {
            @Override
            public void run() {
                if (!mTaskStarted.compareAndSet(false, true)) {
                    return;
                }
                Result result = null;
                try {
                    if (!isCancelled()) {
                        result = doInBackground(params);
                    }
                } catch (Throwable t) {
                    // The exception is logged and turned into a cancellation, so the main thread
                    // gets onCancelled with no result.
                    mCancelled.set(true);
                    LogUtil.errorLog(TAG, "doInBackground fail", t);
                }
                final Result finalResult = result;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(finalResult);
                    }
                });
            }
        });
        return this;
    }

    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        if (!isCancelled()) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled();
        } else {
            onPostExecute(result);
        }
        // Set only after the callback has run on the main thread.
        mStatus = Status.FINISHED;
    }
}
