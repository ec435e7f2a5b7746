/*
 * Hosts the checkout scheduling screen and delegates its decisions to `SchedulingViewModel`. On
 * view creation it reads the entry page from its arguments, initializes the view model and then
 * observes three streams. The modality stream decides which child fragments fill the fee/location,
 * time-slot or shipping, and contact containers. The state stream toggles progress, error and
 * content visibility and opens prompts. The quote stream shows a shared global error message with
 * a retry or view-items action, while callbacks from the date-of-birth, third-party authorization
 * and missing-profile dialogs feed back into the view model.
 */
package com.taltelin.mobile.checkout.ui.schedule

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.domain.FalloutType
import com.taltelin.mobile.checkout.ui.ordermethod.DateOfBirthCaptureFragment
import com.taltelin.mobile.checkout.ui.ordermethod.ThirdPartyAuthorizationCaptureFragment
import com.taltelin.mobile.checkout.ui.schedule.SchedulingViewModel.QuoteState
import com.taltelin.mobile.checkout.ui.schedule.SchedulingViewModel.STATE
import com.taltelin.mobile.checkout.ui.schedule.contactinfo.ContactInfoFragment
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeFragment
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesFragment
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsFragment
import com.taltelin.mobile.databinding.FragmentSchedulingBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import java.util.Date
import javax.inject.Inject

/**
 * Implements `DateOfBirthCaptureInterface` so it can receive the captured date, and acts as the
 * click listener for both buttons of the missing-profile alert.
 */
class SchedulingFragment : AbstractFragment(), DateOfBirthCaptureFragment.DateOfBirthCaptureInterface, DialogInterface.OnClickListener {

    /**
     * Holds a value only between `onCreateView` and `onDestroyView`, so the state and quote
     * handlers check it for null before touching views.
     */
    private var binding: FragmentSchedulingBinding? = null

