package com.taltelin.mobile.chooseDestiny.action

import android.app.Activity

/**
 * Navigation the choose destiny screens start outside their own flow.
 */
interface ChooseDestinyNavigationAction {

    /**
     * Opens the scanner for the shopper's card; its result comes back to [activity] under
     * [barcodeCaptureActivityRequestCode], the number in the [barcodeCaptureActivityExtraResult]
     * extra.
     */
    fun launchBarcodeScannerActivity(activity: Activity)

    val barcodeCaptureActivityRequestCode: Int

    val barcodeCaptureActivityExtraResult: String
}
