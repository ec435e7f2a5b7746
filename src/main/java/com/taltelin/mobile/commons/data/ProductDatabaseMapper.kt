/*
 * Converts products between the in-memory EnrichedProduct model and the flat database entity rows,
 * in both directions. On the write side, toProductEntityCollection goes through the valid products
 * and splits each one into rows for separate tables. Some rows are keyed by UPC alone; others are
 * keyed by the productDivStoreId of a ProductDivStoreEntity built from the UPC and the div store.
 * On the read side, toEnrichedProduct rebuilds one product from a ProductDetail by chaining
 * private with* builders on a fresh EnrichedProduct. Prices, seller info, display tags,
 * availability messages and taxonomies each have paired to/from converters, and their positional
 * argument orders must stay in step.
 */
package com.taltelin.mobile.commons.data

import androidx.annotation.VisibleForTesting

import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.OnePPCAttributes
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductCommodityEntity
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity
import com.taltelin.mobile.commons.data.entity.ProductDepartmentEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity
import com.taltelin.mobile.commons.data.entity.ProductImageEntity
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity
import com.taltelin.mobile.commons.data.entity.ProductSubCommodityEntity
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.data.model.DisplayTagInformation
import com.taltelin.mobile.commons.data.model.ProductDetail
import com.taltelin.mobile.commons.data.model.ProductEntityCollection
import com.taltelin.mobile.commons.data.model.ProductPrice
import com.taltelin.mobile.commons.data.model.SellerInformation
import com.taltelin.mobile.commons.domains.AvailabilityMessage
import com.taltelin.mobile.commons.domains.AvailabilityMessageColor
import com.taltelin.mobile.commons.domains.AvailabilityMessageIcon
import com.taltelin.mobile.commons.domains.Category
import com.taltelin.mobile.commons.domains.Commodity
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.Department
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.commons.domains.OnePPCExceptions
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.commons.domains.ProductImage
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.commons.domains.SellerInfo
import com.taltelin.mobile.commons.domains.SubCommodity
import com.taltelin.mobile.commons.domains.Taxonomy
import com.taltelin.mobile.modality.ModalityType

import java.util.Date

/**
 * Skips products that fail productIsValid, but the third argument is index + 1 taken from the full
 * input list, so skipped products leave gaps: for [valid, invalid, valid] the rows get 1 and 3,
 * not 1 and 2.
 */
fun List<EnrichedProduct>.toYellowTagEntities(divStore: String): List<YellowTagEntity> {
    val yellowTagEntities = mutableListOf<YellowTagEntity>()
    forEachIndexed { index, product ->
        if (product.productIsValid()) {
            yellowTagEntities.add(YellowTagEntity(product.upc, divStore, index + 1))
        }
    }
    return yellowTagEntities
}

/**
 * Same validity filter as the yellow-tag mapping, but no position is stored, so the order of the
 * input list is not kept in the rows.
 */
fun List<EnrichedProduct>.toFavoritesEntities(divStore: String): List<FavoritesEntity> {
    val favoritesEntities = mutableListOf<FavoritesEntity>()
    forEach { product ->
        if (product.productIsValid()) {
            favoritesEntities.add(FavoritesEntity(product.upc, divStore))
        }
    }
    return favoritesEntities
}

/**
 * Each valid product adds exactly one basic-detail row, one div-store row and one store-attributes
 * row, plus zero or more rows to every other list; invalid products add nothing. Each list keeps
 * the order of the input list. feature is stamped on the monetization rows only.
 */
