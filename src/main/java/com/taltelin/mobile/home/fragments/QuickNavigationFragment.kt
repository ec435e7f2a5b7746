/*
 * Shows three home-screen shortcut tiles for coupons, sale items and weekly ads. Each tap records
 * a navigation analytics event and then starts the matching activity. Listeners are attached in
 * onViewCreated because they look the tiles up through requireView(). The injected telemeter must
 * be set before any tap, since every handler sends through it. Each tile passes its own fixed
 * index to the shared event builder.
 */
package com.taltelin.mobile.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

class QuickNavigationFragment : AbstractFragment() {

    @Inject
    internal lateinit var telemeter: Telemeter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        // The coupons tile acts only while a context is available: if context is null, neither the
        // event nor the navigation happens.
        requireView().findViewById<LinearLayout>(R.id.quick_nav_coupons).setSafeOnClickListener {
            this.context?.let {
                sendStartNavigateScenario(
                    ComponentName.Coupons,
                    ITEM_INDEX_NAV_COUPONS
                )
                startActivity(CouponActivity.build(it))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.quick_nav_sale_items).setSafeOnClickListener {
            sendStartNavigateScenario(
                ComponentName.SaleItems,
                ITEM_INDEX_NAV_SALE_ITEMS
            )
            startActivity(Intent(activity, YellowTagItemsActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.quick_nav_weekly_ads).setSafeOnClickListener {
            sendStartNavigateScenario(ComponentName.WeeklyAd, ITEM_INDEX_NAV_WEEKLY_ADS)
            startActivity(Intent(activity, WeeklyAdCircularsActivity::class.java))
        }
    }

    /**
     * Builds one StartNavigateScenario per tap, where only the component and index vary. Page,
     * usage context and the not-leaving-app flag are the same for all three tiles, so a weekly-ads
     * tap records WeeklyAd with index 3.
     */
    private fun sendStartNavigateScenario(componentName: ComponentName, itemIndex: Int) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = componentName,
                usageContext = UsageContext.Custom("browse special savings"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_quick_navigation

    /**
     * Fixed indexes reported in each tile's event: coupons 1, sale items 2, weekly ads 3.
     */
    companion object {
        private const val ITEM_INDEX_NAV_COUPONS = 1
        private const val ITEM_INDEX_NAV_SALE_ITEMS = 2
        private const val ITEM_INDEX_NAV_WEEKLY_ADS = 3
    }
}
