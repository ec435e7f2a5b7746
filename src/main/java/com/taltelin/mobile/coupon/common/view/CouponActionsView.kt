/*
 * Compound view holding a coupon's main action button, a pending label and a shop-all-items
 * button. Most properties read and write those child views directly on each access. The view's own
 * state is actionState and one flag. Clicking the action button runs the caller's listener and
 * then raises actionPending. The next time isPending becomes true, the flag is cleared and
 * accessibility focus moves to the actions container, so screen-reader users land back on the
 * actions after the pending step.
 */
package com.taltelin.mobile.coupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.ui.util.ListenerUtils

/**
 * Coupon actions view.
 */
class CouponActionsView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    ViewWithCouponActions,
    ViewWithQualifyingProductActions {

    /**
     * True from an action click until the next isPending = true consumes it.
     */
    private var actionPending: Boolean = false

    init {
        // Must run before any property is used, because each accessor looks its child up by id.
        // The actionState initializer stores its value without running the setter, so text, style
        // and description stay as the layout defines until the first assignment.
        inflate(context, R.layout.coupon_actions, this)
    }

    override var actionState: CouponActionState = CouponActionState.Unclipped.Standard
        set(value) {
            field = value
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).apply {
                // value.text is a string resource id, resolved with this view's context.
                kdsButtonText = this@CouponActionsView.context.getString(value.text)
                kdsButtonStyle = value.buttonStyle
            }
            setAccessibility(value)
        }

    override var isPending: Boolean
        get() = findViewById<View>(R.id.coupon_clip_pending).visibility == View.VISIBLE
        set(value) {
            with(findViewById<View>(R.id.coupon_clip_pending)) {
                // GONE also drops the label from the layout.
                visibility = if (value) View.VISIBLE else View.GONE
                // Only showing the label can trigger the focus move; hiding it never does.
                if (value) conditionallyRequestActionFocus()
            }
        }

    override var pendingText: CharSequence?
        get() = findViewById<TextView>(R.id.coupon_clip_pending).text
        set(value) {
            findViewById<TextView>(R.id.coupon_clip_pending).text = value
        }

    override var isActionVisible: Boolean
        get() = findViewById<View>(R.id.coupon_action_button).visibility == View.VISIBLE
        set(value) {
            findViewById<View>(R.id.coupon_action_button).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    override var isActionEnabled: Boolean
        get() = findViewById<View>(R.id.coupon_action_button).isEnabled
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).setEnabledState(value)
        }

    override var isActionIndicatorMode: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button)
            .indicatorMode

        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button)
                .indicatorMode = value
        }

    override var isActionLoading: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).isLoading
        set(value) {
            findViewById<KdsStatefulButton>(R.id
                .coupon_action_button).isLoading = value
        }

    override var isShopAllItemsVisible: Boolean
        get() = findViewById<View>(R.id.coupon_action_shop_all_items).visibility ==
            View.VISIBLE
        set(value) {
            findViewById<View>(R.id.coupon_action_shop_all_items).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    override var isShopAllItemsEnabled: Boolean
        get() = findViewById<View>(R.id.coupon_action_shop_all_items).isEnabled
        set(value) {
            findViewById<KdsStatefulButton>(
                R.id.coupon_action_shop_all_items,
            ).setEnabledState(value)
        }

    override var isShopAllItemsLoading: Boolean
        get() =
            findViewById<KdsStatefulButton>(R.id.coupon_action_shop_all_items)
                .isLoading
        set(value) {
            findViewById<KdsStatefulButton>(
                R.id.coupon_action_shop_all_items,
            ).isLoading = value
        }

    override var shopAllItemsStyle: KdsButtonStyle
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_shop_all_items).kdsButtonStyle
        set(value) {
            findViewById<KdsStatefulButton>(
                R.id.coupon_action_shop_all_items,
            ).kdsButtonStyle = (
                value
                )
        }

    override var shopAllItemsText: CharSequence?
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_shop_all_items)
            .kdsButtonText
        set(value) {
            // toString drops any styled spans; null stays null.
            findViewById<KdsStatefulButton>(R.id.coupon_action_shop_all_items).kdsButtonText =
                value?.toString()
        }

    // Moves accessibility focus to the actions once a pending action completes.
    private fun conditionallyRequestActionFocus() {
        if (actionPending) {
            // Clearing before posting means repeated isPending = true calls move focus only once
            // per click.
            actionPending = false
            // post runs the focus request in a later main-thread message, after the current call
            // has finished changing visibility.
            findViewById<ConstraintLayout>(R.id.coupon_action_container).post {
                with(findViewById<ConstraintLayout>(R.id.coupon_action_container)) {
                    requestFocus()
                    // Sends the focused event so that accessibility services announce the move.
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    private fun setAccessibility(state: CouponActionState) {
        // Only the six listed states set a description; any other state keeps the previous one.
        if (state is CouponActionState.Unclipped.Standard) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.clip_coupon_button_accessibility))
            }
        } else if (state is CouponActionState.Unclipped.CashBack) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.cashback_coupon_button_accessibility))
            }
        } else if (state is CouponActionState.Clipped.Standard) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.unclip_coupon_button_accessibility))
            }
        } else if (state is CouponActionState.Clipped.CashBack) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.remove_cashback_button_accessibility))
            }
        } else if (state is CouponActionState.Unauthenticated) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.please_sign_in_button_accessibility))
            }
        } else if (state is CouponActionState.NoLoyaltyCard) {
            with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
                contentDescription =
                    (this@CouponActionsView.context.getString(R.string.register_card_button_accessibility))
            }
        }
    }

    override fun setActionOnClickListener(listener: () -> Unit) {
        with(findViewById<KdsStatefulButton>(R.id.coupon_action_button)) {
            ListenerUtils.setSafeOnClickListener(this) {
                // The listener runs before the flag is raised. An isPending = true set
                // synchronously inside the listener therefore sees false and does not move focus;
                // only a later one does.
                listener()
                actionPending = true
            }
        }
    }

    /**
     * Uses plain setOnClickListener and leaves actionPending alone, so shop-all clicks never lead
     * to the focus move.
     */
    override fun setShopAllItemsOnClickListener(listener: () -> Unit) {
        findViewById<KdsStatefulButton>(R.id.coupon_action_shop_all_items)
            .setOnClickListener { listener() }
    }
}
