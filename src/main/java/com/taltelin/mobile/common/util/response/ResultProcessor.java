package com.taltelin.mobile.common.util.response;

import androidx.annotation.NonNull;

/**
 * Handles the outcome of an asynchronous load, see {@link AsyncResult#process(ResultProcessor)}.
 *
 * @param <T> the type of the loaded data
 */
public interface ResultProcessor<T> {

    /**
     * The load succeeded with the data.
     */
    void onSuccess(@NonNull T result);

    /**
     * The load failed.
     */
    void onFailure(@NonNull Exception e);
}
