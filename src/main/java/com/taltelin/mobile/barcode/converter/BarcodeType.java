package com.taltelin.mobile.barcode.converter;

/**
 * What a scanned barcode stands for.
 */
public enum BarcodeType {
    /** A product. */
    ITEM,
    /** A manufacturer's paper coupon. */
    COUPON
}
