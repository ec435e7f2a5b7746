/*
 * Keeps order-ahead values in a private preferences file. Each save goes through the androidx edit
 * helper, which applies asynchronously by default. clearPref wipes the whole file.
 */
package com.taltelin.mobile.orderAhead.provider

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import javax.inject.Inject

/**
 * What order ahead keeps between sessions: the last orders placed, their store and the customer
 * who placed them.
 */
class OrderAheadPreferenceManager @Inject constructor(
    context: Context,
    private val gson: Gson
) {
    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    fun saveLastOrderIds(orderIds: List<String>) {
        // The ids are saved as a set, so duplicates collapse and order is not kept: ["a", "b",
        // "a"] comes back as two ids, in any order.
        preferences.edit { putStringSet(KEY_LAST_ORDER_IDS, orderIds.toSet()) }
    }

    /**
     * Never null: with nothing saved it returns an empty list.
     */
    fun getLastOrderIds(): List<String> =
        preferences.getStringSet(KEY_LAST_ORDER_IDS, null)?.toList().orEmpty()

    fun saveLastStoreNumber(storeNumber: String) {
        preferences.edit { putString(KEY_LAST_STORE_NUMBER, storeNumber) }
    }

    /**
     * Null until a store number has been saved.
     */
    fun getLastStoreNumber(): String? = preferences.getString(KEY_LAST_STORE_NUMBER, null)

    fun saveLastCustomer(customerModel: CustomerModel) {
        preferences.edit { putString(KEY_LAST_CUSTOMER, gson.toJson(customerModel)) }
    }

    /**
     * The customer of the last order; null when none was saved or the saved one can't be read.
     */
    fun getLastCustomer(): CustomerModel? =
        preferences.getString(KEY_LAST_CUSTOMER, null)?.let { json ->
            try {
                gson.fromJson(json, CustomerModel::class.java)
            } catch (e: JsonParseException) {
                // Gson syntax errors subclass JsonParseException, so malformed JSON reads as no
                // customer instead of throwing.
                null
            }
        }

    fun clearPref() {
        preferences.edit { clear() }
    }

    companion object {
        private const val PREFERENCES_FILE = "order_ahead_preferences"
        private const val KEY_LAST_ORDER_IDS = "last_order_ids"
        private const val KEY_LAST_STORE_NUMBER = "last_store_number"
        private const val KEY_LAST_CUSTOMER = "last_customer"
    }
}
