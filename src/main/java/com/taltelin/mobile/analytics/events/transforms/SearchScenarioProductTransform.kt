package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/*
 * The product transforms in the argument form the search analytics use: the product passed as an
 * argument rather than as the receiver.
 */

/**
 * [enrichedProduct] as reported when it is viewed; see [EnrichedProduct.viewProductAnalyticProduct].
 */
fun viewProductAnalyticProduct(
    enrichedProduct: EnrichedProduct,
    isPromoPriceAvailable: Boolean,
    isFromMegaEvent: ProductMegaEvent,
    isRecipe: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    productPZN: String? = null
): ProductValueBuilder.ViewProductProduct =
    enrichedProduct.viewProductAnalyticProduct(
        isPromoPriceAvailable,
        isFromMegaEvent,
        isRecipe,
        itemReference,
        selectedCategory,
        productPZN
    )

/**
 * [enrichedProduct] as reported when it is added to the cart, moved from [fromModality] to
 * [toModality]; see [EnrichedProduct.addToCartAnalyticProduct].
 */
@Suppress("LongParameterList")
fun addToCartAnalyticProduct(
    enrichedProduct: EnrichedProduct,
    initialAdd: Boolean,
    isFromMegaEvent: ProductMegaEvent,
    fromModality: ModalityType,
    toModality: ModalityType,
    quantity: Int,
    isRecipe: ProductRecipe,
    selectedCategory: String? = null
): ProductValueBuilder.AddToCartProduct =
    enrichedProduct.addToCartAnalyticProduct(
        initialAdd,
        isFromMegaEvent,
        fromModality,
        toModality,
        quantity,
        isRecipe,
        selectedCategory = selectedCategory
    )

/**
 * [product]'s coupons as reported when it is added to the cart; see
 * [EnrichedProduct.addToCartCouponsFromProduct].
 */
fun addToCartCouponsFromProduct(product: EnrichedProduct): List<CouponValueBuilder.AddToCartCoupon>? =
    product.addToCartCouponsFromProduct()
