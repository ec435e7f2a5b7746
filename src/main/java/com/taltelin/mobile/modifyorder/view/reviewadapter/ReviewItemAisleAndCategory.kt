package com.taltelin.mobile.modifyorder.view.reviewadapter

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The aisle and category line a review row shows for the product ("aisle - category"), or just
 * the one that is known; null when neither is. Rows whose line differs are redrawn.
 */
internal val EnrichedProduct.aisleAndCategory: String?
    get() = listOfNotNull(
        primaryAisleDescription?.takeIf { it.isNotBlank() },
        primaryCategoryName?.takeIf { it.isNotBlank() }
    ).takeIf { it.isNotEmpty() }?.joinToString(" - ")
