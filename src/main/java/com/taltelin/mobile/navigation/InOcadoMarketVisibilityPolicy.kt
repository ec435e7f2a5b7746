package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Hides store-bound entries (pharmacy, pay, surveys, ...) from customers whose zip code lies in an
 * Ocado-only market, which has no stores; visible everywhere else.
 */
class InOcadoMarketVisibilityPolicy @Inject constructor(
    private val lafSelectors: LAFSelectors
) : VisibilityPolicy {

    override val visible: Boolean
        get() = !lafSelectors.inOcadoMarketOnly()
}
