/*
 * Shows four fulfillment labels (in-store, pick-up, ship and delivery) from an inflated layout,
 * styling each as available or not and building one accessibility description from the available
 * ones. A caller passes the option values to bindProductAvailabilityView. It resets the collected
 * label texts, styles each label through setAvailability and then updates the container's content
 * description. setAvailability both styles a label and appends to the shared list, so
 * updateAccessibility has to run after all four labels are set.
 */
package com.taltelin.mobile.components.availability

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.modality.ModalityType

/**
 * View to display modalities the product is available with
 */
class ProductAvailabilityView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Holds the texts of labels marked available during the current bind, in the order in-store,
     * pick-up, ship, delivery.
     */
    private val listOfModalities: MutableList<String> = mutableListOf()
    init {
        // Inflates the layout with this view as parent, so the findViewById calls below can find
        // the labels and the container.
        inflate(context, R.layout.view_product_availability, this)
    }

    /**
     * Method to bind a bunch of modalities to the UI.
     *
     * @param fulfillmentOptions the fulfillment options to show as available
     * @param isSoldInStore marks in-store as available regardless of the fulfillment options
     */
    fun bindProductAvailabilityView(
        fulfillmentOptions: List<String>,
        isSoldInStore: Boolean = false
    ) {
        // Clearing first keeps labels from an earlier bind out of the new description.
        listOfModalities.clear()
        val inStoreView: TextView = findViewById(R.id.availability_for_in_store)
        // In-store counts as available if the flag is set or the options contain its value. For
        // example, options holding only the SHIP value with isSoldInStore true mark both in-store
        // and ship.
        setAvailability(inStoreView, isSoldInStore || fulfillmentOptions.contains(ModalityType.IN_STORE.value))
        val pickUpView: TextView = findViewById(R.id.availability_for_pick_up)
        setAvailability(pickUpView, fulfillmentOptions.contains(ModalityType.PICKUP.value))
        val shipView: TextView = findViewById(R.id.availability_for_ship)
        setAvailability(shipView, fulfillmentOptions.contains(ModalityType.SHIP.value))
        val deliveryView: TextView = findViewById(R.id.availability_for_delivery)
        setAvailability(deliveryView, fulfillmentOptions.contains(ModalityType.DELIVERY.value))
        updateAccessibility()
    }

    private fun setAvailability(textView: TextView, isAvailable: Boolean) {
        // Available labels get the theme's inkDefault colour and bold type, and unavailable ones
        // get inkSubdued and normal type.
        textView.setTextColor(textView.context.resolveColorAttribute(if (isAvailable) R.attr.inkDefault else R.attr.inkSubdued))
        textView.typeface = if (isAvailable) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // The label's displayed text is what goes into the description, so the spoken words follow
        // the layout's label strings.
        if (isAvailable) listOfModalities.add(textView.text.toString())
    }

    private fun updateAccessibility() {
        // Only set when at least one modality is available; cleared otherwise.
        val product_view: ViewGroup = findViewById(R.id.product_view)
        // With two available labels such as A and B, their texts are joined as "A, B" and
        // formatted into the accessibility string.
        if (listOfModalities.size > 0) {
            product_view.contentDescription = context.getString(
                R.string.product_availability_view_available_accessibility,
                listOfModalities.joinToString(", ")
            )
        } else {
            product_view.contentDescription = null
        }
    }
}
