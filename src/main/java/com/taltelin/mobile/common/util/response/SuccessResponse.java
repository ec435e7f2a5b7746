/*
 * Success side of AsyncResponse: a stateless answer that always reports success and never carries
 * an exception.
 */
package com.taltelin.mobile.common.util.response;

import androidx.annotation.Nullable;

/**
 * An asynchronous load that succeeded.
 */
public final class SuccessResponse implements AsyncResponse {

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Nullable
    @Override
    public Exception getException() {
        return null;
    }
}
