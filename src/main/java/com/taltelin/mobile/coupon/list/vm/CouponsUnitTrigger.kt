/*
 * Ignores both Unit arguments and returns Unit, doing nothing else.
 */
package com.taltelin.mobile.coupon.list.vm

@Suppress("UNUSED_PARAMETER")
internal fun couponsUnitTrigger(one: Unit, two: Unit) {
}
