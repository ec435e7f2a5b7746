/*
 * Builds the Recent Items carousel adapter model from the view model's current state.
 */
package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.model.RecentItemsState

/**
 * The flag is true for Empty, Failed or Success states and false for any other state.
 */
fun RecentItemsViewModel.getProductCarouselAdapterModel(): ProductCarouselAdapterModel<CartProduct> =
    ProductCarouselAdapterModel(
        displayEmptyStateMessage = (state.value is RecentItemsState.Empty ||
            state.value is RecentItemsState.Failed ||
            state.value is RecentItemsState.Success)
    )
