/*
 * Shows the details of one purchase in a swipe-to-refresh list, and switches between a spinner,
 * the list and an error message as the details view model's state changes. The details and action
 * view models are scoped to the host activity, while the eSpot view model belongs to this
 * fragment, and all three feed the lazily built adapter. Observers are registered from onResume,
 * and one-off events from the view models open web pages, directions, the calendar, the vendor
 * inbox, product pages or dialogs. Canceled or complete orders also load eSpot content, and the
 * options menu offers a receipt image or an invoice link depending on receipt state.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.MyPurchasesDetailsFragmentBinding
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.utility.openDrivingDirections
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsState
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesCalenderData
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesPDPNavData
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageID
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageState
import com.taltelin.mobile.mypurchases.receiptimage.view.ReceiptImageFragment
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.PostOrderNavHelper
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import javax.inject.Inject

/**
 * Fragment displaying the my purchases details screen
 */
class MyPurchasesDetailsFragment :
    ViewBindingFragment<MyPurchasesDetailsFragmentBinding>(
        MyPurchasesDetailsFragmentBinding::inflate
    ) {

    /**
     * Handed to the adapter, so it must be injected before the adapter is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    /**
     * Used only by launchPDP to open a product page from this post-order screen.
     */
    @Inject
    lateinit var navHelper: PostOrderNavHelper

    /**
     * Factory for all three view models below; their delegates are lazy, so it only has to be set
     * before one of them is first read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only handed on to the adapter.
     */
    @Inject
    lateinit var toggles: Toggles

    /**
     * Activity-scoped, so other fragments of the same activity that ask for this type get this
     * same instance and its state.
     */
    private val detailsViewModel: MyPurchasesDetailsViewModel by activityViewModels { viewModelFactory }

    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped, unlike the two above, so eSpot state is dropped along with this fragment.
     */
    private val eSpotToaViewModel: ESpotToaViewModel by viewModels { viewModelFactory }

    /**
     * Built on first access and captures the viewLifecycleOwner present then, so it must not be
     * read before the fragment has a view.
     */
    private val adapter by lazy {
        MyPurchasesDetailsAdapter(
            configurationComponent,
            detailsViewModel,
            actionViewModel,
            viewLifecycleOwner,
            eSpotToaViewModel,
            toggles
        )
    }

    /**
     * Enabling the options menu is what makes onCreateOptionsMenu run, which wires up the receipt
     * image menu item.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        activity?.setTitle(FRAGMENT_TITLE_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The eSpot scroll listener is added only when the layout manager is a
        // LinearLayoutManager; with any other kind, no scroll tracking happens.
        binding.myPurchasesDetailsRecyclerView.apply {
            // no animations for view holders
            val itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            // With change animations off, rows redrawn through notifyItemChanged update in place
            // without a cross-fade.
            this.itemAnimator = itemAnimator
            adapter = this@MyPurchasesDetailsFragment.adapter
            (layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                addOnScrollListener(ESpotToaRecyclerViewScrollListener(eSpotToaViewModel, layoutManager))
            }
        }

        // Pull-to-refresh asks for a reload; the refresh indicator is cleared by setupView when
        // the next state arrives.
        binding.myPurchasesDetailsSwipeRefresh.setOnRefreshListener { detailsViewModel.refreshDetails() }
    }

    override fun onResume() {
        super.onResume()
        // Each observer is bound to viewLifecycleOwner, so it stops receiving once the view is
        // destroyed.
        setupObservers()
        (activity as? MyPurchasesActivity)?.setupForDetailsScreen()
    }

    private fun setupObservers() {
        with(detailsViewModel) {
            state.observe(viewLifecycleOwner) { handleNetworkState(it) }
            goToPdpEvent.observe(viewLifecycleOwner) { launchPDP(it) }
            updateItemEvent.observe(viewLifecycleOwner) { updateAdapterItemAtPosition(it) }
            goToShipmentEvent.observe(viewLifecycleOwner) { url: String ->
                context?.startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
            }
            goToInvoiceEvent.observe(viewLifecycleOwner) { url: String ->
                context?.startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
            }
            showSubsInstructionsInfoEvent.observe(viewLifecycleOwner) { showSubsInfo() }
            goToAddressDirectionsEvent.observe(viewLifecycleOwner) { address: Address ->
                context?.let { openDrivingDirections(address, it) }
            }
            addToCalendarEvent.observe(viewLifecycleOwner) { addEventToCalendar(it) }
            showErrorEvent.observe(viewLifecycleOwner) { showError(it) }
            // The event value is destructured into a conversation and an order id.
            navToVendorInbox.observe(viewLifecycleOwner) { (conversation, orderId) ->
                navigateToVendorInbox(conversation, orderId)
            }
            showVendorMessages.observe(viewLifecycleOwner) { adapter.setVendorMessages(it) }
            showCreateListEvent.observe(viewLifecycleOwner) { showCreateListDialog(it) }
        }

        with(eSpotToaViewModel) {
            goToESpotToaEvent.observe(viewLifecycleOwner) {
                launchEspotDeepLink(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Sends the eSpot end analytics whenever the fragment leaves the foreground.
        eSpotToaViewModel.sendEspotEndAnalytics()
    }

    /**
     * Used as a when expression, so every MyPurchasesDetailsState variant must have a branch here.
     */
    private fun handleNetworkState(state: MyPurchasesDetailsState) = when (state) {
        MyPurchasesDetailsState.Loading -> setupView(spinnerVisible = true)
        is MyPurchasesDetailsState.Success -> {
            setupView(listVisible = true)
            onOrderLoaded(state.details)
        }
        is MyPurchasesDetailsState.Failed -> setupView(error = state.error)
    }

    /**
     * Every argument defaults to hidden, so each caller names only what it shows. Loading shows
     * the spinner and the message container; Failed shows the error text and the container;
     * Success shows only the list. Every call also stops the swipe refresh indicator.
     */
    private fun setupView(
        spinnerVisible: Boolean = false,
        listVisible: Boolean = false,
        error: MyPurchasesErrorMessage? = null
    ) {
        binding.myPurchasesDetailsSwipeRefresh.isRefreshing = false
        binding.myPurchasesDetailsLoadingSpinner.isVisible = spinnerVisible
        binding.myPurchasesDetailsRecyclerView.isVisible = listVisible
        binding.myPurchasesDetailsError.isVisible = error != null
        binding.myPurchasesDetailsMessageContainer.isVisible = spinnerVisible || error != null

        error?.let {
            binding.myPurchasesDetailsError.setText(it.message)
        }
    }

    /**
     * The adapter gets both the raw details and the rows the view model builds from them. eSpot
     * content loads only for canceled or complete orders, and store details are fetched only for
     * fuel, in-store or pickup orders, then passed to the adapter through the callback.
     */
    private fun onOrderLoaded(details: PurchaseDetails) {
        adapter.setData(details, detailsViewModel.createAdapterData(details))

        if (listOf(OrderStatus.CANCELED, OrderStatus.COMPLETE)
            .contains(details.status)
        ) {
            loadToa()
        }

        if (details.isFuel || details.isInStore || details.isPickup) {
            detailsViewModel.getStoreDetails(details) { store ->
                    adapter.setStore(store)
            }
        }
    }

    /**
     * Runs only when the request, the analytics scope and a context are all non-null; if any is
     * null nothing is loaded.
     */
    private fun loadToa() {
        detailsViewModel.eSpotRequest()?.let { request: ESpotRequest ->
            detailsViewModel.eSpotAnalyticsScope()?.let { scope: ESpotAnalyticsScope ->
                context?.let { context: Context ->
                    eSpotToaViewModel.loadToa(request, LayoutTypeSpecifications.deviceType(context), scope)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_purchases_receipt_image_menu, menu)

        val menuItem = menu.findItem(R.id.my_purchases_menu_receipt_image)

        // Menu item visibility and click behavior follow the receipt image state from here on.
        detailsViewModel.receiptImageState.observe(viewLifecycleOwner) { state ->
            handleReceiptImageState(menuItem, state)
        }
    }

    /**
     * Visibility comes from showLink alone. A click listener is set only for Available, which
     * opens the image, or InvoiceAvailable, which opens the invoice link; other states leave the
     * listener untouched.
     */
    private fun handleReceiptImageState(menuItem: MenuItem, receiptImageState: ReceiptImageState) {
        menuItem.isVisible = receiptImageState.showLink

        if (receiptImageState is ReceiptImageState.Available) {
            menuItem.setOnMenuItemClickListener {
                launchReceiptImage(receiptImageState.receiptImage)

                // Returning true marks the click as consumed.
                true
            }
        } else if (receiptImageState is ReceiptImageState.InvoiceAvailable) {
            menuItem.setOnMenuItemClickListener {
                onInvoiceLinkClicked(receiptImageState.receiptImageID)
                true
            }
        }
    }

    private fun launchReceiptImage(receiptImage: ReceiptImage) {
        // Analytics and the dialog both depend on an attached activity; when there is none,
        // neither happens.
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            detailsViewModel.sendReceiptImageAnalytics()
            ReceiptImageFragment.create(receiptImage)
                .show(supportFragmentManager, "RECEIPT IMAGE FRAGMENT")
        }
    }

    /**
     * Sends the same receipt image analytics as the image path, then has the view model open the
     * invoice.
     */
    private fun onInvoiceLinkClicked(receiptImageID: ReceiptImageID) {
        detailsViewModel.sendReceiptImageAnalytics()
        detailsViewModel.launchInvoiceLink(receiptImageID)
    }

    /**
     * Passes this fragment as the caller; onActivityResult below refreshes quantities for the
     * helper's result code.
     */
    private fun launchPDP(navData: MyPurchasesPDPNavData) {
        navHelper.goToPdpFromPostOrder(this, navData.upc, navData.position, navData.orderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code POST_ORDER_PDP_NAVIGATE_RESULT trigger a quantity
        // refresh. All other results are ignored.
        if (requestCode == PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT) {
            detailsViewModel.refreshProductQuantities()
        }
    }

    private fun launchEspotDeepLink(url: String) {
        context?.let { context: Context ->
            DeepLinkLauncher.launch(context, url)
        }
    }

    /**
     * The position comes from the view model's updateItemEvent and indexes the adapter's rows.
     */
    private fun updateAdapterItemAtPosition(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * The message comes from the app module's resources, while the button text comes from this
     * module's R.
     */
    private fun showSubsInfo() {
        context?.let { context: Context ->
            val dialog = AlertDialog.Builder(context)
                .setMessage(com.taltelin.mobile.R.string.allow_subs_instructions)

            dialog.setNegativeButton(R.string.common_ok_got_it)
                .show()
        }
    }

    private fun addEventToCalendar(data: MyPurchasesCalenderData) {
        context?.let { context ->
            val calendarIntent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(
                    CalendarContract.Events.TITLE,
                    context.getString(data.titleRes)
                )
                .putExtra(CalendarContract.Events.EVENT_LOCATION, data.location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, data.endTime)

            // resolveActivity returns null when no installed app takes the insert intent, which
            // avoids starting an activity nothing can handle.
            if (calendarIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(calendarIntent)
            } else {
                // No installed app can handle the calendar insert intent
                Toast.makeText(
                    context,
                    com.taltelin.mobile.R.string.order_complete_no_calendar_apps,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Skipped when the fragment is detached and has no context.
     */
    private fun navigateToVendorInbox(conversation: Conversation, orderId: String) {
        context?.let {
            val intent = VendorInboxActivity.buildIntent(it, conversation, orderId)
            it.startActivity(intent)
        }
    }

    /**
     * The dialog gets two callbacks: one redraws the whole list, and the other hands the chosen
     * list to the view model's handleAddItem.
     */
    private fun showCreateListDialog(itemToBeAdded: ShoppingListInteractor.ItemActionData) {
        CreateNewShoppingListFragment.showDialog(
            parentFragmentManager,
            itemToBeAdded,
            adapter::notifyDataSetChanged,
            detailsViewModel::handleAddItem
        )
    }

    /**
     * Displaying needs a Context, so the error is dropped when the fragment is detached.
     */
    private fun showError(error: MyPurchasesErrorMessage) {
        context?.let { it ->
            error.display(it)
        }
    }

    companion object {
        private val TAG = MyPurchasesDetailsFragment::class.simpleName
        const val FRAGMENT_TAG = "MY PURCHASES DETAILS FRAGMENT"

        /**
         * Applied as the activity title in onActivityCreated.
         */
        @StringRes
        private val FRAGMENT_TITLE_ID = R.string.my_purchases_details_title

        /**
         * Takes no arguments; the screen's data comes from the activity-scoped view models.
         */
        fun newInstance() = MyPurchasesDetailsFragment()
    }
}
