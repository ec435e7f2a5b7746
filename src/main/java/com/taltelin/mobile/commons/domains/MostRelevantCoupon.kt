package com.taltelin.mobile.commons.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The coupon shown with a product: the coupon the service finds most relevant for it.
 *
 * It is a [BaseCoupon], so the coupon views and actions take it like any other coupon; the
 * common coupon data (id, title, brand, savings, loaded-to-card state, ...) lives in the
 * [BaseCoupon] fields, the product card's own in the properties here.
 *
 * Every constructor parameter has a default, so Gson (which reads it from the product service and
 * from the product cache) builds it through the no-argument constructor.
 *
 * @property expirationDateWithoutTimestamp the last day of the coupon, e.g. "2021-05-31".
 */
class MostRelevantCoupon @JvmOverloads constructor(
    id: String? = null,
    @Expose val shortDescription: String? = null,
    addedToCard: Boolean = false,
    @Expose val isSpecialCoupon: Boolean = false,
    @Expose val filterTagDescription: String? = null,
    title: String? = null,
    @Expose val requirementDescription: String? = null,
    @Expose val expirationDateWithoutTimestamp: String? = null,
    @Expose val isClickListCoupon: Boolean = false,
    @Expose val imageUrl: String? = null,
    brandName: String? = null,
    @Expose val category: String? = null,
    savings: Double? = null,
    requirementQuantity: Int? = null,
    redemptionsAllowed: String? = null,
    canBeRemoved: Boolean = true
) : BaseCoupon(), Parcelable {

    /**
     * Set while the coupon is being loaded to or removed from the card; never stored.
     */
    @Transient
    var isLoading: Boolean = false

    init {
        this.id = id
        this.description = shortDescription
        this.addedToCard = addedToCard
        this.title = title
        this.brandName = brandName
        this.savings = savings
        this.requirementQuantity = requirementQuantity
        this.redemptionsAllowed = redemptionsAllowed
        this.canBeRemoved = canBeRemoved
    }

    /**
     * The categories of the coupon (it has at most one, [category]).
     */
    override fun getCategories(): List<String> = listOfNotNull(category)

    /**
     * The end of the coupon's last day is not known, so its start is given: the
     * [expirationDateWithoutTimestamp] at midnight, or null when it is missing or unreadable.
     */
    override fun getExpirationDate(): Date? {
        val text = expirationDateWithoutTimestamp ?: return null
        return try {
            SimpleDateFormat(EXPIRATION_DATE_FORMAT, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(shortDescription)
        dest.writeInt(if (addedToCard) 1 else 0)
        dest.writeInt(if (isSpecialCoupon) 1 else 0)
        dest.writeString(filterTagDescription)
        dest.writeString(title)
        dest.writeString(requirementDescription)
        dest.writeString(expirationDateWithoutTimestamp)
        dest.writeInt(if (isClickListCoupon) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(brandName)
        dest.writeString(category)
        dest.writeValue(savings)
        dest.writeValue(requirementQuantity)
        dest.writeString(redemptionsAllowed)
        dest.writeInt(if (canBeRemoved) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostRelevantCoupon) return false
        return id == other.id &&
            shortDescription == other.shortDescription &&
            addedToCard == other.addedToCard &&
            isSpecialCoupon == other.isSpecialCoupon &&
            filterTagDescription == other.filterTagDescription &&
            title == other.title &&
            requirementDescription == other.requirementDescription &&
            expirationDateWithoutTimestamp == other.expirationDateWithoutTimestamp &&
            isClickListCoupon == other.isClickListCoupon &&
            imageUrl == other.imageUrl &&
            brandName == other.brandName &&
            category == other.category &&
            savings == other.savings &&
            requirementQuantity == other.requirementQuantity &&
            redemptionsAllowed == other.redemptionsAllowed &&
            canBeRemoved == other.canBeRemoved
    }

    override fun hashCode(): Int =
        listOf(id, shortDescription, addedToCard, title, expirationDateWithoutTimestamp, brandName, category)
            .hashCode()

    override fun toString(): String =
        "MostRelevantCoupon(id=$id, title=$title, shortDescription=$shortDescription, addedToCard=$addedToCard)"

    companion object {
        private const val EXPIRATION_DATE_FORMAT = "yyyy-MM-dd"

        @JvmField
        val CREATOR: Parcelable.Creator<MostRelevantCoupon> = object : Parcelable.Creator<MostRelevantCoupon> {
            override fun createFromParcel(source: Parcel): MostRelevantCoupon =
                MostRelevantCoupon(
                    id = source.readString(),
                    shortDescription = source.readString(),
                    addedToCard = source.readInt() != 0,
                    isSpecialCoupon = source.readInt() != 0,
                    filterTagDescription = source.readString(),
                    title = source.readString(),
                    requirementDescription = source.readString(),
                    expirationDateWithoutTimestamp = source.readString(),
                    isClickListCoupon = source.readInt() != 0,
                    imageUrl = source.readString(),
                    brandName = source.readString(),
                    category = source.readString(),
                    savings = source.readValue(Double::class.java.classLoader) as Double?,
                    requirementQuantity = source.readValue(Int::class.java.classLoader) as Int?,
                    redemptionsAllowed = source.readString(),
                    canBeRemoved = source.readInt() != 0
                ).apply { isLoading = source.readInt() != 0 }

            override fun newArray(size: Int): Array<MostRelevantCoupon?> = arrayOfNulls(size)
        }
    }
}
