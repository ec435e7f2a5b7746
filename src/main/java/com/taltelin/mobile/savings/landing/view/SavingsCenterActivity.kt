package com.taltelin.mobile.savings.landing.view

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity

/**
 * The savings center: the customer's savings, coupons, cash back and weekly ad in one place
 * ([SavingsCenterFragment]).
 */
class SavingsCenterActivity : AbstractMenuFragmentActivity() {

    override fun getLayoutId(): Int = R.layout.savings_center_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is restored with the activity; it is added only on the first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.savings_center_container, SavingsCenterFragment.build(), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    private companion object {
        const val NAVIGATION_ID = "SAVINGS_CENTER"
        const val FRAGMENT_TAG = "SavingsCenterFragment"
    }
}
