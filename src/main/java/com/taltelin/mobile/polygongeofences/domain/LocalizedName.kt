/*
 * Wraps the English name taken from a LocalizedNameContract.
 */
package com.taltelin.mobile.polygongeofences.domain

import com.taltelin.mobile.polygongeofences.domain.contracts.LocalizedNameContract

data class LocalizedName(
    val en: String,
) {
    companion object {
        /**
         * A null contract yields null; otherwise only en is carried over.
         */
        fun fromContract(contract: LocalizedNameContract?): LocalizedName? {
            return contract?.let { LocalizedName(en = it.en) }
        }
    }
}
