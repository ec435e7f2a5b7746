package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * The coupon shown with a product.
 *
 * @property isAddedToCard the customer has loaded the coupon to their loyalty card.
 * @property expirationDateWithoutTimestamp the last day of the coupon, e.g. "2021-05-31".
 * @property redemptionsAllowed how often the coupon can be used, as the service words it.
 */
@Parcelize
data class MostRelevantCoupon(
    @Expose val id: String,
    @Expose val shortDescription: String?,
    @Expose var isAddedToCard: Boolean,
    @Expose val isSpecialCoupon: Boolean,
    @Expose val filterTagDescription: String?,
    @Expose val title: String?,
    @Expose val requirementDescription: String?,
    @Expose val expirationDateWithoutTimestamp: String?,
    @Expose val isClickListCoupon: Boolean,
    @Expose val imageUrl: String?,
    @Expose val brandName: String?,
    @Expose val category: String?,
    @Expose val savings: Double?,
    @Expose val requirementQuantity: Int?,
    @Expose val redemptionsAllowed: String?,
    /** False for a coupon the customer cannot take off the card once it is on it. */
    @Expose val canBeRemoved: Boolean = true
) : Parcelable {

    /**
     * Set while the coupon is being loaded to or removed from the card.
     */
    @IgnoredOnParcel
    var isLoading: Boolean = false

    /**
     * The categories of the coupon (it has at most one).
     */
    val categories: List<String>
        get() = listOfNotNull(category)
}
