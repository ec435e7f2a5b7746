package com.taltelin.mobile.coupon.common.view

/**
 * A view that marks a sponsored coupon as featured.
 */
interface ViewWithMonetization {
    var isFeatured: Boolean

    fun ViewWithMonetization.setFeatured(featured: Boolean) {
        isFeatured = featured
    }
}
