package com.taltelin.mobile.coupon.common.view

/**
 * A view with what a coupon requires, e.g. "on any 2 boxes of cereal".
 */
interface ViewWithRequirements {
    var requirementsText: CharSequence?

    fun ViewWithRequirements.setRequirementsText(text: CharSequence?) {
        requirementsText = text
    }
}
