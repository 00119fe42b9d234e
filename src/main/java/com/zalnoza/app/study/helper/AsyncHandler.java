/*
 * Runs posted tasks on one shared background thread, one after another in posting order, so a slow
 * task delays every later one.
 */
package com.zalnoza.app.study.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行耗时任务（拷贝文件、写库等），任务依次执行
 */
public final class AsyncHandler {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
