package com.taltelin.mobile.store.domain.contracts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A store's scan-bag-go configuration as the store locator sends it.
 *
 * @property esbgOpen whether scan-bag-go can be used in the store now.
 * @property fuelPayEnabled whether the store's fuel center takes pay at the pump.
 * @property fuelPayEnabledNow whether pay at the pump can be used right now.
 * @property storeHasESBG whether the store offers scan-bag-go at all, open now or not.
 */
data class EsbgConfigurationContract(
    @Expose @SerializedName("esbgOpen") val esbgOpen: Boolean?,
    @Expose @SerializedName("fuelPayEnabled") val fuelPayEnabled: Boolean? = null,
    @Expose @SerializedName("fuelPayEnabledNow") val fuelPayEnabledNow: Boolean? = null,
    @Expose @SerializedName("storeHasESBG") val storeHasESBG: Boolean? = null
)
