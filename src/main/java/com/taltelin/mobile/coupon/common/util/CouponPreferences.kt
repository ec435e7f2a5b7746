package com.taltelin.mobile.coupon.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import javax.inject.Inject

/**
 * The stored coupon settings the coupon lists read: filters, sorting and the outcome of the last
 * coupon refresh. Shares its keys with [LegacyCouponPreferences].
 */
class CouponPreferences @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * Whether redeemed coupons are shown in the coupon lists; off by default.
     */
    fun getRedeemedCouponsFilter(): Boolean =
        preferencesManager.getBoolean(KEY_REDEEMED_COUPONS_FILTER, false)

    fun setRedeemedCouponsFilter(showRedeemed: Boolean) =
        preferencesManager.setBoolean(KEY_REDEEMED_COUPONS_FILTER, showRedeemed)

    fun setAllCouponsSortPreference(sortOption: Int) =
        preferencesManager.setInteger(LegacyCouponPreferences.KEY_COUPON_SORT, sortOption)

    /**
     * Stores the chosen categories of all coupons; an empty list clears the category filter.
     */
    fun setAllCouponsFilterCategories(categories: List<String>) {
        if (categories.isEmpty()) {
            preferencesManager.remove(LegacyCouponPreferences.KEY_COUPON_FILTER_CATEGORIES)
        } else {
            preferencesManager.setString(
                LegacyCouponPreferences.KEY_COUPON_FILTER_CATEGORIES,
                Gson().toJson(hashMapOf(CATEGORY_FILTER_GROUP to ArrayList(categories)))
            )
        }
    }

    /**
     * Whether all coupons are narrowed to the ones for pickup and delivery; on until the customer
     * turns it off (and on again after signing out).
     */
    val allCouponsPickupAndDeliveryToggle: Boolean
        get() = preferencesManager.getBoolean(LegacyCouponPreferences.KEY_CLICKLIST_FILTER_TOGGLE, true)

    fun setAllCouponsPickupAndDeliveryToggle(enabled: Boolean) =
        preferencesManager.setBoolean(LegacyCouponPreferences.KEY_CLICKLIST_FILTER_TOGGLE, enabled)

    /** The sort option of all coupons (0, the default order, until the customer picks one). */
    val allCouponsSortPreference: Int
        get() = preferencesManager.getInteger(LegacyCouponPreferences.KEY_COUPON_SORT, 0)

    /** The sort option of the customer's coupons. */
    val myCouponsSortPreference: Int
        get() = preferencesManager.getInteger(LegacyCouponPreferences.KEY_COUPON_SORT_MY_COUPONS, 0)

    /**
     * The chosen filters of all coupons: per filter group, the ids chosen in it; empty without
     * filters.
     */
    val allCouponsFilters: List<List<String>>
        get() = readFilters(LegacyCouponPreferences.KEY_COUPON_FILTER_CATEGORIES)

    /** The chosen filters of the customer's coupons, as [allCouponsFilters]. */
    val myCouponsFilters: List<List<String>>
        get() = readFilters(LegacyCouponPreferences.KEY_COUPON_FILTER_CATEGORIES_MY_COUPONS)

    /** Whether the customer's coupons are narrowed to the ones for pickup and delivery. */
    val myCouponsPickupAndDeliveryToggle: Boolean
        get() = preferencesManager.getBoolean(LegacyCouponPreferences.KEY_CLICKLIST_FILTER_TOGGLE_MY_COUPONS, false)

    /**
     * The filter groups stored under [key] as JSON (group id to chosen ids), without the empty
     * ones.
     */
    private fun readFilters(key: String): List<List<String>> {
        val json = preferencesManager.getString(key, null) ?: return emptyList()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        val groups: Map<String, List<String>>? = Gson().fromJson(json, type)
        return groups.orEmpty().values.filter { it.isNotEmpty() }
    }

    /**
     * Whether the last load of the coupons from the coupon service failed.
     */
    val lastCouponRefreshFailed: Boolean
        get() = preferencesManager.getBoolean(CouponWebServiceAdapter.COUPON_ERROR, false)

    /**
     * When the coupons were last loaded, in epoch milliseconds, and for which store and customer
     * ([lastCouponRefreshKey]); 0 when never.
     */
    var lastCouponRefreshTime: Long
        get() = preferencesManager.getLong(KEY_LAST_REFRESH_TIME, 0L)
        set(value) = preferencesManager.setLong(KEY_LAST_REFRESH_TIME, value)

    var lastCouponRefreshKey: String?
        get() = preferencesManager.getString(KEY_LAST_REFRESH_KEY, null)
        set(value) = preferencesManager.setString(KEY_LAST_REFRESH_KEY, value)

    companion object {
        /** When and for whom the coupons were last loaded; removing them makes the next load run. */
        const val KEY_LAST_REFRESH_TIME = "couponLastRefreshTime"
        const val KEY_LAST_REFRESH_KEY = "couponLastRefreshKey"

        private const val KEY_REDEEMED_COUPONS_FILTER = "couponRedeemedCouponsFilter"

        /** Id of the category filter group. */
        private const val CATEGORY_FILTER_GROUP = "category"
    }
}
