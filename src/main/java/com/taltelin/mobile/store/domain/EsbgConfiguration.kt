package com.taltelin.mobile.store.domain

import com.taltelin.mobile.store.domain.contracts.EsbgConfigurationContract

/**
 * A store's scan-bag-go configuration.
 *
 * @property isESBGOpen whether scan-bag-go can be used in the store now.
 */
data class EsbgConfiguration(
    val isESBGOpen: Boolean
) {
    companion object {
        /**
         * @return the configuration the store locator sent; a store that does not say it is open
         * counts as closed.
         */
        @JvmStatic
        fun fromContract(contract: EsbgConfigurationContract) = EsbgConfiguration(
            isESBGOpen = contract.esbgOpen ?: false
        )
    }
}
