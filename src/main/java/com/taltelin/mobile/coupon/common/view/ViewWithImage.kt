package com.taltelin.mobile.coupon.common.view

/**
 * A view with the image of a coupon.
 */
interface ViewWithImage {
    var imageUrl: String?

    fun ViewWithImage.setImageUrl(url: String?) {
        imageUrl = url
    }
}
