package com.videogo.piccache.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image cache's thread pool for short disk reads and writes.
 */
public enum CacheThreadInstance {
    INSTANCE;

    private final ExecutorService shortThreadPool = Executors.newFixedThreadPool(3);

    public ExecutorService getShortThreadPool() {
        return shortThreadPool;
    }
}
