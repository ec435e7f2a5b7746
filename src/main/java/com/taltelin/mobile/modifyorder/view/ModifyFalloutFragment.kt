/*
 * Shows the unavailable items from an order modification and lets the shopper drop them and
 * continue. State comes from the activity-scoped ModifyOrderViewModel: the fragment observes
 * falloutState, then calls setupItemFallout. It switches the progress bar, error text and list to
 * match each state. The adapter is built once in onCreate and attached to each new view. Its
 * empty-list callback leaves the screen the same way as the proceed button.
 */
package com.taltelin.mobile.modifyorder.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyFalloutState
import com.taltelin.mobile.modifyorder.domain.popToStart
import com.taltelin.mobile.modifyorder.view.falloutadapter.ModifyFalloutAdapter
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

/**
 * Shows third-party fallout items for Instacart orders.
 */
class ModifyFalloutFragment : AbstractFragment(), ModifyFalloutAdapter.ItemFalloutInterface {

  private lateinit var adapter: ModifyFalloutAdapter

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Resolved lazily, so viewModelFactory must be injected before first access; the instance is
   * scoped to the activity, not this fragment.
   */
  private val viewModel by activityViewModels<ModifyOrderViewModel> { viewModelFactory }

  @Inject
  internal lateinit var configComponent: ConfigurationComponent

  @Inject
  internal lateinit var userManager: TaltelinUserManagerComponent

  override fun getLayoutId() =
      R.layout.modify_item_fallout_fragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val outOfStockString = getString(R.string.item_fallout_out_of_stock)
    // Built in onCreate rather than onViewCreated, so the same adapter and its items survive view
    // recreation while the fragment lives.
    adapter = ModifyFalloutAdapter(
      this@ModifyFalloutFragment,
      configComponent,
      userManager,
      outOfStockString
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<RecyclerView>(R.id.instacart_fallout_recycler)
      .adapter = adapter

    requireView().findViewById<RecyclerView>(R.id.instacart_fallout_recycler)
      .addItemDecoration(PaddedDividerItemDecoration(requireContext(), adapter))

    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so handleState's
    // requireView calls never run without a view.
    viewModel.falloutState.observe(viewLifecycleOwner, Observer { state ->
      handleState(state)
    })

    viewModel.setupItemFallout()

    requireView().findViewById<ModifyToolbar>(R.id.modify_fallout_toolbar)
      .setProceedClickListener {
        // The items are removed through the view model before navigation pops back to the start.
        viewModel.removeAndContinue()
        findNavController().popToStart()
      }
  }

  override fun onDestroyView() {
    // The adapter outlives the view, so it is detached here to let the old recycler and its view
    // be released.
    view?.findViewById<RecyclerView>(R.id.instacart_fallout_recycler)?.adapter = null
    super.onDestroyView()
  }

  private fun handleState(state: ModifyFalloutState) {
    // Each state shows at most one of the progress bar, error text or list; any state other than
    // these three hides all of them.
    requireView().findViewById<ProgressBar>(R.id.instacart_fallout_progress)
      .visibility =
      if (state is ModifyFalloutState.Loading) View.VISIBLE
      else View.GONE

    requireView().findViewById<TextView>(R.id.instacart_fallout_error)
      .visibility =
      if (state is ModifyFalloutState.Error) View.VISIBLE
      else View.GONE

    requireView().findViewById<RecyclerView>(R.id.instacart_fallout_recycler)
      .visibility =
      if (state !is ModifyFalloutState.ItemsRetrieved) View.GONE
      else View.VISIBLE

    if (state is ModifyFalloutState.ItemsRetrieved) {
      adapter.setUnavailableItems(
        items = state.items,
        modifyCartFallout = true
      )
    }
  }

  /**
   * Adapter callback for an empty list: it pops to the start like the proceed button, but without
   * calling removeAndContinue.
   */
  override fun onEmptyList() {
    findNavController().popToStart()
  }

  companion object {
    /**
     * Tag for the [ModifyFalloutFragment].
     */
    const val FRAGMENT_TAG: String = "third_party_fallout"
  }
}
