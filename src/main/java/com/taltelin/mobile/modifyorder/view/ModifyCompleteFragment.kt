/*
 * Shows the result of releasing an order modification. It observes the shared view model's release
 * state and switches the screen between loading, success details, error dialogs and a fallout
 * navigation. On success it fills in the order number, contact info, pickup or delivery window and
 * address, and a cost summary. The user can then open maps, add a calendar event or call support,
 * and each of these reads values the view model holds after release. Failures are routed by error
 * subtype to one of several dialogs, most of which end by cancelling the modifications through the
 * view model. The accordion sections are rebuilt on every resume from the current fulfillment
 * type.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.components.LinkableAlertDialog
import com.taltelin.mobile.components.extensions.formatHourAMPM
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.components.extensions.formatShortMonthDayNoPeriod
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.databinding.ModifyCompleteFragmentBinding
import com.taltelin.mobile.databinding.OrderCompleteQuestionsLayoutBinding
import com.taltelin.mobile.databinding.WhatsNextLayoutBinding
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.modifyorder.domain.CompletePageHelper
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.network.FeesError
import com.taltelin.mobile.modifyorder.network.FraudError
import com.taltelin.mobile.modifyorder.network.GenericError
import com.taltelin.mobile.modifyorder.network.ItemError
import com.taltelin.mobile.modifyorder.network.ModificationError
import com.taltelin.mobile.modifyorder.network.ModifyDetailError
import com.taltelin.mobile.modifyorder.network.ModifyError
import com.taltelin.mobile.modifyorder.network.PaymentError
import com.taltelin.mobile.modifyorder.network.ReservationError
import com.taltelin.mobile.modifyorder.network.RetryError
import com.taltelin.mobile.modifyorder.network.StoreError
import com.taltelin.mobile.modifyorder.network.UpcError
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.mypurchases.common.model.OrderWindow
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.ui.extensions.setPositiveButton
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.app.TextViewHelper
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.chrono.ChronoZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shows the completion of the modification of an order.
 */
