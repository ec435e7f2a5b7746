package com.taltelin.mobile.http;

import androidx.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * The answer to a {@link Call}: the body of a successful answer, or the error body of a failed
 * one, read into its own type.
 */
public final class Response<R, E> {

    private final retrofit2.Response<R> rawResponse;

    @Nullable
    private final E error;

    public Response(retrofit2.Response<R> rawResponse, @Nullable E error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    /**
     * @return true for an HTTP status from 200 to 299.
     */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * @return the body of a successful answer, null for a failed one. Not annotated, as Retrofit's
     * own body(): callers read it as non-null once isSuccessful() said so.
     */
    public R body() {
        return rawResponse.body();
    }

    /**
     * @return the error body of a failed answer, or null when it had none or it could not be read
     * (not annotated, like body()).
     */
    public E error() {
        return error;
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.message();
    }

    public Headers headers() {
        return rawResponse.headers();
    }

    /**
     * @return the URL the request went to.
     */
    public HttpUrl requestUrl() {
        return rawResponse.raw().request().url();
    }

    public okhttp3.Response raw() {
        return rawResponse.raw();
    }
}
