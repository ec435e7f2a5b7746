/*
 * Turns a fixed table of drawer rows into NavigationMenu items for Dagger's set multibinding. Each
 * row names a destination by id, and Navigation resolves that id. Rows it cannot resolve are
 * dropped, and each resolved item is paired with the row's group, rank and title. Rows fall into
 * four groups and are ranked within each, and a rank may repeat: lists and cart share
 * LIST_CART_SIDE_NAV_RANK, and coupons and the savings center share 4.
 */
package com.taltelin.mobile.navigation

import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.navigation.NavigationItemsModule.Companion.LIST_CART_SIDE_NAV_RANK
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.ui.navigation.drawer.Group
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * The entries of the navigation drawer, each pointing at a [NavigationItemsModule] entry by its id,
 * with its group, rank and title. Whether an entry shows is its destination's visibility policy.
 */
@Module
class NavigationDrawerItemsModule {

    @Provides
    @ElementsIntoSet
    fun provideDrawerItems(navigation: Navigation): Set<NavigationMenu.Item> =
        ENTRIES.mapNotNullTo(mutableSetOf()) { entry ->
            navigation.itemById(entry.id)?.let {
                // Example: the row ("WEEKLY_AD", SHOP, 3, weekly_ad_title) resolves the item with
                // id WEEKLY_AD and yields an item in the shop group at rank 3 with that title.
                NavigationMenu.Item(it, entry.group, entry.rank, entry.title)
            }
        }

    /**
     * A table row that never leaves this module. Its id is matched exactly against Navigation's
     * ids, including mixed-case ones such as "TaltelinFresh" and "Nutrition Insights", and title
     * is a string resource id.
     */
    private class Entry(
        val id: String,
        val group: Group,
        val rank: Int,
        @StringRes val title: Int
    )

    /**
     * Private to the module, so only provideDrawerItems reads the groups and the table. Each Group
     * holds a number, a heading string resource and a key.
     */
    private companion object {
        /**
         * Group 0, keyed "shop": holds most rows, from lists and cart through gift cards.
         */
        val SHOP = Group(0, R.string.side_menu_group_shop, "shop")
        /**
         * Group 1, keyed "health": pharmacy, vaccine, clinic, nutrition and OptUp rows.
         */
        val HEALTH = Group(1, R.string.side_menu_group_health, "health")
        /**
         * Group 2, keyed "account": profile, purchases, rewards, card and payment rows.
         */
        val ACCOUNT = Group(2, R.string.side_menu_group_account, "account")
        /**
         * Group 3, keyed "more": stores, help, feedback, settings, about and privacy rows.
         */
        val MORE = Group(3, R.string.side_menu_group_more, "more")

        // Lists and cart, and coupons and the savings center, share a place: their policies show
        // one of each pair.
        val ENTRIES = listOf(
            Entry("SHOPPING_LIST", SHOP, LIST_CART_SIDE_NAV_RANK, R.string.side_menu_lists),
            Entry("CART", SHOP, LIST_CART_SIDE_NAV_RANK, R.string.side_menu_cart),
            Entry("HOME", SHOP, 1, R.string.app_shortcut_home_shortLabel),
            Entry("SHOP", SHOP, 2, R.string.shop_all),
            Entry("WEEKLY_AD", SHOP, 3, R.string.weekly_ad_title),
            Entry("COUPONS", SHOP, 4, R.string.coupons),
            Entry("SAVINGS_CENTER", SHOP, 4, R.string.coupons),
            Entry("YELLOW_TAG", SHOP, 5, R.string.sale_items_tab_title),
            Entry("TaltelinFresh", SHOP, 6, R.string.side_menu_order_ahead),
            Entry("SCAN_BAG_GO", SHOP, 7, R.string.in_store_quick_option_scan_bag_go),
            Entry("RECIPES", SHOP, 8, R.string.side_menu_recipes),
            Entry("DELI_BAKERY", SHOP, 9, R.string.map_section_bakery_deli),
            Entry("FLORAL", SHOP, 10, R.string.side_menu_floral),
            Entry("FRED_MEYER", SHOP, 11, R.string.side_menu_jewelers),
            Entry("DIRECT", SHOP, 12, R.string.side_menu_direct),
            Entry("BUY_MANAGE_GIFT_CARDS", SHOP, 13, R.string.side_menu_gift_cards),
            Entry("PHARMACY", HEALTH, 0, R.string.action_bar_pharmacy_home_screen),
            Entry("52", HEALTH, 1, R.string.side_menu_vaccine_appointments),
            Entry("COVID_SCHEDULER", HEALTH, 2, R.string.side_menu_covid_vaccines),
            Entry("LITTLE_CLINIC", HEALTH, 3, R.string.side_menu_clinic),
            Entry("Nutrition Insights", HEALTH, 4, R.string.side_menu_nutrition_insights),
            Entry("OPTUP", HEALTH, 5, R.string.score_meter_my_optup_score),
            Entry("MY_ACCOUNT", ACCOUNT, 0, R.string.action_bar_my_account_description),
            Entry("MY_PURCHASES", ACCOUNT, 1, R.string.my_purchases_link),
            Entry("REWARDS", ACCOUNT, 2, R.string.action_bar_loyalty_rewards_description),
            Entry("BANNER_CARD", ACCOUNT, 3, R.string.app_shortcut_mycard_shortLabel),
            Entry("TALTELIN_PAY", ACCOUNT, 4, R.string.side_menu_banner_taltelin_pay),
            Entry("PAYMENT_REWARDS_CARDS", ACCOUNT, 5, R.string.side_menu_payment_rewards_cards),
            Entry("MONEY_SERVICES", ACCOUNT, 6, R.string.side_menu_money_services),
            Entry("WIRELESS_AIRTIME", ACCOUNT, 7, R.string.side_menu_wireless_airtime),
            Entry("STORES", MORE, 0, R.string.store_list_title),
            Entry("MY_BRAND", MORE, 1, R.string.side_menu_family_of_stores),
            Entry("FAQS", MORE, 2, R.string.action_bar_help_description),
            Entry("CUSTOMER_SERVICE", MORE, 3, R.string.action_bar_customer_service_description),
            Entry("APP_FEEDBACK", MORE, 4, R.string.side_menu_app_feedback),
            Entry("RECEIPT_SURVEY", MORE, 5, R.string.side_menu_receipt_survey),
            Entry("BEST_CUSTOMER_CONNECT", MORE, 6, R.string.faq_topic_best_customer_connect),
            Entry("GOOGLE_ASSISTANT", MORE, 7, R.string.side_menu_voice_assistant),
            Entry("SETTINGS", MORE, 8, R.string.settings_title),
            Entry("ABOUT", MORE, 9, R.string.action_bar_about_description),
            Entry("DO_NOT_SELL_MY_INFO", MORE, 10, R.string.prominent_disclosure_personal_information_rights)
        )
    }
}
