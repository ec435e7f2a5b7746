/*
 * A footer card that meets the coupon view interface by forwarding the pending state, the action
 * state and the action click listener to a CouponActionsView inflated from its layout. Visibility
 * is read from and applied to an inner card, not to the FrameLayout. Description, content
 * description, title, the enabled flag and the whole-view click listener are accepted but change
 * nothing on screen.
 */
package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import com.taltelin.mobile.coupon.common.view.ViewWithBaseCoupon

class CouponFooterView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewWithBaseCoupon {

    private val actionsView : CouponActionsView

    // Inflated before the delegates below bind to actionsView.
    init {
        inflate(context, R.layout.coupon_details_footer, this)
        actionsView = findViewById(R.id.coupon_actions_view)
    }

    /**
     * Each delegate forwards get and set to the matching property on actionsView, so this view
     * keeps no copy of that state.
     */
    override var isPending : Boolean by actionsView::isPending
    override var pendingText : CharSequence? by actionsView::pendingText

    override var isActionVisible : Boolean by actionsView::isActionVisible
    override var isActionEnabled : Boolean by actionsView::isActionEnabled
    override var isActionIndicatorMode : Boolean by actionsView::isActionIndicatorMode
    override var isActionLoading : Boolean by actionsView::isActionLoading
    override var actionState : CouponActionState by actionsView::actionState

    override fun setActionOnClickListener(listener: () -> Unit) {
        actionsView.setActionOnClickListener(listener)
    }

    /**
     * Each access looks the card up again. Setting false makes the card GONE, so it collapses,
     * while this FrameLayout's own visibility stays as it was.
     */
    override var isVisible: Boolean
        get() = findViewById<CardView>(R.id.coupon_actions_footer_card).isVisible
        set(isVisible) {
            findViewById<CardView>(R.id.coupon_actions_footer_card).isVisible = isVisible
        }

    /**
     * The getter always returns null and the setter discards the value, so callers cannot read
     * back what they set.
     */
    override var descriptionText: CharSequence? get() = null; set(_) {}
    /**
     * The value is stored, but nothing in this view reads it.
     */
    override var isCouponEnabled: Boolean = false
    override var rootContentDescription: CharSequence? get() = null; set(_) {}
    override var titleText: CharSequence? = null

    /**
     * Clicks on the whole view are ignored; only the action listener is wired up.
     */
    override fun setOnClickListener(listener: () -> Unit) {}

}
