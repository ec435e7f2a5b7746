package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.View
import com.taltelin.mobile.mypurchases.MyPurchasesActivity

/**
 * Opens My Purchases (the order history) when a "my purchases" link of an FAQ answer is tapped.
 */
class LaunchOrderHistoryAction(private val context: Context) : View.OnClickListener {

    override fun onClick(view: View?) {
        context.startActivity(MyPurchasesActivity.buildIntent(context))
    }
}
