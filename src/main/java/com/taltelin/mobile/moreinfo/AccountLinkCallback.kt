package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.View
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.util.app.TextViewHelper

/**
 * The account links of the coupons FAQ: "Create an account" opens the registration; the two
 * Shopper's Card links (link a card, create a new one) open the loyalty card screen, where a card
 * is linked or created.
 */
class AccountLinkCallback(private val context: Context) : TextViewHelper.LinkCallback {

    override fun onLinkClicked(view: View, linkText: String) {
        val intent = if (linkText == CREATE_ACCOUNT_TEXT) {
            RegistrationActivity.IntentBuilder(context).create()
        } else {
            BannerLoyaltyCardActivity.buildIntent(context, null)
        }
        context.startActivity(intent)
    }

    private companion object {
        const val CREATE_ACCOUNT_TEXT = "Create an account"
    }
}
