package com.taltelin.mobile.store.domain.contracts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A store's scan-bag-go configuration as the store locator sends it.
 *
 * @property esbgOpen whether scan-bag-go can be used in the store now.
 */
data class EsbgConfigurationContract(
    @Expose @SerializedName("esbgOpen") val esbgOpen: Boolean?
)
