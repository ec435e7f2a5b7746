package com.taltelin.mobile.navigation

import com.taltelin.mobile.R
import com.taltelin.mobile.navigation.NavigationItemsModule.Companion.LIST_CART_BOTTOM_NAV_RANK
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The slots of the bottom navigation bar, each pointing at a [NavigationItemsModule] entry by its
 * id. Cart and lists share the last slot: the plain and the inverse modality policies let exactly
 * one of them take it.
 */
@Module
class BottomNavigationItemsModule {

    @Provides
    @IntoSet
    fun provideHome(): BottomNavigation.ProtoItem = BottomNavigation.ProtoItem(
        "HOME",
        HOME_RANK,
        R.drawable.kds_icons_person_home,
        R.string.app_shortcut_home_shortLabel
    )

    /**
     * Hidden during a Scan, Bag, Go session.
     */
    @Provides
    @IntoSet
    fun provideShop(visibilityPolicy: InverseSbgVisibilityPolicy): BottomNavigation.ProtoItem =
        BottomNavigation.ProtoItem(
            "SHOP",
            SHOP_RANK,
            R.drawable.kds_icons_groceries,
            R.string.shop_all,
            visibilityPolicy
        )

    @Provides
    @IntoSet
    fun provideWeeklyAd(): BottomNavigation.ProtoItem = BottomNavigation.ProtoItem(
        "WEEKLY_AD",
        WEEKLY_AD_RANK,
        R.drawable.ic_kb_nav_weekly_ad,
        R.string.weekly_ad_title
    )

    /**
     * Shown as the savings center entry is: while its bootstrap feature is on.
     */
    @Provides
    @IntoSet
    fun provideSavingsCenter(): BottomNavigation.ProtoItem = BottomNavigation.ProtoItem(
        "SAVINGS_CENTER",
        SAVINGS_CENTER_RANK,
        R.drawable.kds_icons_loaded_savings,
        R.string.coupons
    )

    @Provides
    @IntoSet
    fun provideCart(visibilityPolicyFactory: ModalityVisibilityPolicyFactory): BottomNavigation.ProtoItem =
        BottomNavigation.ProtoItem(
            "CART",
            LIST_CART_BOTTOM_NAV_RANK,
            R.drawable.kds_icons_cart,
            R.string.side_menu_cart,
            visibilityPolicyFactory.get()
        )

    @Provides
    @IntoSet
    fun provideLists(inverseVisibilityFactory: InverseModalityVisibilityPolicyFactory): BottomNavigation.ProtoItem =
        BottomNavigation.ProtoItem(
            "SHOPPING_LIST",
            LIST_CART_BOTTOM_NAV_RANK,
            R.drawable.kds_icons_shopping_list,
            R.string.side_menu_lists,
            inverseVisibilityFactory.get()
        )

    private companion object {
        const val HOME_RANK = 0
        const val SHOP_RANK = 1
        const val WEEKLY_AD_RANK = 2
        const val SAVINGS_CENTER_RANK = 3
    }
}
