/*
 * Turns a ProductViewModel and the caller's flags into show, hide and bind calls on an attached
 * ProductViewHolder for one product card, and builds the card's spoken content description. The
 * order matters: attachView supplies the view, and bind stores the product and works out the aisle
 * flag; every other bind method reads that product, so calling one before bind throws because the
 * property is still uninitialized. Every view call is null-safe, so with no view attached the
 * methods still compute but change nothing on screen. The list quantity saved by
 * bindProductInventory is the starting point for announceListIncrement.
 */
package com.taltelin.mobile.components.recyclerview.presenter

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.product_inventory.InventoryType
import com.taltelin.mobile.components.product_inventory.ProductInventoryViewModel
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.contract.ProductViewHolderContract
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.modality.ModalityType

/**
 * The configuration component is the only dependency and answers both bootstrap-feature and
 * feature-toggle queries.
 */
class ProductViewHolderPresenter(
    private val config: ConfigurationComponent
) : ProductViewHolderContract.Presenter() {

    /**
     * Nullable so the presenter can exist before a view holder is attached; it is never cleared
     * here.
     */
    private var view: ProductViewHolder? = null
    /**
     * Assigned only in bind and read by almost every other method, so bind must run first for each
     * product.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * True only when the aisle-locations bootstrap feature is on and the caller's last bind asked
     * for aisles; both aisle text builders read it.
     */
    private var showAisleLocations = false
    /**
     * Snapshot of the product's list quantity taken in bindListIcon, which announceListIncrement
     * then counts up from.
     */
    private var listQuantity = 0

    override fun attachView(view: ProductViewHolder) {
        this.view = view
    }

    /**
     * This method is responsible for binding both the the category and aisle description of a
     * product based on whether aisle locations is on, if the category should be shown first or
     * second with aisle location, and if a category should be displayed at all. <br/> The contract
     * between the category & aisle combined value is the following: <br/> <code>
     * 1. Aisle
     * 2. Aisle - Category
     * 3. Category - Aisle
     *
     * If aisle isn't available for any reason:
     * 4. Category</code>
     */
    override fun bindCategoryAndAisleDescription(
        defaultCategoryName: String?,
        categoryFirst: Boolean,
        showProductCategory: Boolean
    ) {
        // The text is built even when nothing will be shown, because the visibility check below
        // only decides whether to pass it to the view.
        val aisleCategoryText = getAisleCategoryText(
            defaultCategoryName, categoryFirst, showAisleLocations
        )
        // Aisle text alone is enough to show the line, so with aisles on the view is updated even
        // when showProductCategory is false; with both off, the view is left untouched.
        if (showAisleLocations || showProductCategory) {
            view?.bindCategoryAndAisleDescription(aisleCategoryText)
        }
    }

    private fun getAisleCategoryText(
        defaultCategoryName: String?,
        showCategoryFirst: Boolean,
        showAisleLocations: Boolean
    ): String {
        // Holds the category and is returned unchanged when aisles are off.
        var aisleCategoryDescription = productViewModel.getPrimaryCategoryName(
            defaultCategoryName
        )
        val aisleDescription = productViewModel.primaryAisleDescription
        if (showAisleLocations) {
            // With category "Dairy" and aisle "Aisle 5": category first gives "Dairy - Aisle 5",
            // otherwise "Aisle 5 - Dairy", and with no category just "Aisle 5".
            aisleCategoryDescription = if (aisleCategoryDescription != null) {
                if (showCategoryFirst) {
                    aisleCategoryDescription + " - $aisleDescription"
                } else {
                    "$aisleDescription - $aisleCategoryDescription"
                }
            } else {
                aisleDescription
            }
        }
        return aisleCategoryDescription
    }

    override fun bind(showAisleLocation: Boolean, productViewModel: ProductViewModel) {
        this.productViewModel = productViewModel
        // The caller's flag cannot turn aisles on by itself; a disabled bootstrap feature
        // overrides it.
        showAisleLocations = config.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID
        ) && showAisleLocation
        // Title, price-change icon and image are bound here; price, inventory, tags and the rest
        // need their own calls.
        view?.showTitle(productViewModel.displayTitle)
        bindPriceChangeAlertIcon(productViewModel)
        bindImage()
    }

    private fun bindPriceChangeAlertIcon(productViewModel: ProductViewModel) {
        if (productViewModel.isPriceChanged) {
            view?.showPriceChangeAlertIcon()
        } else {
            view?.hidePriceChangeAlertIcon()
        }
    }

    override fun bindPrice(isFromCartFlow: Boolean, showPrice: Boolean) {
        // Hides the price and returns early, so no price view model is built.
        if (!showPrice) {
            view?.hidePrice()
            return
        }
        val productPriceViewModel = getProductPriceViewModel(isFromCartFlow)
        view?.bindPrice(productPriceViewModel)
    }

    private fun getProductPriceViewModel(isFromCartFlow: Boolean): ProductPriceViewModel {
        val priceModel = productViewModel.priceModel
        val productPriceViewModel = ProductPriceViewModel(priceModel)
        // The cart-flow flag travels inside the price view model rather than as a separate view
        // argument.
        productPriceViewModel.setIsFromCartFlow(isFromCartFlow)
        return productPriceViewModel
    }

    override fun bindProductInventory(
        addToList: Boolean,
        fromModifyOrder: Boolean,
        isFromCartFlow: Boolean,
        fromPastPurchaseFlow: Boolean,
        currentFulfillment: FulfillmentType?
    ) {
        // Raw container type from the flags; the type actually used for visibility is the
        // modality-adjusted one the inventory view model derives.
        val type = getInventoryType(addToList, fromModifyOrder)
        val shouldDisplayListInventory = shouldDisplayListInventory(fromPastPurchaseFlow, isFromCartFlow)
        val currentModality = getCurrentModalityType(currentFulfillment)
        // Carries the quantity, modality, fulfillment options and whether a subcom limit text
        // exists, so the inventory widget can pick its own container and limits.
        val productInventoryViewModel = ProductInventoryViewModel(
            type,
            productViewModel.productInventoryQuantity,
            currentModality,
            productViewModel.fulfillmentOptions,
            hasSubcomLimit()
        )

        bindProductInventory(productInventoryViewModel, shouldDisplayListInventory,
                fromPastPurchaseFlow)

        // Uses the same modality-adjusted type as the visibility check, so the list icon and
        // inventory widget agree on the container.
        bindListIcon(productInventoryViewModel.inventoryTypeBasedOnModality,
                shouldDisplayListInventory)
    }

    override fun bindTags() {
        // A non-null quantity tag shows its text and icon; otherwise the limit tag is hidden.
        if (hasQuantityLimit()) {
            view?.showQuantityLimitTag(
                productViewModel.quantityTag.text,
                productViewModel.quantityTag.icon
            )
        } else {
            view?.hideQuantityLimit()
        }
        // Both tags are hidden first, so a tag from an earlier bind does not stay visible when
        // this product has no matching tag.
        view?.hideCouponTag()
        view?.hideSavingsTag()
        if (hasCouponsAndDisplayTags()) {
            val couponAndDisplayTags = ArrayList<DisplayTag>()
            // Only tags whose pc flag is true are kept before they are routed by style.
            for (tag in productViewModel.couponAndDisplayTag) {
                if (tag.pc) {
                    couponAndDisplayTags.add(tag)
                }
            }
            for (tag in couponAndDisplayTags) {
                // GREEN goes to the coupon slot, PURPLE and BLUE both go to the savings slot, and
                // any other style is ignored.
                when (tag.style) {
                    DisplayTag.Style.GREEN -> view?.showCouponTag(tag.text)
                    DisplayTag.Style.PURPLE -> view?.showSavingsTag(tag.text)
                    DisplayTag.Style.BLUE -> view?.showSavingsTag(tag.text)
                    else -> {
                    }
                }
            }
        }
    }

    private fun hasCouponsAndDisplayTags(): Boolean {
        return productViewModel.couponAndDisplayTag != null
    }

    private fun hasQuantityLimit(): Boolean {
        return productViewModel.quantityTag != null
    }

    private fun hasSubcomLimit(): Boolean {
        val subcomLimitText = productViewModel.subcomLimitText
        // Null and empty text both mean no limit; this result feeds the inventory view model and
        // two pieces of the accessibility string.
        return !subcomLimitText.isNullOrEmpty()
    }

    private fun bindProductInventory(productInventoryViewModel: ProductInventoryViewModel,
                                     shouldDisplayListInventory: Boolean,
                                     fromPastPurchaseFlow: Boolean) {
        // Checked in order: a LIST container hides when list inventory is off; any non-LIST
        // container hides without a UPC; a CART reached from past purchases hides when there is no
        // sellable UPC. For example, CART from past purchases with a UPC but an empty sellable UPC
        // is hidden by the third branch.
        if (productInventoryViewModel.inventoryTypeBasedOnModality === InventoryType.LIST &&
                !shouldDisplayListInventory
        ) {
            hideProductInventory()
        } else if (productInventoryViewModel.inventoryTypeBasedOnModality !== InventoryType.LIST &&
                !productViewModel.hasUpc()
        ) {
            hideProductInventory()
        } else if (productInventoryViewModel.inventoryTypeBasedOnModality === InventoryType.CART &&
                fromPastPurchaseFlow && productViewModel.sellableUpc.isNullOrEmpty()
        ) {
            hideProductInventory()
        } else {
            view?.bindProductInventoryView(productInventoryViewModel)
        }
    }

    private fun hideProductInventory() {
        view?.hideProductInventoryView()
    }

    private fun shouldDisplaySellerInformation(): Boolean {
        // All four must hold: marketplace feature on, a non-empty seller name, a seller id other
        // than SELLER_ID, and a modality other than IN_STORE.
        return isMarketPlaceEnabled() &&
                !productViewModel.sellerName.isNullOrEmpty() &&
                productViewModel.sellerInfo.id != SELLER_ID &&
                productViewModel.modalityType !== ModalityType.IN_STORE
    }

    override fun bindRatingsAndReviews() {
        if (shouldShowRatingsAndReviews()) {
            view?.showRatingsAndReviews()
        } else {
            view?.hideRatingsAndReviews()
        }
    }

    override fun bindAvailabilityView(showFulfillmentAvailabilityMessage: Boolean) {
        if (showFulfillmentAvailabilityMessage) {
            // Fulfillment options and the in-store flag are passed as they are; the view decides
            // the wording.
            view?.bindAvailabilityView(
                productViewModel.fulfillmentOptions,
                productViewModel.isSoldInStore
            )
        } else {
            view?.hideAvailabilityView()
        }
    }

    private fun shouldShowRatingsAndReviews(): Boolean {
        return config.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_CARD_RATINGS_AND_REVIEWS)
    }

    private fun isMarketPlaceEnabled(): Boolean {
        return config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SELLER_INFO)
    }

    /**
     * Method responsible to display the list information for any container.
     *
     * @param inventoryType - Type of container to display the the list information from
     * @param shouldDisplayListInventory true if list inventory should be displayed
     */
    private fun bindListIcon(inventoryType: InventoryType,
                             shouldDisplayListInventory: Boolean) {
        // Stored in the field, not only used locally, so later increment announcements start from
        // the value shown on the icon.
        listQuantity = productViewModel.listQuantity
        if (shouldDisplayListIcon(inventoryType, shouldDisplayListInventory)) {
            if (productViewModel.isAddedToList) {
                // The second argument is true up to 999 and false above it, so 1000 passes false.
                view?.showListQuantityIcon(listQuantity, listQuantity <= MAX_CART_AND_LIST_ITEM_QUANTITY)
            } else {
                view?.showAddToListIcon()
            }
        } else {
            view?.hideListIcon()
        }
    }

    /**
     * Method responsible for checking if the list icon can be displayed in the product card. The
     * criteria that list icon should meet are above [InventoryType] is [InventoryType.CART] and
     * list inventory should be displayed
     *
     * @param inventoryType [InventoryType] to determine which container the quantity comes from
     * @param shouldDisplayListInventory true if list inventory should be displayed
     * @return true-display list icon and quantity <br></br>
     * false-hide list icon and quantity
     */
    private fun shouldDisplayListIcon(inventoryType: InventoryType,
                                      shouldDisplayListInventory: Boolean): Boolean {
        return inventoryType === InventoryType.CART && shouldDisplayListInventory
    }

    private fun getCurrentModalityType(fulfillmentType: FulfillmentType?): ModalityType {
        if (fulfillmentType != null) {
            // The fulfillment's string form is looked up as a modality; a value with no match
            // falls back to the product's own modality, as does a null fulfillment.
            val type = ModalityType.byValue(
                fulfillmentType.toString()
            )
            if (type != null) {
                return type
            }
        }
        return productViewModel.modalityType
    }

    private fun getInventoryType(addToList: Boolean, fromModifyOrder: Boolean): InventoryType {
        // Modify order takes precedence, so addToList and fromModifyOrder both true still give
        // ORDER.
        return if (fromModifyOrder) {
            InventoryType.ORDER
        } else if (addToList) {
            InventoryType.LIST
        } else {
            InventoryType.CART
        }
    }

    private fun shouldDisplayListInventory(fromPastPurchaseOrder: Boolean,
                                           isFromCartFlow: Boolean): Boolean {
        // Always false in the cart flow; outside it, true unless coming from past purchases, where
        // the product's isShowAddToList decides.
        return !isFromCartFlow && (!fromPastPurchaseOrder || productViewModel.isShowAddToList)
    }

    /**
     * Displays the read only quantity if the view model has one, otherwise the list or cart
     * quantity when no action listener is set and the quantity should be shown.
     */
    override fun bindReadOnlyQuantity(qtyLabel: String,
                                      addToList: Boolean,
                                      actionListener: ProductViewHolder.ItemActionListener?,
                                      showQuantity: Boolean) {
        // A read-only quantity always wins and ignores the listener and showQuantity flags.
        if (productViewModel.hasReadOnlyQuantity()) {
            view?.showAndSetQuantityText(qtyLabel, productViewModel.readOnlyQuantity)
        } else {
            var quantityToDisplay = productViewModel.listQuantity
            val cartQuantity = productViewModel.cartQuantity
            // Any action listener hides the quantity text, whatever showQuantity says.
            if (actionListener != null) {
                view?.hideQuantityText()
            } else {
                if (showQuantity) {
                    // List context shows the list quantity, otherwise cartQuantity; the
                    // accessibility string uses totalCartQuantity instead.
                    quantityToDisplay = if (addToList) quantityToDisplay else cartQuantity
                    view?.showAndSetQuantityText(qtyLabel, quantityToDisplay.toString())
                } else {
                    view?.hideQuantityText()
                }
            }
        }
    }

    @Suppress("ComplexCondition")
    override fun bindAccessibilityString(
        fromModifyOrder: Boolean,
        categoryFirst: Boolean,
        showProductCategory: Boolean,
        defaultCategoryName: String,
        showBanner: Boolean,
        showPrice: Boolean
    ) {
        val cartQuantity = productViewModel.totalCartQuantity
        val listQuantity = productViewModel.listQuantity
        val title = productViewModel.displayTitle
        val categoryName = productViewModel.getPrimaryCategoryName(defaultCategoryName)
        val aisleDescription = productViewModel.primaryAisleDescription
        val isAddedFromCircular = productViewModel.isAddedFromCircular
        val ACCESSIBILITY_CATEGORY_PREFIX = "Category, "
        val contentDescription = ", "
        // Each helper returns the empty string passed in when it has nothing to say, so missing
        // pieces become empty slots.
        val cartQuantityString = getCartQuantityAccessibilityString(cartQuantity, fromModifyOrder, "")
        val listQuantityString = getListQuantityAccessibilityString(listQuantity, "")
        val readOnlyQuantityString = getReadOnlyQuantityAccessibilityString(productViewModel, "")
        var priceString = ""
        // The price text comes from the view, so it is skipped with no view attached, when price
        // is hidden, or for circular items.
        if (showPrice && !isAddedFromCircular && view != null) {
            priceString = view!!.getPriceAccessibilityString()
        }
        var aisleCategoryDescription = getAisleLocationAccessibilityText(aisleDescription)
        val category = if (showProductCategory) ACCESSIBILITY_CATEGORY_PREFIX + categoryName + contentDescription else ""
        // The first slot holds the category when it goes first, otherwise the aisle location
        val aisleLocation = if (categoryFirst) category else aisleCategoryDescription
        // When category is not first, the second slot takes the category; when it is first, the
        // second slot keeps the aisle text. With both on and category first this reads "Category,
        // Dairy, " then "located in Aisle 5, ".
        if (!categoryFirst) {
            aisleCategoryDescription = category
        }
        val subcomBadge: CharSequence? = view?.getAccessibilityString()
        // Both the availability warning and the limit text depend on the same subcom limit check,
        // so they appear or vanish together.
        val availabilityMessage = if (hasSubcomLimit()) "In high demand and may be unavailable" else ""
        val featuredLabel = if (productViewModel.hasFeaturedLabel()) "Featured Product" else ""
        val flexExpirationString = if (hasSubcomLimit())
            productViewModel.subcomLimitText
        else
            ""
        var sellerInformationLabel = ""
        if (shouldDisplaySellerInformation()) {
            // Seller label from resources followed directly by the seller name.
            sellerInformationLabel = view?.itemView?.context?.getString(R.string.seller_label) +
                    productViewModel.sellerName
        }
        val reasonIfUnavailable = productViewModel.unavailableReasonMsg
        // Pieces are joined with ", " even when empty, so absent parts leave bare separators; the
        // list quantity is followed by ",  " with two spaces.
        view?.setCellContentDescription(
            title + contentDescription +
                    priceString + contentDescription +
                    availabilityMessage + contentDescription +
                    flexExpirationString + contentDescription +
                    aisleLocation + contentDescription +
                    aisleCategoryDescription + contentDescription +
                    sellerInformationLabel + contentDescription +
                    featuredLabel + contentDescription +
                    readOnlyQuantityString + contentDescription +
                    cartQuantityString + contentDescription +
                    listQuantityString + ",  " +
                    reasonIfUnavailable + contentDescription +
                    subcomBadge
        )
    }

    private fun bindImage() {
        if (productViewModel.isFuel) {
            view?.showFuelIcon()
        } else {
            view?.loadImage(productViewModel.primaryThumbnailUrl)
        }
    }

    private fun getAisleLocationAccessibilityText(
        aisleDescription: String
    ): String {
        // Empty unless aisle locations were enabled in the last bind, e.g. "located in Aisle 5, ".
        return if (showAisleLocations) "located in $aisleDescription, " else ""
    }

    private fun getListQuantityAccessibilityString(
        listQuantity: Int,
        accessibilityString: String
    ): String {
        // Zero or negative quantities return the fallback, so only positive counts are spoken,
        // e.g. 2 gives "2 items on your list".
        return if (listQuantity > 0) {
            "$listQuantity items on your list"
        } else {
            accessibilityString
        }
    }

    /**
     * Method that appends quantity string depending on whether read only quantity exists
     *
     * @param productViewModel the view model for the product
     * @param accessibilityString the string returned when there is no read only quantity
     * @return the accessibility string with the necessary read only quantity if it exists
     */
    private fun getReadOnlyQuantityAccessibilityString(
        productViewModel: ProductViewModel,
        accessibilityString: String
    ): String {
        var readOnlyQuantityString: String = accessibilityString
        if (productViewModel.hasReadOnlyQuantity()) {
            readOnlyQuantityString = "quantity " + productViewModel.readOnlyQuantity
        }
        return readOnlyQuantityString
    }

    private fun getCartQuantityAccessibilityString(
        cartQuantity: Int,
        fromModifyOrder: Boolean,
        cartQuantityAccessibility: String
    ): String {
        var accessibility: String = cartQuantityAccessibility
        // For 3 items, "3 items in your order." when modifying an order, otherwise "3 items in
        // your cart."; zero keeps the fallback.
        if (cartQuantity > 0) {
            accessibility = "$cartQuantity items in your " +
                    if (fromModifyOrder) "order." else "cart."
        }
        return accessibility
    }

    override fun announceListIncrement() {
        // Pre-increment stores and announces the new value, so a saved 2 announces 3 and the next
        // call announces 4.
        view?.announceListIncrement(++listQuantity)
    }

    override fun unBindClickListener() {
        // Only disables the click listener; the card's bound data stays as it is.
        view?.disableClickListener()
    }

    companion object {

        /**
         * Seller id for which seller information is never shown.
         */
        const val SELLER_ID = "KR000001"

        /**
         * Upper bound of the quantity range used for the list icon flag.
         */
        const val MAX_CART_AND_LIST_ITEM_QUANTITY = 999
    }
}