fun List<EnrichedProduct>.toProductEntityCollection(
    feature: String,
    isMonetizationEnabled: Boolean,
    divStore: String
): ProductEntityCollection {
    val productDivStores = mutableListOf<ProductDivStoreEntity>()
    val basicProductDetails = mutableListOf<ProductBasicDetailEntity>()
    val imageLists = mutableListOf<ProductImageEntity>()
    val couponDetails = mutableListOf<ProductCouponEntity>()
    val monetizationDetails = mutableListOf<ProductMonetizationDetailEntity>()
    val productLocations = mutableListOf<ProductLocationEntity>()
    val productFulfilmentDetails = mutableListOf<ProductFulfilmentDetailsEntity>()
    val productFulfillmentOptions = mutableListOf<ProductFulfillmentOptionEntity>()
    val productStoreAttributes = mutableListOf<ProductStoreAttributesEntity>()
    val productAvailabilityMessages = mutableListOf<ProductAvailabilityMessageEntity>()
    val productTaxonomies = mutableListOf<ProductTaxonomyEntity>()
    this.forEach {
        if (it.productIsValid()) {
            // Built before the child rows because its productDivStoreId keys the location,
            // fulfilment-detail, fulfillment-option, store-attribute and availability rows;
            // images, coupon, monetization and taxonomy rows use the bare UPC instead.
            val divStoreEntity = getProductDivStoreEntity(it.upc, divStore)
            val productUpc = it.upc
            basicProductDetails.add(it.toBasicProductEntity())
            productDivStores.add(divStoreEntity)
            val productImages = it.imageList.toProductImageEntities(productUpc)
            imageLists.addAll(productImages)
            // toCouponEntity can return null even when couponDetails is present, when the most
            // relevant coupon lacks an id or a short description; in that case no coupon row is
            // added.
            val productCouponDetails = it.couponDetails?.toCouponEntity(productUpc)
            productCouponDetails?.let { couponDetail ->
                couponDetails.add(couponDetail)
            }
            // When isMonetizationEnabled is false, the product's monetization details are dropped
            // rather than stored, so the read side will find no monetization for it.
            val productMonetizations = it.monetizationDetails
            productMonetizations?.let { monetization ->
                if (isMonetizationEnabled) {
                    monetizationDetails.add(monetization.toMonetizationEntity(productUpc, feature))
                }
            }
            // Location rows record their index in this list as position, so the original aisle
            // order can be recovered later.
            val productLocationsList = it.locationList?.toProductLocationEntities(divStoreEntity.productDivStoreId)
            productLocationsList?.let { locations ->
                productLocations.addAll(locations)
            }
            val productFulfilmentDetailsList = it.fulfillmentDetails?.toProductFulfillmentDetails(
                divStoreEntity.productDivStoreId
            )
            productFulfilmentDetailsList?.let { fulfilmentDetails ->
                productFulfilmentDetails.addAll(fulfilmentDetails)
            }
            val productFulfillmentList = it.fulfillmentOptions?.toProductFulfillmentEntity(
                divStoreEntity.productDivStoreId
            )
            productFulfillmentList?.let { fulfillment ->
                productFulfillmentOptions.addAll(fulfillment)
            }
            // Unlike the nullable lists above, store attributes and availability messages are read
            // without null checks; every valid product yields one attribute row and one
            // availability row per message, which may be none.
            val productStoreAttributesDetails = it.toStoreAttributesEntity(divStoreEntity.productDivStoreId)
            productStoreAttributes.add(productStoreAttributesDetails)
            val productAvailabilityMessagesDetails = it.toAvailabilityMessagesEntities(divStoreEntity.productDivStoreId)
            productAvailabilityMessages.addAll(productAvailabilityMessagesDetails)

            val productTaxonomy = it.taxonomies.toTaxonomyEntities(it.upc)
            productTaxonomies.addAll(productTaxonomy)
        }
    }
    return ProductEntityCollection(
        basicProductDetails,
        productDivStores,
        imageLists,
        couponDetails,
        monetizationDetails,
        productLocations,
        productFulfilmentDetails,
        productFulfillmentOptions,
        productStoreAttributes,
        productAvailabilityMessages,
        productTaxonomies
    )
}

/**
 * Pairs a UPC with the div store; the entity's productDivStoreId is the key shared by the child
 * rows of that product in that store.
 */
private fun getProductDivStoreEntity(productUpc: String, divStore: String) =
    ProductDivStoreEntity(productUpc, divStore)

