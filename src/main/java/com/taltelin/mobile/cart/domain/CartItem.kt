package com.taltelin.mobile.cart.domain

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ModalityCartQuantities
import com.taltelin.mobile.commons.domains.ModalityCartQuantity
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.util.StringUtil

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmField

/**
 * CartItem Class stores data for shopping cart item.
 *
 */
open class CartItem : EnrichedProduct, Parcelable, ProductQuantity {

    var cartId:String? = null

    /**
     * Exchanged in JSON as "itemType". Its value selects the modality used by every price and
     * quantity getter below.
     */
    @Expose
    @SerializedName("itemType")
    var itemFulfillment: String? = null

    @Expose
    private var quantity: Int = 0

    @Expose
    var specialInstructions: String? = null

    /**
     * Read from JSON but never written back out.
     */
    @Expose(serialize = false)
    var preferredSub: String? = null
        set(preferredSub) {
            // Every assignment is filtered with SPECIAL_INSTRUCTIONS_REGEXP. This includes
            // assignments from the parcel, the cursor and the copy constructor, so a stored value
            // can differ from the one passed in.
            field = StringUtil.removeSpecialCharactersAndEmojies(SPECIAL_INSTRUCTIONS_REGEXP, preferredSub)
        }

    @Expose
    @SerializedName("allowSubstitutes")
    var isAllowSubstitutes = true

    @Expose
    var eTag: String? = null

    @Expose
    var itemId: String? = null

    @Expose
    var syncAction: Int = 0

    /**
     * Stamped when the object is created. Parcel reads and copies overwrite it.
     */
    @Expose
    var actionedTime: String? = simpleDateFormat.format(System.currentTimeMillis())

    private var quantityOnList: Int = 0

    var cartQuantity: Int
        get() = getCartQuantity(itemFulfillmentToModalityType())
        @JvmName("setCartQuantityValue") set(value) = setCartQuantity(value)

    val minimumOrderQuantity: Int
        get() = super.getMinimumOrderQuantity(itemFulfillmentToModalityType())

    val maximumOrderQuantity: Int
        get() = super.getMaximumOrderQuantity(itemFulfillmentToModalityType())

    /**
     * unit price of the EnrichedProduct based on CartItem's modality type
     */
    val promoUnitPriceOrRegularUnitPrice: BigDecimal
        get() = super.getPromoUnitPriceOrRegularUnitPrice(itemFulfillmentToModalityType())

    val promoPriceValue: BigDecimal
        get() = super.getPromoPriceValue(itemFulfillmentToModalityType())

    private val promoDisplayPrice: String
        get() = super.getPromoDisplayPrice(itemFulfillmentToModalityType())

    /**
     * whether CartItem's modality type (taken from [itemFulfillment]) has a promo price
     */
    val isPromoPriceAvailable: Boolean
        get() = super.isPromoPriceAvailable(itemFulfillmentToModalityType())

    val regularDisplayPrice: String?
        get() = super.getRegularDisplayPrice(itemFulfillmentToModalityType())

    val regularPriceValue: BigDecimal
        get() = super.getRegularPriceValue(itemFulfillmentToModalityType())

    private val regularUnitPriceValue: BigDecimal?
        get() = super.getRegularUnitPriceValue(itemFulfillmentToModalityType())

    private val promoUnitPriceValue: BigDecimal?
        get() = super.getPromoUnitPriceValue(itemFulfillmentToModalityType())

    /**
     * Converts the itemFulfillment of this CartItem into a ModalityType.
     */
    fun itemFulfillmentToModalityType(): ModalityType
        = ModalityType.byValue(itemFulfillment)

    /**
     *
     * @return ModalityCartQuantities consisting of the fulfillment type and its quantity.
     */
    override fun getAllCartQuantities(): ModalityCartQuantities {

            // Always holds exactly one entry, built from the raw quantity and this item's
            // fulfillment.
            val quantities = ModalityCartQuantities()
            quantities.add(ModalityCartQuantity(quantity, itemFulfillmentToFulfillmentType()))

            return quantities

        }

