package com.taltelin.mobile.barcode.converter;

import androidx.annotation.NonNull;

import com.taltelin.mobile.barcode.converter.model.TransformedUpcInput;
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponse;

/**
 * Recognizes the in-store barcodes that do not name a product on their own:
 * <ul>
 * <li>random weight labels (UPC-A of number system 2), whose last digits carry the price; the
 * product is the number system and the five-digit item number, the rest zeroed;</li>
 * <li>markdown labels (GS1 DataBar Expanded starting with the GTIN application identifier 01 and
 * carrying a price after it), whose product is the GTIN.</li>
 * </ul>
 */
public class RandomWeightAndMarkdownChecker {

    private static final String RANDOM_WEIGHT_NUMBER_SYSTEM = "2";
    private static final int RANDOM_WEIGHT_ITEM_LENGTH = 6;
    private static final String GTIN_APPLICATION_IDENTIFIER = "01";
    /** The application identifier and the 14-digit GTIN. */
    private static final int GTIN_ELEMENT_LENGTH = 16;

    /** Whether [barcode] (UPC-A form, without check digit) is a random weight label. */
    public boolean isRandomWeight(@NonNull String barcode, @NonNull Symbology symbology) {
        return symbology == Symbology.UPC_A
                && barcode.length() > RANDOM_WEIGHT_ITEM_LENGTH
                && barcode.startsWith(RANDOM_WEIGHT_NUMBER_SYSTEM);
    }

    /** The product code of a random weight label: its item part, with the price digits zeroed. */
    @NonNull
    public String getRandomWeightBaseUpc(@NonNull String barcode) {
        StringBuilder base = new StringBuilder(barcode.substring(0, RANDOM_WEIGHT_ITEM_LENGTH));
        while (base.length() < barcode.length()) {
            base.append('0');
        }
        return base.toString();
    }

    /** Whether the scan is a markdown label: a GTIN element followed by more data (the price). */
    public boolean isNormalMarkdown(@NonNull UpcTransformResponse upcTransformResponse) {
        TransformedUpcInput input = upcTransformResponse.getTransformedUpcInput();
        return input.getSymbology() == Symbology.DATABAR_EXPANDED
                && input.getBarcode().startsWith(GTIN_APPLICATION_IDENTIFIER)
                && input.getBarcode().length() > GTIN_ELEMENT_LENGTH;
    }
}
