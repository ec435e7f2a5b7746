package com.taltelin.mobile.thirdpartyintegration.walgreens.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityWalgreensWelcomeBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.fragments.SignInAndCreateAccountFragment
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Welcome screen for customers arriving from the Walgreens partnership link: a customer without
 * an account here signs in or creates one (the sign-in and create-account choice fills the
 * content container); a signed-in customer, or one who has just signed in, goes on to home.
 */
class WalgreensOnboardingActivity :
    ViewBindingActivity<ActivityWalgreensWelcomeBinding>(ActivityWalgreensWelcomeBinding::inflate) {

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored instance keeps the fragment it already shows.
        if (savedInstanceState == null && !userManagerComponent.isAuthenticated) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, SignInAndCreateAccountFragment())
                .commit()
        }
    }

    /**
     * Also runs when the sign-in or registration started from this screen comes back, so a
     * customer who is signed in by then continues to home.
     */
    override fun onResume() {
        super.onResume()
        if (userManagerComponent.isAuthenticated) {
            startActivity(HomeActivity.buildHomeActivityIntent(this))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * Intent builder of the `walgreens` deep link. The link's store, customer and campaign
         * ids are not needed to show the welcome; the customer picks a store here as usual.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = Intent(context, WalgreensOnboardingActivity::class.java)
    }
}