class ModifyCompleteFragment :
    ViewBindingFragment<ModifyCompleteFragmentBinding>(ModifyCompleteFragmentBinding::inflate) {

    /**
     * Factory used by activityViewModels below, so it must be injected before the view model is
     * first read.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Supplies supportPhone for every call-to-support path and the banner used when building the
     * curbside what's-next text.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Sends the click-to-call and add-to-calendar scenarios from the confirmation page; the
     * questions path records through Telemetry instead.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Its active profile provides the email shown in the customer service contact text; with no
     * active profile the order details are not filled in.
     */
    @Inject
    lateinit var customerProfileRepository: CustomerProfileRepository

    /**
     * Reports display-alert analytics only for item, UPC, store, reservation and fraud failures.
     */
    @Inject
    lateinit var analytics: ModifyOrderScenarios

    /**
     * Receives the IllegalStateException raised when an error dialog cannot be shown.
     */
    @Inject
    lateinit var exceptionLogger: CrashlyticsLoggerDelegate

    /**
     * Scoped to the activity, so this fragment sees the same release state, purchase details and
     * release response as other fragments of that activity.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    init {
        // Keeps this fragment instance across configuration changes rather than recreating it.
        retainInstance = true
    }

    /**
     * Build Fragment
     *
     * @return new instance of ModifyCompleteFragment
     */
    companion object {
        const val FRAGMENT_TAG = "ORDER_COMPLETE_TAG"
        /**
         * Tag for the success dialog; handleReleaseSuccess looks it up so a repeated success
         * emission does not stack a second dialog.
         */
        private const val TAG_SUCCESS_BUT = "success_butt"

        /**
         * Takes no arguments; everything the screen shows comes from the activity-scoped view
         * model.
         */
        fun build() = ModifyCompleteFragment()
    }

    private var detachableResultsReceiver: DetachableResultsReceiver? = null
    /**
     * US-locale currency formatter for the payment totals, so a subtotal of 12.5 becomes "$12.50"
     * whatever the device locale.
     */
    private val currencyFormat = DecimalFormat.getCurrencyInstance(Locale.US)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen readers announce the contact info's click as the tap-to-call text and are not
        // offered a long-click action, matching the view's own long-click flag set below.
        binding.orderCompleteCustomerServiceContactInfo.accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isLongClickable = false

                    // Announce the click action as tap to call
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id,
                            host.context.getString(R.string.order_complete_tap_to_call_suffix)
                        )
                    )
                }
            }
        binding.orderCompleteCustomerServiceContactInfo.isLongClickable = false
        // The learn-more text gets a tappable portion whose callback opens the price disclaimer
        // dialog.
        TextViewHelper.createThemedTappableTextView(
            binding.orderCompleteLearnMore,
            getString(R.string.order_complete_learn_more),
            getString(R.string.order_complete_learn_more_selectable_text),
            {
                showPriceDialog()
            }
        )
        setClickListeners()

        // Observed with the view lifecycle so updates stop when the view is destroyed; a new view
        // registers a new observer and is filled again from the latest state.
        viewModel.releaseModifyState.observe(viewLifecycleOwner, {
            // Loading shows only the spinner group, Success shows the details and toolbar, and
            // Failure or Fallout hide all three, leaving the dialog or navigation as the visible
            // result.
            binding.orderCompleteLoadingGroup.isVisible = it is ReleaseModifyState.Loading
            binding.orderCompleteDetailsGroup.isVisible = it is ReleaseModifyState.Success
            binding.modifyCompleteToolbar.isVisible = it is ReleaseModifyState.Success

            when (it) {
                is ReleaseModifyState.Failure ->
                    handleReleaseFailure(it.error)
                is ReleaseModifyState.Success ->
                    handleReleaseSuccess(it.data)
                // Nothing further for Loading; the visibility lines above already handle it.
                ReleaseModifyState.Loading ->
                    Unit
                is ReleaseModifyState.Fallout -> {
                    // Fallout leaves this screen for the fallout fragment instead of showing a
                    // dialog.
                    findNavController().navigate(
                        ModifyCompleteFragmentDirections.actionModifyCompleteFragmentToModifyFalloutFragment()
                    )
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on each resume; the when-you-arrive section appears only for curbside orders.
        setupAccordions(viewModel.fulfillmentType == FulfillmentType.CURBSIDE)
    }

    private fun setClickListeners() {
        binding.orderCompletePickupAddress.setOnClickListener {
            showAddress()
        }
        binding.orderCompleteCalendarButton.setOnClickListener {
            onAddToCalendar()
        }
        binding.orderCompleteCustomerServiceContactInfo.setOnClickListener {
            onContactInfoPressed()
        }
        // Proceed on the toolbar, which is visible only in the Success state, sends the user home
        // through the view model.
        binding.modifyCompleteToolbar.setProceedClickListener {
            viewModel.backToHome()
        }
    }

    /**
     * Builds the accordion's titled sections in a fixed order: what's next, when you arrive
     * (curbside only), questions, and payment. Each call inflates fresh views and hands the whole
     * list to the accordion.
     */
    private fun setupAccordions(showWhenYouArrive: Boolean) {
        val sectionList = mutableListOf<Pair<String, View>>()
        // The what's-next section is skipped entirely when the fragment has no context.
        context?.let {
            val whatsNextMain = WhatsNextLayoutBinding.inflate(LayoutInflater.from(it))
            // Curbside copy is bannerized with the injected banner, while delivery and
            // ship-to-home use plain strings. Any other fulfillment type leaves the text empty but
            // still adds the section.
            whatsNextMain.whatsNextMainText.text = when (viewModel.fulfillmentType) {
                FulfillmentType.CURBSIDE ->
                    BannerizeHelper.bannerize(
                        getString(R.string.whats_next_curbside_pickup_copy),
                        banner
                    )
                FulfillmentType.HOME_DELIVERY -> {
                    getString(R.string.whats_next_delivery_copy)
                }
                FulfillmentType.SHIP_TO_HOME ->
                    getString(R.string.whats_next_ship_copy)
                else -> ""
            }
            sectionList.add(
                getString(R.string.order_complete_whats_next_button) to whatsNextMain.root
            )
        }
        if (showWhenYouArrive) {
            sectionList.add(
                getString(R.string.order_complete_when_you_arrive_button) to
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.order_complete_when_arrive_layout,
                            null,
                            false
                        )
            )
        }

        val questionsBinding = OrderCompleteQuestionsLayoutBinding.inflate(
            LayoutInflater.from(context)
        )
        // The questions text embeds the banner's support phone, the same number that
        // onQuestionsPressed dials.
        questionsBinding.orderCompleteQuestionsText.text = getString(
            R.string.checkout_order_complete_questions,
            banner.supportPhone
        )
        questionsBinding.orderCompleteQuestionsText.setOnClickListener {
            onQuestionsPressed()
        }
        sectionList.add(
            getString(R.string.order_complete_questions_button) to
                questionsBinding.root
        )

        sectionList.add(
            getString(R.string.order_complete_payment_button) to
                LayoutInflater.from(context)
                    .inflate(R.layout.order_complete_payment_layout, null, false)
        )
        // Replaces the accordion contents with the list just built.
        binding.orderCompleteAccordion.setSectionPair(sectionList)
    }

    override fun onPause() {
        super.onPause()
        detachableResultsReceiver?.clearReceiver()
    }

    /**
     * Dials support only when accessibility mode is on; otherwise the tap does nothing.
     */
    private fun onQuestionsPressed() {
        val phoneNumber = banner.supportPhone
        if (AccessibilityUtil.isAccessibilityModeEnabled(activity)) {
            val scenario = ClickToCallScenario(
                componentName = ComponentName.QuestionsAboutMyOrder,
                pageName = AnalyticsPageName.ModifyOrder.QuestionsAboutMyOrder,
                phoneNumber = phoneNumber
            )
            // Recorded before the context check, so the scenario is logged even when there is no
            // context to dial from.
            Telemetry.record(scenario)
            context?.let {
                // Whether the device has telephony is passed to IntentUtil along with the number
                // to build the dialing intent.
                val intent = IntentUtil.buildIntentForDialingPhoneNumber(
                    it.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
                    phoneNumber
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Fills the cost summary. Each row's visible text and its content description are set
     * together, so screen readers read a whole sentence per row.
     */
    private fun showOrderSummary(
        count: Long,
        subtotal: String,
        fee: String,
        total: String,
        tip: TipAmountItem?,
        ebtSubTotal: Double?,
        nonEbtSubTotal: Double?
    ) {
        binding.orderCompleteItemCount.text =
            getString(R.string.order_complete_item_count, count)

        binding.orderCompleteRowItemCount.contentDescription =
            getString(R.string.order_complete_item_count_row, count)

        binding.orderCompleteSubtotal.text = getString(
            R.string.order_complete_money_format,
            subtotal
        )
        binding.orderCompleteRowSubtotal.contentDescription =
            getString(R.string.order_complete_subtotal_row, subtotal)

        binding.orderCompleteFee.text = getString(R.string.order_complete_money_format, fee)
        binding.orderCompleteRowFee.contentDescription =
            getString(R.string.order_complete_fee_row, fee)

        binding.orderCompleteTotal.text =
            getString(R.string.order_complete_money_format, total)
        binding.orderCompleteRowTotal.contentDescription =
            getString(R.string.order_complete_total_row, total)

        binding.orderCompleteSubtotalLabel.text =
            getString(R.string.order_complete_subtotal_label)
        // A null EBT or non-EBT amount clears that text. Which rows are visible is decided below
        // from the payment method, not from these values.
        binding.orderCompleteEbtSubtotal.text =
            ebtSubTotal?.let { twoDigitDollarFormat(it) }
        binding.orderCompleteNonEbtSubtotal.text =
            nonEbtSubTotal?.let { twoDigitDollarFormat(it) }

        // With an EBT payment method the single subtotal row is hidden and the EBT and non-EBT
        // rows are shown; without one it is the reverse.
        viewModel.purchaseDetails.apply {
            binding.orderCompleteRowSubtotal.isVisible = !hasEbtPaymentMethod
            binding.orderCompleteRowEbtSubtotal.isVisible = hasEbtPaymentMethod
            binding.orderCompleteRowNonEbtSubtotal.isVisible = hasEbtPaymentMethod
        }

        // A null tip hides the tip row; handleReleaseSuccess always passes null, so on this screen
        // the row stays hidden.
        if (tip == null) {
            binding.orderCompleteRowTip.isVisible = false
        }
        tip?.let {
            binding.orderCompleteRowTip.isVisible = true
            binding.orderCompleteRowTip.contentDescription =
                getString(R.string.order_complete_tip_row, it.dispAmount())
            binding.orderCompleteTip.text = it.dispAmount()
            // The percentage shows only for a positive percent, so a tip with percent 0 shows just
            // the amount.
            if (it.percent > 0) {
                binding.orderCompleteTipPercent.isVisible = true
                binding.orderCompleteTipPercent.text = it.dispPercent()
            } else {
                binding.orderCompleteTipPercent.isVisible = false
            }
        }
    }

    /**
     * Fills the order number and the customer service contact text, with the support phone made
     * tappable.
     */
    private fun showOrderDetails(
        orderNo: String,
        email: String,
        customerCenterPhoneNumber: String
    ) {
        binding.orderCompleteOrderNumber.text = getString(R.string.order_complete_message, orderNo)
        // Screen readers get the number run through FormatUtil.formatOrderNumber, while the
        // visible text shows it as received.
        binding.orderCompleteOrderNumber.contentDescription =
            getString(
                R.string.order_complete_message,
                FormatUtil.formatOrderNumber(orderNo)
            )
        val contactInfo = getString(
            R.string.order_complete_customer_service_contact,
            email,
            customerCenterPhoneNumber
        )
        // The phone number inside the contact text is the tappable part, and it calls the same
        // handler as a click on the whole view.
        TextViewHelper.createThemedTappableTextView(
            binding.orderCompleteCustomerServiceContactInfo,
            contactInfo,
            customerCenterPhoneNumber,
            { onContactInfoPressed() }
        )
    }

    /**
     * Shown under TAG_SUCCESS_BUT so handleReleaseSuccess can tell whether one is already up.
     */
    private fun showSuccessMessage(message: String) {
        AlertDialogFragment.alertDialogFragment(
            getString(android.R.string.ok),
            message
        ).build().show(parentFragmentManager, TAG_SUCCESS_BUT)
    }

    /**
     * Sets only the headers; handleReleaseSuccess fills the address text.
     */
    private fun setupPickUpOrder() {
        binding.orderCompleteAddressHeader.setText(R.string.order_complete_pickup_address_title)
        binding.orderCompleteDateHeader.setText(R.string.order_complete_pickup_date_header)
    }

    private fun setupDeliveryOrder() {
        binding.orderCompleteAddressHeader.setText(R.string.order_complete_delivery_address_title)
        binding.orderCompleteDateHeader.setText(R.string.order_complete_delivery_date_header)
    }

    /**
     * Not cancelable, so the only way out is the button, which dismisses and cancels the
     * modifications without a further dialog.
     */
    private fun showPaymentFailedAlert() {
        activity?.let { activity ->
            AlertDialog.Builder(activity)
                .setTitle(R.string.changes_not_submitted)
                .setMessage(R.string.problem_with_payment)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.back_to_order_details,
                    { di, _ ->
                        di.dismiss()
                        viewModel.cancelModifications(showDialog = false)
                    }
                )
                .create()
                .show()
        }
    }

    /**
     * Same exit as the payment alert, except the view model's force-refresh flag is set before the
     * modifications are cancelled.
     */
    private fun showShopperStartedDialog() {
        activity?.let { activity ->
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.shopper_has_already_started_title)
                setMessage(R.string.shopper_has_already_started_message)
                setCancelable(false)
                setPositiveButton(
                    R.string.back_to_order_details,
                    { di, _ ->
                        di.dismiss()
                        viewModel.shouldForceRefreshOnReturn = true
                        viewModel.cancelModifications(false)
                    }
                )
            }.create().show()
        }
    }

    /**
     * Generic error alert. A null or empty message or title falls back to the generic error
     * strings, so showError("", null) shows both generic texts. The default action cancels the
     * modifications; callers can pass another action for the button instead.
     */
    private fun showError(
        message: String? = null,
        title: String? = null,
        action: () -> Unit = { viewModel.cancelModifications(false) }
    ) {
        // Hides the spinner in case it is still visible when an error arrives.
        binding.orderCompleteLoadingGroup.gone()

        val positiveText = getString(com.taltelin.mobile.modifyorder.R.string.common_ok_got_it)
        var messageText: String? = message
        var nonEmptyMessage: String? = messageText
        if (nonEmptyMessage != null) {
            if (!(nonEmptyMessage.length > 0)) {
                nonEmptyMessage = null
            }
            messageText = nonEmptyMessage
                ?: getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error)
        } else {
            messageText = getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error)
        }
        val alertBuilder = AlertDialogFragment.alertDialogFragment(positiveText, messageText)
        var titleText: String? = title
        var nonEmptyTitle: String? = titleText
        if (nonEmptyTitle != null) {
            if (!(nonEmptyTitle.length > 0)) {
                nonEmptyTitle = null
            }
            titleText = nonEmptyTitle
                ?: getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error_title)
        } else {
            titleText = getString(com.taltelin.mobile.modifyorder.R.string.checkout_login_generic_error_title)
        }
        // Not cancelable, so the button and its action are the only way to close it.
        val alert = alertBuilder.withTitle(titleText)
            .withCancelable(false)
            .withClickListener({ _, _ -> action() }, 0)
            .build()

        showAlert(alert)
    }

    /**
     * Showing a dialog after the fragment manager has saved its state throws
     * IllegalStateException. Here the exception is logged and the dialog is dropped instead of
     * crashing.
     */
    private fun showAlert(alertDialog: DialogFragment) {
        try {
            alertDialog.show(
                parentFragmentManager,
                "AlertDialogWithListener"
            )
        } catch (e: IllegalStateException) {
            exceptionLogger.log(e)
        }
    }

    /**
     * Opens the calendar insert screen prefilled with a pickup or delivery title, the address, and
     * start and end times in epoch milliseconds. If no app can handle the insert, a toast is shown
     * instead.
     */
    private fun addEventToCalendar(
        isDeliveryOrder: Boolean,
        address: String,
        start: Long,
        end: Long
    ) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(
                CalendarContract.Events.TITLE,
                getString(
                    if (isDeliveryOrder) {
                        R.string.checkout_deliveryCalendarTitle
                    } else {
                        R.string.checkout_pickupCalendarTitle
                    }
                )
            )
            .putExtra(CalendarContract.Events.EVENT_LOCATION, address)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
        // Without an attached activity nothing happens, not even the toast.
        activity?.let { activity ->
            if (intent.resolveActivity(activity.packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    activity,
                    R.string.order_complete_no_calendar_apps,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Does nothing when the view model has no release address.
     */
    private fun showAddress() {
        viewModel.releaseAddress?.let {
            // Builds a geo URI with 0,0 coordinates and the encoded address as the query, so "1
            // Main St" becomes geo:0,0?q=1%20Main%20St and the map app searches for it.
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        "geo:0,0?q=${Uri.encode(it)}"
                    )
                )
            // resolveActivity checks for a map app first; without one a toast is shown instead of
            // starting the intent.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    R.string.order_complete_no_map_app,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Telephony is treated as absent when there is no context, and IntentUtil builds the intent
     * from that flag.
     */
    private fun dialCustomerService(customerServicePhone: String) {
        val hasTelephony = context?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
        startActivity(
            IntentUtil.buildIntentForDialingPhoneNumber(
                hasTelephony,
                customerServicePhone
            )
        )
    }

    private fun showPriceDialog() {
        PriceDisclaimerDialog().show(parentFragmentManager, "PriceDisclaimerTagID")
    }

    /**
     * A null title or message falls back to the literal defaults below.
     */
    private fun showContactCustomerServiceErrorDialog(
        message: String?,
        title: String?
    ) {
        // Any dismissal, including the close button, cancels the modifications without a further
        // dialog.
        val alertBuilder = LinkableAlertDialog(
            AlertDialog.Builder(requireContext())
            .setTitle(title ?: "Error")
            .setPositiveButton(R.string.order_complete_alert_call)
            .setNegativeButton(R.string.order_complete_alert_close)
            .setOnDismissListener {
                viewModel.cancelModifications(showDialog = false)
            }
            .setCancelable(false)
        )
        with(alertBuilder.setMessage(message ?: "Unable to contact customer Service").show()) {
            // Setting the listener on the shown dialog's button replaces the click handling it was
            // built with. Call then dials support, and this listener does not dismiss the dialog.
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                dialCustomerService(banner.supportPhone)
            }
        }
    }

    /**
     * Reached from both the whole contact view and its phone span; both log the scenario and then
     * dial.
     */
    private fun onContactInfoPressed() {
        val phoneNumber = banner.supportPhone
        analyticsManager.sendScenarioAnalytics(
            ClickToCallScenario(
                componentName = ComponentName.ModifyConfirmation,
                pageName = AnalyticsPageName.ModifyOrder.Complete,
                phoneNumber = phoneNumber
            )
        )
        dialCustomerService(phoneNumber)
    }

    private fun onAddToCalendar() {
        analyticsManager.sendScenarioAnalytics(
            AddToCalendarScenario(
                component = ComponentName.ModifyConfirmation,
                pageName = AnalyticsPageName.ModifyOrder.Complete
            )
        )

        // The calendar event needs both ends of the order window; if either is missing, nothing is
        // added and no message is shown.
        val startInstant: ChronoZonedDateTime<*>? =
            viewModel.purchaseDetails.orderWindow.zuluBeginDateTime
        val endInstant: ChronoZonedDateTime<*>? =
            viewModel.purchaseDetails.orderWindow.zuluEndDateTime
        if (startInstant == null || endInstant == null) {
            return
        }
        // Without a release response the calendar action also returns silently. The address format
        // depends on the fulfillment type.
        val deliveryAddress = viewModel.releaseResponse?.let {
            return@let CompletePageHelper.formatAddress(it, viewModel.fulfillmentType)
        } ?: return
        // Both ends are converted to epoch milliseconds, the unit the calendar begin and end
        // extras take.
        addEventToCalendar(
            viewModel.purchaseDetails.isDelivery(),
            deliveryAddress,
            startInstant.toInstant().toEpochMilli(),
            endInstant.toInstant().toEpochMilli()
        )
    }

    /**
     * Fills the success view from the release response plus the view model's purchase details and
     * fulfillment type.
     */
    private fun handleReleaseSuccess(results: ModifyReleaseResponseDTO) {
        // Order details are filled only when there is an active profile; a profile without an
        // email shows an empty email.
        customerProfileRepository
            .activeProfile?.apply {
                showOrderDetails(
                    viewModel.purchaseDetails.orderNo,
                    emailAddress ?: "",
                    banner.supportPhone
                )
            }
        results.userFacingMessage?.run {
            // The success dialog is shown only for a non-empty message, and only when one is not
            // already showing.
            if (isNotEmpty() && parentFragmentManager.findFragmentByTag(TAG_SUCCESS_BUT) == null) {
                showSuccessMessage(this)
            }
        }
        // Uses the getFormattedDateTime extension defined below.
        binding.orderCompletePickupTime.text = viewModel.purchaseDetails.orderWindow.getFormattedDateTime()
        // Curbside and home delivery set their headers and the address; other types leave the
        // address area unchanged.
        when (viewModel.fulfillmentType) {
            FulfillmentType.CURBSIDE ->
                setupPickUpOrder().also {
                    binding.orderCompletePickupAddress.text =
                        CompletePageHelper.formatAddress(results, viewModel.fulfillmentType)
                }
            FulfillmentType.HOME_DELIVERY ->
                setupDeliveryOrder().also {
                    binding.orderCompletePickupAddress.text =
                        CompletePageHelper.formatAddress(results, viewModel.fulfillmentType)
                }
            else -> Unit
        }

        val paymentOrder = results.paymentOrder
        val cartSize = paymentOrder.cartSize
        // Each amount is formatted here with the US currency formatter and handed to
        // showOrderSummary as text.
        val subtotalFormat = currencyFormat.format(paymentOrder.subtotal)
        val feeFormat = currencyFormat.format(paymentOrder.feeTotal)
        val estimatedTotalFormat = currencyFormat.format(paymentOrder.estimatedTotal)

        // The tip is passed as null, so the tip row is hidden.
        showOrderSummary(
            cartSize,
            subtotalFormat,
            feeFormat,
            estimatedTotalFormat,
            null,
            paymentOrder.ebtSubTotal,
            paymentOrder.nonEbtSubTotal
        )
    }

    /**
     * Builds the window text. The header is "Today" when isDayOfOrder holds, "Tomorrow" when
     * isDayBeforeOrder holds, and otherwise the full weekday name in the device locale, such as
     * "Friday". With both begin and end times, the header, short month and day, and both hours go
     * into the modify_complete_date_format string. If either time is null, the header is dropped
     * and only the long date is returned.
     */
    private fun OrderWindow.getFormattedDateTime(): String {
        val header: String =
            when {
                this.isDayOfOrder() -> "Today"
                this.isDayBeforeOrder() -> "Tomorrow"
                else -> this.date.format(
                    DateTimeFormatter.ofPattern(
                        "EEEE",
                        Locale.getDefault()
                    )
                )
            }
        return if (this.beginTime != null && this.endTime != null) {
            getString(
                R.string.modify_complete_date_format,
                header,
                this.date.formatShortMonthDayNoPeriod(),
                this.beginTime!!.formatHourAMPM(),
                this.endTime!!.formatHourAMPM()
            )
        } else {
            this.date.formatLong()
        }
    }

    /**
     * Maps each error subtype to a dialog. Item, UPC, store and reservation errors log analytics
     * and show the server's message, and fraud does the same but navigates up instead of
     * cancelling. Retry shows the generic error, payment and shopper-started errors get their own
     * alerts, and fees errors offer to call support. Generic errors show their message with the
     * default title.
     */
    private fun handleReleaseFailure(error: ModifyError) {
        when (error) {
            is ModifyDetailError -> {
                when (error) {
                    is ItemError,
                    is UpcError,
                    is StoreError,
                    is ReservationError -> {
                        analytics.sendDisplayAlertAnalytics(error.detail)
                        showError(
                            error.userFacingMessage,
                            error.userFacingTitle
                        )
                    }
                    is FraudError -> {
                        analytics.sendDisplayAlertAnalytics(error.detail)
                        showError(
                            error.userFacingMessage,
                            error.userFacingTitle
                        ) {
                            // This trailing lambda replaces showError's default cancel action.
                            findNavController().navigateUp()
                        }
                    }
                    is RetryError -> showError()
                    is PaymentError -> showPaymentFailedAlert()
                    is ModificationError -> showShopperStartedDialog()
                    is FeesError -> showContactCustomerServiceErrorDialog(
                        error.userFacingMessage,
                        error.userFacingTitle
                    )
                }
            }
            is GenericError -> showError(error.userFacingMessage)
        }
    }
}
