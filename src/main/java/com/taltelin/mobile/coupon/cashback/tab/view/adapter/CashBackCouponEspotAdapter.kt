/*
 * Reuses the coupon espot list adapter in cash back mode and changes only how a coupon row's view
 * is made. Each row is a CashBackCardView with its inner adapter set, full width, wrapped height
 * and density-scaled margins. It is wrapped in the shared CouponViewHolder, so the base adapter
 * binds it like any coupon row.
 */
package com.taltelin.mobile.coupon.cashback.tab.view.adapter

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.coupon.cashback.tab.view.CashBackCardView
import com.taltelin.mobile.coupon.common.vh.CouponViewHolder
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter

/**
 * The cash back deals lists: the coupon list with espots, each deal shown as a
 * [CashBackCardView].
 */
class CashBackCouponEspotAdapter<ListenerType : CouponEspotAdapter.CouponActionListener>(
    actionListener: ListenerType,
    qualifyingProductSupport: QualifyingProductSupport = QualifyingProductSupport.NotSupported
) : CouponEspotAdapter<ListenerType>(
    actionListener,
    qualifyingProductSupport,
    isCashBack = true
) {

    override fun onCreateCouponViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val cardView = CashBackCardView(context).apply {
            setAdapter()
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // On a 2.0 density screen this gives 16 px on the sides and 8 px above and below;
                // toInt drops fractions, so 10.64 px becomes 10.
                val horizontal = CARD_MARGIN_HORIZONTAL_DP.dpAsPx(parent)
                val vertical = CARD_MARGIN_VERTICAL_DP.dpAsPx(parent)
                setMargins(horizontal, vertical, horizontal, vertical)
            }
            // The card's children may draw into its padding, as on the coupon cards.
            clipChildren = false
            clipToPadding = false
        }
        return CouponViewHolder(cardView)
    }

    /**
     * Scales a dp value by the parent's display metrics and truncates the result toward zero to
     * whole pixels.
     */
    private fun Float.dpAsPx(parent: ViewGroup): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, parent.resources.displayMetrics).toInt()

    private companion object {
        const val CARD_MARGIN_HORIZONTAL_DP = 8f
        const val CARD_MARGIN_VERTICAL_DP = 4f
    }
}
