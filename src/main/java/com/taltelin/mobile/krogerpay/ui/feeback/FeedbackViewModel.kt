package com.taltelin.mobile.krogerpay.ui.feeback

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder
import javax.inject.Inject

/**
 * The pay feedback survey: the address of the survey page for the screen the customer came from
 * and the answer they gave there.
 */
internal class FeedbackViewModel @Inject constructor(
    private val feedbackUrlBuilder: FeedbackUrlBuilder
) : ViewModel() {

    /**
     * The survey page for [referrer] (the screen that asked) with the customer's [feedback], sized
     * for a phone when [isFormFactorSmall], else for a tablet.
     */
    fun getFeedbackUrl(referrer: String, feedback: String?, isFormFactorSmall: Boolean): String =
        feedbackUrlBuilder
            .withReferrer(referrer)
            .withFeedback(feedback.orEmpty())
            .withIsFormFactorSmall(isFormFactorSmall)
            .build()
}
