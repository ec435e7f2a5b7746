package com.taltelin.mobile.barcode.converter;

import com.taltelin.mobile.barcode.converter.model.BarCodeItem;
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponse;
import com.taltelin.mobile.barcode.converter.model.UpcTransformResponseWithCficCode;

/**
 * Encapsulates Scanned Code To CFIC Code Barcode Logic According to Business Specified UPC Conversion Rules
 */
public class ConvertAndFilterToCficCode {


    /**
     * converts the scanned barcode to Client File Item Code
     *
     * @param input FROM SCANDIT or barcode mypro code
     * @return CFIC Code
     */
    public static UpcTransformResponseWithCficCode convertToCficCode(BarCodeItem input){
        // The barcode is normalized before anything else, because the type check and both
        // conversion steps read the transformed input, not the raw scan.
        UpcTransformResponse upcTransformResponse = transformBarCodeAndSymbology(input);
        // Runs before conversion so that a non-item barcode never reaches the check-digit and CFIC
        // logic.
        checkBarcodeType(upcTransformResponse);
        String cficCode = convertToCfic(upcTransformResponse,dropCheckDigit(upcTransformResponse));
        return new UpcTransformResponseWithCficCode(upcTransformResponse, cficCode);
    }

    /**
     *
     * Convert to a Transform Barcode converter Takes the normalized barcode and determine
     * appropriate symbology
     *
     * @param input FROM SCANDIT or barcode mypro code
     * @return Object with Normalized input.
     */

    public static UpcTransformResponse transformBarCodeAndSymbology(BarCodeItem input) {
        return new InputBarcodeSymbologyTransformer(input).transformBarCodeAndSymbology();
    }



    /**
     * Checks that the barcode type is a product item; throws otherwise.
     * @Param input the barcode that is appropriately transformed
     */
    public static void checkBarcodeType(UpcTransformResponse input ) {
        // Any type other than ITEM ends the conversion with a RuntimeException, so callers of
        // convertToCficCode must be ready to catch it.
        BarcodeType type = new BarcodeTypeIdentifier(input.getTransformedUpcInput()).identify();
        if ( BarcodeType.ITEM != type ) {
            throw new RuntimeException("Only Product Item barcodes are supported.");
        }
    }

    /**
     * Drop the Check Digit Based on the barcode Symbology
     * @Param input the barcode that is appropriately transformed
     * @return barcode without check digit, converted to UPC-A
     */
    private static String dropCheckDigit(UpcTransformResponse upcTransformResponse ) {
        Symbology symbology = upcTransformResponse.getTransformedUpcInput().getSymbology();
        String barCode =  upcTransformResponse.getTransformedUpcInput().getBarcode();

        // UPC-A or UPC-E codes under 14 characters lose only their last character, the check
        // digit, e.g. "012345678905" becomes "01234567890".
        if( ( (Symbology.UPC_A == symbology)  || (Symbology.UPC_E == symbology) ) && (  barCode.length() < 14 ) ){
            barCode = barCode.substring(0, barCode.length() - 1);
        } else if (    (Symbology.UPC_A == symbology) && (barCode.length() < 15) ) {
            barCode = barCode.substring(0, barCode.length() - 3);
        } else if ( ( (Symbology.UPC_A == symbology) ) && barCode.length() >= 15 ) {
            barCode = barCode.substring(0, barCode.length() - 6);
        }else if (Symbology.EAN_13 == symbology) {
            barCode = barCode.substring(0, barCode.length() - 1);
        }
        // Only the listed cases lose characters; every other symbology reaches the UPC-A
        // conversion unchanged.
        barCode = new UpcAConvertor().convertToUpcA(symbology,barCode);
        return barCode;
    }


    /**
     * Convert Scanned Barcode To CFIC Code
     * @param upcTransformResponse the barcode object that is appropriately transformed
     * @return CFIC code
     */
    private static String convertToCfic(UpcTransformResponse upcTransformResponse, String normalizedBarCode){
        String cficCode ="";
        final String scannedBarCode = upcTransformResponse.getTransformedUpcInput().getBarcode();
        final Symbology symbology = upcTransformResponse.getTransformedUpcInput().getSymbology();
        RandomWeightAndMarkdownChecker randomWeightAndMarkdownChecker = new RandomWeightAndMarkdownChecker();
        // Random weight is tested first and wins over the markdown and symbology rules; it is
        // judged on the code without its check digit.
        if ( randomWeightAndMarkdownChecker.isRandomWeight(normalizedBarCode, upcTransformResponse.getTransformedUpcInput().getSymbology()) ) {
            cficCode = randomWeightAndMarkdownChecker.getRandomWeightBaseUpc(normalizedBarCode);
        } else if (randomWeightAndMarkdownChecker.isNormalMarkdown(upcTransformResponse)) {

            // Takes characters 2 through 15 of the raw scan, which is 14 characters, so the cap
            // below trims it to 13.
            cficCode = scannedBarCode.substring(2, 16);
        } else if ( (Symbology.GS1_128 == symbology) && scannedBarCode.length() >= 16) {
            // For GS1-128 scans of at least 16 characters, characters 3 through 15 give 13
            // characters.
            cficCode = scannedBarCode.substring(3, 16);
        } else if ( (Symbology.CODE_128 == symbology) && scannedBarCode.length() >= 16) {
            // For Code 128 scans of at least 16 characters, the first 13 characters are used.
            cficCode = scannedBarCode.substring(0, 13);
        } else {
            cficCode = normalizedBarCode;
        }

        // Every path is capped at 13 characters, e.g. a 14-character markdown result keeps its
        // first 13.
        if (cficCode.length() > 13) {
            cficCode = cficCode.substring(0, 13);
        }
        // The product lookup takes 13-character codes only (a GTIN-14 without its check digit), so
        // shorter ones get leading zeros, e.g. UPC-A "01234567890" becomes "0001234567890".
        while (cficCode.length() < 13) {
            cficCode = "0" + cficCode;
        }

        return cficCode;
    }



}
