/*
 * Defines each in-store shortcut's icon and label as resource ids, and uses the label id again as
 * the option's analytics description. Entries are matched by identity, so buttons with a shared
 * icon stay distinct.
 */
package com.taltelin.mobile.instore.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * The shortcuts the in-store mode offers, each with the icon and name its button shows.
 */
enum class InStoreQuickOptionType(@DrawableRes val icon: Int, @StringRes val label: Int) {
    /**
     * Each entry passes its icon as a drawable id first, then its label as a string id.
     */
    Search(R.drawable.kds_icons_search, R.string.in_store_quick_option_search),
    Coupons(R.drawable.kds_icons_coupons, R.string.in_store_quick_option_coupons),
    TaltelinPay(R.drawable.ic_kb_nav_taltelin_pay, R.string.in_store_quick_option_pay),
    PriceCheck(R.drawable.kds_icons_barcode, R.string.in_store_quick_option_price_check),
    ShoppingList(R.drawable.ic_kb_nav_list, R.string.in_store_quick_option_shopping_list),
    PlusCard(R.drawable.kds_icons_wallet, R.string.in_store_quick_option_plus_card),
    ScanBagGo(R.drawable.kds_icons_cart, R.string.in_store_quick_option_scan_bag_go),
    ShopListByAisle(R.drawable.ic_kb_nav_location, R.string.in_store_quick_option_shop_list_by_aisle),
    FuelPoints(R.drawable.kds_icons_fuel_pump, R.string.in_store_quick_option_fuel_points),
    /**
     * Uses the same icon as Coupons, so only the label tells the two buttons apart.
     */
    ClippedCoupons(R.drawable.kds_icons_coupons, R.string.in_store_quick_option_clipped_coupons),
    YearToDateSavings(R.drawable.kds_icons_loaded_savings, R.string.in_store_quick_option_year_to_date_savings);

    /**
     * The string the option is described by in analytics: its button label.
     */
    @get:StringRes
    val optionDesc: Int
        get() = label
}
