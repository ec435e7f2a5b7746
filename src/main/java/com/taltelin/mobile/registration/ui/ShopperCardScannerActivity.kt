package com.taltelin.mobile.registration.ui

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.barcode.BarcodeCaptureActivity
import com.taltelin.mobile.barcode.BarcodeCaptureFragment

/**
 * Scans the barcode of the customer's shopper's card. The card number comes back in
 * [BarcodeCaptureActivity.EXTRA_RESULT] of the result intent.
 */
class ShopperCardScannerActivity : BarcodeCaptureActivity() {

    companion object {
        @JvmStatic
        fun buildShopperCardScannerActivityIntent(context: Context): Intent =
            Intent(context, ShopperCardScannerActivity::class.java)
                .putExtra(BarcodeCaptureFragment.EXTRA_MODE, BarcodeCaptureFragment.MODE_SHOPPER_CARD)
    }
}
