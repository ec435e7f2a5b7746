package com.taltelin.mobile.coupon.common.util

import com.taltelin.mobile.context.TaltelinContext

/**
 * The coupon list settings the filter and sort screen keeps, one set for all coupons and one for
 * the customer's own coupons ("my coupons").
 *
 * Filter categories are stored as the JSON of a map from filter group id to the chosen sub group
 * names.
 */
object LegacyCouponPreferences {

    /** Sort option (index into the coupon sort options) of all coupons. */
    const val KEY_COUPON_SORT = "couponSort"
    const val KEY_COUPON_SORT_MY_COUPONS = "couponSortMyCoupons"
    const val KEY_COUPON_FILTER_CATEGORIES = "couponFilterCategories"
    const val KEY_COUPON_FILTER_CATEGORIES_MY_COUPONS = "couponFilterCategoriesMyCoupons"

    /** Whether only coupons for pickup and delivery are shown. */
    const val KEY_CLICKLIST_FILTER_TOGGLE = "couponClickListFilterToggle"
    const val KEY_CLICKLIST_FILTER_TOGGLE_MY_COUPONS = "couponClickListFilterToggleMyCoupons"

    /** Whether the filter and sort screen was opened from "my coupons". */
    const val KEY_FROM_MY_COUPONS = "couponFilterFromMyCoupons"

    @JvmStatic
    fun getCouponSortPreference(context: TaltelinContext): Int =
        context.preferencesManager.getInteger(KEY_COUPON_SORT, 0)

    @JvmStatic
    fun setSortPreference(context: TaltelinContext, sortOption: Int) =
        context.preferencesManager.setInteger(KEY_COUPON_SORT, sortOption)

    @JvmStatic
    fun getCouponSortPreferenceForMyCoupons(context: TaltelinContext): Int =
        context.preferencesManager.getInteger(KEY_COUPON_SORT_MY_COUPONS, 0)

    @JvmStatic
    fun setSortPreferenceForMyCoupons(context: TaltelinContext, sortOption: Int) =
        context.preferencesManager.setInteger(KEY_COUPON_SORT_MY_COUPONS, sortOption)

    @JvmStatic
    fun getPreferenceCouponFilterCategories(context: TaltelinContext): String? =
        context.preferencesManager.getString(KEY_COUPON_FILTER_CATEGORIES, null)

    @JvmStatic
    fun setPreferenceCouponFilterCategories(context: TaltelinContext, categoriesJson: String?) =
        context.preferencesManager.setString(KEY_COUPON_FILTER_CATEGORIES, categoriesJson)

    @JvmStatic
    fun getPreferenceMyCouponsFilterCategories(context: TaltelinContext): String? =
        context.preferencesManager.getString(KEY_COUPON_FILTER_CATEGORIES_MY_COUPONS, null)

    @JvmStatic
    fun setPreferenceMyCouponsFilterCategories(context: TaltelinContext, categoriesJson: String?) =
        context.preferencesManager.setString(KEY_COUPON_FILTER_CATEGORIES_MY_COUPONS, categoriesJson)

    /** On until the customer turns it off, as [CouponPreferences] reads it for all coupons. */
    @JvmStatic
    fun isClickListFilterToggleEnabled(context: TaltelinContext): Boolean =
        context.preferencesManager.getBoolean(KEY_CLICKLIST_FILTER_TOGGLE, true)

    @JvmStatic
    fun saveClickListFilterToggle(context: TaltelinContext, enabled: Boolean) =
        context.preferencesManager.setBoolean(KEY_CLICKLIST_FILTER_TOGGLE, enabled)

    @JvmStatic
    fun isClickListFilterToggleEnabledForMyCoupons(context: TaltelinContext): Boolean =
        context.preferencesManager.getBoolean(KEY_CLICKLIST_FILTER_TOGGLE_MY_COUPONS, false)

    @JvmStatic
    fun saveClickListFilterToggleForMyCoupons(context: TaltelinContext, enabled: Boolean) =
        context.preferencesManager.setBoolean(KEY_CLICKLIST_FILTER_TOGGLE_MY_COUPONS, enabled)

    @JvmStatic
    fun isFromMyCoupons(context: TaltelinContext): Boolean =
        context.preferencesManager.getBoolean(KEY_FROM_MY_COUPONS, false)

    @JvmStatic
    fun setFromMyCoupons(context: TaltelinContext, fromMyCoupons: Boolean) =
        context.preferencesManager.setBoolean(KEY_FROM_MY_COUPONS, fromMyCoupons)
}
