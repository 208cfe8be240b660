/*
 * Hands out thread pools for separate uses, each one a ThreadPoolProxy created by a synchronized
 * getter and kept in a static field. A proxy wraps a ThreadPoolExecutor that has an unbounded
 * queue, daemon threads and core threads that end after 5 seconds idle. Callers run work through
 * execute or submit, which both go through getThreadPool. After shutdown or stop, the next call
 * there builds a fresh executor. Named single pools live in sSinglePools and are replaced once
 * their proxy reports a shutdown.
 */
package com.videogo.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理：按用途分成长任务、短任务、下载、播放、预连接及单线程池
 */
public class ThreadManager {
    private static final String TAG = "ThreadManager";

    private static ThreadPoolProxy sLongPool;
    private static ThreadPoolProxy sShortPool;
    private static ThreadPoolProxy sDownloadPool;
    private static ThreadPoolProxy sPlayPool;
    private static ThreadPoolProxy sPrePlayPool;
    private static ThreadPoolProxy sSinglePool;
    /**
     * Keyed by the name given to getSinglePool(String); the map is only touched inside that
     * class-level synchronized getter.
     */
    private static final Map<String, ThreadPoolProxy> sSinglePools = new HashMap<String, ThreadPoolProxy>();

    /** 耗时任务（网络请求等） */
    public static synchronized ThreadPoolProxy getLongPool() {
        if (sLongPool == null) {
            // At most five long tasks run together; later ones wait in the queue.
            sLongPool = new ThreadPoolProxy("long", 5, 10, 5000L);
        }
        return sLongPool;
    }

    /** 短小任务 */
    public static synchronized ThreadPoolProxy getShortPool() {
        if (sShortPool == null) {
            sShortPool = new ThreadPoolProxy("short", 2, 4, 5000L);
        }
        return sShortPool;
    }

    /** 下载任务 */
    public static synchronized ThreadPoolProxy getDownloadPool() {
        if (sDownloadPool == null) {
            sDownloadPool = new ThreadPoolProxy("download", 3, 3, 5000L);
        }
        return sDownloadPool;
    }

    /** 播放相关任务 */
    public static synchronized ThreadPoolProxy getPlayPool() {
        if (sPlayPool == null) {
            sPlayPool = new ThreadPoolProxy("play", 4, 8, 5000L);
        }
        return sPlayPool;
    }

    /** 预连接任务 */
    public static synchronized ThreadPoolProxy getPrePlayPool() {
        if (sPrePlayPool == null) {
            sPrePlayPool = new ThreadPoolProxy("preplay", 2, 4, 5000L);
        }
        return sPrePlayPool;
    }

    /** 顺序执行的单线程池 */
    public static synchronized ThreadPoolProxy getSinglePool() {
        if (sSinglePool == null) {
            // One thread and a FIFO queue, so tasks run one after another in submission order.
            sSinglePool = new ThreadPoolProxy("single", 1, 1, 5000L);
        }
        return sSinglePool;
    }

    /** 按名字区分的单线程池，同名的任务顺序执行；关闭后再取会新建 */
    public static synchronized ThreadPoolProxy getSinglePool(String name) {
        ThreadPoolProxy proxy = sSinglePools.get(name);
        // Checks the proxy's own flag; a shut-down proxy is swapped for a new one under the same
        // name.
        if (proxy == null || proxy.isShutdown()) {
            proxy = new ThreadPoolProxy(name, 1, 1, 5000L);
            sSinglePools.put(name, proxy);
        }
        return proxy;
    }

    /**
     * 线程池代理：第一次提交任务时才创建线程池
     */
    public static class ThreadPoolProxy {
        public ThreadPoolExecutor threadPool;
        private final String mName;
        private final int mCorePoolSize;
        private final int mMaximumPoolSize;
        private final long mKeepAliveTime;
        /**
         * Set by shutdown and stop and cleared when getThreadPool builds a new executor. It is
         * volatile because isShutdown reads it without the lock.
         */
        private volatile boolean mShutdown;

        ThreadPoolProxy(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            mName = name;
            mCorePoolSize = corePoolSize;
            mMaximumPoolSize = maximumPoolSize;
            mKeepAliveTime = keepAliveTime;
            // The executor is built here at once, not on the first submit.
            getThreadPool();
        }

        public synchronized ThreadPoolExecutor getThreadPool() {
            // Also rebuilds after shutdown or stop, so a later execute or submit on the same proxy
            // starts a fresh executor instead of being rejected.
            if (threadPool == null || threadPool.isShutdown()) {
                final AtomicInteger count = new AtomicInteger();
                // 队列不限长，所以线程数保持在核心数
                threadPool = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // Threads are named like pool-long-1 and numbered per executor; daemon
                        // threads do not keep the process from exiting.
                        Thread thread = new Thread(r, "pool-" + mName + "-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
                // Idle core threads also end after mKeepAliveTime milliseconds, so a quiet pool
                // holds no threads.
                threadPool.allowCoreThreadTimeOut(true);
                mShutdown = false;
            }
            return threadPool;
        }

        public void execute(Runnable runnable) {
            if (runnable == null) {
                // A null task is ignored here, while the submit methods pass null on to the
                // executor, which throws NullPointerException.
                return;
            }
            getThreadPool().execute(runnable);
        }

        public Future<?> submit(Runnable runnable) {
            return getThreadPool().submit(runnable);
        }

        public <T> Future<T> submit(Callable<T> callable) {
            return getThreadPool().submit(callable);
        }

        /** 不再接收新任务，已提交的任务执行完 */
        public synchronized void shutdown() {
            mShutdown = true;
            if (threadPool != null) {
                threadPool.shutdown();
            }
        }

        /** 立即停止：丢弃队列中的任务并中断正在执行的任务 */
        public synchronized void stop() {
            mShutdown = true;
            if (threadPool != null) {
                threadPool.shutdownNow();
            }
        }

        boolean isShutdown() {
            return mShutdown;
        }
    }
}
