package com.taltelin.mobile.service;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link PostExecutionThread} that posts to the main thread's looper.
 */
public class PostExecutionThreadHandler implements PostExecutionThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
