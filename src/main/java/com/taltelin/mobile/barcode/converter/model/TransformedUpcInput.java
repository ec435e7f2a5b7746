package com.taltelin.mobile.barcode.converter.model;

import androidx.annotation.NonNull;

import com.taltelin.mobile.barcode.converter.Symbology;

/**
 * A scanned barcode normalized for the conversion: digits only, and the symbology it really is
 * (e.g. an EAN-13 with a leading zero is a UPC-A).
 */
public class TransformedUpcInput {

    @NonNull
    private final String barcode;
    @NonNull
    private final Symbology symbology;

    public TransformedUpcInput(@NonNull String barcode, @NonNull Symbology symbology) {
        this.barcode = barcode;
        this.symbology = symbology;
    }

    @NonNull
    public String getBarcode() {
        return barcode;
    }

    @NonNull
    public Symbology getSymbology() {
        return symbology;
    }
}
