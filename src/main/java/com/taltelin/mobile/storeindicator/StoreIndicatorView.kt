/*
 * Shows the shopper's chosen modality as a preface line plus a store name or postal code, and
 * otherwise shows an empty-state text with the icon and preface hidden. Callers fill it either
 * from a full Modality through setModality or from a type plus a ready-made string through
 * setModalityType. Both methods write the shared modalityType field, which the click listener
 * reads to tell storeIndicatorAction which modality to change.
 */
package com.taltelin.mobile.storeindicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.ModalityType.DELIVERY
import com.taltelin.mobile.modality.ModalityType.IN_STORE
import com.taltelin.mobile.modality.ModalityType.PICKUP
import com.taltelin.mobile.modality.ModalityType.SHIP
import com.taltelin.mobile.modality.domain.Modality

/**
 * An [android.widget.FrameLayout] designed to show user's selected modality and chosen store.
 *
 */
class StoreIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Clients of this component can set the modality or the customer display string and modality
     * type.
     */
    private var modality: Modality? = null
    /**
     * Kept apart from modality so setModalityType can work without a Modality; when set, it wins
     * in getModalityType.
     */
    private var modalityType: ModalityType? = null

    var storeIndicatorAction: StoreIndicatorAction? = null
    var isAuthenticated = true

    init {
        LayoutInflater.from(context).inflate(R.layout.store_indicator, this, true)
        // The listener reads storeIndicatorAction at click time, so the action can be assigned
        // after construction; until then clicks do nothing.
        setOnClickListener {
            storeIndicatorAction?.onClick(getModalityType(), context)
        }
    }

    /**
     * Sets the [Modality] to display.
     */
    fun setModality(modality: Modality?) {
        this.modality = modality
        if (this.modality != null) {
            // modalityType is only overwritten when a modality is given; passing null leaves any
            // earlier type in place, so a later click still reports it.
            modalityType = modality?.modalityType
            findViewById<ImageView>(R.id.store_indicator_image).visible()
            val shopAt = findViewById<TextView>(R.id.shopping_at)
            shopAt.visibility = View.VISIBLE
            shopAt.text = getPrefaceText(modalityType!!)

            // A PICKUP modality with no storeDetails shows an empty name under the pickup preface,
            // not the empty-state text.
            findViewById<TextView>(R.id.store_name).text = getStoreText(modality!!)
        } else {
            findViewById<TextView>(R.id.shopping_at).visibility = View.GONE
            findViewById<TextView>(R.id.store_name).text = context.getString(R.string.store_indicator_empty_text)
            findViewById<ImageView>(R.id.store_indicator_image).gone()
        }
    }

    /**
     * Sets the modality type to display.
     */
    fun setModalityType(modalityType: ModalityType?, customerDisplayString: String?) {
        this.modalityType = modalityType
        // Both a type and a non-empty string are needed to show content. For example, SHIP with an
        // empty string shows the empty state, yet modalityType is still stored as SHIP for clicks.
        if (modalityType != null && !customerDisplayString.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.store_indicator_image).visible()
            val shopAt = findViewById<TextView>(R.id.shopping_at)
            shopAt.visibility = View.VISIBLE
            shopAt.text = getPrefaceText(modalityType)
            findViewById<TextView>(R.id.store_name).text = customerDisplayString
        } else {
            findViewById<TextView>(R.id.shopping_at).visibility = View.GONE
            findViewById<TextView>(R.id.store_name).text = context.getString(R.string.store_indicator_empty_text)
            findViewById<ImageView>(R.id.store_indicator_image).gone()
        }
    }

    private fun getPrefaceText(modalityType: ModalityType): String {
        return when (modalityType) {
            IN_STORE -> context.getString(R.string.store_indicator_in_store)
            PICKUP -> context.getString(R.string.store_indicator_pickup)
            DELIVERY -> context.getString(R.string.store_indicator_delivery)
            SHIP -> context.getString(R.string.store_indicator_ship)
        }
    }

    private fun getStoreText(modality: Modality): String {
        return when (modality.modalityType) {
            IN_STORE, PICKUP -> modality.storeDetails?.vanityName ?: ""
            // Address-based modalities show only the destination's postal code.
            DELIVERY, SHIP -> modality.destination.address?.postalCode ?: ""
        }
    }

    /**
     * Resolution order is the explicit type, then the stored modality's type, then
     * ModalityType.defaultModalityType. The middle step is reached when setModalityType(null, ...)
     * follows setModality, because that clears the type but keeps the stored modality.
     */
    private fun getModalityType() = modalityType ?: (modality?.modalityType ?: ModalityType.defaultModalityType)
}
