/*
 * Carries a scan both as the scanner read it and as normalized, so later steps such as the
 * markdown check read the cleaned digits and symbology while the raw input stays reachable.
 */
package com.taltelin.mobile.barcode.converter.model;

import androidx.annotation.NonNull;

/**
 * The outcome of normalizing a scan: the barcode as scanned and as normalized.
 */
public class UpcTransformResponse {

    @NonNull
    private final BarCodeItem originalInput;
    @NonNull
    private final TransformedUpcInput transformedUpcInput;

    /**
     * InputBarcodeSymbologyTransformer builds this from its input and its result; both fields are
     * final, so neither half changes afterwards.
     */
    public UpcTransformResponse(@NonNull BarCodeItem originalInput, @NonNull TransformedUpcInput transformedUpcInput) {
        this.originalInput = originalInput;
        this.transformedUpcInput = transformedUpcInput;
    }

    @NonNull
    public BarCodeItem getOriginalInput() {
        return originalInput;
    }

    @NonNull
    public TransformedUpcInput getTransformedUpcInput() {
        return transformedUpcInput;
    }
}
