package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * How a search screen was opened: from which screen ([sourceView]), for which kind of results
 * ([pageType]), in which modality and fulfillment when the opening screen set them, and for a
 * modified order ([orderId]) or a category ([categoryId], [categoryName]).
 *
 * @param excludeMostRelevantCoupons whether the products are shown without their coupons
 * @param shouldForceModalitySelectionDialog whether the modality drawer is offered on the screen
 * @param updatedModalityType the modality a deep link or an update asked the results for
 */
data class SearchIntentArgs(
    val fulfillmentType: FulfillmentType? = null,
    val excludeMostRelevantCoupons: Boolean = false,
    val orderId: String? = null,
    var modality: Modality? = null,
    val shouldForceModalitySelectionDialog: Boolean = false,
    val pageType: SearchPageType = SearchPageType.DEEP_SEARCH,
    val sourceView: SourceView = SourceView.NONE,
    val updatedModalityType: ModalityType? = null,
    val categoryId: String? = null,
    val categoryName: String? = null
) {
    val searchPageType: SearchPageType
        get() = pageType

    val modalityType: ModalityType?
        get() = updatedModalityType

    val isModalityDrawerVisible: Boolean
        get() = shouldForceModalitySelectionDialog
}
