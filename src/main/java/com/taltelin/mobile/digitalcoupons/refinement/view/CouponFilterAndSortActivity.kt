/*
 * Hosts the coupon filter and sort screen. onCreate inflates the layout and sets the toolbar up as
 * the action bar with an up arrow. On first creation only, it reads the page name and component
 * name extras that the two intent builders put in, records in LegacyCouponPreferences whether the
 * caller is the My Coupons clipped page, and attaches a CouponFilterAndSortActivityFragment built
 * from those extras. Leaving through the up arrow or back goes through onBackPressed, which plays
 * a slide-down transition.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.coupon.common.util.LegacyCouponPreferences
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.ui.R

/**
 * Coupons refinement container Activity
 */
class CouponFilterAndSortActivity : AbstractFragmentActivity() {

    /**
     * Must run after setContentView, since the toolbar is looked up in the inflated layout; the
     * home button then shows as an up arrow with the home icon hidden.
     */
    private fun setUpToolbar() {
        val toolBar: Toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolBar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.taltelin.mobile.R.layout.activity_coupon_filter_and_sort)

        setUpToolbar()

        // Null only on first creation; on recreation the fragment manager restores the fragment,
        // so this block does not add another one or rewrite the preference.
        if (null == savedInstanceState) {

            val pageName: String? = intent.getStringExtra(PAGE_NAME)
            val componentName: ComponentName? = intent.getParcelableExtra(COMPONENT_NAME)

            // The fragment reads this flag back through isFromMyCoupons to pick the clicklist
            // selection, onboarding and reset behaviour; buildIntentForMyCoupons leads to true,
            // buildIntentForAllCoupons to false.
            LegacyCouponPreferences.setFromMyCoupons(taltelinContext, pageName ==
                AnalyticsPageName.Coupons.MyCouponsClipped.value)

            // Both extras are force-unwrapped, so callers must set them, as both builders below
            // do.
            val fragment = CouponFilterAndSortActivityFragment.build(
                pageName!!,
                componentName!!
            )

            supportFragmentManager.beginTransaction().add(com.taltelin.mobile.R.id.content_container, fragment)
                .commit()
            FragmentHelper.replaceFragmentInActivity(
                this,
                fragment,
                CouponFilterAndSortActivityFragment.FRAGMENT_TAG
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in setUpToolbar; routing it through
        // onBackPressed gives it the same exit animation as the back key.
        if (item.itemId == android.R.id.home) {
            // respond to menu item selection
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Override the pending transition so the animation runs differently as it finishes
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // When super.onBackPressed finishes the activity, this slide-down pair replaces the
        // default exit animation.
        overridePendingTransition(com.taltelin.mobile.R.anim.slide_in_down, com.taltelin.mobile.R.anim.slide_out_down)
    }

    companion object {

        /**
         * Read back with getStringExtra and getParcelableExtra in onCreate; the fragment uses
         * equal string keys, but for its own arguments bundle.
         */
        const val PAGE_NAME = "PAGE_NAME"
        const val COMPONENT_NAME = "COMPONENT_NAME"

        /**
         * Builds an intent start this Activity for returning to the All Coupons screen
         */
        @JvmStatic
        fun buildIntentForAllCoupons(context: Context) =
            with(Intent(context, CouponFilterAndSortActivity::class.java)) {
                // onCreate compares this value with MyCouponsClipped, so this intent stores false
                // in LegacyCouponPreferences.
                putExtra(
                    PAGE_NAME,
                    AnalyticsPageName.Coupons.AllCoupons.value
                )
                // Stored as a parcelable, matching getParcelableExtra in onCreate.
                putExtra(
                    COMPONENT_NAME,
                    ComponentName.Coupons
                )
            }

        /**
         * Builds an intent to start this Activity for returning to the My Coupons screen
         */
        @JvmStatic
        fun buildIntentForMyCoupons(context: Context) =
            with(Intent(context, CouponFilterAndSortActivity::class.java)) {
                putExtra(
                    PAGE_NAME,
                    AnalyticsPageName.Coupons.MyCouponsClipped.value
                )
                putExtra(
                    COMPONENT_NAME,
                    ComponentName.MyCoupons
                )
            }
    }
}
