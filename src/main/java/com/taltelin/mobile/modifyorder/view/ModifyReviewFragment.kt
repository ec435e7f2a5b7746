/*
 * Shows the items of an order being modified and lets the user review them before paying, driven
 * by a view model shared across the hosting activity. Each time the screen resumes, it subscribes
 * to that view model's live streams and asks for the cart again. On pause it drops those
 * subscriptions. The start-modify state moves the screen between loading, ready and error dialogs.
 * The cart stream fills the list or shows the empty state. One-off events from the stream open
 * payment, checkout, product detail, substitution pickers or dialogs. The toolbar's proceed button
 * and running totals are wired to the same view model.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.datamodel.ModifiableUntilModel
import com.taltelin.mobile.modifyorder.datamodel.ModifyOrderEvent
import com.taltelin.mobile.modifyorder.datamodel.state.StartModifyState
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.network.ModifyStartErrorType
import com.taltelin.mobile.modifyorder.view.reviewadapter.ModifyOrderReviewAdapter
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

/**
 * Cart fragment functionality for Modify order flow.
 */
class ModifyReviewFragment : AbstractFragment() {

    /**
     * Factory handed to activityViewModels, so it must be injected before the view model is first
     * read.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configComponent: ConfigurationComponent

    @Inject
    lateinit var toggles: Toggles

    @Inject
    lateinit var analytics: ModifyOrderScenarios

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for
     * ModifyOrderViewModel this way gets this same instance and its state.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    /**
     * Assigned in setUpRecyclerView during onViewCreated. Observers call into it, which works
     * because onResume always follows view creation.
     */
    private lateinit var adapter: ModifyOrderReviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to be built here, before onResume registers observers that use it.
        setUpRecyclerView()
        requireView().findViewById<ModifyToolbar>(R.id.modify_review_toolbar)
            .setProceedClickListener {
                viewModel.proceedToPayment()
            }
    }

    override fun getLayoutId(): Int = R.layout.modify_review_fragment

    override fun onResume() {
        super.onResume()
        // Observers are added on every resume and removed on every pause, so repeated resumes do
        // not stack duplicate observers. The fetch comes after registration so the modifyCart
        // observer is already in place to receive the fresh list.
        setupObservers()
        viewModel.fetchCartItems()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setupObservers in onResume. While paused, no stream updates reach the view.
        cleanupObservers()
    }

    fun setupObservers() {
        viewModel.startModifyState.observe(
            viewLifecycleOwner,
            Observer {
                // Only Success calls setUpView, which is the step that hides the loading
                // indicator. Failure hides it through showNetworkError.
                when (it) {
                    is StartModifyState.Loading -> showLoadingView()
                    is StartModifyState.Success -> {
                        setUpView(viewModel.modifiableUntil)
                    }
                    is StartModifyState.Failure -> showNetworkError(it.errorType)
                }
            }
        )

        viewModel.modifyCart.observe(
            viewLifecycleOwner,
            Observer<List<CartItem>> {
                // An empty list switches to the empty-state group. Any other list replaces the
                // adapter's contents.
                if (it.isEmpty()) {
                    showEmptyView()
                } else {
                    displayCartItems(it)
                }
            }
        )

        viewModel.updatedItemIndex.observe(viewLifecycleOwner, Observer<Int> {
            // Refreshes the single row at that adapter index instead of the whole list.
            adapter.notifyIndexChanged(it)
        })

        viewModel.eventStream.observe(viewLifecycleOwner, Observer<ModifyOrderEvent> {
            when (it) {
                is ModifyOrderEvent.ShowOrderSummary -> {
                    // The raw adapter position is passed on. showProductDetails converts it before
                    // building analytics.
                    showProductDetails(it.item, it.adapterPos)
                }
                is ModifyOrderEvent.ShowPreferredSubPicker -> showPreferredSubPicker(it.item)
                ModifyOrderEvent.ShowSubsInstructions -> showAllowSubsInstructions()
                ModifyOrderEvent.DOBDialog -> promptForDOBDialog()
                ModifyOrderEvent.ShowPayment -> {
                    analytics.confirmModification()
                    findNavController().navigate(
                        ModifyReviewFragmentDirections
                            .actionModifyReviewFragmentToModifyPaymentFragment()
                    )
                }
                ModifyOrderEvent.HandoffToCheckoutV2 -> {
                    // When the fragment is detached and context is null, the handoff is silently
                    // skipped.
                    context?.let { ctx ->
                        val intent = NewCheckoutActivity.buildCheckoutActivityFromModifyOrderFlow(
                            ctx,
                            null,
                            viewModel.getModifyOrderV2Details()
                        )
                        // The request code lets a result-handling override match the checkout
                        // result to this launch.
                        startActivityForResult(intent, NewCheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST)
                    }
                }
            }
        })

        // The proceed button stays disabled until the view model reports unsaved changes.
        viewModel.isDirty.observe(
            viewLifecycleOwner,
            { isDirty ->
                requireView()
                    .findViewById<Button>(R.id.modify_toolbar_right_button)
                    .setEnabledState(isDirty)
            }
        )

        viewModel.runningTotal.observe(
            viewLifecycleOwner,
            {
                // The pair's first and second values go straight to the bottom bar in that order.
                requireView()
                    .findViewById<ModifyToolbar>(R.id.modify_review_toolbar)
                    .setBottomBarTotals(it.first, it.second)
            }
        )
    }

    /**
     * Every observer added in setupObservers is removed here.
     */
    private fun cleanupObservers() {
        // removeObservers with an owner detaches every observer bound to viewLifecycleOwner on
        // that stream, not only the ones added in setupObservers.
        viewModel.startModifyState.removeObservers(viewLifecycleOwner)
        viewModel.modifyCart.removeObservers(viewLifecycleOwner)
        viewModel.eventStream.removeObservers(viewLifecycleOwner)
        viewModel.updatedItemIndex.removeObservers(viewLifecycleOwner)
        viewModel.isDirty.removeObservers(viewLifecycleOwner)
        viewModel.runningTotal.removeObservers(viewLifecycleOwner)
    }

    private fun setUpView(modifiableUntil: ModifiableUntilModel) {
        hideLoadingView()
        (requireView().findViewById<RecyclerView>(
            R.id.modify_review_recycler_view
        ).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A blank time yields a blank banner. Otherwise the time is inserted into the
        // modify_until_message template.
        adapter.modifiableUntilText = (
            if (modifiableUntil.time.isEmpty()) {
                ""
            } else {
                getString(R.string.modify_until_message, modifiableUntil.time)
            }
        )
        // A null fulfillment leaves the adapter's current fulfillment type untouched.
        modifiableUntil.fulfillment?.let {
            adapter.setFulfillmentType(it)
        }
    }

    private fun showNetworkError(errorType: ModifyStartErrorType) {
        hideLoadingView()
        // CannotModifyOrder and GenericError end the flow. AnotherOrderIsBeingModified offers a
        // forced retry. Every other error type only leaves the loading indicator hidden.
        when (errorType) {
            ModifyStartErrorType.CannotModifyOrder,
            ModifyStartErrorType.GenericError -> showErrorDialog(errorType)

            ModifyStartErrorType.AnotherOrderIsBeingModified -> {
                showRetryErrorDialog(errorType.messageId)
            }
            else -> { /* No-Op */
            }
        }
    }

    /**
     * Not cancelable, so the positive button is the only way out, and it finishes the activity.
     */
    private fun showErrorDialog(errorType: ModifyStartErrorType) {
        openAlertDialog(
            errorType.titleId,
            errorType.messageId,
            positiveAction = { _, _ ->
                activity?.finish()
            },
            cancelable = false
        )
    }

    /**
     * "Yes" restarts the modification with force = true. "No" finishes the activity.
     */
    private fun showRetryErrorDialog(messageId: Int) {
        openAlertDialog(
            messageID = messageId,
            positiveTextID = R.string.common_yes,
            positiveAction = { _, _ ->
                viewModel.startModification(force = true)
            },
            negativeTextID = R.string.common_no,
            negativeAction = { _, _ ->
                activity?.finish()
            }
        )
    }

    private fun showLoadingView() {
        requireView().findViewById<View>(R.id.start_modify_loading_indicator).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
        requireView().findViewById<View>(R.id.modify_review_recycler_view).visibility = View.GONE
    }

    private fun hideLoadingView() {
        requireView().findViewById<View>(R.id.start_modify_loading_indicator).visibility =
            View.GONE
        // Both the empty group and the list become visible here. The next modifyCart emission
        // hides whichever does not apply.
        requireView().findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.modify_review_recycler_view).visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.modify_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun displayCartItems(cartItemList: List<CartItem>) {
        requireView().findViewById<Group>(R.id.emptyView).gone()
        requireView().findViewById<RecyclerView>(R.id.modify_review_recycler_view).visible()
        // Price-change data is set before the list so rows bind with it on this update.
        adapter.updatePriceChangeInfo(viewModel.priceChangeCart)
        adapter.updateList(cartItemList)
    }

    private fun showEmptyView() {
        requireView().findViewById<Group>(R.id.emptyView).visible()
        // Clears the adapter as well as hiding the list, so stale rows do not reappear when it is
        // shown again.
        adapter.updateList(listOf())
        requireView().findViewById<RecyclerView>(R.id.modify_review_recycler_view).gone()
    }

    private fun showProductDetails(item: CartItem, adapterPos: Int) {
        navigateToProductDetail(
            item.upc,
            viewModel.modality,
            analytics.getProductAnalytic(
                adapter.getItemPositionExcludingHeaders(adapterPos),
                viewModel.basketId,
                viewModel.orderId
            ),
            item.itemFulfillment
        )
    }

    private fun showPreferredSubPicker(item: CartItem) {
        findNavController().navigate(
            ModifyReviewFragmentDirections
                .actionModifyReviewFragmentToChoosePreferredSubSheet(item)
        )
    }

    private fun showAllowSubsInstructions() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok_got_it),
            getString(R.string.allow_subs_instructions)
        ).build().show(parentFragmentManager, "AlertDialogNoListener")
    }

    private fun navigateToProductDetail(
        upc: String,
        modality: Modality,
        productAnalytic: ProductAnalytic,
        itemFulfillment: String?
    ) {
        // With no attached activity, nothing is launched.
        activity?.run {
            startActivity(
                ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
                    this,
                    upc,
                    modality,
                    productAnalytic,
                    itemFulfillment?.let { FulfillmentType.byName(it) }
                )
            )
            // Called right after startActivity so the slide animation applies to this transition.
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    override fun updateActionBar() {
        updateSupportActionBar(getString(R.string.modify_order_title))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When the hardware keyboard is reported hidden, the focused view loses focus.
        if (newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            activity?.currentFocus?.clearFocus()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item id matches a navigation destination id, which onNavDestinationSelected
        // uses to navigate; its boolean result reports whether it navigated.
        return if (item.itemId == R.id.modifyOrderSummaryFragment) {
            analytics.orderSummaryNavigate()
            item.onNavDestinationSelected(findNavController())
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun promptForDOBDialog() {
        activity?.let {
            // Skipped when the fragment has no activity.
            ModifyDateOfBirthCaptureFragment.build().showDialogInActivity(it)
        }
    }

    private fun setUpRecyclerView() {
        // The adapter receives the view model itself, so row actions can call it directly.
        adapter = ModifyOrderReviewAdapter(configComponent, viewModel, toggles)
        requireView()
            .findViewById<RecyclerView>(R.id.modify_review_recycler_view)
            .adapter = adapter
    }

    companion object {
        @JvmStatic
        fun buildFragment(): ModifyReviewFragment = ModifyReviewFragment()

        /**
         * Tag string other code can use when adding or finding this fragment.
         */
        const val FRAGMENT_TAG = "modify_items"
    }
}
