package com.taltelin.mobile.scanner.util

/**
 * The symbologies the in-app scanner reports to the product lookup, with the scanner library's
 * code of each; [NONE] when the symbology is not one of them.
 */
enum class BarcodeSymbology(val code: Int) {
    NONE(0),
    EAN_8(8),
    UPC_E(9),
    UPC_A(12),
    EAN_13(13),
    ITF(25),
    DATABAR(34),
    DATABAR_EXPANDED(35),
    CODE_128(128)
}
