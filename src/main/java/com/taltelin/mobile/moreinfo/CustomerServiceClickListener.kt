package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.View
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity

/**
 * Opens the customer service form when the view is tapped.
 */
class CustomerServiceClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(view: View?) {
        context.startActivity(CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context))
    }
}
