package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.View
import com.taltelin.mobile.coupon.view.CouponActivity

/**
 * Opens the digital coupons when the coupons link of an FAQ answer is tapped.
 */
class LaunchCouponsAction(private val context: Context) : View.OnClickListener {

    override fun onClick(view: View?) {
        context.startActivity(CouponActivity.build(context))
    }
}
