/*
 * Shows the user's active orders in a page-snapping carousel and turns taps on its cards into
 * screens or a cancel dialog. ActiveOrdersCarouselViewModel loads the orders, publishes the list
 * and opens order details. MyPurchasesActionViewModel receives each card action from the adapter
 * and emits events that this fragment maps to activities. Every resume hides the list and reloads
 * it, so the carousel shows again only when a non-empty list arrives. A confirmed reservation
 * cancel triggers another reload.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.TransitionManager
import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import com.taltelin.mobile.log.CrashlyticsLogger
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetData
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.mypurchases.databinding.ActiveOrdersCarouselFragmentBinding
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class ActiveOrdersCarouselFragment : ViewBindingFragment<ActiveOrdersCarouselFragmentBinding>(ActiveOrdersCarouselFragmentBinding::inflate) {

    @Inject
    internal lateinit var crashlyticsLogger: CrashlyticsLogger

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models come from the injected factory and are scoped to this fragment, so the
     * factory must be injected before the first observe in onViewCreated.
     */
    private val viewModel: ActiveOrdersCarouselViewModel by viewModels { viewModelFactory }
    
    private val actionViewModel: MyPurchasesActionViewModel by viewModels { viewModelFactory }

    /**
     * Handed to the cancel dialog; reloading after a cancel drops the cancelled reservation from
     * the carousel.
     */
    private val cancelInStoreListener = object: CancelReservationDialogFragment.OnCancelClickListener {
        override fun onClick() {
            viewModel.loadOrders()
        }
    }

    /**
     * One helper per fragment instance, attached to the list once its view exists, so the list
     * settles on a single card after each fling.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Looks the dialog up by tag in the activity's fragment manager; null means no cancel dialog
     * is showing yet.
     */
    private fun getCancelInStoreFragment(): CancelReservationDialogFragment? {
        return requireActivity().supportFragmentManager.findFragmentByTag("CancelReservationDialogFragment") as CancelReservationDialogFragment?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle, so events stop arriving once the view is
        // destroyed and are re-registered for each new view.
        viewModel.activeOrders.observe(viewLifecycleOwner) { populateCarousel(it) }
        viewModel.goToOrderDetailsEvent.observe(viewLifecycleOwner) { navigateToOrderDetails(it) }

        actionViewModel.goToModifyEvent.observe(viewLifecycleOwner) { (details, store) -> navigateToModify(details, store) }
        actionViewModel.goToCheckInEvent.observe(viewLifecycleOwner) { navigateToCheckIn(it) }
        actionViewModel.goToOnMyWayEvent.observe(viewLifecycleOwner) { navigateToOnMyWay(it) }
        actionViewModel.goToInStoreDetailsEvent.observe(viewLifecycleOwner) { navigateToInStoreReservationDetails() }
        actionViewModel.inStoreCancelEvent.observe(viewLifecycleOwner) { cancelInStoreReservationDialog() }

        snapHelper.attachToRecyclerView(binding.activeOrdersRecyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Hide the view first, we'll show it if we have data
        binding.activeOrdersRecyclerView.visibility = View.GONE
        // The list is hidden before the load starts, so stale cards from the last visit are not
        // shown while new data is fetched.
        viewModel.loadOrders()
    }

    private fun navigateToModify(details: PurchaseDetails, store: TaltelinStore) {
        // A detached fragment has no context, so the navigation is silently dropped rather than
        // crashing.
        context?.let {
            startActivity(ModifyOrderActivity.buildIntent(it, details, store))
        }
    }

    private fun navigateToCheckIn(orderID: String) {
        context?.let {
            startActivity(CheckInActivity.buildIntent(it, orderID))
        }
    }

    private fun navigateToOnMyWay(details: PurchaseDetails) {
        context?.let {
            startActivity(OnMyWayActivity.buildIntent(it, details))
        }
    }

    private fun navigateToInStoreReservationDetails() {
        context?.let {
            // Uses the reservation held by the carousel view model, not anything from the event;
            // when it is null, nothing opens.
            viewModel.inStoreReservation?.let { reservation -> startActivity(InStoreReservationDetailActivity(it, reservation)) }
        }
    }

    private fun cancelInStoreReservationDialog() {
        // Prevents a second dialog from stacking on top when the cancel event fires while one is
        // already showing.
        if (getCancelInStoreFragment() == null) {
            viewModel.inStoreReservation?.let {
                val dialog = CancelReservationDialogFragment.build(it.reservationId)
                    .attachCancelListener(cancelInStoreListener)

                dialog.showIn(requireActivity())
            }
        }
    }

    private fun navigateToOrderDetails(summary: OrderSummary?) = context?.let { context ->
        startActivity(MyPurchasesActivity.buildIntentForDetailsScreen(context, summary, MyPurchasesDetailsAnalyticScope.HomeWidget))
    }

    /**
     * Every emission builds a new adapter; an empty list hides the carousel. The parent's view
     * then animates its layout change, for example the carousel collapsing when the last order is
     * gone.
     */
    private fun populateCarousel(viewData: List<WidgetData>) {
        binding.activeOrdersRecyclerView.apply {
            visibility = if (viewData.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Card actions are forwarded with fromHome set, marking them as coming from this
            // widget.
            adapter = ActiveOrdersCarouselAdapter(viewData) { details, action ->
                actionViewModel.takeAction(details, action, fromHome = true)
            }
        }
        (parentFragment?.view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked, and only for this fragment's own request code.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationAnalyticIntentService.fromPickupReminder(requireContext(), crashlyticsLogger)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        fun newInstance(): ActiveOrdersCarouselFragment {
            return ActiveOrdersCarouselFragment()
        }

        private const val REQUEST_CODE_LOCATION = 14

        const val FRAGMENT_TAG = "PostOrderNotificationFragmentTag"
    }
}
