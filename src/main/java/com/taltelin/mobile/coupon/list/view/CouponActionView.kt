/*
 * Wraps one KdsStatefulButton, inflated from coupon_action, and maps a CouponCtaState onto its
 * label and style. The constructor inflates the layout and renders the default state. After that,
 * each assignment to currentCouponState renders again through updateCouponActionButton. Loading,
 * indicator, enabled and click handling are not stored here: each goes straight to the inner
 * button, which is looked up by id on every access.
 */
package com.taltelin.mobile.coupon.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.enrichedproductcatalog.R

/**
 * A custom view class for handling the coupon page action view.
 */
class CouponActionView : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.coupon_action, this)
        // Property initializers run before this body, so the state is already UNCLIPPED here. That
        // initializer writes the backing field without calling the setter, so this explicit call
        // gives the button its first label and style.
        updateCouponActionButton()
    }

    /**
     * CouponActionView accepts CouponCtaState to update the actionview accordingly
     *
     * value CouponCtaState
     */
    var currentCouponState: CouponCtaState = CouponCtaState.UNCLIPPED
        set(value) {
            // Stored first because updateCouponActionButton reads currentCouponState rather than
            // taking the new value as a parameter.
            field = value
            updateCouponActionButton()
        }

    /**
     * Does the CTA show a loading bar?
     *
     * true = show a loading bar, false = don't show a loading bar.
     */
    var isLoading: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupon_action_button).isLoading
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).isLoading = value
        }

    /**
     * Is the indicator mode enabled?
     */
    var indicatorMode: Boolean
        get() = (findViewById<KdsStatefulButton>(R.id.coupon_action_button)).indicatorMode
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).indicatorMode = value
        }

    /**
     * Is the button enabled?
     */
    var enabledState: Boolean
        get() = (findViewById<FrameLayout>(R.id.coupon_action_button)).isEnabled
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupon_action_button).setEnabledState(value)
        }

    /**
     * The listener goes only to the inner button and is not passed to super, so this view does not
     * register it itself.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        findViewById<KdsStatefulButton>(R.id.coupon_action_button)
            .setOnClickListener(onClickListener)
    }

    /**
     * Each branch sets both text and style, so switching states leaves no value from the previous
     * state. UNCLIPPED shows the clip string in FAVORABLE and CLIPPED shows the unclip string in
     * DESTRUCTIVE_SECONDARY. UNAUTHENTICATED and REGISTER_CARD both use PRIMARY and differ only in
     * text.
     */
    private fun updateCouponActionButton() {
        when (currentCouponState) {
            CouponCtaState.UNCLIPPED -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).apply {
                    kdsButtonText = context.getString(R.string.coupon_action_clip)
                    kdsButtonStyle = KdsButtonStyle.FAVORABLE
                }
            }
            CouponCtaState.CLIPPED -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).apply {
                    kdsButtonText = context.getString(R.string.coupon_action_unclip)
                    kdsButtonStyle = KdsButtonStyle.DESTRUCTIVE_SECONDARY
                }
            }
            CouponCtaState.UNAUTHENTICATED -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).apply {
                    kdsButtonText = context.getString(R.string.common_coupon_detail_login)
                    kdsButtonStyle = KdsButtonStyle.PRIMARY
                }
            }
            CouponCtaState.REGISTER_CARD -> {
                findViewById<KdsStatefulButton>(R.id.coupon_action_button).apply {
                    kdsButtonText = context.getString(R.string.coupon_action_register_card)
                    kdsButtonStyle = KdsButtonStyle.PRIMARY
                }
            }
        }
    }

    /**
     * Represents the coupon cta state
     *  UNAUTHENTICATED means NO LOGGED IN
     */
    companion object {
        enum class CouponCtaState {
            UNAUTHENTICATED,
            CLIPPED,
            UNCLIPPED,
            REGISTER_CARD
        }
    }
}
