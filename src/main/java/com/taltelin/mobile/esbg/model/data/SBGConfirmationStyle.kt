package com.taltelin.mobile.esbg.model.data

/**
 * How the payment confirmation screen shows the paid session to the store's exit check: as a QR
 * code of the session id, as a barcode of the payment id, or with no code at all.
 */
enum class SBGConfirmationStyle {
    QR_CODE,
    BARCODE,
    NONE
}
