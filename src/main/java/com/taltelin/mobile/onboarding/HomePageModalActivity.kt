/*
 * Hosts one full-screen onboarding fragment inside the container view, chosen by the class name
 * passed in the FRAGMENT_NAME intent extra.
 */
package com.taltelin.mobile.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.onboarding.features.location.LocationServicesDialogFragment
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment

/**
 * This is a simple Activity purely used to launch Full Screen Modals. Do not add code/features
 * here.
 */
@Deprecated("put new onboarding's in the onboarding module and give them they're on display logic")
class HomePageModalActivity : AppCompatActivity() {

    companion object {
        const val FRAGMENT_NAME = "fragment name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_page_modal_activity)

        // A missing extra becomes an empty string, which matches no case below and so throws.
        val fragmentName = intent.getStringExtra(FRAGMENT_NAME) ?: ""

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and replacing it would reset it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                when (fragmentName) {
                    // Callers must pass the fragment's fully qualified class name, as returned by
                    // Class.name.
                    SavingsCenterOnBoardingFragment::class.java.name -> SavingsCenterOnBoardingFragment.newInstance()
                    LocationServicesDialogFragment::class.java.name -> LocationServicesDialogFragment.create()
                    else -> throw IllegalStateException("Unknown Fragment Name Passed to HomePageModalActivity")
                }
            )
            commit()
        }
    }
}
