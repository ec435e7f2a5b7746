package com.taltelin.mobile.barcode.converter;

import androidx.annotation.NonNull;

/**
 * The barcode symbologies the product lookup tells apart.
 */
public enum Symbology {
    UPC_A,
    UPC_E,
    EAN_8,
    EAN_13,
    ITF,
    CODE_128,
    GS1_128,
    DATABAR,
    DATABAR_EXPANDED,
    UNKNOWN;

    /**
     * The symbology of a scanner's name for it (e.g. "UPC_A", "UPCA" or "EAN-13"); UNKNOWN when
     * the name is none of them.
     */
    @NonNull
    public static Symbology fromName(String name) {
        if (name == null) {
            return UNKNOWN;
        }
        String key = name.trim().toUpperCase(java.util.Locale.US).replace("-", "").replace("_", "").replace(" ", "");
        switch (key) {
            case "UPCA":
                return UPC_A;
            case "UPCE":
                return UPC_E;
            case "EAN8":
                return EAN_8;
            case "EAN13":
                return EAN_13;
            case "ITF":
            case "I25":
                return ITF;
            case "CODE128":
                return CODE_128;
            case "GS1128":
                return GS1_128;
            case "DATABAR":
                return DATABAR;
            case "DATABAREXP":
            case "DATABAREXPANDED":
                return DATABAR_EXPANDED;
            default:
                return UNKNOWN;
        }
    }
}
