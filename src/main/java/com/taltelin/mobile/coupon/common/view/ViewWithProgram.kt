package com.taltelin.mobile.coupon.common.view

/**
 * A view with the name of the (first) special savings program of a coupon.
 */
interface ViewWithProgram {
    var programText: CharSequence?

    fun ViewWithProgram.setProgramText(text: CharSequence?) {
        programText = text
    }
}
