package com.taltelin.mobile.http;

import java.io.IOException;

/**
 * Receives the outcome of {@link Call#enqueue}.
 */
public interface Callback<R, E> {

    /**
     * An answer came back, successful or not; see {@link Response#isSuccessful()}.
     */
    void onResponse(Response<R, E> response);

    /**
     * The request could not be sent or the answer not read.
     */
    void onFailure(IOException e);
}
