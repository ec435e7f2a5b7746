package com.taltelin.mobile.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * A call to a web service whose error answers are read into an E, next to the R of a successful
 * answer. Retrofit service interfaces return it through {@link ErrorHandlingCallAdapter}.
 *
 * @param <R> the body of a successful answer.
 * @param <E> the body of an error answer.
 */
public interface Call<R, E> extends Cloneable {

    /**
     * Sends the request on the calling thread and waits for the answer.
     *
     * @throws IOException when the request could not be sent or the answer not read.
     */
    Response<R, E> execute() throws IOException;

    /**
     * Sends the request in the background; the callback runs on the main thread.
     */
    void enqueue(Callback<R, E> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    /**
     * @return the HTTP request this call sends.
     */
    Request request();

    /**
     * @return a new, not yet executed call with the same request.
     */
    Call<R, E> clone();
}
