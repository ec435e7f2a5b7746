/*
 * Describes one ordered product as an analytics payload that kotlinx.serialization can serialize
 * and Android can pass as a Parcelable. The constructor holds the data, and validate checks it.
 * Each ValidationError is keyed by a dotted path built from the caller's currentPath, so a parent
 * object can gather errors from nested products. The nested enum fixes the allowed modality
 * values, and several rules in validate depend on which modality is selected.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.values.Value
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Suppress("UNUSED")
data class SubmitOrderProduct(
    val categoryCode: List<String>,
    val categoryDescription: List<String>,
    val name: String,
    val upc: String,
    val deliveryEligible: Boolean,
    val ebtEligible: Boolean,
    val marketplaceItem: Boolean,
    val megaEvent: Boolean,
    val numberOfUnits: Long,
    val orderRevenue: Double,
    val pickupEligible: Boolean,
    val productModalitySelected: ProductModalitySelected,
    val salePrice: Double,
    val shipEligible: Boolean,
    val yellowTag: Boolean,
    val allowSubstitutes: Boolean? = null,
    val megaEventDetails: String? = null,
    val sellerName: String? = null,
    val shipMethod: String? = null,
    val specialInstructions: Boolean? = null
) : Parcelable, Validatable {

    /**
     * This property is not written to the parcel, so after unparceling it comes back from this
     * initializer instead of being carried across.
     */
    @IgnoredOnParcel
    val schemaVersion: String = "1.0.0"

    /**
     * Every rule runs on its own and adds its error, so one call reports all failures at once, and
     * an empty list means the object is valid. For example, with currentPath "order.products[0]"
     * and a blank name, the path is "order.products[0].name".
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors: MutableList<ValidationError> = mutableListOf()

        // all returns true for an empty list, so an empty categoryCode list passes and only blank
        // entries fail.
        if (!categoryCode.all { it.isNotBlank() }) {
            errors.add(
                ValidationError(
                    "$currentPath.categoryCode",
                    "categoryCode must not contain blank strings"
                )
            )
        }

        if (!categoryDescription.all { it.isNotBlank() }) {
            errors.add(
                ValidationError(
                    "$currentPath.categoryDescription",
                    "categoryDescription must not contain blank strings"
                )
            )
        }

        if (!(name.isNotBlank())) {
            errors.add(
                ValidationError(
                    "$currentPath.name",
                    "name must not be blank"
                )
            )
        }

        // Requires exactly 13 digits: "0123456789012" passes, while a 12-digit value or one with a
        // space fails. The Regex is compiled again on each call.
        if (!Regex("^[0-9]{13}$").matches(upc)) {
            errors.add(
                ValidationError(
                    "$currentPath.upc",
                    "upc must match the pattern ^[0-9]{13}$"
                )
            )
        }

        // Only null is rejected, so an empty sellerName string still passes when marketplaceItem
        // is true.
        if (marketplaceItem && sellerName == null) {
            errors.add(
                ValidationError(
                    "$currentPath.sellerName",
                    "if marketplaceItem is true, sellerName must not be null"
                )
            )
        }

        if (megaEvent && megaEventDetails == null) {
            errors.add(
                ValidationError(
                    "$currentPath.megaEventDetails",
                    "if megaEvent is true, megaEventDetails must not be null"
                )
            )
        }

        // Fresh and InStore add no requirement here, so allowSubstitutes and specialInstructions
        // may stay null for them.
        if ((productModalitySelected == ProductModalitySelected.Delivery || productModalitySelected == ProductModalitySelected.Pickup) && allowSubstitutes == null) {
            errors.add(
                ValidationError(
                    "$currentPath.allowSubstitutes",
                    "if productModalitySelected is Delivery or Pickup, allowSubstitutes must not be null"
                )
            )
        }

        if ((productModalitySelected == ProductModalitySelected.Delivery || productModalitySelected == ProductModalitySelected.Pickup) && specialInstructions == null) {
            errors.add(
                ValidationError(
                    "$currentPath.specialInstructions",
                    "if productModalitySelected is Delivery or Pickup, specialInstructions must not be null"
                )
            )
        }

        // Only Ship requires shipMethod, and every other modality leaves it optional.
        if (productModalitySelected == ProductModalitySelected.Ship && shipMethod == null) {
            errors.add(
                ValidationError(
                    "$currentPath.shipMethod",
                    "if productModalitySelected is Ship, shipMethod must not be null"
                )
            )
        }

        return errors
    }

    @Serializable
    enum class ProductModalitySelected(override val value: String) : Value {
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("ship")
        Ship("ship"),
        @SerialName("fresh")
        Fresh("fresh"),
        @SerialName("in-store")
        InStore("in-store");

        override fun toString(): String {
            return value
        }
    }
}
