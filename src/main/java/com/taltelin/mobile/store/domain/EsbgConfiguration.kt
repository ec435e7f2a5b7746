package com.taltelin.mobile.store.domain

import com.taltelin.mobile.store.domain.contracts.EsbgConfigurationContract

/**
 * A store's scan-bag-go configuration.
 *
 * @property isESBGOpen whether scan-bag-go can be used in the store now.
 * @property fuelPayEnabled whether the store's fuel center takes pay at the pump; null when the
 * store locator does not say.
 * @property fuelPayEnabledNow whether pay at the pump can be used right now (the fuel center is
 * open and online).
 * @property storeHasESBG whether the store offers scan-bag-go at all, as opposed to [isESBGOpen]
 * (usable now).
 */
data class EsbgConfiguration(
    val isESBGOpen: Boolean,
    val fuelPayEnabled: Boolean? = null,
    val fuelPayEnabledNow: Boolean = false,
    val storeHasESBG: Boolean = false
) {
    companion object {
        /**
         * @return the configuration the store locator sent; a store that does not say it is open
         * counts as closed.
         */
        @JvmStatic
        fun fromContract(contract: EsbgConfigurationContract) = EsbgConfiguration(
            isESBGOpen = contract.esbgOpen ?: false,
            fuelPayEnabled = contract.fuelPayEnabled,
            fuelPayEnabledNow = contract.fuelPayEnabledNow ?: false,
            storeHasESBG = contract.storeHasESBG ?: false
        )
    }
}
