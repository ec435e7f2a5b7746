package com.taltelin.mobile.checkout.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Checkout choices kept between checkouts: the contact information given last, so the next
 * checkout starts with it. Cleared on sign-out.
 */
class CheckoutPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    private val gson = Gson()

    /**
     * The contact information saved by the last checkout, or null when there is none.
     */
    val existingCheckoutContactInformation: ContactInformation?
        get() = preferencesManager.getString(KEY_CONTACT_INFORMATION, null)?.let { json ->
            try {
                gson.fromJson(json, ContactInformation::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

    fun saveCheckoutContactInformation(contactInformation: ContactInformation) {
        preferencesManager.setString(KEY_CONTACT_INFORMATION, gson.toJson(contactInformation))
    }

    /**
     * Contact information to start from when no checkout saved any: the one kept in the app-wide
     * preferences of [taltelinContext], else an empty one for the customer to fill in.
     */
    fun getDefaultContactInformation(taltelinContext: TaltelinContext): ContactInformation =
        taltelinContext.preferencesManager.getString(KEY_CONTACT_INFORMATION, null)?.let { json ->
            try {
                gson.fromJson(json, ContactInformation::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        } ?: ContactInformation()

    companion object {
        private const val KEY_CONTACT_INFORMATION = "CheckoutPreferences_ContactInformation"

        /**
         * Removes everything checkout saved, e.g. when the customer signs out.
         */
        @JvmStatic
        fun removeCheckoutPreferences(preferencesManager: TaltelinPreferencesManager) {
            preferencesManager.remove(KEY_CONTACT_INFORMATION)
        }
    }
}