/**
 * Converts every detail, with no validity filter, unlike the write direction.
 */
fun List<ProductDetail>.toEnrichedProducts(): List<EnrichedProduct> {
    return map { it.toEnrichedProduct() }
}

/**
 * Each with* call mutates and returns the same instance through apply, so the chain fills one
 * object. Basic details, images, coupon, monetization and taxonomies come from productInfo;
 * locations, fulfillment, store attributes and availability messages come from the
 * div-store-scoped fields of ProductDetail.
 */
fun ProductDetail.toEnrichedProduct(): EnrichedProduct {
    return EnrichedProduct()
        .withBasicDetails(productInfo.productBasicDetail)
        .withImageDetails(productInfo.productImages)
        .withCouponDetail(productInfo.couponDetails)
        .withMonetisationDetail(productInfo.monetization)
        .withLocationDetails(productLocations)
        .withFulfillmentOptions(fulfillmentOptions)
        .withFulfillmentDetails(fulfillmentDetails)
        .withStoreAttributes(storeAttributes)
        .withAvailabilityMessages(availabilityMessages)
        .withTaxonomies(productInfo.taxonomies)
}

/**
 * The stored row holds only one category, so categoryList is rebuilt as a single-element list.
 * soldBy is applied only when it is non-null; otherwise the product keeps its default pricing
 * method.
 */
private fun EnrichedProduct.withBasicDetails(
    productBasicDetail: ProductBasicDetailEntity
) = apply {
    upc = productBasicDetail.upc
    title = productBasicDetail.title
    isSellOnClickList = productBasicDetail.sellOnClickList
    countryOfOrigin = productBasicDetail.countryOfOrigin
    taxGroupCode = productBasicDetail.taxGroupCode
    unitSize = productBasicDetail.sizeUnit
    displaySize = productBasicDetail.sizeDisplay
    isBelowMinimumAdvertisedPrice = productBasicDetail.belowMinAdvPrice
    isAgeRestricted = productBasicDetail.ageRestricted
    setRequiresUnitSizing(productBasicDetail.requiresUnitSizing)
    setEbtFlag(productBasicDetail.ebtFlag)
    setProp65Flag(productBasicDetail.prop65)
    setAlcoholFlag(productBasicDetail.alcoholFlag)
    categoryList = listOf(
        Category(productBasicDetail.categoryId, productBasicDetail.categoryName)
    )
    productBasicDetail.soldBy?.let {
        setSoldBy(PricingMethod.fromString(it))
    }
    averageWeightPerUnit = productBasicDetail.averageWeightPerUnit
    hazardous = productBasicDetail.hazardous
    setHeatSensitive(productBasicDetail.heatSensitive)
    packageHeight = productBasicDetail.packageHeight
    packageWidth = productBasicDetail.packageWidth
    packageLength = productBasicDetail.packageLength
}

private fun EnrichedProduct.withImageDetails(
    productImageEntities: List<ProductImageEntity>
) = apply {
    imageList = productImageEntities.toProductImages()
}

/**
 * A null entity leaves couponDetails untouched, and couponsCount comes from the row itself rather
 * than from the coupon object.
 */
private fun EnrichedProduct.withCouponDetail(
    productCouponEntity: ProductCouponEntity?
) = apply {
    productCouponEntity?.let {
        couponDetails = CouponDetails().apply {
            mostRelevantCoupon = productCouponEntity.toMostRelevantCoupon()
            couponsCount = productCouponEntity.couponsCount
        }
    }
}

private fun EnrichedProduct.withFulfillmentDetails(
    fulfillmentDetailsEntity: List<ProductFulfilmentDetailsEntity>
) = apply {
    fulfillmentDetails = fulfillmentDetailsEntity.toFulfillmentDetail()
}

private fun EnrichedProduct.withMonetisationDetail(
    monetizationEntity: ProductMonetizationDetailEntity?
) = apply {
    // With no stored row, monetizationDetails keeps its default, so a product stored with
    // monetization disabled reads back without it.
    monetizationEntity?.let {
        monetizationDetails = MonetizationDetails(
            it.monetizationPayload,
            it.impressionId
        )
    }
}

