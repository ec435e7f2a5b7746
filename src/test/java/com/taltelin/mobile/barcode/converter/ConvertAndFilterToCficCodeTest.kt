package com.taltelin.mobile.barcode.converter

import com.taltelin.mobile.barcode.converter.model.BarCodeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConvertAndFilterToCficCodeTest {

    private fun cfic(barcode: String, symbology: String) =
        ConvertAndFilterToCficCode.convertToCficCode(BarCodeItem(barcode, symbology)).cficcode

    @Test
    fun aScannedProductBarcodeBecomesItsThirteenDigitItemCodeWithoutCheckDigit() {
        assertEquals("0001234567890", cfic("012345678905", "UPC_A"))
        // The same product read as an EAN-13 with a leading zero, or with separators, gives the same code.
        assertEquals("0001234567890", cfic("0012345678905", "EAN-13"))
        assertEquals("0001234567890", cfic("0 12345 67890 5", "upca"))
        // A UPC-A printed in Code 128 is read as a UPC-A.
        assertEquals("0001234567890", cfic("012345678905", "CODE128"))
    }

    @Test
    fun aUpcAWithAFiveDigitAddOnGivesItsProductsItemCode() {
        assertEquals("0001234567890", cfic("01234567890512345", "UPC_A"))
    }

    @Test
    fun upcEAndEan13CodesAreBroughtToTheirItemCode() {
        // UPC-E "0 123456 5": zero-suppressed by its last digit 6 -> manufacturer 12345, product 00006.
        assertEquals("0001234500006", cfic("01234565", "UPC_E"))
        // Last digit 0..2 -> manufacturer 12 + digit + 00, product 00 + 345.
        assertEquals("0001200000345", cfic("01234501", "UPC_E"))
        assertEquals("0001220000345", cfic("01234521", "UPC_E"))
        // Last digit 3 and 4.
        assertEquals("0001230000045", cfic("01234531", "UPC_E"))
        assertEquals("0001234000005", cfic("01234541", "UPC_E"))
        // An EAN-13 not starting with 0 loses its check digit (and takes one leading zero).
        assertEquals("0400638133393", cfic("4006381333931", "EAN_13"))
    }

    @Test
    fun inStoreLabelsNameTheirProductNotTheirPrice() {
        // Random weight (number system 2): the item part is kept, the price digits zeroed.
        assertEquals("0021234500000", cfic("212345012349", "UPC_A"))
        // Markdown DataBar Expanded: "01" + GTIN-14 + price; the product is the GTIN capped at 13.
        assertEquals("0001234567890", cfic("0100012345678905392200199", "DATABAR_EXPANDED"))
        // Long GS1-128 takes characters 3..15, long Code 128 its first 13.
        assertEquals("0012345678905", cfic("0100012345678905", "GS1_128"))
        assertEquals("1234567890123", cfic("1234567890123456", "CODE_128"))
        // A short Code 128 is passed on whole, zero-padded to the lookup's 13 characters.
        assertEquals("0000000012345", cfic("12345", "CODE_128"))
    }

    @Test
    fun couponBarcodesAreRejected() {
        listOf("512345678900" to "UPC_A", "912345678904" to "UPC_A", "81101234567890" to "DATABAR_EXPANDED",
            "8110123456789012" to "GS1_128").forEach { (code, symbology) ->
            val error = assertThrows(RuntimeException::class.java) { cfic(code, symbology) }
            assertEquals("Only Product Item barcodes are supported.", error.message)
        }
    }
}
