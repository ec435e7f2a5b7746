/*
 * Runs the fuel pay selection screen: it shows the pump id, a payment card, a rewards discount
 * drop-down and fuel amount tags, then asks the view model to authorize with the chosen reward and
 * amount. onViewCreated registers the LiveData observers and then starts the loads, and each
 * wrapper state the view model posts (Loading, Empty, Success or RewardsRetrieved, Error) becomes
 * a set of visibility changes. Two activity-scoped view models are shared: one holds the error
 * title and message that the error dialog reads back, the other performs device profiling on
 * request. Choosing or adding a card leaves for a card management activity, and onActivityResult
 * passes a card id or null back to the view model.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.taltelin.design.components.KdsTagGroup
import com.taltelin.design.components.KdsTags
import com.taltelin.design.components.componentcontracts.KdsTagsView
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.databinding.FragmentFuelPaySelectionScreenBinding
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel.AuthorizeDataWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel.ExitStrategy
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel.FuelPaymentCardDataWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel.FuelRewardsDataWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel.NavigationWrapper
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.krogerpay.viewmodel.FraudViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject

class FuelPaySelectionFragment :
    ViewBindingFragment<FragmentFuelPaySelectionScreenBinding>(
        FragmentFuelPaySelectionScreenBinding::inflate
    ) {

    /**
     * All three view-model delegates below are lazy and read this factory on first access, so it
     * must be injected before onViewCreated touches any of them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, while the two below are scoped to the host activity and are shared
     * with any fragment of that activity that asks for them.
     */
    private val viewModel: FuelPaySelectionViewModel by viewModels {
        viewModelFactory
    }

    private val fuelPayViewModel: FuelPayViewModel by activityViewModels {
        viewModelFactory
    }

    private val fraudViewModel: FraudViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Mirrors the current drop-down entries in the same order. startAuthorizationFlow matches the
     * spinner's selected text against it, so it must stay in step with the adapter contents. It is
     * cleared on a rewards error or an empty result.
     */
    private val rewardsList = mutableListOf<FuelPaySelectionViewModel.RewardDiscountWrapper>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "isFuelPayEnabledNow: ${fuelPayViewModel.isFuelPayEnabledNow()}")
        // Observers are registered before the calls below start loads that post Loading and result
        // states.
        setupObservers()
        showPumpId()
        viewModel.fireInitAppScenario()
        setupRewardsDropDownView()
        setupPaymentAmountCardView()
        setupPaymentCardView()
        // The begin button starts disabled and is only enabled by an AllowToProceed state with
        // allow set to true.
        binding.fuelSelectionBeginButton.setEnabledState(false)
        binding.fuelSelectionBeginButton.setSafeOnClickListener { startAuthorizationFlow() }
        // Tapping the pump section goes back one screen to pick another pump; the analytic
        // receives the pump label string, not the pump id.
        binding.pumpSection.fuelSelectionPumpContainer.setOnClickListener {
            viewModel.fireChangePumpAnalytic(getString(R.string.pump_number))
            findNavController().navigateUp()
        }
    }

    private fun setupRewardsDropDownView() {
        binding.rewardsSection.fuelRewardsSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position + 1 makes the reported index one-based, e.g. the first entry is sent as
                // 1.
                viewModel.fireRewardsDropDownSelectionAnalytic(
                    (view as TextView).text.toString(),
                    position + 1
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no action needed
            }
        }
    }

    private fun setupPaymentCardView() {
        // Starts the load and does not wait for it; the screen updates only when the observers
        // from setupObservers receive new states.
        viewModel.getPaymentsAndRewards()
        // Tapping the card asks the view model to set up wallet navigation instead of navigating
        // here; navigation states then go through handleNavigationWrapper.
        binding.paymentSection.fuelSelectionPaymentCard.setOnClickListener { viewModel.setupWalletNavigation() }
    }

    private fun setupPaymentAmountCardView() {
        binding.amountSection.fuelPaymentAmountTagGroup.apply {
            registerListener(object : KdsTagGroup.Listener {
                // Makes the group behave as single choice: the tapped tag is reported with its
                // one-based position, e.g. the third tag as 3, and every other tag is deselected.
                override fun onTagSelected(tag: KdsTagsView) {
                    tagsList.forEachIndexed { index, tagView ->
                        if (tagView == tag) {
                            viewModel.firePaymentAmountAnalytic(tagView.tagLabel, index + 1)
                        } else {
                            tagView.setTagSelectedState(false)
                        }
                    }
                }

                override fun onTagUnSelected(tag: KdsTagsView?) {
                    // no action here
                }

                override fun onTagAdded(label: String) {
                    // no action here
                }
            })
        }
    }

    private fun setupObservers() {
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added on the next onViewCreated.
        viewModel.fuelPaymentsLD.observe(viewLifecycleOwner) { handlePaymentCardData(it) }
        viewModel.fuelRewardsLD.observe(viewLifecycleOwner) { handleRewardsResult(it) }
        viewModel.rewardsDropDown.observe(viewLifecycleOwner) { handleRewardsDropDown(it) }
        viewModel.authorizeLD.observe(viewLifecycleOwner) { handleAuthorizeState(it) }
        viewModel.navigationWrapper.observe(viewLifecycleOwner) { handleNavigationWrapper(it) }
        // Profiling runs only when true arrives, and resetProfilingTrigger is called straight
        // after so the view model can clear the flag before it is delivered again.
        viewModel.triggerDeviceProfiling.observe(viewLifecycleOwner) {
            if (it) {
                fraudViewModel.performDeviceProfiling()
                viewModel.resetProfilingTrigger()
            }
        }
    }

    private fun handleNavigationWrapper(data: NavigationWrapper) {
        when (data) {
            is NavigationWrapper.AllowToProceed -> {
                // AllowToProceed is the only state that can re-enable the begin button after
                // navigateToCardManagement disabled it.
                binding.fuelSelectionBeginButton.setEnabledState(data.allow)
            }
            NavigationWrapper.ProceedToNextStep -> {
                // Moves on to the summary screen; this fragment keeps no result from it.
                findNavController().navigate(
                    FuelPaySelectionFragmentDirections.actionFuelPaySummaryFragment()
                )
            }
            is NavigationWrapper.NavigateToSelectCard -> navigateToCardManagement(true, data.cardId)
            is NavigationWrapper.NavigateToAddCard -> navigateToCardManagement(false, addCardUrl = data.addCardUrl)
        }
    }

    /**
     * Opens the card management activity for a result that onActivityResult receives under
     * requestCodeSelectOrAddCard. The begin button is disabled first so authorization cannot start
     * while a card change is pending.
     */
    private fun navigateToCardManagement(
        toSelectCard: Boolean,
        selectedCardId: String? = null,
        addCardUrl: String? = null
    ) {
        binding.fuelSelectionBeginButton.setEnabledState(false)

        val args = if (toSelectCard) {
            // Selection mode lists only cards valid for checkout, leaves out gift cards, and
            // preselects selectedCardId when it is non-null.
            CardManagementActivity.Args.toSelectCard(
                includeGiftCards = false,
                onlyValidCardsForCheckout = true,
                includeDefaultGiftCard = false,
                selectedCardId = selectedCardId,
                forTaltelinPay = true
            )
        } else {
            CardManagementActivity.Args.toAddCard(
                fromCheckout = false,
                addCardUrl = addCardUrl
            )
        }
        startActivityForResult(
            args.intent(requireActivity()),
            requestCodeSelectOrAddCard
        )
        // Applies a slide-in-from-right transition to the card management activity that was just
        // started.
        requireActivity().overridePendingTransition(
            R.anim.pull_in_right,
            R.anim.push_out_left
        )
    }

    private fun handleRewardsDropDown(rewardsDropDown: List<FuelPaySelectionViewModel.RewardDiscountWrapper>) {
        val spinner = binding.rewardsSection.fuelRewardsSpinner

        // save the previous selection to see if it is still available with the new list
        rewardsList.clear()
        rewardsList.addAll(rewardsDropDown)
        // An empty list shows a single placeholder entry; rewardsList stays empty, so
        // startAuthorizationFlow finds no match and sends a null reward.
        if (rewardsList.isEmpty()) {
            @Suppress("SpreadOperator")
            spinner.setInputEntries(arrayOf<CharSequence>("none available"))
        } else {
            val selectedItemPosition = spinner.selectedItemPosition
            // The old position is kept only if it is inside the new list and the same text sits
            // there, e.g. position 1 showed text A and rewardsList[1].displayText is still A; a
            // shifted or removed entry leaves the selection as the new adapter sets it.
            val hasPreviousSelection = selectedItemPosition in 0 until rewardsList.size &&
                spinner.selectedItem.toString() == rewardsList[selectedItemPosition].displayText

            // set up the new list to the spinner
            spinner.apply {
                // Entries come from rewardsList in the same order, so a spinner position is also
                // an index into rewardsList.
                val adapter = ArrayAdapter(
                    context,
                    com.taltelin.design.R.layout.kds_spinner_item,
                    rewardsList.map { it.displayText }.toTypedArray()
                )
                adapter.setDropDownViewResource(com.taltelin.design.R.layout.kds_multiline_spinner_dropdown_item)
                // The adapter goes on the inner Spinner found by id inside the design component,
                // not on the component view itself.
                findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry).adapter = adapter
            }

            // put selection back to the previous selection, if still there
            if (hasPreviousSelection) {
                spinner.setSelection(selectedItemPosition)
            }
        }
    }

    private fun handlePaymentCardData(dataWrapper: FuelPaymentCardDataWrapper) {
        with(binding.paymentSection) {
            when (dataWrapper) {
                is FuelPaymentCardDataWrapper.Error -> {
                    // Error only hides the progress bar; the content container keeps whatever
                    // visibility it had before.
                    fuelPaymentProgressBar.visibility = View.GONE
                    // showErrorDialog reads the dialog title and message back from
                    // fuelPayViewModel, so they must be stored before it is called.
                    fuelPayViewModel.setErrorMessaging(
                        dataWrapper.userFacingTitle,
                        dataWrapper.userFacingMessage
                    )
                    showErrorDialog(dataWrapper.exitFlow)
                }
                FuelPaymentCardDataWrapper.Loading -> {
                    fuelPaymentProgressBar.visibility = View.VISIBLE
                    fuelPaymentContainer.visibility = View.GONE
                }
                FuelPaymentCardDataWrapper.Empty -> {
                    fuelPaymentProgressBar.visibility = View.GONE
                    fuelPaymentContainer.visibility = View.VISIBLE

                    // With no card, the add-card entry replaces the card details row.
                    paymentItem.cardDataContainer.visibility = View.GONE
                    addCardItem.fuelPaymentAddCardContainer.visibility = View.VISIBLE
                }
                is FuelPaymentCardDataWrapper.Success -> {
                    fuelPaymentProgressBar.visibility = View.GONE

                    // The card row's views are reused between emissions, so visibility left by an
                    // earlier card, such as the no-billing-address message, is put back to the
                    // default before this card is applied.
                    resetPaymentCardViewVisibility()
                    paymentItem.paymentCardLogo.setImageResource(dataWrapper.cardLogoResource)
                    paymentItem.paymentCardName.text = dataWrapper.cardName
                    paymentItem.paymentCardLastFour.text = getString(
                        R.string.payment_review_card_masked_account_number,
                        dataWrapper.cardNumber
                    )
                    paymentItem.expirationDate.text = dataWrapper.expiration
                    paymentItem.paymentCardLogo.visibility = View.VISIBLE

                    if (dataWrapper.hasValidBillingAddress) {
                        // card has valid billing address - show full details
                        paymentItem.paymentCardName.visibility = View.VISIBLE
                        paymentItem.paymentCardLastFour.visibility = View.VISIBLE
                        // An expired card shows the expired label in place of the expiration date,
                        // never both.
                        paymentItem.expired.visibility = if (dataWrapper.isExpired) View.VISIBLE else View.GONE
                        paymentItem.expirationDate.visibility = if (dataWrapper.isExpired) View.GONE else View.VISIBLE
                    } else {
                        // card does not have valid billing address - show message
                        paymentItem.paymentCardInfoContainer.visibility = View.GONE
                        paymentItem.paymentCardNoBillingAddress.visibility = View.VISIBLE
                    }

                    // A restricted card keeps its details visible and adds the not-accepted
                    // message beside them.
                    if (dataWrapper.restrictedPaymentCard()) {
                        paymentItem.paymentNotAcceptedMessage.setMessageLabel(dataWrapper.restrictedPaymentsMessage)
                        paymentItem.paymentNotAcceptedMessage.visibility = View.VISIBLE
                    } else {
                        paymentItem.paymentNotAcceptedMessage.visibility = View.GONE
                    }
                    paymentItem.paymentCardPreferred.visibility = if (dataWrapper.isDefaulted) View.VISIBLE else View.GONE

                    fuelPaymentContainer.visibility = View.VISIBLE
                    paymentItem.cardDataContainer.visibility = View.VISIBLE
                    addCardItem.fuelPaymentAddCardContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun handleAuthorizeState(state: AuthorizeDataWrapper) {
        // Only Loading and Error change the screen here; any other state is ignored.
        when (state) {
            is AuthorizeDataWrapper.Loading -> {
                // Loading hides the whole selection content behind the full-screen progress
                // indicator.
                binding.fuelSelectionContainer.visibility = View.GONE
                binding.fuelSelectionProgress.visibility = View.VISIBLE
            }
            is AuthorizeDataWrapper.Error -> {
                fuelPayViewModel.setErrorMessaging(state.userFacingTitle, state.userFacingMessage)
                // The content is shown again before the dialog opens, so the screen behind it is
                // not left blank.
                binding.fuelSelectionContainer.visibility = View.VISIBLE
                binding.fuelSelectionProgress.visibility = View.GONE
                showErrorDialog(state.exitFlow)
            }
            else -> { }
        }
    }

    private fun handleRewardsResult(rewardsResult: FuelRewardsDataWrapper) {
        val rewardsDetails = binding.rewardsSection
        when (rewardsResult) {
            is FuelRewardsDataWrapper.Loading -> {
                /* Display a loading message while fetching available discounts and
                * available fuel amounts.
                 */
                rewardsDetails.fuelRewardsContainer.visibility = View.GONE
                // The amount section shares the rewards loading state, because fuel amounts arrive
                // with the rewards result.
                rewardsDetails.fuelRewardsProgress.visibility = View.VISIBLE
                binding.amountSection.fuelPaymentAmountContainer.visibility = View.GONE
                binding.amountSection.fuelPaymentAmountProgress.visibility = View.VISIBLE
            }
            is FuelRewardsDataWrapper.Error -> {
                // Only the progress indicators are hidden; the containers hidden by Loading are
                // not shown again, so after a Loading state both sections stay hidden behind the
                // error dialog.
                rewardsDetails.fuelRewardsProgress.visibility = View.GONE
                binding.amountSection.fuelPaymentAmountProgress.visibility = View.GONE
                fuelPayViewModel.setErrorMessaging(
                    rewardsResult.userFacingTitle,
                    rewardsResult.userFacingMessage
                )
                showErrorDialog(rewardsResult.exitFlow)
                rewardsList.clear()
            }
            is FuelRewardsDataWrapper.Empty -> {
                // no rewards were returned - we will display the no rewards to apply message
                rewardsList.clear()
                // Fuel amounts are still set up when no rewards exist, so the fill up choice and
                // any amounts remain selectable.
                setupFuelAmountList(rewardsResult.fuelAmounts)

                with(rewardsDetails) {
                    fuelRewardsProgress.visibility = View.GONE
                    // With no rewards, the month rows, drop-down and expiration text are hidden
                    // and only the no-discounts message is shown.
                    fuelSelectionPrimaryMonthContainer.visibility = View.GONE
                    fuelSelectionSecondaryMonthContainer.visibility = View.GONE
                    fuelSelectionFuelRewardsNoRewardDiscounts.visibility = View.VISIBLE
                    fuelRewardsSpinner.visibility = View.GONE
                    fuelRewardsAvailablePoints.visibility = View.GONE
                }
                binding.amountSection.fuelPaymentAmountProgress.visibility = View.GONE
                rewardsDetails.fuelRewardsContainer.visibility = View.VISIBLE
                binding.amountSection.fuelPaymentAmountContainer.visibility = View.VISIBLE
            }
            is FuelRewardsDataWrapper.RewardsRetrieved -> {
                /* successfully retrieved balances, display Loyalty Balances summary
                 */
                setupFuelAmountList(rewardsResult.fuelAmounts)

                rewardsDetails.fuelRewardsProgress.visibility = View.GONE
                binding.amountSection.fuelPaymentAmountProgress.visibility = View.GONE
                rewardsDetails.fuelRewardsContainer.visibility = View.VISIBLE
                binding.amountSection.fuelPaymentAmountContainer.visibility = View.VISIBLE

                // A null balance hides both month rows and the expiration text while the
                // drop-down, filled through rewardsDropDown, stays visible.
                rewardsResult.rewardsBalance?.let {
                    rewardsDetails.fuelSelectionLoyaltyPrimaryDesc.text = it.primaryMonth.shortDescription
                    rewardsDetails.fuelSelectionLoyaltyPrimaryBalance.text = it.primaryMonth.balance.toString()
                    rewardsDetails.fuelSelectionLoyaltySecondaryDesc.text = it.secondaryMonth.shortDescription
                    rewardsDetails.fuelSelectionLoyaltySecondaryBalance.text = it.secondaryMonth.balance.toString()
                    if (it.expirationDaysLeft != null) {
                        // The days left both pick the plural form and fill the format arguments
                        // with the month, e.g. 1 day selects the singular string.
                        rewardsDetails.fuelRewardsAvailablePoints.text = GUIUtil.getQuantityString(
                            context,
                            R.plurals.expiration_text,
                            it.expirationDaysLeft!!.toInt(),
                            it.expirationMonth,
                            it.expirationDaysLeft
                        )
                        rewardsDetails.fuelRewardsAvailablePoints.visibility = View.VISIBLE
                    } else {
                        rewardsDetails.fuelRewardsAvailablePoints.visibility = View.GONE
                    }
                    rewardsDetails.fuelSelectionPrimaryMonthContainer.visibility = View.VISIBLE
                    rewardsDetails.fuelSelectionSecondaryMonthContainer.visibility = View.VISIBLE
                } ?: run {
                    rewardsDetails.fuelSelectionPrimaryMonthContainer.visibility = View.GONE
                    rewardsDetails.fuelSelectionSecondaryMonthContainer.visibility = View.GONE
                    rewardsDetails.fuelRewardsAvailablePoints.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Puts the card row back to the full-details state that handlePaymentCardData then adjusts for
     * billing address and expiry.
     */
    private fun resetPaymentCardViewVisibility() {
        with(binding.paymentSection.paymentItem) {
            paymentCardInfoContainer.visibility = View.VISIBLE
            paymentCardNoBillingAddress.visibility = View.GONE
            expired.visibility = View.GONE
            expirationDate.visibility = View.VISIBLE
        }
    }

    private fun showPumpId() {
        // With a pump id the content is revealed; without one both the content and the progress
        // stay hidden and only a toast is shown, so no other input on the screen can be reached.
        viewModel.pumpId?.let {
            binding.pumpSection.fuelSelectionPumpText.text = it
            binding.fuelSelectionProgress.visibility = View.GONE
            binding.fuelSelectionContainer.visibility = View.VISIBLE
        } ?: run {
            binding.fuelSelectionProgress.visibility = View.GONE
            binding.fuelSelectionContainer.visibility = View.GONE
            Toast.makeText(this.activity, "Error Occurred", Toast.LENGTH_LONG).show()
        }
    }

    private fun startAuthorizationFlow() {
        // The reward is found by matching the spinner's displayed text, so two entries with the
        // same text resolve to the first, and no match gives null.
        val startResult = rewardsList
            .firstOrNull { it.displayText == binding.rewardsSection.fuelRewardsSpinner.selectedItem.toString() }
        // the fill up tag carries no amount
        val paymentAmount = binding.amountSection.fuelPaymentAmountTagGroup.tagsList.firstOrNull { tag ->
            tag.isSelected && tag.tagLabel != getString(R.string.fill_up)
        }?.tagLabel

        // The amount is the selected tag's label text exactly as shown; when fill up or no tag is
        // selected it is null.
        viewModel.authorizeFuelPay(
            startResult,
            paymentAmount
        )
    }

    private fun setupFuelAmountList(fuelAmountList: List<String>) {
        // build fuel amounts from the list that was passed, always adding the fill up
        // option first and selecting it by default when the screen loads.
        with(binding.amountSection.fuelPaymentAmountTagGroup) {
            addTag(getString(R.string.fill_up), KdsTags.TYPE_CHOICE, null)
            // The first tag is the fill up tag only when the group was empty before this call.
            tagsList.firstOrNull()?.setTagSelectedState(true)
            fuelAmountList.forEach {
                addTag(it, KdsTags.TYPE_CHOICE, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, and any other request code, reloads the payment with a
        // null card id.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeSelectOrAddCard -> {
                    // A missing intent or missing extras give false for both flags, which sends
                    // the result to the selected-card branch.
                    val cardAdded = data?.getBooleanExtra("CARD_ADDED", false) ?: false
                    val allCardsDeleted = data?.getBooleanExtra("ALL_CARDS_DELETED", false) ?: false
                    if (cardAdded) {
                        // An added card takes priority over the deleted-all flag when both extras
                        // are true.
                        viewModel.getPaymentWithCardId(getCardId(data, true))
                    } else if (allCardsDeleted) {
                        viewModel.getPaymentWithCardId(null)
                    } else {
                        viewModel.getPaymentWithCardId(getCardId(data, false))
                    }
                }
                else -> viewModel.getPaymentWithCardId(null)
            }
        } else {
            viewModel.getPaymentWithCardId(null)
        }
    }

    /**
     * Reads the string extra CARD_ID for an added card or the id of the parcelable CARD for a
     * selected one, and throws IllegalArgumentException when the matching extra is absent, which
     * propagates out of onActivityResult.
     */
    private fun getCardId(data: Intent?, fromAdd: Boolean): String {
        return if (fromAdd) {
            data?.getStringExtra("CARD_ID")
                ?: throw IllegalArgumentException("When result is RESULT_OK on card added, a card ID must be passed as an extra")
        } else {
            data?.getParcelableExtra<PaymentCard>("CARD")?.id
                ?: throw IllegalArgumentException("When result is RESULT_OK on card selected, a payment card must be passed as an extra")
        }
    }

    /**
     * Entry and Home exits get an exit button that navigates on click and their own fragment tag;
     * None or any other strategy gets a close button with no click listener. The dialog cannot be
     * cancelled, so the button is the only way out.
     */
    private fun showErrorDialog(exitFlow: ExitStrategy = ExitStrategy.None) {
        var tag = "ALERT_DIALOG"
        var buttonRes = R.string.common_close
        val click: ((Int, Int) -> Unit)? = when (exitFlow) {
            ExitStrategy.Entry -> {
                tag = "AlertDialogWithListener"
                buttonRes = R.string.error_exit
                ({ _: Int, _: Int -> navigateToFuelEntry() })
            }
            ExitStrategy.Home -> {
                tag = "AlertDialogWithListener"
                buttonRes = R.string.error_exit
                ({ _: Int, _: Int -> navigateToHome() })
            }
            else -> null
        }
        // Title and message come from fuelPayViewModel rather than the exit strategy, so callers
        // must store them there first.
        AlertDialogFragment.alertDialogFragment(
            getString(buttonRes),
            fuelPayViewModel.userFacingMessage
        )
            .withCancelable(false)
            .withTitle(fuelPayViewModel.userFacingTitle)
            .withClickListener(click?.let { AlertDialogFragment.AlertDialogClickListener(it) }, 0)
            .build()
            .show(childFragmentManager, tag)
    }

    private fun navigateToFuelEntry() {
        // Pops the back stack down to the pin entry destination, keeping that destination because
        // inclusive is false, and then navigates to fuel entry on top of it.
        val options = NavOptions.Builder()
            .setPopUpTo(
                R.id.taltelin_pay_pin_entry_destination,
                false
            ).build()
        findNavController().navigate(
            FuelPayPumpFragmentDirections.toFuelEntry(),
            options
        )
    }

    private fun navigateToHome() {
        // Starts the home activity from the application context; this fragment and its activity
        // are not finished here.
        startActivity(HomeActivity.buildHomeActivityIntent(requireContext().applicationContext))
    }

    companion object {
        /**
         * The request code passed to startActivityForResult and matched again in onActivityResult.
         */
        private const val requestCodeSelectOrAddCard = 66
        private const val TAG = "FuelPaySelectionFragment"
    }
}