private fun EnrichedProduct.withLocationDetails(
    productLocationEntities: List<ProductLocationEntity>?
) = apply {
    // A null or empty list leaves locationList at its default instead of replacing it with an
    // empty list; the fulfillment-options builder below follows the same rule.
    if (!productLocationEntities.isNullOrEmpty()) {
        locationList = productLocationEntities.toProductLocations()
    }
}

private fun EnrichedProduct.withFulfillmentOptions(
    fulfillmentOptionsEntity: List<ProductFulfillmentOptionEntity>?
) = apply {
    if (!fulfillmentOptionsEntity.isNullOrEmpty()) {
        // Each option row holds one string, so this reverses toProductFulfillmentEntity: for
        // example, two rows "A" and "B" give the list [A, B].
        fulfillmentOptions = fulfillmentOptionsEntity.map { it.fulfillment }
    }
}

private fun EnrichedProduct.withStoreAttributes(
    storeAttributes: ProductStoreAttributesEntity
) = apply {
    // The five 1PPC flags are copied in the same positional order in which toStoreAttributesEntity
    // writes them.
    onePPCExceptions = storeAttributes.onePPCAttributes.toOnePPCExceptions()
    isSoldInStore = storeAttributes.soldInStore
    isAvailableOnClickList = storeAttributes.isAvailableOnClickList
}

private fun EnrichedProduct.withAvailabilityMessages(
    availabilityMessageEntities: List<ProductAvailabilityMessageEntity>
) = apply {
    availabilityMessages = availabilityMessageEntities.toProductAvailabilityMessages()
}

private fun EnrichedProduct.withTaxonomies(
    taxonomyEntities: List<ProductTaxonomyEntity>
) = apply {
    taxonomies = taxonomyEntities.toProductTaxonomies()
}

private fun List<ProductImageEntity>.toProductImages(): List<ProductImage> {
    return map {
        // ProductImageEntity stores only the UPC and the two URLs, so the fourth argument is
        // always passed as 0 on read.
        ProductImage(it.imageUrl, it.thumbnailUrl, it.productUpc, 0)
    }
}

private fun ProductCouponEntity.toMostRelevantCoupon(): MostRelevantCoupon {
    // The third argument is fixed to false; toCouponEntity writes nothing for it, so its value
    // does not survive a save and load.
    return MostRelevantCoupon(
        this.couponId,
        this.shortDescription,
        false,
        this.isSpecialCoupon,
        this.filterTagDescription,
        this.title,
        this.requirementDescription,
        this.expirationDateWithoutTimestamp,
        this.isClickListCoupon,
        this.imageUrl,
        this.brandName,
        this.category,
        this.savings,
        this.requirementQuantity,
        this.redemptionsAllowed
    )
}

private fun List<ProductLocationEntity>.toProductLocations(): List<ProductLocation> {
    return map {
        ProductLocation(
            it.aisleNumber,
            it.aisleDescription,
            it.side,
            it.bayInAisle
        )
    }
}

private fun List<ProductFulfilmentDetailsEntity>.toFulfillmentDetail(): List<FulfillmentDetail> {
    return map {
        // ModalityType.byValue reverses the modalityType = type.value written on save. Null
        // prices, seller info and display tags stay null.
        FulfillmentDetail(
            ModalityType.byValue(it.modalityType),
            it.promoPrice?.toPrice(),
            it.regularPrice?.toPrice(),
            it.minOrderQuantity,
            it.maxOrderQuantity,
            it.inventoryLevelQuantity,
            it.inventoryLevelMessage,
            it.groupMaxQtyLimitText,
            it.offerText,
            it.displayTemplate,
            it.unavailableReasonMessage,
            it.sellerInformation?.toSellerInfo(),
            it.displayTagInformation?.toDisplayInfo()
        )
    }
}

