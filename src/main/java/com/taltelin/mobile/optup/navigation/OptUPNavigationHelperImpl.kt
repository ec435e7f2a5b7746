/*
 * Routes the nutrition insight screens to other app screens. Each fragment-based method first
 * checks that the fragment is attached to an activity, builds the target screen's intent from that
 * activity and starts it for a result with its own request code. When no activity is attached, the
 * method only logs a warning and starts nothing. Deep links skip that check and go straight to
 * DeepLinkLauncher with the context the caller passes in.
 */
package com.taltelin.mobile.optup.navigation

import android.content.Context

import androidx.fragment.app.Fragment

import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.util.OptUPNavigationHelper
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

class OptUPNavigationHelperImpl @Inject constructor() : OptUPNavigationHelper {
    companion object {
        /**
         * The log tag is the fully qualified class name.
         */
        private val TAG = OptUPNavigationHelperImpl::class.java.name
    }
    override fun goToMyPurchasesFromNutritionInsight(fragment: Fragment) {
        // If activity is null, the let block is skipped and the elvis branch logs a warning
        // instead of starting anything.
        fragment.activity?.let {
            // Each route uses its own request code (3224, 3225, 3226), so results delivered back
            // to the fragment can be told apart by that code.
            fragment.startActivityForResult(
                MyPurchasesActivity.buildIntent(
                    it
                ),
                3224
            )
        } ?: Log.w(TAG, "goToMyPurchases called before Activity has been initialised")
    }

    override fun goToShopAllItemsFromNutritionInsight(fragment: Fragment) {
        fragment.activity?.let {
            fragment.startActivityForResult(
                FavoritesActivity.buildIntentWithBackNavigation(
                    it,
                    false
                ),
                3225
            )
        } ?: Log.w(TAG, "goToShopAllItems called before Activity has been initialised")
    }

    override fun launchDeepLink(context: Context, url: String) {
        // No attachment check is needed here because the caller supplies the context directly.
        DeepLinkLauncher.launch(context, url)
    }

    override fun goToCustomerServiceFromNutritionInsight(fragment: Fragment) {
        fragment.activity?.let {
            fragment.startActivityForResult(
                CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(
                    it
                ),
                3226
            )
        } ?: Log.w(TAG, "goToCustomerService called before Activity has been initialised")
    }
}
