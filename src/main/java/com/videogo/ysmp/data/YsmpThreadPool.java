/*
 * Holds one process-wide cached thread pool, used by HttpClient's asynchronous requests.
 */
package com.videogo.ysmp.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YsmpThreadPool {
    public static ExecutorService sPool = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return sPool;
    }
}