/**
 * Copies id, name and offer id in the same order that toSellerInformation writes them.
 */
@VisibleForTesting
fun SellerInformation.toSellerInfo(): SellerInfo {
    return SellerInfo(sellerId, sellerName, offerId)
}

@VisibleForTesting
fun DisplayTagInformation.toDisplayInfo(): DisplayTag {
    return DisplayTag(
        this.text,
        DisplayTag.Style.valueOf(this.style),
        this.icon,
        this.pc,
        this.cc,
        this.pdp
    )
}

private fun OnePPCAttributes.toOnePPCExceptions(): OnePPCExceptions {
    return OnePPCExceptions(
        easFlag,
        wicFlag,
        restrictedSaleFlag,
        quantityRequiredFlag,
        healthSavingAccountFlag
    )
}

/**
 * Color and icon are read with valueOf, the reverse of the .name values that
 * toAvailabilityMessagesEntity stores. An unknown stored name throws IllegalArgumentException and
 * fails the whole conversion.
 */
private fun List<ProductAvailabilityMessageEntity>.toProductAvailabilityMessages():
    List<AvailabilityMessage> {
        return map {
            AvailabilityMessage(
                it.text,
                AvailabilityMessageColor.valueOf(it.color),
                AvailabilityMessageIcon.valueOf(it.icon)
            )
        }
    }

private fun List<ProductTaxonomyEntity>.toProductTaxonomies(): List<Taxonomy> {
    return map {
        // Rebuilds the three taxonomy levels from code/name pairs; the entity fields are read
        // without null checks.
        Taxonomy(
            Commodity(
                it.productCommodity.code,
                it.productCommodity.name
            ),
            Department(
                it.productDepartment.code,
                it.productDepartment.name
            ),
            SubCommodity(
                it.productSubCommodity.code,
                it.productSubCommodity.name
            )
        )
    }
}

/**
 * Writes one row per option string, all with the same productDivStoreId, so duplicate strings
 * become duplicate rows.
 */
private fun List<String>.toProductFulfillmentEntity(productDivStoreId: String):
    List<ProductFulfillmentOptionEntity> {
        return this.map {
            ProductFulfillmentOptionEntity(
                productDivStoreId = productDivStoreId,
                fulfillment = it
            )
        }
    }

/**
 * feature comes from the caller of toProductEntityCollection, not from the monetization details
 * themselves.
 */
private fun MonetizationDetails.toMonetizationEntity(
    productUpc: String,
    feature: String
): ProductMonetizationDetailEntity {
    return ProductMonetizationDetailEntity(
        productUpc = productUpc,
        monetizationPayload = this.monetizationPayload,
        feature = feature,
        impressionId = this.impressionId
    )
}

/**
 * Only the first category and the first image are stored. With no categories, the id becomes 1 and
 * the name null. With no images, both URLs become "", and a first image with null URLs is also
 * stored as "" through orEmpty.
 */
private fun EnrichedProduct.toBasicProductEntity(): ProductBasicDetailEntity {
    val (categoryId, categoryName) = this.categoryList.getCategoryData()
    val (thumbnailUrl, largeImageUrl) = this.imageList.getProductImageData()
    return ProductBasicDetailEntity(
        this.upc,
        this.title,
        this.isSellOnClickList,
        this.countryOfOrigin,
        this.soldByMethod.toValue(),
        this.requiresUnitSizing(),
        this.isBelowMinimumAdvertisedPrice,
        this.isAgeRestricted,
        this.isAlcohol,
        this.isEbtItem,
        this.isProp65,
        this.taxGroupCode,
        categoryName,
        categoryId,
        this.unitSize,
        this.displaySize,
        thumbnailUrl.orEmpty(),
        largeImageUrl.orEmpty(),
        this.averageWeightPerUnit,
        this.hazardous,
        this.isHeatSensitive,
        this.packageHeight,
        this.packageWidth,
        this.packageLength
    )
}

