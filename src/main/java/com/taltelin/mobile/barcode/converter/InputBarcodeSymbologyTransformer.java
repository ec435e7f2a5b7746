package com.taltelin.mobile.barcode.converter;

import androidx.annotation.NonNull;

import com.taltelin.mobile.barcode.converter.model.BarCodeItem;
import com.taltelin.mobile.barcode.converter.model.TransformedUpcInput;
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponse;

/**
 * Normalizes a scan before its conversion: keeps the digits only, and names the symbology the code
 * really is. An EAN-13 starting with 0 is a UPC-A with a leading zero; a UPC-A read with an extra
 * leading zero (13 digits) is shortened to its 12; a UPC-E read in its 6-digit form gets number
 * system 0.
 */
public class InputBarcodeSymbologyTransformer {

    private static final int UPC_A_LENGTH = 12;
    private static final int EAN_13_LENGTH = 13;
    private static final int UPC_E_SHORT_LENGTH = 6;

    @NonNull
    private final BarCodeItem input;

    public InputBarcodeSymbologyTransformer(@NonNull BarCodeItem input) {
        this.input = input;
    }

    @NonNull
    public UpcTransformResponse transformBarCodeAndSymbology() {
        String barcode = input.getBarcode().replaceAll("[^0-9]", "");
        Symbology symbology = Symbology.fromName(input.getSymbology());

        if (symbology == Symbology.EAN_13 && barcode.length() == EAN_13_LENGTH && barcode.startsWith("0")) {
            symbology = Symbology.UPC_A;
            barcode = barcode.substring(1);
        } else if (symbology == Symbology.UPC_A && barcode.length() == EAN_13_LENGTH && barcode.startsWith("0")) {
            barcode = barcode.substring(1);
        } else if (symbology == Symbology.UPC_E && barcode.length() == UPC_E_SHORT_LENGTH) {
            barcode = "0" + barcode;
        } else if (symbology == Symbology.CODE_128 && barcode.length() == UPC_A_LENGTH) {
            // A UPC-A printed in Code 128.
            symbology = Symbology.UPC_A;
        }
        return new UpcTransformResponse(input, new TransformedUpcInput(barcode, symbology));
    }
}
