/*
 * Runs a delivery scheduling screen that shows quote dates and time slots, the delivery address
 * card, the fee card and terms that differ by vendor, all driven by LiveData from
 * DeliveryQuotesViewModel. Observers registered in onViewCreated pass each emitted state to a
 * handler that toggles view visibility through the binding, and user actions (date and time picks,
 * checkbox toggles, retry, address changes) go back to the view model. The date adapter reports a
 * chosen date through onDateSelected, which hands it to the time adapter; a time pick goes through
 * onTimeSelected, which sets up the terms and contactless cards for that slot's vendor. Picking an
 * address opens the address book for a result, and onActivityResult shows loading states and asks
 * the view model for quotes for the new address.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.R as CheckoutR
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.FalloutType
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.ui.ordermethod.InstacartAdditionalDetailsDialog
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.databinding.FragmentSchedulingDeliveryQuotesDateTimeBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.app.TextViewHelper

import javax.inject.Inject

/**
 * Fragment for choosing a delivery address, date and time slot.
 */
class DeliveryQuotesFragment :
    AbstractFragment(),
    DeliveryQuoteDateAdapter.DeliveryQuoteDateAdapterHost,
    DeliveryQuoteTimeAdapter.DeliveryQuoteTimeAdapterHost {

    companion object {
        @JvmField
        val TAG = "DeliveryQuotesFragment"
        /**
         * Both addNewAddress and changeAddress start the address book with this code, so
         * onActivityResult handles either path in the same branch.
         */
        private const val REQUEST_CODE_CHANGE_ADDRESS = 1

        /**
         * The fragment gets an empty arguments Bundle, so arguments is non-null even though
         * nothing is stored in it.
         */
        fun build(): DeliveryQuotesFragment {
            val fragment = DeliveryQuotesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate reads this
     * factory lazily on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both adapters are created in onCreate, not in onCreateView, so they survive view destruction
     * and are re-attached to the new RecyclerViews in onViewCreated.
     */
    private lateinit var deliveryDateAdapter: DeliveryQuoteDateAdapter
    internal lateinit var deliveryTimeAdapter: DeliveryQuoteTimeAdapter
    /**
     * Holds a value only between onCreateView and onDestroyView; every handler reaches views
     * through a null-safe call and does nothing while it is null.
     */
    private var binding: FragmentSchedulingDeliveryQuotesDateTimeBinding? = null

    /**
     * The view model
     */
    internal val viewModel: DeliveryQuotesViewModel by viewModels {
        // Read only when viewModel is first accessed, which first happens in onViewCreated, after
        // injection.
        viewModelFactory
    }
    private var hasAddress: Boolean = false

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again when it is recreated. LiveData then delivers the latest value to the new
     * view, which rebuilds the screen state.
     */
    private fun setupObservers() {
        viewModel.deliveryQuotesDataLD.observe(
            viewLifecycleOwner,
            Observer(::handleQuoteData)
        )

        viewModel.feesData.observe(
            viewLifecycleOwner,
            Observer(::handleFees)
        )
        viewModel.addressData.observe(
            viewLifecycleOwner,
            Observer(::handleAddress)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setHasStableIds throws once an adapter has observers, so it has to be called here,
        // before onViewCreated attaches the adapters to their RecyclerViews.
        deliveryDateAdapter = DeliveryQuoteDateAdapter(this).apply {
            setHasStableIds(true)
        }
        deliveryTimeAdapter = DeliveryQuoteTimeAdapter(this).apply {
            setHasStableIds(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchedulingDeliveryQuotesDateTimeBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the listeners below are set up. LiveData only dispatches
        // once the view lifecycle is at least STARTED, so no handler runs until this method has
        // finished wiring the views.
        setupObservers()
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.deliveryQuotesDateRecyclerView.adapter = deliveryDateAdapter
            it.deliveryQuotesTimeRecyclerView.adapter = deliveryTimeAdapter
            // Adds an inset divider between time-slot rows, with both insets set by the same size
            // resource.
            it.deliveryQuotesTimeRecyclerView.addItemDecoration(
                PaddedDividerItemDecoration(
                    context,
                    deliveryTimeAdapter,
                    CheckoutR.dimen.kds_size_8,
                    CheckoutR.dimen.kds_size_8
                )
            )
            // The guard makes expansion one-way: after the first tap, later taps do nothing.
            // notifyDataSetChanged redraws the list with the expanded flag set, and onDateExpanded
            // then hides this button.
            it.deliveryQuotesViewMoreTime.setOnClickListener {
                if (!deliveryTimeAdapter.isExpanded) {
                    deliveryTimeAdapter.isExpanded = true
                    deliveryTimeAdapter.notifyDataSetChanged()
                    onDateExpanded()
                }
            }
            // Both checkboxes only forward their state; the view model holds the checked values.
            it.deliveryQuotesTermsCheck.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateTermsAndConditionsCheck(isChecked)
            }
            it.deliveryQuotesTouchlessDeliveryCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateTouchlessDeliveryCheck(isChecked)
            }
            // Called last, so anything it posts reaches observers and views that are already wired
            // up.
            viewModel.initViewModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that views from the destroyed hierarchy are not kept alive.
        binding = null
    }

    /**
     * Every branch except DeliveryQuotes sets all eleven state views, so the screen does not
     * depend on the previous state. DeliveryQuotes leaves deliveryQuotesViewMoreTime alone because
     * onDateSelected decides whether it shows.
     */
    private fun handleQuoteData(quoteData: DeliveryQuotesViewModel.DeliveryQuotesData) {
        binding?.let {
            when (quoteData) {
                is DeliveryQuotesViewModel.DeliveryQuotesData.Loading -> {
                    it.deliveryQuotesErrorView.gone()
                    it.deliveryQuotesDateTimeDividerTop.gone()
                    it.deliveryQuotesDateTimeDividerBottom.gone()
                    it.deliveryQuotesReservationWarning.gone()
                    it.deliveryQuotesTimeRecyclerView.gone()
                    it.deliveryQuotesDateRecyclerView.gone()
                    it.deliveryQuotesNoSlotsImage.gone()
                    it.deliveryQuotesNoSlotsText.gone()
                    it.deliveryQuotesViewMoreTime.gone()
                    it.deliveryQuotesWarningMessage.gone()
                    it.deliveryQuotesSlotsProgress.visible()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.Error -> {
                    it.deliveryQuotesDateTimeDividerTop.gone()
                    it.deliveryQuotesDateTimeDividerBottom.gone()
                    it.deliveryQuotesWarningMessage.gone()
                    it.deliveryQuotesDateRecyclerView.gone()
                    it.deliveryQuotesTimeRecyclerView.gone()
                    it.deliveryQuotesNoSlotsText.gone()
                    it.deliveryQuotesNoSlotsImage.gone()
                    it.deliveryQuotesViewMoreTime.gone()
                    it.deliveryQuotesReservationWarning.gone()
                    it.deliveryQuotesSlotsProgress.gone()
                    // A new listener is installed on each Error emission and replaces the old one;
                    // tapping the error view asks the view model to retry.
                    it.deliveryQuotesErrorView.setOnClickListener {
                        viewModel.retry()
                    }
                    it.deliveryQuotesErrorView.visible()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.ZeroState -> {
                    it.deliveryQuotesDateTimeDividerTop.gone()
                    it.deliveryQuotesDateTimeDividerBottom.gone()
                    it.deliveryQuotesReservationWarning.gone()
                    it.deliveryQuotesDateRecyclerView.gone()
                    it.deliveryQuotesTimeRecyclerView.gone()
                    it.deliveryQuotesViewMoreTime.gone()
                    it.deliveryQuotesWarningMessage.gone()
                    it.deliveryQuotesSlotsProgress.gone()
                    it.deliveryQuotesErrorView.gone()

                    it.deliveryQuotesNoSlotsText.text =
                        getString(R.string.time_slots_no_address_slots_error)
                    it.deliveryQuotesNoSlotsText.visible()
                    it.deliveryQuotesNoSlotsImage.visible()
                }
                is DeliveryQuotesViewModel.DeliveryQuotesData.DeliveryQuotes -> {
                    it.deliveryQuotesSlotsProgress.gone()
                    it.deliveryQuotesErrorView.gone()
                    it.deliveryQuotesNoSlotsImage.gone()
                    it.deliveryQuotesNoSlotsText.gone()

                    it.deliveryQuotesDateRecyclerView.visible()
                    it.deliveryQuotesDateTimeDividerTop.visible()
                    it.deliveryQuotesDateTimeDividerBottom.visible()
                    it.deliveryQuotesReservationWarning.visible()
                    it.deliveryQuotesTimeRecyclerView.visible()
                    it.deliveryQuotesWarningMessage.visible()
                    // Only the dates are passed in here; the time list is filled later, when a
                    // date arrives through onDateSelected.
                    deliveryDateAdapter.setQuoteOptionsWindows(quoteData.deliveryQuoteDates)
                }
            }
        }
    }

    /**
     * Picks the terms layout and contactless card for a slot's vendor id. "OC001" hides the terms
     * card and shows contactless; "NU001" shows terms with a logo and two bullets and hides
     * contactless; "IC001" shows terms with a logo and a dialog link and shows contactless. Any
     * other id gets plain terms without a logo and no contactless card.
     */
    private fun handleVendor(vendorId: String) {
        when (vendorId) {
            "OC001" -> {
                handleHomeDeliveryTerms(true)
                handleContactlessDelivery(true)
            }
            "NU001" -> {
                handleNuroDeliveryTerms()
                handleContactlessDelivery(false)
            }
            "IC001" -> {
                handleInstacartDeliveryTerms()
                handleContactlessDelivery(true)
            }
            else -> {
                handleHomeDeliveryTerms()
                handleContactlessDelivery(false)
            }
        }
    }

    /**
     * true maps to VISIBLE and false to GONE, so a hidden card takes up no layout space.
     */
    private fun handleContactlessDelivery(shouldShowContactlessDelivery: Boolean) {
        binding?.apply {
            this.deliveryQuotesTouchlessCard.visibility = when (shouldShowContactlessDelivery) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    /**
     * Shows the full terms card: the spinner is hidden, the logo has its accessibility text, both
     * bullets show, and the tappable text opens the web FAQs.
     */
    private fun handleNuroDeliveryTerms() {
        binding?.let {
            it.deliveryQuotesDeliveryTermsProgress.gone()
            it.deliveryQuotesTermsCard.visible()
            it.deliveryQuotesDeliveryLogo.setImageResource(R.drawable.nuro_logo_image)
            it.deliveryQuotesDeliveryLogo.contentDescription =
                getString(R.string.time_slots_nuro_logo_accessibility)
            it.deliveryQuotesDeliveryLogo.visible()
            TextViewHelper.createThemedTappableTextView(
                it.deliveryQuotesTermsText,
                R.string.time_slots_terms_text,
                R.string.time_slots_learn_more_about_delivery,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        linkToWebDeliveryFaqs()
                    }
                }
            )
            it.deliveryQuotesTermsText.visible()
            it.deliveryQuotesTermsCheck.visible()
            it.deliveryQuotesNuroBulletOne.visible()
            it.deliveryQuotesNuroBulletTwo.visible()
        }
    }

    /**
     * With hideDelivery true, only the whole card is hidden and its inner views keep their last
     * state. Otherwise it shows plain terms with no logo and no bullets.
     */
    private fun handleHomeDeliveryTerms(hideDelivery: Boolean = false) {
        binding?.let {
            if (hideDelivery) {
                it.deliveryQuotesTermsCard.gone()
            } else {
                it.deliveryQuotesDeliveryTermsProgress.gone()
                it.deliveryQuotesDeliveryLogo.gone()
                it.deliveryQuotesTermsCard.visible()
                TextViewHelper.createThemedTappableTextView(
                    it.deliveryQuotesTermsText,
                    R.string.time_slots_terms_text,
                    R.string.time_slots_learn_more_about_delivery,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            linkToWebDeliveryFaqs()
                        }
                    }
                )

                it.deliveryQuotesNuroBulletOne.gone()
                it.deliveryQuotesNuroBulletTwo.gone()

                it.deliveryQuotesTermsText.visible()
                it.deliveryQuotesTermsCheck.visible()
            }
        }
    }

    /**
     * Like the logo layout above but without bullets, and its tappable text opens an in-app dialog
     * instead of a web page.
     */
    private fun handleInstacartDeliveryTerms() {
        binding?.let {
            it.deliveryQuotesDeliveryTermsProgress.gone()
            it.deliveryQuotesTermsCard.visible()
            it.deliveryQuotesDeliveryLogo.setImageResource(R.drawable.ic_instacart_logo)
            it.deliveryQuotesDeliveryLogo.contentDescription =
                getString(R.string.time_slots_instacart_logo_accessibility)
            it.deliveryQuotesDeliveryLogo.visible()
            TextViewHelper.createThemedTappableTextView(
                it.deliveryQuotesTermsText,
                R.string.time_slots_terms_text,
                R.string.time_slots_learn_more_about_delivery,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showInstacartFaqs()
                    }
                }
            )
            it.deliveryQuotesTermsText.visible()
            it.deliveryQuotesTermsCheck.visible()
            it.deliveryQuotesNuroBulletOne.gone()
            it.deliveryQuotesNuroBulletTwo.gone()
        }
    }

    /**
     * Shows the terms card with only its progress spinner; the logo, checkbox, text and bullets
     * are hidden. It is called after an address change, and the next handleVendor call from a time
     * pick replaces this state.
     */
    private fun deliveryTermsLoading() {
        binding?.let {
            it.deliveryQuotesDeliveryTermsProgress.visible()
            it.deliveryQuotesTermsCard.visible()
            it.deliveryQuotesDeliveryLogo.setImageResource(R.drawable.ic_instacart_logo)
            it.deliveryQuotesDeliveryLogo.contentDescription =
                getString(R.string.time_slots_instacart_logo_accessibility)
            it.deliveryQuotesDeliveryLogo.gone()
            it.deliveryQuotesTermsCheck.gone()
            TextViewHelper.createThemedTappableTextView(
                it.deliveryQuotesTermsText,
                R.string.time_slots_terms_text,
                R.string.time_slots_learn_more_about_delivery,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showInstacartFaqs()
                    }
                }
            )
            it.deliveryQuotesTermsText.gone()
            it.deliveryQuotesNuroBulletOne.gone()
            it.deliveryQuotesNuroBulletTwo.gone()
        }
    }

    /**
     * The analytic fires before the context check, so it is recorded even when the fragment is
     * detached and no page opens.
     */
    private fun linkToWebDeliveryFaqs() {
        viewModel.fireLearnMoreAnalytic()
        context?.apply {
            // Passes the delivery FAQ URL through BannerizeHelper with the view model's banner
            // before building the browser intent.
            val url = BannerizeHelper.bannerize(
                getString(R.string.time_slots_delivery_faqs_url),
                viewModel.banner
            )
            val intent = IntentUtil.buildIntentForOpeningWebpage(url)
            // If no activity can handle the view intent, startActivity throws
            // ActivityNotFoundException, and a no-browser message is shown instead.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                GUIUtil.displayMessage(this, getString(R.string.error_no_browser_client))
            }
        }
    }

    private fun showInstacartFaqs() {
        viewModel.fireLearnMoreAnalytic()
        // Built with no title and cannot be dismissed by back or an outside tap, so the user must
        // close it through its own controls.
        val dialog = InstacartAdditionalDetailsDialog.build()
        dialog.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            CheckoutR.style.Theme_AlertDialog_Action
        )
        dialog.isCancelable = false

        dialog.showDialogInActivity(activity)
    }

    /**
     * Records the pick in the view model and loads the date's slots into the time adapter. The
     * third argument is the inverse of autoSelected. The view-more button shows only for more than
     * five slots while the list is collapsed: 6 slots and collapsed shows it, 5 hides it, and once
     * expanded it stays hidden for every date because isExpanded is not reset here.
     */
    override fun onDateSelected(
        date: DeliveryQuotesViewModel.DateWrapper,
        selectedPosition: Int,
        autoSelected: Boolean
    ) {
        viewModel.onDateSelected(date, selectedPosition, !autoSelected)
        deliveryTimeAdapter.setDeliveryQuoteDate(date)
        binding?.deliveryQuotesViewMoreTime?.let {
            it.isVisible = date.times.size > 5 && !deliveryTimeAdapter.isExpanded
        }
    }

    /**
     * Each slot pick sets up the terms and contactless cards again for that slot's vendor, so
     * moving between slots of different vendors changes the cards.
     */
    override fun onTimeSelected(
        time: EnrichedDeliveryQuoteOption,
        fireAnalytics: Boolean
    ) {
        viewModel.onWindowSelected(time, fireAnalytics)
        handleVendor(
            vendorId = time.vendor.id
        )
    }

    override fun onDateExpanded() {
        binding?.deliveryQuotesViewMoreTime?.let {
            it.gone()
        }
    }

    /**
     * Builds the list for the items sheet: included items get a null quantity and excluded items
     * keep theirs. For example, included quantities 3 and 1 with one excluded item give three
     * entries and a sheet quantity of 4, since only included items are summed.
     */
    override fun onViewItemsClicked(
        quoteItems: Items,
        position: Int
    ) {
        viewModel.onViewItemsClicked()
        val allItems = quoteItems.included.map { item ->
            QuoteReviewItem(item.upc, null)
        }.toMutableList()
        if (quoteItems.excluded.isNullOrEmpty().not()) {
            quoteItems.excluded?.forEach { item ->
                allItems.add(QuoteReviewItem(item.upc, item.quantity))
            }
        }
        val dialogType = FalloutType.Delivery(allItems)

        // The tag lookup stops a second sheet from opening on rapid repeated taps.
        if (parentFragmentManager.findFragmentByTag(
                QuoteItemsBottomSheetFragment.FRAGMENT_TAG
            ) == null
        ) {
            val quantity = quoteItems.included.sumOf { item -> item.quantity }
            QuoteItemsBottomSheetFragment.newInstance(
                dialogType,
                viewModel.banner.displayText,
                quantity
            ).show(
                parentFragmentManager,
                QuoteItemsBottomSheetFragment.FRAGMENT_TAG
            )
        }
    }

    /**
     * A null address does nothing and leaves the address card as it was. A non-null one shows the
     * address, the change button and its click target, and hides the loading and error views.
     */
    private fun showAddress(address: AddressContract?) {
        address?.let { addressNotNull ->
            hasAddress = true
            binding?.quoteAddress?.let {
                it.locationLocationLoading.gone()
                it.locationAddFirstAddressButton.gone()
                it.locationAddressHeader.visible()
                it.locationChangeButton.visible()
                it.locationAddress.visible()
                it.locationAddress.contentDescription =
                    FormatUtil.formatAddressContract(addressNotNull)
                it.locationAddress.text = addressNotNull.displayString(true)
                it.locationChangeButton.text = getString(R.string.change_location)

                // The whole location layout, not just the change button, opens the address book.
                it.locationLayout.setOnClickListener {
                    changeAddress()
                }

                it.locationErrorView.feesErrorView.gone()
            }
        }
    }

    /**
     * The eligibility branches call showAddress first, which does not touch the message view, and
     * then set the message. For a corrected eligible address, showIneligibleAddressIcon(false)
     * hides the message before showEligibleCorrectedAddress shows the alert, so this order decides
     * what ends up visible.
     */
    private fun handleAddress(addressState: SchedulingLiveData.AddressState) {
        when (addressState) {
            is SchedulingLiveData.AddressState.Loading -> addressLoading()
            is SchedulingLiveData.AddressState.HasNoAddress -> noAddresses()
            is SchedulingLiveData.AddressState.AddressUnvalidated -> showUnvalidatedAddressError()
            is SchedulingLiveData.AddressState.Error -> {
                // Shows the error view under the header; the address text and change button keep
                // whatever state they had.
                binding?.quoteAddress?.let {
                    it.locationLocationLoading.gone()
                    it.locationAddFirstAddressButton.gone()
                    it.locationAddressHeader.visible()
                    it.locationErrorView.feesErrorView.visible()
                }
            }
            is SchedulingLiveData.AddressState.AddressIneligible -> {
                showAddress(addressState.addressContract)
                showIneligibleAddressIcon(true)
            }
            is SchedulingLiveData.AddressState.WaitForEligibility -> {
                showAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
            }
            is SchedulingLiveData.AddressState.AddressEligible -> {
                showAddress(addressState.addressContract)
                showIneligibleAddressIcon(false)
                if (addressState.corrected) {
                    showEligibleCorrectedAddress()
                }
            }
        }
    }

    /**
     * Hides everything in the address card except the header and shows the spinner;
     * onActivityResult also calls it while a new address is processed.
     */
    private fun addressLoading() {
        binding?.quoteAddress?.let {
            it.locationAddress.gone()
            it.locationAddFirstAddressButton.gone()
            it.locationIneligibleAddressMessage.gone()
            it.locationErrorView.feesErrorView.gone()
            it.locationChangeButton.gone()
            it.locationLocationLoading.visible()
        }
    }

    /**
     * Shows the not-checked message in the error style and stops the spinner; the address views
     * are left as they were.
     */
    private fun showUnvalidatedAddressError() {
        binding?.quoteAddress?.let {
            it.locationIneligibleAddressMessage.setMessageLabel(
                getString(R.string.location_eligibility_not_checked_text)
            )
            it.locationIneligibleAddressMessage.visible()
            it.locationIneligibleAddressMessage.configureMessage(ValidationMessageState.ERROR)
            it.locationLocationLoading.gone()
        }
    }

    /**
     * Shows the corrected-address message in the alert style.
     */
    private fun showEligibleCorrectedAddress() {
        binding?.quoteAddress?.let {
            it.locationIneligibleAddressMessage.setMessageLabel(
                getString(R.string.location_ship_eligible_corrected_address_text)
            )
            it.locationIneligibleAddressMessage.visible()
            it.locationIneligibleAddressMessage.configureMessage(ValidationMessageState.ALERT)
        }
    }

    /**
     * With true, the ineligible analytic fires on every call, so each AddressIneligible emission
     * records one event; the same string is used for the analytic and the label. With false, only
     * the message is hidden.
     */
    private fun showIneligibleAddressIcon(show: Boolean) {
        binding?.quoteAddress?.let {
            when (show) {
                true -> {
                    viewModel
                        .fireIneligibleAddressAnalytic(
                            getString(R.string.location_delivery_ineligible_address_text)
                        )
                    it.locationIneligibleAddressMessage.setMessageLabel(
                        getString(R.string.location_delivery_ineligible_address_text)
                    )
                    it.locationLocationLoading.gone()
                    it.locationAddress.visible()
                    it.locationIneligibleAddressMessage.visible()
                    it.locationIneligibleAddressMessage.configureMessage(
                        ValidationMessageState.ERROR
                    )
                }
                else -> it.locationIneligibleAddressMessage.gone()
            }
        }
    }

    /**
     * Replaces the address text with an add-address button under the header; the button opens the
     * same picker as changeAddress.
     */
    private fun noAddresses() {
        binding?.quoteAddress?.let {
            it.locationIneligibleAddressMessage.gone()
            it.locationLocationLoading.gone()
            it.locationAddFirstAddressButton.visible()
            it.locationAddress.gone()
            it.locationAddressHeader.visible()
            it.locationAddFirstAddressButton.setOnClickListener {
                addNewAddress()
            }
        }
    }

    /**
     * Starts the same intent with the same request code as changeAddress, but fires no
     * change-address analytic.
     */
    private fun addNewAddress() {
        val context = requireContext()
        startActivityForResult(
            AddressBookActivity.buildSelectAddressIntent(
                context,
                ModalityType.DELIVERY
            ),
            REQUEST_CODE_CHANGE_ADDRESS
        )
    }

    /**
     * Opens the address book to pick a delivery address.
     */
    internal fun changeAddress() {
        val context = requireContext()
        startActivityForResult(
            AddressBookActivity.buildSelectAddressIntent(
                context,
                ModalityType.DELIVERY
            ),
            REQUEST_CODE_CHANGE_ADDRESS
        )
        viewModel.fireChangeAddressAnalytic()
    }

    /**
     * binding.quoteFee holds the fee card's inner views, while the view found by R.id.quoteFee is
     * the card's root, used to show or hide the whole card. Error and Empty only hide the root, so
     * Loading or a fee wrapper must show it again and reset the inner views.
     */
    private fun handleFees(quoteFeeInfoSealed: QuoteFeeInfoSealed) {
        binding?.quoteFee?.let {
            when (quoteFeeInfoSealed) {
                is QuoteFeeInfoSealed.LoadingState -> {
                    val quoteFeeView: View = requireView().findViewById(R.id.quoteFee)
                    quoteFeeView.visible()

                    it.feesLoading.visible()
                    it.feesPickupFreeTag.gone()
                    it.feesFinalFeePrice.gone()
                    it.feesOriginalFeePrice.gone()
                    it.pickupFeeErrorState.gone()
                    it.feesEmptyState.gone()
                }
                is QuoteFeeInfoSealed.QuoteFeeWrapper -> {
                    val quoteFeeView: View = requireView().findViewById(R.id.quoteFee)
                    quoteFeeView.visible()

                    it.feesLoading.gone()
                    it.pickupFeeErrorState.gone()
                    it.feesEmptyState.gone()

                    it.feesOriginalFeePrice.visible()
                    it.feesOriginalFeePrice.text = String.format(
                        getString(R.string.fees_fee_value),
                        quoteFeeInfoSealed.originalFee
                    )

                    // When the fees differ, the original price is struck through and either the
                    // free tag or the final price is shown. For example, an original fee of 5.99
                    // and a final fee of 0 with the free tag flag shows 5.99 struck through next
                    // to the tag.
                    if (quoteFeeInfoSealed.finalFee !=
                        quoteFeeInfoSealed.originalFee
                    ) {
                        it.feesOriginalFeePrice.paintFlags =
                            Paint.STRIKE_THRU_TEXT_FLAG
                        if (quoteFeeInfoSealed.shouldShowFreeTag) {
                            it.feesPickupFreeTag.visible()
                            it.feesFinalFeePrice.gone()
                        } else {
                            it.feesPickupFreeTag.gone()
                            it.feesFinalFeePrice.visible()
                        }
                        it.feesFinalFeePrice.text = String.format(
                            getString(R.string.fees_fee_value),
                            quoteFeeInfoSealed.finalFee
                        )
                    } else {
                        // Clears only the strike-through bit with and inv(), keeping the other
                        // paint flags, so a fee that was discounted before now shows as a plain
                        // price.
                        it.feesOriginalFeePrice.paintFlags =
                            it.feesOriginalFeePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        it.feesFinalFeePrice.gone()
                        it.feesPickupFreeTag.gone()
                    }
                }
                is QuoteFeeInfoSealed.ErrorState -> {
                    val quoteFeeView: View = requireView().findViewById(R.id.quoteFee)
                    quoteFeeView.gone()
                }
                is QuoteFeeInfoSealed.EmptyState -> {
                    val quoteFeeView: View = requireView().findViewById(R.id.quoteFee)
                    quoteFeeView.gone()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts whenever the returned intent is non-null; with a null intent the screen stays as
        // it is.
        when (requestCode) {
            REQUEST_CODE_CHANGE_ADDRESS -> {
                when {
                    data != null -> {
                        // show loading states and fetch quotes for the newly picked address
                        deliveryTermsLoading()
                        addressLoading()
                        showIneligibleAddressIcon(false)
                        val (address, modality) = AddressBookActivity.unpackAddressAndModality(
                            data
                        )
                        // When no address is unpacked, no quote request is made.
                        address?.let {
                            viewModel.getQuotesForNewAddress(it, modality)
                        }
                    }
                }
            }
        }
    }
}
