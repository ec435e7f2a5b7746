/*
 * Loads a product list from a subclass-supplied LiveData and shows it in a RecyclerView. It
 * forwards quantity changes and product-detail taps to a ModifyOrderViewModel shared with the
 * hosting activity. Items are requested in onCreate. The observer is attached in onResume and
 * removed in onPause, so the latest state is delivered again on each resume. Success builds a new
 * adapter and Failure shows the error layout. The refresh button on that layout runs retrieveItems
 * again, and the result comes back through the same observer.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.cart.repository.toCartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyAddItemsNetworkState
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base fragment for adding items to an order that is being modified.
 */
abstract class AddToModifyBaseFragment : BaseFragment(
    R.layout.fragment_modify_add_items
) {

    companion object {
        /**
         * Request code passed to startActivityForResult when the product detail screen is opened
         * from showItemDetails.
         */
        private const val PDP_ACTIVITY_REQUEST_CODE = 2
    }

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so every fragment in the same activity gets this instance; vmFactory
     * must be injected before the first access.
     */
    protected val viewModel by activityViewModels<ModifyOrderViewModel> { vmFactory }

    @Inject
    lateinit var configComponent: ConfigurationComponent

    @Inject
    lateinit var analytics: ModifyOrderScenarios

    private lateinit var adapter: AddToModifyAdapter

    abstract fun showEmptyState()
    abstract val categoryName: String
    abstract val componentName: ComponentName
    abstract val addToCartComponentName: AddToCartComponentName
    abstract fun getViewProductComponent(index: Int): ViewProductComponent
    /**
     * Only Success and Failure states are acted on by the observer; any other state is ignored.
     */
    abstract val dataSource: LiveData<ModifyAddItemsNetworkState>
    /**
     * The returned Job is ignored by both callers in this class.
     */
    abstract fun retrieveItems(): Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; the result is only handled once setupObservers attaches in
        // onResume.
        retrieveItems()
    }

    override fun onResume() {
        super.onResume()

        // LiveData hands the current value to a new observer, so each resume rebuilds the adapter
        // from the latest state.
        setupObservers()
        // Runs on every resume, after the observer has been attached.
        viewModel.fetchCartItems()
    }

    fun setupObservers() {
        dataSource.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                is ModifyAddItemsNetworkState.Success -> {
                    handleItems(state.items)
                }
                is ModifyAddItemsNetworkState.Failure -> {
                    showNetworkError()
                }
                else -> Unit
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the observers here pairs with adding one in onResume, which stops observers
        // from piling up across pause and resume cycles.
        dataSource.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnModifyFailedRefresh)
            .setOnClickListener {
                analytics.refreshOnError(componentName = componentName)
                // spinner shown while waiting for network response
                requireView()
                    .findViewById<ProgressBar>(R.id.modifyAddItemsProgressBar)
                    .visibility = View.VISIBLE
                // The progress bar shown above is hidden again by handleItems or showNetworkError
                // when the new state arrives.
                retrieveItems()
            }
    }

    private fun handleItems(items: List<CartProduct>?) {
        // A null list and an empty list are handled the same way; the progress bar is not touched
        // on this path.
        if (items == null || items.isEmpty()) {
            showEmptyState()
        } else {

            // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed
            // before the adapter is set.
            viewLifecycleOwner.lifecycleScope.launch {

                adapter = AddToModifyAdapter(
                    configComponent,
                    viewModel.convertItems(items),
                    viewModel.modality.modalityType,
                    ::onItemActionPressed,
                    ::showItemDetails
                )

                // If the fragment is detached, activity is null and the view update is skipped.
                activity?.runOnUiThread {
                    requireView()
                        .findViewById<ProgressBar>(R.id.modifyAddItemsProgressBar)
                        .visibility = View.GONE
                    requireView()
                        .findViewById<RecyclerView>(R.id.modifyAddItemsRecyclerView)
                        .adapter = adapter
                }
            }
        }
    }

    private fun onItemActionPressed(
        items: List<CartProduct>,
        position: Int,
        action: ItemAction?,
        cartItemQty: Int,
        modalityType: ModalityType
    ) {
        // Uses the fragment lifecycle, not the view lifecycle, so the update continues while the
        // view is recreated.
        lifecycleScope.launch {

            // A null action does nothing, with no quantity change and no dirty check.
            action?.let {
                // Snapshot of the cart before the change, used as the baseline for checkIfDirty.
                val originalCart = items.map { item -> item.toCartItem(modalityType) }

                val quantityChangeJob = viewModel.onItemQuantityChange(
                    items[position],
                    cartItemQty,
                    it,
                    position,
                    addToCartComponentName,
                    AnalyticsPageName.ModifyOrder.AddItemsToOrder
                )
                // Waits for the quantity change to finish, so the dirty check compares against the
                // updated cart and not the old one.
                quantityChangeJob.join()

                // enables dirty cart tracking against the original cart
                viewModel.checkIfDirty(originalCart)
            }
        }
    }

    private fun showNetworkError() {
        requireView()
            .findViewById<ProgressBar>(R.id.modifyAddItemsProgressBar)
            .visibility = View.GONE

        requireView()
            .findViewById<View>(R.id.failedToLoadLayout)
            .visibility = View.VISIBLE
    }

    fun showItemDetails(
        item: EnrichedProduct,
        position: Int
    ) {
        // Without an attached activity, nothing is launched and only a warning is logged.
        activity?.let {

            val i = ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
                it,
                item.upc,
                viewModel.modality,
                analytics.getProductAnalytic(
                    position,
                    basketId = viewModel.basketId,
                    orderId = viewModel.orderId,
                    categoryFilter = categoryName
                ),
                viewModel.fulfillmentType
            )

            analytics.viewProduct(
                product = item,
                categoryName = categoryName,
                componentName = getViewProductComponent(position)
            )

            startActivityForResult(i, PDP_ACTIVITY_REQUEST_CODE)
            // Called right after starting the activity so the slide-in animation replaces the
            // default transition.
            it.overridePendingTransition(
                com.taltelin.mobile.modifyorder.R.anim.pull_in_right,
                com.taltelin.mobile.modifyorder.R.anim.push_out_left
            )
        } ?: Log.w(tag, "launchPDP called before Activity has been initialized")
    }
}
