package com.taltelin.mobile.http.error;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;

import okhttp3.HttpUrl;

/**
 * Told about every failed web service call (see ErrorReportingInterceptor), e.g. to report it to
 * analytics.
 */
public interface HttpErrorHandlerComponent extends TaltelinComponent {

    /**
     * @param responseCode the HTTP status, or -1 when no answer came (network failure).
     * @param url the URL of the failed call.
     * @param errorMessage the message of the failure, when there is one.
     */
    void onHttpError(TaltelinContext taltelinContext, int responseCode, HttpUrl url, @Nullable String errorMessage);

    /**
     * Records a message in the support logs the user can send.
     */
    void sendToSupportLogs(String message);
}
