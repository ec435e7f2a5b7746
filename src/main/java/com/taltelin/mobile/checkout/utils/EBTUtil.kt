/*
 * Decides whether EBT payment can be offered for a modality. Four gates are checked in turn: the
 * feature flag, pickup-only modality, a store type that is present and not on a configured
 * blocklist, and finally whether the fulfillable basket holds EBT items. The cart lookup is a
 * suspend call and runs only after every cheaper check passes.
 */
package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

class EBTUtil @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val cartHelper: CartHelper,
) {

    @Suppress("ReturnCount")
    suspend fun isEBTEligible(modality: Modality): Boolean {
        val storeType = modality.storeDetails?.storeType

        // Returns false early when EBT v2 is off, when the modality is not pickup, or when the
        // store type is missing.
        if (!configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.CHECKOUT_EBT_V2
            ) || modality.modalityType != ModalityType.PICKUP || storeType == null) return false

        // Reads the blocklist as a pipe-separated value, for example "A|B" becomes ["A", "B"], and
        // compares each entry exactly with storeType.value.
        val unsupportedStoreTypes =
            configurationComponent.getBootstrapFeatureValue(
                BootstrapFeatureWrapper.BootstrapFeature.CHECKOUT_UNSUPPORTED_EBT_STORE_TYPES
            ).split("|")
        if (unsupportedStoreTypes.contains(storeType.value)) return false

        return cartHelper.hasEbtItems(
            modality,
            BasketType.FULFILLABLE,
            modality.modalityType
        )
    }
}
