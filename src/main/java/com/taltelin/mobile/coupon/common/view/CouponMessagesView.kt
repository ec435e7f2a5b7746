/*
 * Shows up to three stacked message components (a feedback message, a last-redemption message and
 * a special-coupon message) from an inflated layout, exposed through the ViewWithCouponMessages
 * properties. Apart from isCashback, each property reads and writes its child view directly, so no
 * copy of the message state is kept here. Each setter that changes text, visibility or cashback
 * wording ends with updateMessageLabelStyles. That call rewrites the special-coupon wording, hides
 * this whole view when no message is visible, and passes the three messages to
 * KdsMessagePositionInteractor to set their stacked positions.
 */
package com.taltelin.mobile.coupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.mobile.digitalcoupons.R

internal class CouponMessagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ViewWithCouponMessages {
    /**
     * The layout is inflated into this view, so every findViewById below finds its child message
     * here.
     */
    init {
        inflate(context, R.layout.coupon_labels, this)
    }

    override var feedbackMessage: CharSequence?
        get() = findViewById<KdsMessage>(R.id.coupon_error_state_message_label).messageTitle

        set(value) {
            // A null or blank value hides the feedback label, and null is stored as an empty
            // string.
            findViewById<KdsMessage>(R.id.coupon_error_state_message_label).visibility = if (value.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<KdsMessage>(R.id.coupon_error_state_message_label).messageLabel = value?.toString() ?: ""
            updateMessageLabelStyles()
        }

    /**
     * Reads true only when the message state is SUCCESS; any other state counts as not positive.
     */
    override var isFeedbackPositive: Boolean
        get() = findViewById<KdsMessage>(R.id.coupon_error_state_message_label).messageState ==
            ValidationMessageState.SUCCESS

        set(value) {
            // True configures the SUCCESS state and false the ERROR state, so there is no neutral
            // state.
            when {
                value -> findViewById<KdsMessage>(R.id.coupon_error_state_message_label).configureMessage(
                    messageState = ValidationMessageState.SUCCESS
                )

                else -> findViewById<KdsMessage>(R.id.coupon_error_state_message_label).configureMessage(
                    messageState = ValidationMessageState.ERROR
                )
            }
        }

    override var lastRedemptionText: CharSequence?
        get() = findViewById<KdsMessage>(R.id.last_redemption_message_label).messageTitle

        set(value) {
            findViewById<KdsMessage>(R.id.last_redemption_message_label).visibility = if (value.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<KdsMessage>(R.id.last_redemption_message_label).messageLabel = value?.toString() ?: ""
            updateMessageLabelStyles()
        }

    /**
     * Only sets accessibility text, so it does not restyle or reposition the messages.
     */
    override var lastRedemptionContentDescription: CharSequence?
        get() = findViewById<KdsMessage>(R.id.last_redemption_message_label).contentDescription

        set(value) {
            findViewById<KdsMessage>(R.id.last_redemption_message_label).contentDescription = value
        }

    /**
     * The special label's visibility is the flag itself, and it is also what the restyle counts as
     * visible.
     */
    override var isSpecial: Boolean
        get() = findViewById<KdsMessage>(R.id.special_coupon_message_label).isVisible

        set(value) {
            findViewById<KdsMessage>(R.id.special_coupon_message_label).isVisible = value
            updateMessageLabelStyles()
        }

    /**
     * Kept in a backing field with a default of false, because no child view holds it; changing it
     * rewrites the special-coupon wording.
     */
    override var isCashback: Boolean = false

        set(value) {
            field = value
            updateMessageLabelStyles()
        }

    override fun setSpecialCouponOnClickListener(listener: () -> Unit) {
        // Wraps the caller's lambda so it runs when the special message's first link is tapped.
        findViewById<KdsMessage>(R.id.special_coupon_message_label).setOnMessageLink1ClickListener {
            listener()
        }
    }

    /**
     * The wording is refreshed before visibility and positions are worked out.
     */
    private fun updateMessageLabelStyles() {
        updateCouponTypeMessage()
        // The container is shown if any one of the three messages is visible, and hidden when none
        // are.
        val isVisible = findViewById<KdsMessage>(R.id.last_redemption_message_label).isVisible ||
            findViewById<KdsMessage>(R.id.special_coupon_message_label).isVisible ||
            findViewById<KdsMessage>(R.id.coupon_error_state_message_label).isVisible
        this.isVisible = isVisible

        // The order passed sets the stacking: with all three visible, last redemption becomes TOP,
        // special becomes BODY and feedback becomes BOTTOM.
        KdsMessagePositionInteractor.updateMessagePositions(
            findViewById(R.id.last_redemption_message_label),
            findViewById(R.id.special_coupon_message_label),
            findViewById(R.id.coupon_error_state_message_label)
        )
    }

    private fun updateCouponTypeMessage() {
        // Cashback uses the deal and remove strings; otherwise the coupon and unclip strings are
        // used.
        val couponTypeString = context.getString(if (isCashback) R.string.deal_lowercase else R.string.coupon_lowercase)
        val actionString = context.getString(if (isCashback) R.string.remove_lowercase else R.string.unclip_lowercase)

        findViewById<KdsMessage>(R.id.special_coupon_message_label).messageLabel = context.getString(
            R.string.special_coupon_message_label,
            couponTypeString,
            actionString
        )

        // The link string takes the action before the coupon type, the reverse of the label's
        // argument order.
        findViewById<KdsMessage>(R.id.special_coupon_message_label).messageLink = context.getString(
            R.string.why_cant_i_unclip_coupon,
            actionString,
            couponTypeString
        )
    }
}
