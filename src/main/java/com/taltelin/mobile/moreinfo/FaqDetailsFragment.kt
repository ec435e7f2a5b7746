/*
 * Fills a container with the content of one FAQ topic, named by the title given to newInstance.
 * onViewCreated first asks FaqTopicFactory for a page of the topic's own and inflates it.
 * Otherwise it appends a question and answer TextView pair for each entry from the activity-scoped
 * FaqViewModel, with every string passed through BannerizeHelper using the injected banner.
 * updateActionBar shows the topic name as the activity title.
 */
package com.taltelin.mobile.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.banner.BannerizeHelper
import javax.inject.Inject

/**
 * One FAQ topic. Topics with a page of their own (see [FaqTopicFactory]) show it; the others list
 * their questions and answers ([FaqViewModel.questionsAndAnswers]), with the banner's names filled
 * into the texts.
 */
class FaqDetailsFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Activity-scoped, so it is shared with the other fragments of the hosting activity.
     */
    private val viewModel: FaqViewModel by activityViewModels { viewModelFactory }

    /**
     * The topic's title as shown, which names the topic.
     */
    private val topicName: String?
        get() = arguments?.getString(ARG_TOPIC)

    override fun getLayoutId(): Int = R.layout.faq_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.faq_details_container)
        // Clears whatever the container holds, so only this topic's content is shown.
        container.removeAllViews()
        val name = topicName
        // A null topic name skips the page lookup and goes to questionsAndAnswers(null).
        val pageTopic = name?.let { FaqTopicFactory.findTopic(requireContext(), it) }
        if (pageTopic != null) {
            container.addView(
                FaqTopicFactory.inflateFAQContentLayout(taltelinContext, banner, requireContext(), pageTopic)
            )
        } else {
            val inflater = LayoutInflater.from(requireContext())
            // Pairs are added in list order, each question above its answer, with medium text for
            // questions and small text for answers.
            viewModel.questionsAndAnswers(name).forEach { contents ->
                container.addView(
                    faqText(inflater, container, contents.question, android.R.style.TextAppearance_Medium)
                )
                container.addView(
                    faqText(inflater, container, contents.answer, android.R.style.TextAppearance_Small)
                )
            }
        }
    }

    private fun faqText(inflater: LayoutInflater, parent: LinearLayout, textRes: Int, appearance: Int): TextView =
        (inflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView).apply {
            setTextAppearance(appearance)
            text = BannerizeHelper.bannerize(getString(textRes), banner)
        }

    override fun updateActionBar() {
        // Without a topic argument, the title is left unchanged.
        topicName?.let { requireActivity().title = it }
    }

    companion object {
        private const val ARG_TOPIC = "ARG_TOPIC"

        /**
         * The topic titled [topic] (its title as shown).
         */
        fun newInstance(topic: String): FaqDetailsFragment = FaqDetailsFragment().apply {
            // The topic reaches the fragment only through this argument, which topicName reads
            // back.
            arguments = Bundle().apply { putString(ARG_TOPIC, topic) }
        }
    }
}
