package com.taltelin.mobile.service;

/**
 * Runs work on the thread results are delivered on (the main thread), e.g. callbacks of
 * background interactors.
 */
public interface PostExecutionThread {

    void post(Runnable runnable);
}
