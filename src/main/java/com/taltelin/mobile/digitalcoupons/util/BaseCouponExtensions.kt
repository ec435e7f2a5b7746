package com.taltelin.mobile.digitalcoupons.util

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * Maps any instance of BaseCoupon to Coupon. A new instance of coupon will be added with the same properties as
 * The BaseCoupon if it is not of instance Coupon.
 */
fun BaseCoupon.toCoupon(): Coupon {
    // A receiver that is already a Coupon comes back as the same instance, not a copy, so changes
    // to the result also change the receiver. Other subtypes get a new Coupon with the listed
    // fields copied.
    return this as? Coupon ?: Coupon().apply {
        this.id = this@toCoupon.id
        this.title = this@toCoupon.title
        this.description = this@toCoupon.description
        this.couponExpirationDate = this@toCoupon.expirationDate
        this.brandName = this@toCoupon.brandName
        this.categories = this@toCoupon.categories
        this.redemptionsAllowed = this@toCoupon.redemptionsAllowed
        this.requirementQuantity = this@toCoupon.requirementQuantity
        this.savings = this@toCoupon.savings
        this.addedToCard = this@toCoupon.addedToCard
        this.canBeRemoved = this@toCoupon.canBeRemoved
    }
}
