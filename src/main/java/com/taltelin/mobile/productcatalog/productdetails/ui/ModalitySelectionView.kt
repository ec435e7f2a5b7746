package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.PDPModalityInventoryStatus
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.components.product_price.ProductPriceViewModel

/**
 * View responsible for displaying a selectable modality option
 */
class ModalitySelectionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Read once at inflation; checkScaleSettings compares it against DEFAULT_SCALE_FOR_FONTS.
     */
    private var fontScale = 0F

    init {
        inflate(context, R.layout.pdp_modality_option, this)
        fontScale = resources.configuration.fontScale
    }

    /**
     * updates the composite view with the item's name and product model
     * The function also conditionally enables the EBT tag text in case the
     * [showEBT] passed is true.
     *
     * @param fulfillmentDetail Modality fulfillmentDetail item
     * @param imageResource The id of the drawable the modality icons to display to the user
     * @param productPriceViewModel Model for the view (eligibilityText, productPrice etc.,)
     * @param showEBT whether the SNAP-EBT tag is shown
     * @param inventoryLevel status of PDP modality inventory level to check stock. Could be available, out of stock, limited stock
     * @param inventoryLevelMessage additional information about the stock availability
     */
    fun updateProductModality(
        fulfillmentDetail: FulfillmentDetail,
        @DrawableRes imageResource: Int,
        productPriceViewModel: ProductPriceViewModel,
        showEBT: Boolean = false,
        inventoryLevel: PDPModalityInventoryStatus,
        inventoryLevelMessage: String?
    ) {
        findViewById<TextView>(R.id.modality_text).text = fulfillmentDetail.type.displayName
        // The resource id is kept in the tag because an ImageView does not report which resource
        // it shows; getModalityImage reads it back.
        findViewById<ImageView>(R.id.modality_image).tag = imageResource
        findViewById<ImageView>(R.id.modality_image).setImageResource(imageResource)

        bindPriceInDrawer(productPriceViewModel)

        findViewById<TextView>(R.id.snap_ebt_text).visibility = if (showEBT) View.VISIBLE else View.GONE

        // Only quantities above one get a label, e.g. a minOrderQty of 3 shows "minimum quantity:
        // 3". Nothing is hidden here, so otherwise the label keeps its current visibility.
        if (fulfillmentDetail.getMinOrderQty() > 1) {
            findViewById<TextView>(R.id.min_quantity).visibility = View.VISIBLE
            findViewById<TextView>(R.id.min_quantity).text = "$MIN_QUANTITY: ${fulfillmentDetail.getMinOrderQty()}"
        }
        // The stock message is only shown for an AVAILABLE modality that has a message; other
        // cases leave the view as it is.
        if (inventoryLevel == PDPModalityInventoryStatus.AVAILABLE && inventoryLevelMessage != null) {
            findViewById<TextView>(R.id.available_out_of_stock_message).visibility = View.VISIBLE
            findViewById<TextView>(R.id.available_out_of_stock_message).text = inventoryLevelMessage
        }
        // Runs after binding so the time slot stays hidden under enlarged fonts on every update.
        checkScaleSettings()
    }

    private fun bindPriceInDrawer(
        productPriceViewModel: ProductPriceViewModel
    ) {
        findViewById<ProductPriceView>(R.id.product_price).bindPrice(productPriceViewModel)
    }

    /**
     * The function is used to respond changes in UI based on scale changes.
     */
    private fun checkScaleSettings() {
        // Any scale above 1.0 hides the time slot; updateTimeSlot still sets its text while
        // hidden.
        if (fontScale > DEFAULT_SCALE_FOR_FONTS) {
            findViewById<TextView>(R.id.time_slot).visibility = View.GONE
        }
    }

    /**
     * Updates the time slot text for the modality.
     *
     * @param value Information about the time slot (booking info)
     */
    fun updateTimeSlot(value: String) {
        findViewById<TextView>(R.id.time_slot).text = value
    }

    /**
     * Function which changes the state of the radio button
     */
    fun toggleRadioButton(checked: Boolean) {
        findViewById<RadioButton>(R.id.modality_selection).isChecked = checked
    }

    /**
     * Function returns the text displayed for the modality.
     *
     * @return Returns modality text.
     */
    val modalityTypeText: String get() {
        return findViewById<TextView>(R.id.modality_text).text.toString()
    }

    /**
     * Returns the image resource id for the modality icon.
     *
     * @return returns the modality icon
     */
    val modalityImage: Int get() {
        // Falls back to the pickup icon when no image has been bound yet and the tag is null.
        return findViewById<ImageView>(R.id.modality_image).tag as Int? ?: R.drawable.kds_icons_pickup
    }

    /**
     * Sends taps on the radio button to this view's own click handling, so tapping the button and
     * tapping the row reach the same listener.
     */
    fun overrideRadioOnClick() {
        findViewById<RadioButton>(R.id.modality_selection).setOnClickListener {
            performClick()
        }
    }

    companion object {
        /**
         * Default scale for fonts
         */
        private const val DEFAULT_SCALE_FOR_FONTS = 1.0f

        /**
         * Instruction for the customer that a specific quantity
         * needs to be met for selection of modality
         */
        private const val MIN_QUANTITY = "minimum quantity"
    }
}
