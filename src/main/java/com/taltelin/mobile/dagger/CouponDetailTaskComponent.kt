package com.taltelin.mobile.dagger

import dagger.Subcomponent

/**
 * Child graph of the application component for the coupon detail background tasks, which are
 * created outside injection; reached through [AppComponent.couponDetailTaskComponent]. It adds no
 * bindings of its own, so it resolves everything from the application graph.
 */
@Subcomponent
interface CouponDetailTaskComponent
