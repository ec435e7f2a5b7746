/*
 * Shows the pharmacy main menu. onCreate calls the view model's clearPharmacyCache, attaches the
 * menu fragment under a fixed tag unless one is already present, and sets the title. Back press
 * uses the base handling while the navigation drawer is open, and otherwise starts the home screen
 * and finishes.
 */
package com.taltelin.mobile.pharmacy.newhome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Activity for Pharmacy Main Menu, containing list of Pharmacy features.
 */
@ExperimentalCoroutinesApi
class PharmacyMenuActivity : BasePharmacyFragmentActivity() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so the factory is first read when onCreate uses the view model, and
     * the injected field must already be set by then.
     */
    private val viewModel by viewModels<PharmacyMenuViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.clearPharmacyCache()

        loadMenuFragment()

        setTitle(R.string.action_bar_pharmacy_home_screen)
    }

    private fun loadMenuFragment() {
        // After the activity is recreated, the fragment manager restores the tagged fragment
        // itself, so replacing it again would add a duplicate.
        if (supportFragmentManager.findFragmentByTag(ACTIVE_PHARMACY_MENU_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.content_container,
                    PharmacyMenuFragment.newInstance(),
                    ACTIVE_PHARMACY_MENU_FRAGMENT_TAG
                )
                commit()
            }
        }
    }

    override fun onBackPressed() {
        if (isNavigationDrawerOpen()) {
            super.onBackPressed()
        } else {
            startActivity(HomeActivity.buildHomeActivityIntent(this))
            // Finishing keeps this menu off the back stack beneath the home screen.
            finish()
        }
    }

    companion object {
        // a key to identify the fragment that is attached to Pharmacy Main Menu activity
        private const val ACTIVE_PHARMACY_MENU_FRAGMENT_TAG = "PharmacyMenuFragment"

        @JvmStatic
        fun buildPharmacyMenuActivity(context: Context) = Intent(context, PharmacyMenuActivity::class.java)
    }
}