/**
 * Keeps only the two URLs; the other ProductImage fields are not stored and are rebuilt on read
 * with fixed values.
 */
private fun List<ProductImage>.toProductImageEntities(productUpc: String): List<ProductImageEntity> {
    return this.map {
        ProductImageEntity(
            productUpc = productUpc,
            imageUrl = it.imageUrl,
            thumbnailUrl = it.thumbnailUrl
        )
    }
}

/**
 * Flattens each Taxonomy into one row keyed by UPC; toProductTaxonomies on the read side reverses
 * it.
 */
private fun List<Taxonomy>.toTaxonomyEntities(productUpc: String): List<ProductTaxonomyEntity> {
    return this.map {
        ProductTaxonomyEntity(
            productUpc = productUpc,
            productCommodity = ProductCommodityEntity(
                it.commodity.code,
                it.commodity.name
            ),
            productDepartment = ProductDepartmentEntity(
                it.department.code,
                it.department.name
            ),
            productSubCommodity = ProductSubCommodityEntity(
                it.subCommodity.code,
                it.subCommodity.name
            )
        )
    }
}

/**
 * position is the 0-based index in the product's location list. sortValue is computed from the
 * number and description, with nulls treated as empty strings, so a missing value falls into the
 * "ZZZZ" case.
 */
private fun List<ProductLocation>.toProductLocationEntities(productDivStoreId: String): List<ProductLocationEntity> {
    return mapIndexed { index, productLocation ->
        ProductLocationEntity(
            productDivStoreId = productDivStoreId,
            aisleNumber = productLocation.aisleNumber,
            aisleDescription = productLocation.aisleDescription,
            side = productLocation.side,
            bayInAisle = productLocation.bayInAisle,
            sortValue = productLocation.aisleNumber.orEmpty().buildAisleSortValue(productLocation.aisleDescription.orEmpty()),
            position = index
        )
    }
}

/**
 * Reads the fields through FulfillmentDetail accessor methods rather than raw properties. Prices
 * go through Price.toPrice, the reverse of ProductPrice.toPrice used by toFulfillmentDetail.
 */
private fun List<FulfillmentDetail>.toProductFulfillmentDetails(productDivStoreId: String):
    List<ProductFulfilmentDetailsEntity> {
        return map {
            ProductFulfilmentDetailsEntity(
                productDivStoreId = productDivStoreId,
                modalityType = it.type.value,
                minOrderQuantity = it.getMinOrderQty(),
                maxOrderQuantity = it.getMaxOrderQty(),
                inventoryLevelQuantity = it.getInventoryLevel(),
                inventoryLevelMessage = it.getInventoryLevelMessage(),
                unavailableReasonMessage = it.getUnavailableReasonMessageText(),
                groupMaxQtyLimitText = it.getSubcomLimitText(),
                offerText = it.getOfferText(),
                displayTemplate = it.getDisplayTemplateText(),
                sellerInformation = it.sellerInfo?.toSellerInformation(),
                displayTagInformation = it.getQuantityTag()?.toDisplayTagInformation(),
                promoPrice = it.promo?.toPrice(),
                regularPrice = it.regular?.toPrice()
            )
        }
    }

private fun SellerInfo.toSellerInformation(): SellerInformation {
    return SellerInformation(id, name, offerId)
}

/**
 * style is stored as its toString text, which toDisplayInfo later parses back with valueOf.
 */
@VisibleForTesting
fun DisplayTag.toDisplayTagInformation(): DisplayTagInformation {
    return DisplayTagInformation(this.text, style.toString(), icon, pc, cc, pdp)
}

/**
 * expirationDate is stored as epoch milliseconds and turned into a Date here; null stays null. The
 * positional argument order here (price, unitPrice, displayPrice, pricePerUnitString) differs from
 * the order in the ProductPrice constructor below.
 */
private fun ProductPrice.toPrice(): Price {
    return Price(price, unitPrice, displayPrice, pricePerUnitString, expirationDate?.let { Date(it) })
}

