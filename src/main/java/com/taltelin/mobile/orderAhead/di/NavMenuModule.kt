/*
 * Puts the home screen's menu entries into a Dagger set of NavMenuItem, which
 * OrderAheadHomeFragment receives as navMenuItems. Each entry pairs a title string with the class
 * name of the fragment to open. It also gets a visibility from the factory for that entry's
 * feature toggle.
 */
package com.taltelin.mobile.orderAhead.di

import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.R
import com.taltelin.mobile.navigation.FeatureToggleVisibilityPolicyFactory
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The entries of the order-ahead home screen's menu, each offered while its feature toggle is on.
 */
@Module
class NavMenuModule {

    /**
     * The fragment is given by class name, so the home screen opens it through the navigator by
     * that string. The toggle passed in decides whether the entry is listed.
     */
    @Provides
    @IntoSet
    fun provideFreshDeals(visibilityFactory: FeatureToggleVisibilityPolicyFactory): NavMenuItem = NavMenuItem(
        R.string.order_ahead_menu_fresh_deals,
        FreshDealsFragment::class.java.name,
        visibilityFactory[FeatureToggle.FEATURE_TOGGLE_ORDER_AHEAD_FRESH_DEALS]
    )

    @Provides
    @IntoSet
    fun provideRecentOrders(visibilityFactory: FeatureToggleVisibilityPolicyFactory): NavMenuItem = NavMenuItem(
        R.string.order_ahead_menu_recent_orders,
        RecentOrdersFragment::class.java.name,
        visibilityFactory[FeatureToggle.FEATURE_TOGGLE_ORDER_AHEAD_RECENT_ORDERS]
    )
}
