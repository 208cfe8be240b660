/*
 * Runs submitted tasks one at a time on a single background thread, in submission order.
 */
package com.videogo.logtool.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogSchedule {

    public ExecutorService service = Executors.newSingleThreadExecutor();

    /**
     * 调度
     */
    public void sechdule(Runnable r){
        service.submit(r);
    }
}
