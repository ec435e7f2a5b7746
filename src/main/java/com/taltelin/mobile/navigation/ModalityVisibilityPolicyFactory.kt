package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Makes the [VisibilityPolicy] that follows the customer's modality: visible while the chosen
 * modality has a cart. [InverseModalityVisibilityPolicyFactory] gives the opposite side, so that of
 * the cart and lists entries exactly one takes each place.
 */
class ModalityVisibilityPolicyFactory @Inject constructor(
    private val lafSelectors: LAFSelectors
) {

    /**
     * Visible while the active modality is cart enabled.
     */
    fun get(): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean
            get() = lafSelectors.isCartEnabled()
    }
}
