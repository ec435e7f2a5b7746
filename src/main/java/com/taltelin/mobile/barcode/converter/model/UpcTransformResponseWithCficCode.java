package com.taltelin.mobile.barcode.converter.model;

import androidx.annotation.NonNull;

/**
 * A normalized scan with the item code (CFIC, client file item code) it converts to, the code the
 * product lookup is made with.
 */
public class UpcTransformResponseWithCficCode {

    @NonNull
    private final UpcTransformResponse upcTransformResponse;
    @NonNull
    private final String cficcode;

    public UpcTransformResponseWithCficCode(@NonNull UpcTransformResponse upcTransformResponse, @NonNull String cficcode) {
        this.upcTransformResponse = upcTransformResponse;
        this.cficcode = cficcode;
    }

    @NonNull
    public UpcTransformResponse getUpcTransformResponse() {
        return upcTransformResponse;
    }

    @NonNull
    public String getCficcode() {
        return cficcode;
    }
}
