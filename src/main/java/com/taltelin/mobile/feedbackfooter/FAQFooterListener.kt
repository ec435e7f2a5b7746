package com.taltelin.mobile.feedbackfooter

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ScrollView
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.moreinfo.FaqTopicFactory
import com.taltelin.mobile.util.log.Log

/**
 * The footer's FAQ entry: shows the questions and answers of the footer's FAQ topic (its title,
 * as the FAQ list names it) in a popover of [popoverWidth] x [popoverHeight] pixels (0 fits the
 * content) below the tapped view.
 */
class FAQFooterListener(
    private val taltelinContext: TaltelinContext,
    private val banner: TaltelinBanner,
    private var faqTopic: String?,
    private val popoverWidth: Int,
    private val popoverHeight: Int
) : View.OnClickListener {

    private var popover: PopupWindow? = null

    override fun onClick(view: View) {
        val context = view.context
        val topic = faqTopic?.let { FaqTopicFactory.findTopic(context, it) }
        if (topic == null) {
            Log.w(LOG_TAG, "No FAQ content for the topic \"$faqTopic\"")
            return
        }
        dismissPopover()
        val content = ScrollView(context).apply {
            addView(FaqTopicFactory.inflateFAQContentLayout(taltelinContext, banner, context, topic))
        }
        popover = PopupWindow(
            content,
            popoverWidth.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            popoverHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            showAsDropDown(view)
        }
    }

    /**
     * Closes the popover when it is shown.
     */
    fun dismissPopover() {
        popover?.dismiss()
        popover = null
    }

    /**
     * The topic shown from now on.
     */
    fun setFaqTopic(faqTopic: String?) {
        this.faqTopic = faqTopic
    }

    private companion object {
        const val LOG_TAG = "FAQFooterListener"
    }
}
