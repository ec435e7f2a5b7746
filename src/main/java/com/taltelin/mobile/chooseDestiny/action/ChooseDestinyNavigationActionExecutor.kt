/*
 * Starts the shopper card scanner for a result and exposes the request code and extra key that the
 * calling screen needs to recognise that result and read it in onActivityResult.
 */
package com.taltelin.mobile.chooseDestiny.action

import android.app.Activity
import com.taltelin.mobile.barcode.BarcodeCaptureActivity
import com.taltelin.mobile.registration.ui.ShopperCardScannerActivity
import javax.inject.Inject

/**
 * Implementation of [ChooseDestinyNavigationAction] used for executing navigation actions in [PhysicalCardLinkFragment].
 */
internal class ChooseDestinyNavigationActionExecutor @Inject constructor() : ChooseDestinyNavigationAction {

    override fun launchBarcodeScannerActivity(activity: Activity) {
        // The scanner launched here is ShopperCardScannerActivity, but it is tagged with the
        // BarcodeCaptureActivity request code exposed below, so result matching must use that
        // code.
        activity.startActivityForResult(
            ShopperCardScannerActivity.buildShopperCardScannerActivityIntent(activity),
            barcodeCaptureActivityRequestCode
        )
    }

    override val barcodeCaptureActivityRequestCode: Int
        get() = BarcodeCaptureActivity.CAPTURE_ACTIVITY_REQUEST_CODE

    override val barcodeCaptureActivityExtraResult: String
        get() = BarcodeCaptureActivity.EXTRA_RESULT
}
