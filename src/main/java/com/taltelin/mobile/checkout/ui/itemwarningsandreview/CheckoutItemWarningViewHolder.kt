/*
 * Binds one row of the checkout review list for a cart item. The wrapper bind shows a Prop 65
 * accordion when warning text exists and sets the EBT marker. It then calls the product bind with
 * the modality taken from the item's fulfillment. The product bind shows the substitution and
 * special-instruction rows, collects their text for accessibility and hands the rest of the layout
 * to the base holder. The Builder picks the review layout and calls fromCart when it is created.
 */
package com.taltelin.mobile.checkout.ui.itemwarningsandreview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.taltelin.design.components.KdsProp65Accordion
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.extensions.visibleIf
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.StringUtil

/**
 * Custom ViewHolder for item warnings.
 */
class CheckoutItemWarningViewHolder(
    val builder: Builder,
) : EnrichedProductViewHolder(builder) {

    /**
     * These views are nullable, so a layout without one of these ids still binds. ebtFlag is
     * non-null and fails at construction if its id is missing.
     */
    private val allowSubsView: Group? = itemView.findViewById(R.id.allow_subs_container)
    private val specialInstructionsView: Group? = itemView.findViewById(R.id.special_instructions_container)
    private val specialInstructionsTextView: TextView? = itemView.findViewById(R.id.checkout_item_special_instructions)
    private val prop65View: Group? = itemView.findViewById(R.id.prop_65_container)
    private val prop65Warning: KdsProp65Accordion? = itemView.findViewById(R.id.prop_65_warning)
    private val ebtFlag: Group = itemView.findViewById(R.id.ebt_item_container)
    /**
     * Built up by the product bind and read by getAccessibilityString. It is cleared at the start
     * of every product bind.
     */
    private var subAndSpecialInstructionsAccessibilityString = ""

    /**
     * Used to bind a view model wrapping a cart item and its warning to this view holder.
     * @param reviewItem the view model containing an item and its warning status.
     */
    fun bind(reviewItem: ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper) {
        val warningText = reviewItem.warning
        if (warningText.isNullOrEmpty()) {
            prop65View?.gone()
        } else {
            prop65View?.visible()
            prop65Warning?.apply {
                text = warningText
                link = itemView.context.getString(R.string.prop65_warning_url)
                // The snippet is the first 100 characters of the warning; a shorter warning is
                // used whole.
                snippet = warningText.take(100)
            }
        }

        ebtFlag.visibleIf(reviewItem.showEBTItem)
        // Coupon expansion is always passed as false, whatever the caller state.
        bind(reviewItem.cartItem, false, reviewItem.cartItem.itemFulfillmentToModalityType())
    }

    /**
     * Logic performed when binding.
     */
    override fun bind(
        product: EnrichedProduct,
        isCouponExpanded: Boolean,
        currentModality: ModalityType,
    ) {
        // A recycled holder must not keep the previous item's accessibility text
        subAndSpecialInstructionsAccessibilityString = ""
        if (product is CartItem) {
            val isAllowSub = product.isAllowSubstitutes
            if (isAllowSub) {
                allowSubsView?.visibility = View.VISIBLE
                // Parts are appended with no separator. With both rows present, the subs-allowed
                // text comes first, then the prefix and the instructions.
                subAndSpecialInstructionsAccessibilityString +=
                    itemView.context.getString(R.string.checkout_item_review_subs_allowed)
            } else {
                allowSubsView?.visibility = View.GONE
            }

            val specialInstructions = product.specialInstructions
            if (StringUtil.isNotEmpty(specialInstructions)) {
                specialInstructionsView?.visibility = View.VISIBLE
                specialInstructionsTextView?.text = specialInstructions
                subAndSpecialInstructionsAccessibilityString +=
                    itemView.context.getString(
                        R.string.checkout_item_review_accessibility_special_instructions_prefix,
                    ) + specialInstructions
            } else {
                specialInstructionsView?.visibility = View.GONE
            }

            // Shipping hides both rows even when they were made visible above.
            if (currentModality == ModalityType.SHIP) {
                allowSubsView?.visibility = View.GONE
                specialInstructionsView?.visibility = View.GONE
            }
        }
        // The incoming isCouponExpanded is ignored. The hide calls come after super.bind, so they
        // override any visibility it set.
        super.bind(product, false, currentModality)
        super.hideFeaturedLabel()
        super.hideCouponView()
        super.hideDeleteIcon()
    }

    override fun getAccessibilityString(): String {
        // For example, if subs are allowed and there are no instructions, only the subs-allowed
        // text is returned. With neither present, the base text is returned.
        return if (StringUtil.isNotEmpty(subAndSpecialInstructionsAccessibilityString)) {
            subAndSpecialInstructionsAccessibilityString
        } else {
            super.getAccessibilityString()
        }
    }

    /**
     * Custom builder for item warnings.
     * @param taltelinContext TaltelinContext instance
     * @param parent ViewGroup instance
     */
    class Builder(
        taltelinContext: TaltelinContext,
        parent: ViewGroup,
    ) : EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {

        override fun getDefaultLayout(): Int = R.layout.checkout_item_review_product_view

        /**
         * Runs once per Builder, before it builds a holder.
         */
        init {
            super.fromCart()
        }
    }
}
