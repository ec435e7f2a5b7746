package com.taltelin.mobile.feedbackfooter

import android.view.View
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity

/**
 * The footer's customer service entry: opens the customer service form.
 */
class CustomerServiceFooterListener : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        context.startActivity(CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context))
    }
}
