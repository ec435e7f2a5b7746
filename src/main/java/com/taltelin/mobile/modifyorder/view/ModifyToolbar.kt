package com.taltelin.mobile.modifyorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.taltelin.mobile.R
import com.taltelin.mobile.cart.utils.CartUtils

/**
 * Simple LinearLayout which, when constructed, configures its cart estimates view
 * and its buttons from the ModifyOrderToolbar attributes.
 * @param context used for inflating layout.
 * @param attrs attribute set read for the toolbar configuration.
 */
public class ModifyToolbar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        val view = inflate(context, R.layout.modify_toolbar_fragment, this)

        val attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ModifyOrderToolbar, 0, 0)

        // Attribute indices within R.styleable.ModifyOrderToolbar
        try {
            // Index 2 drives both the estimate and legal-disclaimer views, so they are always
            // shown or hidden together; unset means hidden.
            val showCartEstimates = attributes.getBoolean(2, false)
            val cartEstimatesView = view.findViewById<TextView>(R.id.cart_estimates)
            cartEstimatesView.visibility  = if (showCartEstimates) View.VISIBLE else View.GONE
            val cartEstimatesLegal = view.findViewById<TextView>(R.id.cart_estimates_legal)
            cartEstimatesLegal.visibility = if (showCartEstimates) View.VISIBLE else View.GONE
            val showLeftButton = attributes.getBoolean(1, false)
            val leftButton = view.findViewById<Button>(R.id.modify_toolbar_left_button)
            leftButton.visibility = if (showLeftButton) View.VISIBLE else View.GONE
            // Index 0 is a string resource id; when the attribute is absent, confirm_modify_button
            // is used.
            val rightButtonText =
                attributes.getResourceId(
                    0,
                    R.string.confirm_modify_button
                )
            view.findViewById<Button>(R.id.modify_toolbar_right_button).setText(rightButtonText)
        } finally {
            // Recycling in finally returns the TypedArray even when a view lookup or setText
            // throws.
            attributes.recycle()
        }
    }

    /**
     * Allows the toolbar proceed button to have its action modified.
     */
    public fun setProceedClickListener(clickListener: (View) -> Unit) {
        findViewById<Button>(R.id.modify_toolbar_right_button).setOnClickListener { clickListener(it) }
    }

    /**
     * Allows the toolbar cancel button to have its action modified.
     */
    public fun setCancelClickListener(clickListener: (View) -> Unit) {
        findViewById<Button>(R.id.modify_toolbar_left_button).setOnClickListener { clickListener(it) }
    }

    /**
     * Used to enable learn more functionality for the estimated cart cost and the legal disclaimer.
     * @param clickListener a function on how to handle the click.
     */
    public fun setEstimatedPriceClickListener(clickListener: (View) -> Unit) {
        // Tapping either the estimate or its disclaimer runs the same handler.
        findViewById<TextView>(R.id.cart_estimates).setOnClickListener { clickListener(it) }
        findViewById<TextView>(R.id.cart_estimates_legal).setOnClickListener { clickListener(it) }
    }

    /**
     * Resets the toolbar totals, taking the total number of items and a String representing the subtotal.
     * @param itemCnt the total number of cart items.
     * @param subTotal the subtotal of the cart.
     */
    public fun setBottomBarTotals(itemCnt: Int, subTotal: String) {
        // itemCnt both selects the plural form and fills its format argument.
        val estimatedItemString = resources.getQuantityString(
            R.plurals.cart_estimated_total,
            itemCnt,
            itemCnt
        )
        // No separator is added. For itemCnt 3 and subTotal "$12.00", the text is the quantity-3
        // plural form immediately followed by "$12.00".
        val estimatedTotal = estimatedItemString + subTotal
        val cartEstimates = findViewById<TextView>(R.id.cart_estimates)
        cartEstimates.setText(estimatedTotal)

        val cartLegal = context.getString(R.string.checkout_price_legal_disclaimer)
        val cartEstimatesLegal = findViewById<TextView>(R.id.cart_estimates_legal)
        val modifyAccent = ContextCompat.getColor(context, com.taltelin.mobile.modifyorder.R.color.colorAccent)
        val learnMore = context.getString(R.string.learn_more_clickable)
        // The disclaimer is rebuilt on every call, highlighted with the modify-order module's
        // accent colour.
        val clickableLegal = CartUtils.formatSubtotalLegal(cartLegal, modifyAccent, learnMore)

        cartEstimatesLegal.setText(clickableLegal)
    }
}
