package com.taltelin.mobile.service;

/**
 * Outcome a background service reports back in its reply intent, under the extra
 * "com.taltelin.mobile.service.SERVICE_RESULT".
 */
public enum ServiceResult {
    SUCCESS,
    FAIL,
    NOT_FOUND
}
