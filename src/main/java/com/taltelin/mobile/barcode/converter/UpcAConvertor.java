package com.taltelin.mobile.barcode.converter;

import androidx.annotation.NonNull;

/**
 * Brings a barcode without its check digit to UPC-A form. UPC-E codes (number system and six
 * digits) are expanded by the UPC-E zero-suppression rules; other codes are already in the form
 * the conversion uses and come back unchanged.
 */
public class UpcAConvertor {

    private static final int UPC_E_LENGTH = 7;

    @NonNull
    public String convertToUpcA(@NonNull Symbology symbology, @NonNull String barcode) {
        if (symbology != Symbology.UPC_E || barcode.length() != UPC_E_LENGTH) {
            return barcode;
        }
        char numberSystem = barcode.charAt(0);
        String digits = barcode.substring(1);
        char last = digits.charAt(5);
        String manufacturer;
        String product;
        switch (last) {
            case '0':
            case '1':
            case '2':
                manufacturer = digits.substring(0, 2) + last + "00";
                product = "00" + digits.substring(2, 5);
                break;
            case '3':
                manufacturer = digits.substring(0, 3) + "00";
                product = "000" + digits.substring(3, 5);
                break;
            case '4':
                manufacturer = digits.substring(0, 4) + "0";
                product = "0000" + digits.charAt(4);
                break;
            default:
                manufacturer = digits.substring(0, 5);
                product = "0000" + last;
                break;
        }
        return numberSystem + manufacturer + product;
    }
}
