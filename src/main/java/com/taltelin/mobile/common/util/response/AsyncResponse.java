package com.taltelin.mobile.common.util.response;

import androidx.annotation.Nullable;

/**
 * How an asynchronous load ended: {@link SuccessResponse} or {@link FailureResponse}.
 */
public interface AsyncResponse {

    boolean isSuccess();

    /**
     * What made the load fail, when known; null for a success.
     */
    @Nullable
    Exception getException();
}
