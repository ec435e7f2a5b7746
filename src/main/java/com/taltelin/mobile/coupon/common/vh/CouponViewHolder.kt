package com.taltelin.mobile.coupon.common.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon
import com.taltelin.mobile.coupon.common.view.ViewWithCouponActions

/**
 * ViewHolder for coupon views. Delegates all coupon behaviour to the wrapped view.
 */
class CouponViewHolder<T>(val couponView: T) :
    RecyclerView.ViewHolder(couponView),
    ViewWithBaseCoupon by couponView
    where T : View, T : ViewWithBaseCoupon
