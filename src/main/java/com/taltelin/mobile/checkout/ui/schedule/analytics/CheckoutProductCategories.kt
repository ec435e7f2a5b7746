package com.taltelin.mobile.checkout.ui.schedule.analytics

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The ids of the product's categories, in the product's order, as the checkout analytics report
 * them; empty when the product has none.
 */
internal val EnrichedProduct.categoryIds: List<Int>
    get() = categoryList?.map { it.categoryId }.orEmpty()

/**
 * The names of the product's categories, in the same order as [categoryIds]; a category without
 * a name is reported as an empty string.
 */
internal val EnrichedProduct.categoryNames: List<String>
    get() = categoryList?.map { it.categoryName.orEmpty() }.orEmpty()
