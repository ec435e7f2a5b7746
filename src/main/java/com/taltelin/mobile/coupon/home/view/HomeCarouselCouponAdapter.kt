/*
 * Adapts the coupon e-spot adapter for the home carousel, showing a single placeholder row when
 * the coupon list is empty. Item count, view type and item id all check the same empty test, so
 * RecyclerView sees one consistent placeholder row; otherwise each call falls through to the
 * parent adapter.
 */
package com.taltelin.mobile.coupon.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.util.toPx
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.vh.CouponViewHolder
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter.CouponActionListener
import com.taltelin.mobile.coupon.view.HomeCouponCarouselView
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder

/**
 * Adapter with [CarouselEmptyViewHolder] and [CouponViewHolder].
 * When the [couponList] is not empty, this adapter behaves as
 * [CouponEspotAdapter] by delegating to its [CouponViewHolder].
 * When the [couponList] is empty, this adapter promotes
 * [CarouselEmptyViewHolder] and showcases empty state by delegating
 * to [CarouselEmptyViewHolder].
 */
class HomeCarouselCouponAdapter(
    adapterHost: CouponActionListener
) : CouponEspotAdapter<CouponActionListener>(adapterHost) {

    init {
        // With stable ids, getItemId must return the same id for the same row; the placeholder
        // always reports its layout id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return if (shouldShowEmptyState()) {
            CarouselEmptyViewHolder.LAYOUT_ID.toLong()
        } else {
            super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (shouldShowEmptyState())
            // Using the layout resource id as the view type lets onCreateViewHolder inflate it
            // directly.
            CarouselEmptyViewHolder.LAYOUT_ID else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CarouselEmptyViewHolder.LAYOUT_ID) {
            val view = LayoutInflater.from(parent.context)
                .inflate(CarouselEmptyViewHolder.LAYOUT_ID, parent, false)
            CarouselEmptyViewHolder(view)
        } else {
            CouponViewHolder(HomeCouponCarouselView(parent.context)).also {
                // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the margin cast in
                // onBindViewHolder succeeds for these holders.
                it.itemView.layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

    override fun getItemCount(): Int {
        return if (shouldShowEmptyState()) {
            // One placeholder row, so the carousel never renders blank.
            1
        } else {
            super.getItemCount()
        }
    }

    /**
     * Reads couponList on every call, so all overrides agree as soon as the list changes.
     */
    private fun shouldShowEmptyState() = couponList.isEmpty()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CarouselEmptyViewHolder -> holder.bindEmptyState(
                icon = R.drawable.kds_icons_coupons,
                message = R.string.home_coupons_no_coupons
            )

            else -> {
                // Add the start margin to the first carousel item only; a recycled card may still
                // carry it
                (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // For example, position 0 gets 8 converted to pixels for this context, and any
                    // later position gets 0.
                    leftMargin = if (position == 0) 8.toPx(holder.itemView.context) else 0
                    // Reassigning the params makes the view request a new layout, so the changed
                    // margin takes effect.
                    holder.itemView.layoutParams = this
                }
                // The parent binds the coupon data after the margin is set.
                super.onBindViewHolder(holder, position)
            }
        }
    }
}
