package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.getDrawable
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.PDPModalityInventoryStatus
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.modality.ModalityType

/**
 * View responsible for displaying an unavailable modality option
 */
class ModalityUnavailableView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.pdp_modality_unavailable_option, this)
    }

    /**
     * Function that updates the view with the item's name and unavailable tag
     * The function also conditionally enables the EBT tag text in case the
     * [showEBT] passed is true.
     *
     * @param fulfillmentType Modality fulfillmentType item
     * @param image Drawable resource id of the modality icon
     * @param showEBT whether the SNAP-EBT tag is shown
     * @param productPriceViewModel Contains price information given the Modality
     * @param productInventoryLevelMessage message shown about the stock availability
     * @param inventoryLevelStatus inventory status of the modality
     */
    fun updateView(
        fulfillmentType: ModalityType,
        @DrawableRes image: Int,
        showEBT: Boolean,
        productPriceViewModel: ProductPriceViewModel? = null,
        productInventoryLevelMessage: String? = null,
        inventoryLevelStatus: PDPModalityInventoryStatus
    ) {
        // The price is only shown for out-of-stock items that have a price model; otherwise the
        // price view keeps its layout visibility.
        if (inventoryLevelStatus == PDPModalityInventoryStatus.OUT_OF_STOCK &&
            productPriceViewModel != null
        ) {
            findViewById<LinearLayout>(R.id.product_price).visibility = View.VISIBLE
            findViewById<ProductPriceView>(R.id.product_price).bindPrice(productPriceViewModel)
        }

        // The out-of-stock message and the unavailable reason are mutually exclusive: exactly one
        // of the two is visible for any status.
        findViewById<TextView>(R.id.out_of_stock_message).visibility =
            if (inventoryLevelStatus == PDPModalityInventoryStatus.OUT_OF_STOCK) View.VISIBLE else View.GONE

        // A null message keeps the layout's default text. A message is applied even when the
        // status hides this view.
        if (productInventoryLevelMessage != null) findViewById<TextView>(R.id.out_of_stock_message).text = productInventoryLevelMessage


        findViewById<TextView>(R.id.unavailable_reason).visibility =
            if (inventoryLevelStatus != PDPModalityInventoryStatus.OUT_OF_STOCK) View.VISIBLE else View.GONE

        // The option is always disabled, so an unavailable modality cannot be selected.
        findViewById<ConstraintLayout>(R.id.product_unavailable_modality_option).isEnabled = false
        findViewById<TextView>(R.id.modality_text).text = fulfillmentType.displayName
        findViewById<ImageView>(R.id.modality_image).setImageDrawable(getDrawable(image))
        findViewById<TextView>(R.id.snap_ebt_text).visibility = if (showEBT) View.VISIBLE else View.GONE
    }
}
