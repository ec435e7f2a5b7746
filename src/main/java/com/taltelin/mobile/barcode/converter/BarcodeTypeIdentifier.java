package com.taltelin.mobile.barcode.converter;

import androidx.annotation.NonNull;

import com.taltelin.mobile.barcode.converter.model.TransformedUpcInput;

/**
 * Tells product barcodes from coupon barcodes: UPC-A codes of number system 5 or 9 are
 * manufacturer coupons, as are GS1 DataBar codes carrying the coupon application identifier 8110.
 */
public class BarcodeTypeIdentifier {

    private static final String COUPON_APPLICATION_IDENTIFIER = "8110";

    @NonNull
    private final TransformedUpcInput input;

    public BarcodeTypeIdentifier(@NonNull TransformedUpcInput input) {
        this.input = input;
    }

    @NonNull
    public BarcodeType identify() {
        String barcode = input.getBarcode();
        switch (input.getSymbology()) {
            case UPC_A:
                if (barcode.startsWith("5") || barcode.startsWith("9")) {
                    return BarcodeType.COUPON;
                }
                return BarcodeType.ITEM;
            case DATABAR:
            case DATABAR_EXPANDED:
            case GS1_128:
                if (barcode.startsWith(COUPON_APPLICATION_IDENTIFIER)) {
                    return BarcodeType.COUPON;
                }
                return BarcodeType.ITEM;
            default:
                return BarcodeType.ITEM;
        }
    }
}