private fun AvailabilityMessage.toAvailabilityMessagesEntity(productDivStoreId: String):
    ProductAvailabilityMessageEntity {
        return ProductAvailabilityMessageEntity(
            productDivStoreId = productDivStoreId,
            text = this.text,
            color = this.color.name,
            icon = this.icon.name
        )
    }

/**
 * Creates one attribute row per product and div store. The five flags are written in the same
 * order that toOnePPCExceptions reads them.
 */
private fun EnrichedProduct.toStoreAttributesEntity(productDivStoreId: String):
    ProductStoreAttributesEntity {
        return ProductStoreAttributesEntity(
            productDivStoreId,
            this.isSoldInStore,
            this.isAvailableOnClickList,
            OnePPCAttributes(
                this.onePPCExceptions.easFlag,
                this.onePPCExceptions.wicFlag,
                this.onePPCExceptions.restrictedSaleFlag,
                this.onePPCExceptions.quantityRequiredFlag,
                this.onePPCExceptions.healthSavingAccountFlag
            )
        )
    }

private fun EnrichedProduct.toAvailabilityMessagesEntities(productDivStoreId: String):
    List<ProductAvailabilityMessageEntity> {
        return this.availabilityMessages.map {
            it.toAvailabilityMessagesEntity(productDivStoreId)
        }
    }

// Single-digit aisle numbers are zero-padded; locations missing a number or description sort last.
private fun String.buildAisleSortValue(aisleDescription: String): String =
    if (this.isNotEmpty() && aisleDescription.isNotEmpty()) {
        // "5" with "Aisle 5" gives "Aisle 05", built from the number so that it sorts before
        // "Aisle 12". A multi-digit number such as "12" uses the description verbatim, so ordering
        // then depends on that text. Either field empty gives "ZZZZ", which compares after any
        // "Aisle ..." string.
        if (this.length == 1) {
            "Aisle 0$this"
        } else {
            aisleDescription
        }
    } else {
        "ZZZZ"
    }

private fun CouponDetails.toCouponEntity(productUpc: String): ProductCouponEntity? {
    // A coupon whose id or short description is null or empty is dropped, so the result is null
    // and no coupon row is written for the product.
    val mostRelevantCoupon = this.mostRelevantCoupon?.takeIf { it.id.isNullOrEmpty().not() && it.shortDescription.isNullOrEmpty().not() }
    return mostRelevantCoupon?.let {
        ProductCouponEntity(
            it.id,
            productUpc,
            it.shortDescription,
            it.isSpecialCoupon,
            it.filterTagDescription,
            it.title,
            it.requirementDescription,
            it.expirationDateWithoutTimestamp,
            this.couponsCount,
            it.isClickListCoupon,
            it.imageUrl,
            it.brandName,
            it.category,
            it.savings,
            it.requirementQuantity,
            it.redemptionsAllowed
        )
    }
}

/**
 * Takes only the first category. A null or empty list falls back to id 1 with a null name.
 */
private fun List<Category>?.getCategoryData(): Pair<Int, String?> {
    return this?.firstOrNull()?.let {
        Pair(it.categoryId, it.categoryName)
    } ?: Pair(1, null)
}

/**
 * Returns (thumbnail, large image) from the first image only. A null or empty list gives ("", ""),
 * while a present image may still yield null URLs, which the caller turns into "" with orEmpty.
 */
private fun List<ProductImage>?.getProductImageData(): Pair<String?, String?> {
    return this?.firstOrNull()?.let {
        Pair(it.thumbnailUrl, it.imageUrl)
    } ?: Pair("", "")
}

/**
 * Reverses ProductPrice.toPrice: the Date becomes epoch milliseconds through Date.time, and
 * arguments are in the ProductPrice order (price, displayPrice, pricePerUnitString, unitPrice).
 */
private fun Price.toPrice(): ProductPrice {
    return ProductPrice(
        this.price,
        this.displayPrice,
        this.pricePerUnitString,
        this.unitPrice,
        this.expirationDate?.time
    )
}
