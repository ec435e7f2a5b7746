package com.taltelin.mobile.common.util.response;

import androidx.annotation.Nullable;

/**
 * An asynchronous load that failed, with what made it fail when known.
 */
public final class FailureResponse implements AsyncResponse {

    @Nullable
    private final Exception exception;

    public FailureResponse(@Nullable Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Nullable
    @Override
    public Exception getException() {
        return exception;
    }
}
