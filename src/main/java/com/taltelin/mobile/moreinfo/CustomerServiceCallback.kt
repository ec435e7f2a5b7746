package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.View
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.util.app.TextViewHelper

/**
 * Opens the customer service form when a "Customer Service" link of an FAQ answer is tapped.
 */
class CustomerServiceCallback(private val context: Context) : TextViewHelper.LinkCallback {

    override fun onLinkClicked(view: View, linkText: String) {
        context.startActivity(CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context))
    }
}
