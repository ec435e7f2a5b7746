package com.taltelin.mobile.feedbackfooter

import android.view.View
import com.taltelin.mobile.customerfeedback.view.AppFeedbackActivity

/**
 * The footer's app feedback entry: opens the app feedback screen.
 */
class AppFeedbackFooterListener : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        context.startActivity(AppFeedbackActivity.buildIntent(context))
    }
}
