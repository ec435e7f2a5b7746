/*
 * Shows the FAQ topic list in a RecyclerView and sends each tap either to an in-app answer screen
 * through the hosting activity or to an external browser. The adapter is built once in onCreate
 * from the activity-scoped view model's topics and is attached to a new view in onViewCreated.
 * Taps come back through selectFaq because the fragment is the adapter's host. Topics with a null
 * or blank url go to the activity, which must implement FaqListFragmentHost, and the rest open
 * through an ACTION_VIEW intent.
 */
package com.taltelin.mobile.moreinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.domain.FaqListTopic
import javax.inject.Inject

class FaqListFragment : AbstractFragment(), FaqListAdapter.AdapterHost, TaltelinContextProvider {
  private lateinit var linearLayoutManager: LinearLayoutManager
  private lateinit var adapter: FaqListAdapter

  private var skipAnalytics = false

  /**
   * The host getter casts the activity to this interface, so an activity that does not implement
   * it throws ClassCastException on the first native topic tap.
   */
  interface FaqListFragmentHost {
    var lastFaqSelected: String
    fun processSelectedFaq(skipAnalytics: Boolean, position: Int)
  }

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The view model is shared with the activity, and the lazy delegate reads viewModelFactory on
   * first access in onCreate, so injection must finish before then.
   */
  private val viewModel: FaqViewModel by activityViewModels { viewModelFactory }
  private val host: FaqListFragmentHost
    get() = activity as FaqListFragmentHost

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The adapter lives as long as the fragment instance, so a recreated view reuses it and keeps
    // its state.
    adapter = FaqListAdapter(viewModel.topics.getTopics(), getTaltelinContext(), this)
    linearLayoutManager = LinearLayoutManager(context)
  }

  override fun getLayoutId(): Int {
    return R.layout.faq_list
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val list = requireView().findViewById<RecyclerView>(R.id.faqListView)
    // A LayoutManager cannot be attached to two RecyclerViews, so each new view gets a fresh one.
    linearLayoutManager = LinearLayoutManager(context)
    list.adapter = adapter
    list.layoutManager = linearLayoutManager
  }

  override fun updateActionBar() {
    requireActivity().setTitle(R.string.action_bar_help_description)
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so the adapter's click flag is true again whenever the list
    // returns to the foreground.
    adapter.setCanClickList(true)
  }

  override fun selectFaq(
    topic: FaqListTopic,
    position: Int
  ) {

    // The event is sent before branching, so it fires for native and web topics alike, with both
    // the resolved title text and its resource id.
    viewModel.sendFaqStartNavigateScenario(
      getString(topic.title),
      topic.url, position, topic.title
    )

    // A url of "   " counts as blank and takes the native path, like null.
    if (topic.url == null || topic.url.isBlank()) {
      // present native faq view
      host.lastFaqSelected = getString(topic.title)
      // lastFaqSelected is written first so the host can read the chosen title while processing
      // the selection.
      host.processSelectedFaq(false, position)
    } else {

      launchExternalLink(topic)
    }
  }

  private fun launchExternalLink(topic: FaqListTopic) {
    // present web-based faq via intent
    topic.url!!.let {
      val finalUrl = viewModel.getConfiguredUrl(it)
      val uri = Uri.parse(finalUrl)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      try {
        requireContext().startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        KdsSnackbar(
          viewLifecycleOwner,
          requireView().findViewById<RecyclerView>(R.id.faqListView),
          requireContext().getString(R.string.error_no_browser_client)
        ).noAction()
      }
    }
  }

  fun setSkipAnalytics(skipAnalytics: Boolean){
    this.skipAnalytics = skipAnalytics
  }

  /**
   * Exposes the base fragment's context to satisfy TaltelinContextProvider, and onCreate also
   * hands it to the adapter.
   */
  override fun getTaltelinContext(): TaltelinContext {
    return super.getTaltelinContext()
  }
}
