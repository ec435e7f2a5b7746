package com.taltelin.mobile.coupon.common.view

/**
 * A view with the ways to shop a coupon can be used with, as one styled text.
 */
interface ViewWithModalities {
    var modalityText: CharSequence?
    var modalityContentDescription: CharSequence?

    fun ViewWithModalities.setModalityText(text: CharSequence?) {
        modalityText = text
    }

    fun ViewWithModalities.setModalityContentDescription(description: CharSequence?) {
        modalityContentDescription = description
    }
}
