/*
 * Shows the cart items that turned out to be unavailable, letting the user find a replacement or
 * save each one to a list. The adapter is built once in onCreate, while the recycler wiring,
 * observer and viewModel.start() run on every onViewCreated. The view model's LiveData drives the
 * screen. Loading shows only the progress spinner, BackToCart reopens the cart and finishes this
 * activity, and ItemsRetrieved fills the adapter and the optional alert. Row button taps come back
 * through ItemFalloutInterface and go on to the view model.
 */
package com.taltelin.mobile.checkout.ui.itemfallout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.ui.TaltelinToast
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.newcart.ui.CartActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_item_fallout.view.*

/**
 * Shows unavailable items and allows user to take action to resolve the issue
 */
class ItemFalloutFragment : AbstractFragment(), ItemFalloutAdapter.ItemFalloutInterface {
    // The viewModels delegate reads this factory on the first access to viewModel, so it must be
    // injected before onViewCreated runs.
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ItemFalloutViewModel by viewModels { viewModelFactory }
    // Built in onCreate rather than with the view, so the same adapter and its rows survive a
    // destroyed and recreated view.
    private lateinit var adapter: ItemFalloutAdapter

    override fun getLayoutId(): Int = R.layout.fragment_item_fallout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ItemFalloutAdapter(this, taltelinContext)
        // RecyclerView rejects setHasStableIds once an adapter has observers, so this must run
        // before the adapter is attached.
        adapter.setHasStableIds(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // Runs each time the view is created, not only the first time.
        viewModel.start()

        requireView().instacart_fallout_recycler.layoutManager = LinearLayoutManager(context)
        requireView().instacart_fallout_recycler.adapter = adapter
        // The adapter is handed to the decoration along with the context.
        requireView().instacart_fallout_recycler.addItemDecoration(
            PaddedDividerItemDecoration(
                context,
                adapter
            )
        )
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onViewCreated, with no duplicate callbacks.
        viewModel.itemFalloutLiveData.observe(viewLifecycleOwner, Observer { handleItemFalloutData(it) })
    }

    private fun handleItemFalloutData(itemFalloutData: ItemFalloutViewModel.ItemFalloutData) {
        // Loading and BackToCart are compared by equality, while ItemsRetrieved is matched by type
        // because it carries data. Any other state changes nothing.
        if (itemFalloutData == ItemFalloutViewModel.ItemFalloutData.Loading) {
            requireView().instacart_fallout_recycler.visibility = View.GONE
            requireView().instacart_fallout_error.visibility = View.GONE
            requireView().item_fallout_alert_message.visibility = View.GONE
            requireView().instacart_fallout_progress.visibility = View.VISIBLE
        } else if (itemFalloutData == ItemFalloutViewModel.ItemFalloutData.BackToCart) {
            requireView().instacart_fallout_recycler.visibility = View.GONE
            requireView().instacart_fallout_error.visibility = View.GONE
            requireView().item_fallout_alert_message.visibility = View.GONE
            requireView().instacart_fallout_progress.visibility = View.VISIBLE
            // The local copy lets the compiler smart-cast activity to non-null inside the let
            // block.
            val activity = activity
            activity?.let {
                activity.startActivity(
                    CartActivity.buildIntent(
                        requireContext(),
                        ViewCartComponent.UnavailableItems,
                        viewModel.analyticPageName
                    )
                )
                // Finishing replaces this screen with the cart, so Back does not return here.
                activity.finish()
            }
        } else if (itemFalloutData is ItemFalloutViewModel.ItemFalloutData.ItemsRetrieved) {
            // Fields are written only when showAlert is set. A null header, message or url keeps
            // whatever that field showed before.
            if (itemFalloutData.alertMessage.showAlert) {
                itemFalloutData.alertMessage.header?.let {
                    requireView().item_fallout_alert_message.setMessageTitle(it)
                }
                itemFalloutData.alertMessage.message?.let {
                    requireView().item_fallout_alert_message.setMessageLabel(it)
                }
                itemFalloutData.alertMessage.url?.let {
                    requireView().item_fallout_alert_message.setMessageLink(it)
                }
            }
            // isShipOrder is passed through to each row, where it hides the action buttons.
            adapter.setUnavailableItems(itemFalloutData.unresolvedItemWrapperList, itemFalloutData.shipOrder)
            requireView().item_fallout_alert_message.visibility =
                if (itemFalloutData.alertMessage.showAlert) View.VISIBLE else View.GONE
            requireView().instacart_fallout_recycler.visibility = View.VISIBLE
            requireView().instacart_fallout_error.visibility = View.GONE
            requireView().instacart_fallout_progress.visibility = View.GONE
        }
    }

    override fun onFindNewItemPressed(cartItem: CartItem, adapterPos: Int, itemStatus: String) {
        viewModel.navigateToItemResolutionScreen(cartItem, adapterPos, itemStatus)
    }

    override fun onAddToListPressed(cartItem: CartItem, adapterPos: Int, itemStatus: String) {
        // The toast is skipped when the fragment is detached, but the shopping-list call below
        // still runs.
        activity?.let { activityForToast ->
            TaltelinToast(activityForToast).showWithCustomIcon(
                getString(R.string.item_fallout_added_to_list),
                R.drawable.ic_kb_nav_list
            )
        }
        viewModel.addItemToShoppingList(cartItem, adapterPos, itemStatus)
    }

    companion object {
        const val TAG = "ItemFalloutFragment"

        /**
         * Builds a new instance of [ItemFalloutFragment]
         *
         * @return a new instance of [ItemFalloutFragment]
         */
        fun buildItemFalloutFragment(): ItemFalloutFragment {
            // The bundle is empty, so the fragment reads no arguments.
            val fragment = ItemFalloutFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
