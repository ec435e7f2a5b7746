package com.taltelin.mobile.common.util.response;

import androidx.annotation.NonNull;

import com.taltelin.mobile.util.app.Optional;

/**
 * The outcome of an asynchronous load: the data, when there is some, and how the load ended.
 *
 * @param <T> the type of the loaded data
 */
public final class AsyncResult<T> {

    @NonNull
    private final Optional<T> data;

    @NonNull
    private final AsyncResponse response;

    public AsyncResult(@NonNull Optional<T> data, @NonNull AsyncResponse response) {
        this.data = data;
        this.response = response;
    }

    @NonNull
    public Optional<T> getData() {
        return data;
    }

    @NonNull
    public AsyncResponse getResponse() {
        return response;
    }

    /**
     * Whether the load succeeded with data.
     */
    public boolean isSuccess() {
        return response.isSuccess() && data.isPresent();
    }

    /**
     * Hands the data to the processor when the load succeeded with some, the failure otherwise.
     */
    public void process(@NonNull ResultProcessor<T> processor) {
        if (isSuccess()) {
            processor.onSuccess(data.get());
        } else {
            Exception exception = response.getException();
            processor.onFailure(exception != null ? exception : new IllegalStateException("The load returned no data"));
        }
    }
}
