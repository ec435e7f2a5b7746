package com.taltelin.mobile.cart.ui.cart

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles

/**
 * Reads the checkout alert the bootstrap configures: a message shown before checkout, with an
 * optional link. The alert's bootstrap value is a JSON object, e.g.
 * `{"info": "Orders may be delayed", "url": "https://..."}`.
 */
object CheckoutAlertUtil {

    private data class CheckoutAlert(
        @SerializedName("info") val info: String?,
        @SerializedName("url") val url: String?
    )

    /**
     * @return whether the checkout alert is switched on.
     */
    @JvmStatic
    fun isCheckoutAlertToggleEnabled(taltelinContext: TaltelinContext): Boolean =
        toggles(taltelinContext)[Toggle.CheckoutAlert].enabled

    /**
     * @return the alert's message; empty when none is configured.
     */
    @JvmStatic
    fun getCheckoutAlertInfo(taltelinContext: TaltelinContext): String =
        checkoutAlert(taltelinContext)?.info.orEmpty()

    /**
     * @return the alert's link; empty when none is configured.
     */
    @JvmStatic
    fun getCheckoutAlertURL(taltelinContext: TaltelinContext): String =
        checkoutAlert(taltelinContext)?.url.orEmpty()

    private fun toggles(taltelinContext: TaltelinContext) =
        Toggles(taltelinContext.getComponent(ConfigurationComponent::class.java))

    private fun checkoutAlert(taltelinContext: TaltelinContext): CheckoutAlert? {
        val value = toggles(taltelinContext)[Toggle.CheckoutAlert].value
        if (value.isNullOrBlank()) return null
        return try {
            Gson().fromJson(value, CheckoutAlert::class.java)
        } catch (e: JsonSyntaxException) {
            // A value that is not the expected JSON counts as no alert.
            null
        }
    }
}
