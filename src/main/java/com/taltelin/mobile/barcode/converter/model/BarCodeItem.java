package com.taltelin.mobile.barcode.converter.model;

import androidx.annotation.NonNull;

/**
 * A scanned barcode as the scanner read it: its digits and the scanner's name of its symbology.
 */
public class BarCodeItem {

    @NonNull
    private final String barcode;
    @NonNull
    private final String symbology;

    public BarCodeItem(@NonNull String barcode, @NonNull String symbology) {
        this.barcode = barcode;
        this.symbology = symbology;
    }

    @NonNull
    public String getBarcode() {
        return barcode;
    }

    @NonNull
    public String getSymbology() {
        return symbology;
    }
}
