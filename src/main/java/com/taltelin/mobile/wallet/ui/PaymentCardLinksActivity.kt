/*
 * Hosts the payment-card links fragment, titles the screen and shows the drawer icon in place of
 * the back button. On a fresh start it adds the fragment. After recreation it only restores the
 * title and icon, because the fragment manager restores the fragment itself.
 */
package com.taltelin.mobile.wallet.ui

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksFragment

/**
 * Activity hosting [PaymentCardLinksFragment].
 */
class PaymentCardLinksActivity : AbstractMenuFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) swapFragment() else updateLayout()
    }

    /**
     * Finishing before the default handling means one back press closes the screen.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    private fun updateLayout() {
        setTitle(R.string.side_menu_payment_rewards_cards)
        replaceBackButtonWithDrawerIcon()
    }

    private fun swapFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                PaymentCardLinksFragment.create()
            )
            .addToBackStack(null)
            .commit()
        updateLayout()
    }

    override fun getLayoutId() = R.layout.activity_payment_rewards_cards
}
