package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.R
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the help topic of Best Customer Connect, the surveys sent to shoppers after store visits.
 */
class BestCustomerConnectStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    override fun buildIntent(): Intent = FaqDetailFragmentActivity.buildFaqDetailIntent(
        context,
        context.getString(R.string.faq_topic_best_customer_connect),
        false
    )
}
