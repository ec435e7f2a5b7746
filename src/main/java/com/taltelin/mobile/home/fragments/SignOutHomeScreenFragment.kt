/*
 * Builds the signed-out home screen. It marks the store indicator as signed out and refreshes its
 * modality and action on each resume. On first creation it adds the child fragments that fill each
 * section of the layout. Children are added only when there is no saved state, because the child
 * fragment manager restores them itself after recreation, and adding them again would create
 * duplicates. lafSelectors must be injected before onResume and onActivityCreated, which both read
 * it.
 */
package com.taltelin.mobile.home.fragments

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.alerts.view.ImportantAlertFragment
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment
import com.taltelin.mobile.home.hero.HomeScreenHeroFragment
import com.taltelin.mobile.home.pharmacy.view.HomePharmacyFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.storeindicator.StoreIndicatorActionExecutor
import com.taltelin.mobile.storeindicator.StoreIndicatorView
import javax.inject.Inject

class SignOutHomeScreenFragment : AbstractFragment() {

    @Inject
    lateinit var lafSelectors: LAFSelectors

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been
     * restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Signed Out view
        requireView().findViewById<StoreIndicatorView>(R.id.store_indicator)
            .setAuthenticated(false)
    }

    /**
     * Runs on every resume, so the indicator shows the current modality type and customer display
     * string even if they changed while another screen was in front. A new action executor is set
     * each time.
     */
    override fun onResume() {
        super.onResume()

        // Sync with modality settings
        requireView().findViewById<StoreIndicatorView>(R.id.store_indicator).setModalityType(
            lafSelectors.activeModalityType(), lafSelectors.customerDisplayString()
        )

        requireView().findViewById<StoreIndicatorView>(R.id.store_indicator)
            .setStoreIndicatorAction(StoreIndicatorActionExecutor())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.important_message, ImportantAlertFragment())
            .add(R.id.viewpager_hero_images, HomeScreenHeroFragment.newInstance())
            .add(R.id.shop_your_favorite_fragment, ShopAllDepartmentFragment.newInstance())
            .add(R.id.browse_special_savings_fragment, QuickNavigationFragment())
            .add(R.id.signin_and_create_account_fragment, SignInAndCreateAccountFragment())
            .add(R.id.shop_your_way_fragment, ShopYourWayFragment())
            .apply {
                // The pharmacy module is disabled for Ocado Market only LAF users
                if (!lafSelectors.inOcadoMarketOnly()) {
                    // The pharmacy section is added only when the selector returns false;
                    // otherwise its container stays empty.
                    add(R.id.pharmacy_fragment, HomePharmacyFragment.newInstance())
                }
            }
            .commit()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sign_out_home_screen

    /**
     * build() returns a new instance with no arguments, and TAG gives a constant name for this
     * fragment.
     */
    companion object {
        const val TAG = "SignOutHomeScreenFragment"
        fun build() = SignOutHomeScreenFragment()
    }
}
