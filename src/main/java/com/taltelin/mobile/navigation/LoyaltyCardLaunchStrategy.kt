/*
 * Builds the loyalty card screen's intent for IntentLaunchStrategy from the customer profile read
 * through TaltelinContext. When no intent results, the base class logs a warning and starts
 * nothing.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Shows the signed-in customer's loyalty card; nothing opens while the profile has no card number.
 */
class LoyaltyCardLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem,
    private val taltelinContext: TaltelinContext
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    /**
     * Null when there is no customer profile or the profile has no loyalty card number; otherwise
     * the card number is passed to the card screen's intent.
     */
    override fun buildIntent(): Intent? =
        CustomerProfileUtil.getCustomerProfile(taltelinContext)?.loyaltyCardNumber?.let { cardNumber ->
            BannerLoyaltyCardActivity.buildIntent(context, cardNumber)
        }
}
