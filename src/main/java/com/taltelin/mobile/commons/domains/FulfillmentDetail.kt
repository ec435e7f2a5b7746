package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.modality.ModalityType
import java.util.Date
import kotlinx.android.parcel.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Model of product fulfillment
 */
@Parcelize
data class FulfillmentDetail @JvmOverloads constructor(
    /**
     * The fulfillment type,
     * @see ModalityType
     */
    @Expose val type: ModalityType,
    /**
     * Optional: Promotional price of the product, applicable only for certain promotions.
     * May not be available in every context.
     * @see Price
     */
    @Expose val promo: Price?,
    /**
     * Regular price of the product.
     * @see Price
     */
    @Expose val regular: Price?,
    /**
     * Minimum number of items that can be ordered.
     */
    @Expose private val minOrderQty: Int,
    /**
     * Maximum number of items that can be ordered.
     */
    @Expose private val maxOrderQty: Int,
    /**
     * The inventory level for the product
     */
    @Expose private val inventoryLevel: String? = null,
    /**
     * Message describing the product's level of inventory.
     */
    @Expose private val inventoryLevelMessage: String? = null,
    /**
     * Limit message of the product fulfillment
     */
    @Expose private val groupMaxQtyLimitText: String? = null,
    /**
     * Optional: Special offer text
     */
    @Expose private val offerText: String? = null,
    /**
     * Optional: The template of a product description to be shown
     */
    @Expose private val displayTemplate: String? = null,
    /**
     * Optional: Unavailable reason message text to be displayed in  product grid item
     */
    @Expose private val unavailableReasonMessage: String? = null,
    /**
     * The seller information
     * @see com.taltelin.mobile.commons.domains.SellerInfo
     */
    @Expose private val seller: SellerInfo? = null,
    /**
     * Display tag to be shown for the product
     * @see DisplayTag
     */
    @Expose private val quantityTag: DisplayTag? = null,
    /**
     * Optional: list of display tags for savings programs
     * @see DisplayTag
     */
    @Expose private val savingsTags: List<DisplayTag>? = null
) : Parcelable {

    /**
     * retrieve the promo (special) price of the product.
     */
    fun getPromoDisplayPrice() = promo?.displayPrice.takeUnless { it == "\$0.00" }
        ?: "Price may vary"

    /**
     * retrieve the promo (special) price of the product.
     */
    fun getPromoPriceValue() = if (isPromoPriceAvailable()) promo?.price ?: ZERO_PRICE
    else ZERO_PRICE

    /**
     * Retrieve the promo (special) or regular price based on what is available for the product
     */
    fun getPromoOrRegularUnitPrice(): Double {
        val price: Price? = if (isPromoPriceAvailable()) promo else regular
        return price?.unitPrice ?: ZERO_PRICE
    }

    /**
     * retrieve the discounted price as string if promo is available, otherwise retrieve the regular price
     */
    fun getPromoOrRegularDisplayPrice(): String {
        // getPromoDisplayPrice is used only when a promo is available; a "$0.00" promo still shows
        // "Price may vary".
        return if (isPromoPriceAvailable()) getPromoDisplayPrice()
        else getRegularDisplayPrice()
    }

    /**
     * Retrieves the promo price per unit text if promo is available, otherwise the regular one.
     */
    fun getPromoOrRegularPricePerUnitString(): String? {
        return if (isPromoPriceAvailable()) getPromoPricePerUnitString()
        else getRegularPricePerUnitString()
    }

    /**
     * Retrieves the discounted price of the product if it is available; else, returns regular price.
     */
    fun getPromoOrRegularPrice(): Double {
        val price = if (isPromoPriceAvailable()) promo else regular
        return price?.price ?: ZERO_PRICE
    }

    /**
     * retrieve the promo (special) unit price of the product.
     */
    fun getPromoUnitPrice() = if (isPromoPriceAvailable()) promo?.unitPrice ?: ZERO_PRICE
    else ZERO_PRICE

    /**
     * returns whether this fulfillment should be showing a promo price or not
     */
    fun isPromoPriceAvailable(): Boolean {
        // A promo counts only if it has a display price. Promo getters that go through this check
        // return 0.0 otherwise.
        val hasEligibleProgram = promo?.displayPrice != null

        // Expiry is checked against the current time on every call, so the same object can switch
        // from promo to regular prices.
        return hasEligibleProgram && !hasPromoPriceExpired()
    }

    /**
     * returns whether the promo has expired or not
     */
    private fun hasPromoPriceExpired(): Boolean =
        if (promo?.expirationDate != null) {
            // A promo with no expiration date never expires.
            promo.expirationDate.before(Date())
        } else false

    fun getPromoPricePerUnitString() = promo?.pricePerUnitString

    /**
     * Checks if this product fulfillment is of the given modality type.
     */
    fun isOfModality(modality: ModalityType) = type == modality

    /**
     * retrieve the regular (default) price of the product.
     */
    fun getRegularPrice() = regular?.price ?: ZERO_PRICE

    /**
     * Returns the display price if available. If not, the formatted regular price,
     * or a "Price may vary" text when there is no non-zero price.
     */
    fun getRegularDisplayPrice(): String {
        val displayPrice = regular?.displayPrice
        // A display price wins even if price is 0. Otherwise a regular price of 3.5 formats as
        // "$3.50", and a missing or 0.0 price gives "Price may vary".
        return if (regular != null && displayPrice != null) displayPrice
        else regular?.price?.takeIf { it != ZERO_PRICE }
            ?.let { String.format("\$%.2f", it) }
            ?: "Price may vary"
    }

    /**
     * retrieve the unit price of the regular price of the product
     */
    fun getRegularUnitPrice() = regular?.unitPrice ?: ZERO_PRICE

    fun getRegularPricePerUnitString() = regular?.pricePerUnitString

    // Unset (non-positive) quantities fall back to defaults
    fun getMinOrderQty(): Int = if (minOrderQty <= 0) 1 else minOrderQty

    /**
     * A non-positive maximum means no limit was set, and 999 stands in as the cap.
     */
    fun getMaxOrderQty(): Int = if (maxOrderQty <= 0) 999 else maxOrderQty

    fun getInventoryLevel(): String = inventoryLevel ?: "HIGH"

    fun getInventoryLevelMessage(): String? {
        return this.inventoryLevelMessage
    }

    fun getSubcomLimitText(): String? {
        return this.groupMaxQtyLimitText
    }

    fun getOfferText(): String? {
        return this.offerText
    }

    fun getDisplayTemplateText(): String? {
        return this.displayTemplate
    }

    fun getUnavailableReasonMessageText(): String? {
        return this.unavailableReasonMessage
    }

    /**
     * Retrieve seller information
     */
    val sellerInfo: SellerInfo?
        get() = seller

    /**
     * retrieve quantity tags of the product
     */
    fun getQuantityTag() = this.quantityTag

    /**
     * retrieve savings tags of the product
     */
    fun getSavingsTags() = this.savingsTags

    fun toJsonString(): String? {
        val obj = JSONObject()
        obj.put("type", type.value)
        // org.json's put removes the key when the value is null, so absent fields are omitted
        // rather than written as JSON null.
        obj.put(PROMO_PRICE_JSON_KEY, promo?.toJsonObject())
        obj.put(REGULAR_PRICE_JSON_KEY, regular?.toJsonObject())
        // The raw values are written, not the getter defaults, so an unset 0 round-trips as 0.
        obj.put(MIN_ORDER_QTY_JSON_KEY, minOrderQty)
        obj.put(MAX_ORDER_QTY_JSON_KEY, maxOrderQty)
        obj.put(INVENTORY_LEVEL_JSON_KEY, inventoryLevel)
        obj.put(INVENTORY_LEVEL_MESSAGE_JSON_KEY, inventoryLevelMessage)
        obj.put(GROUP_MAX_QTY_LIMIT_TEXT, groupMaxQtyLimitText)
        obj.put(OFFER_TEXT, offerText)
        obj.put(DISPLAY_TEMPLATE, displayTemplate)
        obj.put(UNAVAILABLE_REASON_TEXT, unavailableReasonMessage)
        obj.put(SELLER_INFO_JSON_KEY, seller?.toJsonObject())
        obj.put(DISPLAY_TAG_JSON_KEY, quantityTag?.toJsonObject())
        // The array is always written, even when savingsTags is null. It reads back as an empty
        // list, not null.
        val jsonArray = JSONArray()
        savingsTags?.forEach { jsonArray.put(it.toJsonObject()) }
        obj.put(SAVINGS_TAG_JSON_KEY, jsonArray)
        return obj.toString()
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {

        private const val TYPE_JSON_KEY = "type"
        private const val REGULAR_PRICE_JSON_KEY = "regular"
        private const val PROMO_PRICE_JSON_KEY = "promo"
        private const val MIN_ORDER_QTY_JSON_KEY = "minOrderQty"
        private const val MAX_ORDER_QTY_JSON_KEY = "maxOrderQty"
        private const val INVENTORY_LEVEL_JSON_KEY = "inventoryLevel"
        private const val INVENTORY_LEVEL_MESSAGE_JSON_KEY = "inventoryLevelMessage"
        private const val GROUP_MAX_QTY_LIMIT_TEXT = "groupMaxQtyLimitText"
        private const val OFFER_TEXT = "offerText"
        private const val DISPLAY_TEMPLATE = "displayTemplate"
        private const val UNAVAILABLE_REASON_TEXT = "unavailableReasonMessage"
        private const val SELLER_INFO_JSON_KEY = "sellerInfo"
        private const val DISPLAY_TAG_JSON_KEY = "quantityTag"
        private const val SAVINGS_TAG_JSON_KEY = "savingsTags"
        private const val ZERO_PRICE = 0.0
        /**
         * Constructs a new [FulfillmentDetail] object from its JSON representation.
         */
        @JvmStatic
        fun fromJsonString(jsonString: String?): FulfillmentDetail? {
            if (jsonString.isNullOrEmpty())
                return null

            // Malformed input throws JSONException, and so does a missing "type" key through
            // getString. Neither is caught here; only null or empty input returns null.
            val obj = JSONObject(jsonString)

            // optString with a null fallback returns null for an absent key, so text fields that
            // were omitted when serialized read back as null, and getInventoryLevel falls back to
            // "HIGH" after parsing as well.
            return FulfillmentDetail(
                type = ModalityType.byValue(obj.getString(TYPE_JSON_KEY)),
                regular = Price.fromJson(obj.optJSONObject(REGULAR_PRICE_JSON_KEY)),
                promo = Price.fromJson(obj.optJSONObject(PROMO_PRICE_JSON_KEY)),
                minOrderQty = obj.optInt(MIN_ORDER_QTY_JSON_KEY),
                maxOrderQty = obj.optInt(MAX_ORDER_QTY_JSON_KEY),
                inventoryLevel = obj.optString(INVENTORY_LEVEL_JSON_KEY, null),
                inventoryLevelMessage = obj.optString(INVENTORY_LEVEL_MESSAGE_JSON_KEY, null),
                groupMaxQtyLimitText = obj.optString(GROUP_MAX_QTY_LIMIT_TEXT, null),
                offerText = obj.optString(OFFER_TEXT, null),
                displayTemplate = obj.optString(DISPLAY_TEMPLATE, null),
                unavailableReasonMessage = obj.optString(UNAVAILABLE_REASON_TEXT, null),
                seller = SellerInfo.fromJson(obj.optJSONObject(SELLER_INFO_JSON_KEY)),
                quantityTag = DisplayTag.fromJson(obj.optJSONObject(DISPLAY_TAG_JSON_KEY)),
                savingsTags = getSavingsTagList(obj)
            )
        }

        /**
         * A missing or non-array "savingsTags" makes getJSONArray throw, which yields an empty
         * list rather than null.
         */
        private fun getSavingsTagList(jsonObject: JSONObject) = try {
            val savingsTagArray = jsonObject.getJSONArray(SAVINGS_TAG_JSON_KEY)
            val list = mutableListOf<DisplayTag>()
            // For an empty array this range is 0..-1 and runs no iterations. An entry that is not
            // an object throws, so the whole list becomes empty.
            for (i in 0..savingsTagArray.length().minus(1)) {
                val item = DisplayTag
                    .fromJson(savingsTagArray.getJSONObject(i))
                // Entries that DisplayTag.fromJson cannot build are skipped, so the list may be
                // shorter than the array.
                if (null != item) {
                    list.add(item)
                }
            }
            list
        } catch (ex: JSONException) {
            emptyList<DisplayTag>()
        }
    }
}
