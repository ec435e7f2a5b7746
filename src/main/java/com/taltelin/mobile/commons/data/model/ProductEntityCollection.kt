/*
 * Bundles the lists of product entities, one per category, into one read-only value so they can be
 * passed and compared together. Callers must supply basic details and div stores. Every other
 * category may be omitted and then holds an empty list.
 */
package com.taltelin.mobile.commons.data.model

import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity
import com.taltelin.mobile.commons.data.entity.ProductImageEntity
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity

/**
 * As a data class, two collections are equal only when every list matches element by element in
 * the same order, and copy can replace one category while keeping the rest. Nothing here checks
 * that the lists refer to the same products or that any list is non-empty.
 */
data class ProductEntityCollection(
  val productBasicDetails: List<ProductBasicDetailEntity>,
  val productDivStores: List<ProductDivStoreEntity>,
  val productImages: List<ProductImageEntity> = listOf(),
  val productCoupons: List<ProductCouponEntity> = listOf(),
  val productMonetizationDetails: List<ProductMonetizationDetailEntity> = listOf(),
  val productLocationDetails: List<ProductLocationEntity> = listOf(),
  val productFulfilmentDetails: List<ProductFulfilmentDetailsEntity> = listOf(),
  val productFulfillmentOptions: List<ProductFulfillmentOptionEntity> = listOf(),
  val productStoreAttributes: List<ProductStoreAttributesEntity> = listOf(),
  val productAvailabilityMessages: List<ProductAvailabilityMessageEntity> = listOf(),
  val productTaxonomies: List<ProductTaxonomyEntity> = listOf(),
  val productFamilyTrees: List<ProductFamilyTreeEntity> = listOf()
)
