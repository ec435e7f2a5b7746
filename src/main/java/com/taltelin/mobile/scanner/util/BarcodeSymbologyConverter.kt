/*
 * Maps a ZBar result or format onto BarcodeSymbology by comparing format ids. A null format, or
 * any format not listed below (QR codes, for example), gives NONE.
 */
package com.taltelin.mobile.scanner.util

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result

/**
 * The symbology of a scanner result, as the product lookup names it.
 */
object BarcodeSymbologyConverter {

    /**
     * Uses only the result's format, not the decoded contents.
     */
    fun convert(result: Result): BarcodeSymbology = convert(result.barcodeFormat)

    fun convert(format: BarcodeFormat?): BarcodeSymbology = when (format?.id) {
        BarcodeFormat.EAN8.id -> BarcodeSymbology.EAN_8
        BarcodeFormat.UPCE.id -> BarcodeSymbology.UPC_E
        BarcodeFormat.UPCA.id -> BarcodeSymbology.UPC_A
        BarcodeFormat.EAN13.id -> BarcodeSymbology.EAN_13
        BarcodeFormat.I25.id -> BarcodeSymbology.ITF
        BarcodeFormat.DATABAR.id -> BarcodeSymbology.DATABAR
        BarcodeFormat.DATABAR_EXP.id -> BarcodeSymbology.DATABAR_EXPANDED
        BarcodeFormat.CODE128.id -> BarcodeSymbology.CODE_128
        else -> BarcodeSymbology.NONE
    }
}