    /**
     * @return current fulfillment type.
     */
    private fun itemFulfillmentToFulfillmentType(): FulfillmentType {
        return itemFulfillmentToModalityType().cartFulfillmentType
    }

    override fun getListQuantity(): Int = quantityOnList
    override fun setListQuantity(quantity: Int) {
            // Negative values are clamped, so -3 is stored as 0.
            if (quantity < 0) {
                this.quantityOnList = 0
            } else {
                this.quantityOnList = quantity
            }
        }

    override fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        // A quantity for a different modality is dropped silently, since this item holds only one
        // fulfillment.
        if (modalityType.value == itemFulfillment) {
            setCartQuantity(quantity)
        }
    }

    /**
     * Returns the cart quantity only when [modalityType] matches this item's fulfillment,
     * otherwise 0.
     */
    override fun getCartQuantity(modalityType: ModalityType): Int {
        // Only one modality can hold a quantity. Every other modality reports 0.
        if (modalityType.value == itemFulfillment)
            return quantity

        return 0
    }

    constructor(upc: String?, specialInstructions: String, quantity: Int, createdDate: String, itemFulfillment: String) {
        setUpc(upc)
        this.specialInstructions = specialInstructions
        // Assigned directly, so there is no check against the minimum or maximum order quantity.
        this.quantity = quantity
        this.itemFulfillment = itemFulfillment
        this.createdDate = createdDate
    }

    /**
     * basic constructor
     */
    private constructor() : super()

    /**
     * Fields must be read in exactly the order writeToParcel writes them, after the superclass
     * data; any change on one side must be mirrored on the other.
     */
    constructor(parcel: Parcel) : super(parcel) {
        quantity = parcel.readInt()
        specialInstructions = parcel.readString()
        preferredSub = parcel.readString()
        // Any non-zero byte counts as true, to match the 1/0 written in writeToParcel.
        isAllowSubstitutes = parcel.readByte() != 0.toByte()
        eTag = parcel.readString()
        itemId = parcel.readString()
        syncAction = parcel.readInt()
        itemFulfillment = parcel.readString()
        cartId = parcel.readString()
        createdDate = parcel.readString()
        actionedTime = parcel.readString()
    }

    /**
     * @param product enriched product object
     * @param cartItem cart item object
     */
    constructor(product: EnrichedProduct, cartItem: CartItem) : super(product) {
        // Product data comes from product. Everything cart-specific, including the timestamps,
        // comes from cartItem.
        quantity = cartItem.quantity
        specialInstructions = cartItem.specialInstructions
        preferredSub = cartItem.preferredSub
        isAllowSubstitutes = cartItem.isAllowSubstitutes
        eTag = cartItem.eTag
        itemId = cartItem.itemId
        syncAction = cartItem.syncAction
        itemFulfillment = cartItem.itemFulfillment
        cartId = cartItem.cartId
        createdDate = cartItem.createdDate
        actionedTime = cartItem.actionedTime
    }

    /**
     * Quantity starts at 0 until setCartQuantity is called.
     */
    constructor(product: EnrichedProduct, itemFulfillment: String) : super(product) {
        this.itemFulfillment = itemFulfillment
    }

    /**
     * Sets the quantity for this CartItem.
     * @param quantity The quantity to set
     */
    fun setCartQuantity(quantity: Int) {
        this.quantity = quantity
    }

    /**
     * Pricing methods may be called with a modality, however, it is not recommended as the
     * modality is determined by the itemFulfillment property of this Cart Item, therefore it
     * will be ignored
     */
    override fun getRegularDisplayPrice(modalityType: ModalityType): String?
        = regularDisplayPrice

    /**
     * Unit price value for the regular price of this product, based on this item's
     * fulfillment modality; [modalityType] is ignored.
     */
    override fun getRegularUnitPriceValue(modalityType: ModalityType): BigDecimal?
        = regularUnitPriceValue

    /**
     * Unit price value for the promo price of this product, based on this item's
     * fulfillment modality; [modalityType] is ignored.
     */
    override fun getPromoUnitPriceValue(modalityType: ModalityType): BigDecimal?
        = promoUnitPriceValue

    /**
     * Pricing methods may be called with a modality, however, it is not recommended as the
     * modality is determined by the itemFulfillment property of this Cart Item, therefore it
     * will be ignored
     */
    override fun getRegularPriceValue(currentModality: ModalityType): BigDecimal?
        = regularPriceValue

    /**
     * @param modality ignored; the modality is taken from the CartItem's [itemFulfillment]
     * @return the promo unit price if the product is promotional, else the regular unit price.
     */
    override fun getPromoUnitPriceOrRegularUnitPrice(modality: ModalityType): BigDecimal?
        = promoUnitPriceOrRegularUnitPrice

    /**
     * Pricing methods may be called with a modality, however, it is not recommended as the
     * modality is determined by the itemFulfillment property of this Cart Item, therefore it
     * will be ignored
     * @return true if a promo price exists
     */
    override fun isPromoPriceAvailable(modality: ModalityType): Boolean
        = isPromoPriceAvailable

    /**
     * Pricing methods may be called with a modality, however, it is not recommended as the
     * modality is determined by the itemFulfillment property of this Cart Item, therefore it
     * will be ignored
     */
    override fun getPromoPriceValue(modality: ModalityType): BigDecimal?
        = promoPriceValue

    /**
     * Pricing methods may be called with a modality, however, it is not recommended as the
     * modality is determined by the itemFulfillment property of this Cart Item, therefore it
     * will be ignored
     */
    override fun getPromoDisplayPrice(modality: ModalityType): String?
        = promoDisplayPrice

    /**
     * @return minimum order quantity for this CartItem. The [modality] is ignored and taken
     * from the CartItem's [itemFulfillment] instead.
     */
    override fun getMinimumOrderQuantity(modality: ModalityType?): Int
            = super.getMinimumOrderQuantity(itemFulfillmentToModalityType())

    /**
     * @return maximum order quantity for this CartItem. The [modality] is ignored and taken
     * from the CartItem's [itemFulfillment] instead.
     */
    override fun getMaximumOrderQuantity(modality: ModalityType?): Int
            = super.getMaximumOrderQuantity(itemFulfillmentToModalityType())

    /**
     * Get the offer text for an item based on the ModalityType of its fulfillment
     */
    override fun getOfferText(modalityType: ModalityType?): String? {
        return super.getOfferText(itemFulfillmentToModalityType())
    }

    /**
     * Get the Offer Display Template for an item based on the ModalityType of its fulfillment
     */
    override fun getDisplayTemplate(modalityType: ModalityType?): String? {
        return super.getDisplayTemplate(itemFulfillmentToModalityType())
    }

    fun toContentValues(): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("cartId", cartId)
        contentValues.put("upcNumber", upc)
        // Written through cartQuantity, so the raw quantity is stored only when the mapped
        // modality's value equals itemFulfillment; otherwise 0 is stored.
        contentValues.put("quantity", cartQuantity)
        // This column key must match the one READER reads, character for character, or the
        // fulfillment is lost on reload.
        contentValues.put("itemFulfillument", itemFulfillment)
        contentValues.put("allowSubstitution", isAllowSubstitutes)
        contentValues.put("specialInstruction", specialInstructions)
        contentValues.put("preferredSub", preferredSub)
        contentValues.put("eTag", eTag)
        contentValues.put("itemId", itemId)
        contentValues.put("itemSyncStatus", syncAction)
        contentValues.put("createdDate", createdDate)
        return contentValues
    }

    override fun describeContents(): Int {
        // No file descriptors are written to the parcel.
        return 0
    }

    /**
     * Superclass data goes first so the Parcel constructor can hand the same parcel to super
     * before reading these fields. Keep this order in step with that constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(quantity)
        parcel.writeString(specialInstructions)
        parcel.writeString(preferredSub)
        parcel.writeByte((if (isAllowSubstitutes) 1 else 0).toByte())
        parcel.writeString(eTag)
        parcel.writeString(itemId)
        parcel.writeInt(syncAction)
        parcel.writeString(itemFulfillment)
        parcel.writeString(cartId)
        parcel.writeString(createdDate)
        parcel.writeString(actionedTime)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality also requires super.equals to pass.
        if (other !is CartItem) return false
        if (!super.equals(other)) return false

        // eTag, syncAction, preferredSub, itemFulfillment and the dates are not compared.
        if (quantity != other.quantity) return false
        if (specialInstructions != other.specialInstructions) return false
        if (isAllowSubstitutes != other.isAllowSubstitutes) return false
        if (itemId != other.itemId) return false
        return if (cartId != other.cartId) false else true

    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (specialInstructions?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    /**
     * "synthesize" the entire ProductViewModel based on the cart quantity information
     * stored in this CartItem
     */
    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel {
        // Order limits inside the inventory data follow itemFulfillment, whatever currentModality
        // is passed.
        return ProductViewModel.Builder(this,
                getProductInventoryQuantity(currentModality),
                isAllowSubstitutes, specialInstructions, currentModality).build()
    }

    /**
     * Builds the inventory quantity data from this item's order limits, cart quantities
     * and list quantity.
     */
    private fun getProductInventoryQuantity(currentModality: ModalityType): ProductInventoryQuantity {
        return ProductInventoryQuantity(
                getMinimumOrderQuantity(currentModality),
                getMaximumOrderQuantity(currentModality),
                allCartQuantities,
                listQuantity)
    }

    @SuppressLint("SimpleDateFormat")
    companion object {
        /** Reads a CartItem from a cart item cursor row. */
        @JvmStatic
        val READER: CursorReader<CartItem> = CursorReader { cursor ->
            val item = CartItem()
            // Creates a fresh item for each row. The quantity is set last among the cart fields,
            // with no limit check.
            item.setUpc(CursorHelper.getString(cursor, "upcNumber"))
            item.isAllowSubstitutes = CursorHelper.getBoolean(cursor, "allowSubstitution")
            item.specialInstructions = CursorHelper.getString(cursor, "specialInstruction")
            item.preferredSub = CursorHelper.getString(cursor, "preferredSub")
            item.eTag = CursorHelper.getString(cursor, "eTag")
            item.itemId = CursorHelper.getString(cursor, "itemId")
            item.syncAction = CursorHelper.getInt(cursor, "itemSyncStatus")
            item.cartId = CursorHelper.getString(cursor, "cartId")
            // Same column key as written by toContentValues; both must change together.
            item.itemFulfillment = CursorHelper.getString(cursor, "itemFulfillument")
            item.setCartQuantity(CursorHelper.getInt(cursor, "quantity"))
            item.createdDate = CursorHelper.getString(cursor, "createdDate")
            // actionedTime has no column, so a row read back is stamped with the current time
            // rather than its earlier value.
            item.actionedTime = simpleDateFormat.format(System.currentTimeMillis())
            item
        }
        /**
         * Matches any one character that is not a letter, digit, whitespace, parenthesis, period,
         * comma, slash, square bracket or hyphen.
         */
        const val SPECIAL_INSTRUCTIONS_REGEXP = "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]"

        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = object : Parcelable.Creator<CartItem> {
            override fun createFromParcel(source: Parcel): CartItem {
                return CartItem(source)
            }

            override fun newArray(size: Int): Array<CartItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A new formatter is created on each access, both for the default actionedTime and for
         * READER.
         */
        internal val simpleDateFormat: SimpleDateFormat
            get() = setupSimpleDateFormat()

        private fun setupSimpleDateFormat(): SimpleDateFormat {
            // "HH" is the 0–23 hour field, so 00:30 UTC formats as 00:30. "Z" gives the offset,
            // which is always +0000 here.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat
        }
    }
}