    /**
     * The `viewModels` delegate is lazy and reads this factory on first access, so injection must
     * happen before `viewModel` is first used.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: SchedulingViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Observers are tied to `viewLifecycleOwner`, so they stop with the view and are registered
     * again on each `onViewCreated`. A new observer receives the latest LiveData value, which
     * means child fragments are loaded again after the view is recreated.
     */
    private fun setupObservers() {
        viewModel.fulfillmentTypeLiveData.observe(viewLifecycleOwner) {
            handleViewConfig(it)
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleState(it)
        }
        viewModel.quoteStateLiveData.observe(viewLifecycleOwner) {
            handleQuoteState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own `layoutInflater` and does not attach to `container`;
        // the fragment manager adds the returned root itself.
        binding = FragmentSchedulingBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `build` stores the enum ordinal, which is turned back into a constant here. With no
        // arguments the ordinal falls back to 0, which gives the first `FromPage` constant.
        val fromPage = FromPage.values()[arguments?.getInt(FROM_PAGE) ?: 0]
        // Initialization runs before the observers are registered, so the first values they
        // receive already reflect this entry page.
        viewModel.initViewModel(fromPage)
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * `PICKUP` and `DELIVERY` load the same three containers, and the view model's quote flags
     * choose the concrete children. `SHIP` puts shipping quotes in the time-slot container. Any
     * other modality throws `IllegalStateException`, so this screen must only be reached with
     * these three types.
     */
    private fun handleViewConfig(modalityType: ModalityType) {
        when (modalityType) {
            ModalityType.PICKUP -> {
                loadFeesAndLocationFragment()
                loadTimeSlotsFragment()
                loadContactInfoFragment()
            }
            ModalityType.DELIVERY -> {
                loadFeesAndLocationFragment()
                loadTimeSlotsFragment()
                loadContactInfoFragment()
            }
            ModalityType.SHIP -> {
                loadFeesAndLocationFragment()
                loadShippingOptionsFragment()
                loadContactInfoFragment()
            }
            else -> throw IllegalStateException("$modalityType: is not supported modality type for checkout")
        }
    }

    /**
     * Both progress and error views live inside `schedulingProgressErrorContainer`, which is why
     * each branch sets that container as well as its inner view. `SUCCESS` only hides the shared
     * container and leaves the content views as they were. States not listed here are ignored.
     */
    private fun handleState(state: STATE) {
        binding?.let { binding ->
            when (state) {
                STATE.LOADING -> {
                    binding.schedulingProgressErrorContainer.visible()
                    binding.schedulingProgressContainer.visible()
                    binding.schedulingContactInfoFragment.gone()
                    binding.schedulingTimeSlotsShippingOptionsFragment.gone()
                    binding.schedulingFeeLocationFragment.gone()
                }
                STATE.HIDE_LOADING -> {
                    binding.schedulingProgressErrorContainer.gone()
                    binding.schedulingProgressContainer.gone()
                    binding.schedulingContactInfoFragment.visible()
                    binding.schedulingTimeSlotsShippingOptionsFragment.visible()
                    binding.schedulingFeeLocationFragment.visible()
                }
                // Everything is hidden first so that only the error view is left inside the shared
                // container. The okay button's listener is set again on each `ERROR`, replacing
                // the previous one.
                STATE.ERROR -> {
                    binding.schedulingProgressErrorContainer.gone()
                    binding.schedulingProgressContainer.gone()
                    binding.schedulingContactInfoFragment.gone()
                    binding.schedulingTimeSlotsShippingOptionsFragment.gone()
                    binding.schedulingFeeLocationFragment.gone()
                    binding.schedulingErrorContainer.visible()
                    binding.schedulingProgressErrorContainer.visible()
                    // Restores the content views and hides the error, then hands control back to
                    // the view model through `hideLoadingState`.
                    binding.schedulingErrorOkayButton.setOnClickListener {
                        binding.schedulingProgressErrorContainer.gone()
                        binding.schedulingContactInfoFragment.visible()
                        binding.schedulingTimeSlotsShippingOptionsFragment.visible()
                        binding.schedulingFeeLocationFragment.visible()
                        binding.schedulingErrorContainer.gone()
                        viewModel.hideLoadingState()
                    }
                }
                STATE.SUCCESS -> {
                    binding.schedulingProgressErrorContainer.gone()
                }
                STATE.SHOW_INTSTACART_VERIFICATION -> launchThirdPartyAuthFragment()
                STATE.SHOW_DATE_OF_BIRTH_PROMPT -> launchDateOfBirthFragment()
                STATE.SHOW_PROFILE_UPDATE -> showMissingProfileDialog()
                STATE.NAVIGATE_TO_PROFILE -> navigateToProfile()
                else -> { /* Nothing to do here */ }
            }
        }
    }

    /**
     * Both cases reuse the same message view, and for each case the link and a tap on the whole
     * view run the same action.
     */
    private fun handleQuoteState(quoteState: QuoteState) {
        binding?.let { binding ->
            when (quoteState) {
                is QuoteState.CommunicationFailed -> {
                    // A retry hides the message right away, so it only shows again if the view
                    // model emits a new failure.
                    binding.schedulingGlobalErrorMessage.apply {
                        visible()
                        messageTitle = getString(R.string.scheduling_error_global_communication_title)
                        messageLabel = getString(R.string.scheduling_error_global_communication_body)
                        messageLink = getString(R.string.scheduling_error_try_again)
                        setOnMessageLink1ClickListener {
                            viewModel.retryQuotes()
                            binding.schedulingGlobalErrorMessage.gone()
                        }
                        setOnClickListener {
                            viewModel.retryQuotes()
                            binding.schedulingGlobalErrorMessage.gone()
                        }
                    }
                    // Analytics receives the same body text that is shown to the user, plus the
                    // vendor flag carried by the failed state.
                    viewModel.fireQuoteVendorErrorAnalytics(
                        isTaltelin = quoteState.isTaltelin,
                        errorMessage = getString(R.string.scheduling_error_global_communication_body)
                    )
                }
                is QuoteState.GlobalFallout -> {
                    // Unlike the communication case, this message stays visible after a tap, and
                    // each tap opens the item list for the UPCs carried by the fallout.
                    binding.schedulingGlobalErrorMessage.apply {
                        visible()
                        messageTitle = getString(R.string.scheduling_error_global_fallout_title)
                        messageLabel = getString(R.string.scheduling_error_global_fallout_body)
                        messageLink = getString(R.string.scheduling_error_view_items)
                        setOnMessageLink1ClickListener {
                            launchViewItemsBottomSheet(quoteState.upcs)
                        }
                        setOnClickListener {
                            launchViewItemsBottomSheet(quoteState.upcs)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the tag in the parent manager before showing, so repeated taps while the sheet is
     * open do not stack a second copy.
     */
    private fun launchViewItemsBottomSheet(upcs: List<String>) = parentFragmentManager.run {
        if (findFragmentByTag(QuoteItemsBottomSheetFragment.FRAGMENT_TAG) == null) {
            QuoteItemsBottomSheetFragment.newInstance(FalloutType.Global(upcs)).show(this, QuoteItemsBottomSheetFragment.FRAGMENT_TAG)
        }
    }

    /**
     * Attaching this fragment as the interface is what routes the picked date into
     * `onDateOfBirthCaptured`.
     */
    private fun launchDateOfBirthFragment() {
        val fragment = DateOfBirthCaptureFragment.build()
        fragment.attachInterface(this)
        fragment.showDialogInActivity(activity)
    }

    /**
     * A dismissal from the success screen continues checkout through `onProceed`, while closing
     * the dialog only resets the loading state.
     */
    private fun launchThirdPartyAuthFragment() {
        val fragment = ThirdPartyAuthorizationCaptureFragment.build(false)
        fragment.attachListener(
                object : ThirdPartyAuthorizationCaptureFragment.ThirdPartyAuthorizationsCallback {
                    override fun onSuccessScreenDismiss() {
                        viewModel.onProceed()
                    }

                    override fun onCloseButtonDismiss() {
                        viewModel.hideLoadingState()
                    }
                }
        )
        fragment.showDialogInActivity(activity)
    }

    /**
     * Pickup quotes take priority. If `shouldShowPickupQuotes` is true, `PickupFeeFragment` is
     * loaded; otherwise, if delivery quotes are shown, the fee container receives nothing; in all
     * other cases `FeesAndLocationFragment` is loaded.
     */
    private fun loadFeesAndLocationFragment() {
        if (viewModel.shouldShowPickupQuotes()) {
            // An instance already registered under the tag is reused, for example after the view
            // is recreated, so `replace` does not create a duplicate child.
            var fragment = getFragment("PickupFeeFragment") as PickupFeeFragment?
            if (fragment == null) {
                fragment = PickupFeeFragment.buildFragment()
            }

            loadFragment(R.id.scheduling_fee_location_fragment, fragment, "PickupFeeFragment")
        }
        else if (!viewModel.shouldShowDeliveryQuotes()) {
            var fragment = getFragment("FeesAndLocationFragment") as FeesAndLocationFragment?
            if (fragment == null) {
                fragment = FeesAndLocationFragment.buildFragment()
            }

            loadFragment(R.id.scheduling_fee_location_fragment, fragment, "FeesAndLocationFragment")
        }
    }

    private fun loadContactInfoFragment() {
        // The contact container always gets `ContactInfoFragment`, whatever the modality.
        var fragment = getFragment(ContactInfoFragment.TAG)
        if (fragment == null) {
            fragment = ContactInfoFragment.build()
        }

        loadFragment(R.id.scheduling_contact_info_fragment, fragment, ContactInfoFragment.TAG)
    }

    /**
     * The same precedence as the fee container applies: pickup quotes first, then delivery quotes,
     * and otherwise plain time slots. If both flags were true, `PickupQuotesFragment` would win.
     */
    private fun loadTimeSlotsFragment() {
        if (viewModel.shouldShowPickupQuotes()) {
            var fragment = getFragment(PickupQuotesFragment.TAG)
            if (fragment == null) {
                fragment = PickupQuotesFragment.build()
            }
            loadFragment(R.id.scheduling_time_slots_shipping_options_fragment, fragment, PickupQuotesFragment.TAG)
        }
        else if (viewModel.shouldShowDeliveryQuotes()) {
            var fragment = getFragment("DeliveryQuotesFragment")
            if (fragment == null) {
                fragment = DeliveryQuotesFragment.build()
            }
            loadFragment(R.id.scheduling_time_slots_shipping_options_fragment, fragment, "DeliveryQuotesFragment")
        }
        else {
            var fragment = getFragment("TimeSlotsFragment")
            if (fragment == null) {
                fragment = TimeSlotsFragment.build()
            }
            loadFragment(R.id.scheduling_time_slots_shipping_options_fragment, fragment, "TimeSlotsFragment")
        }
    }

    /**
     * Shares the time-slot container, so only one of the shipping or time-slot children can occupy
     * it at a time.
     */
    private fun loadShippingOptionsFragment() {
        var fragment = getFragment(ShippingQuotesFragment.TAG)
        if (fragment == null) {
            fragment = ShippingQuotesFragment.build()
        }

        loadFragment(R.id.scheduling_time_slots_shipping_options_fragment, fragment, ShippingQuotesFragment.TAG)
    }

    /**
     * The alert is not cancelable, so the user must pick a button, and both buttons go to
     * `onClick`. Nothing is shown when the fragment has no context.
     */
    private fun showMissingProfileDialog() {
        context?.let {
            with(AlertDialog.Builder(it)) {
                setTitle(getString(R.string.missing_profile_title))
                setMessage(getString(R.string.missing_profile_body))
                setCancelable(false)
                setPositiveButton(getString(R.string.missing_profile_update_button), this@SchedulingFragment)
                setNegativeButton(getString(R.string.missing_profile_enter_manually_button), this@SchedulingFragment)
                val dialog: Dialog = create()
                dialog.show()
            }
        }
    }

    /**
     * Looks in the child manager because every child added by `loadFragment` lives in this
     * fragment's containers.
     */
    private fun getFragment(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    /**
     * The negative button, labelled for manual entry, calls `navigateToProfile`, and the positive
     * update button calls `updateProfileCall`. Any other `which` value is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> viewModel.navigateToProfile()
            DialogInterface.BUTTON_POSITIVE -> viewModel.updateProfileCall()
        }
    }

    /**
     * `replace` removes whatever currently sits in the container before adding this fragment.
     * `commit` runs asynchronously and throws if the fragment manager has already saved its state.
     */
    private fun loadFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String?) {
        childFragmentManager.beginTransaction()
                .replace(containerViewId,
                        fragment,
                        tag)
                .commit()
    }

    /**
     * Opens the account edit-name screen, and does nothing if the fragment is detached.
     */
    private fun navigateToProfile() {
        context?.let { startActivity(MyAccountActivity.buildEditNameIntent(it)) }
    }

    companion object {
        const val TAG = "SchedulingFragment"
        const val FROM_PAGE = "FROM_PAGE"

        /**
         * Stores the enum's ordinal, which `onViewCreated` maps back through `FromPage.values()`.
         * The mapping therefore depends on the declaration order of `FromPage` constants.
         */
        fun build(fromPage: FromPage): SchedulingFragment {
            return SchedulingFragment().apply {
                arguments = Bundle().apply {
                    putInt(FROM_PAGE, fromPage.ordinal)
                }
            }
        }
    }

    /**
     * Passes the date straight to the view model; any follow-up arrives through the observed
     * state.
     */
    override fun onDateOfBirthCaptured(date: Date) {
        viewModel.setDateOfBirth(date)
    }
}
