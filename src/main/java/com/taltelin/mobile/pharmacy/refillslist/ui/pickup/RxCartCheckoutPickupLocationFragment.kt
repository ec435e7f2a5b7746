/*
 * Shows the pharmacy pickup store and pickup promise times during rx cart checkout, and stores the
 * user's pickup choice and pay mode in the presenter. The host calls setHost and setOrderSummary.
 * setOrderSummary fills in the store details, turns the raw UTC promise strings into display
 * dates, and then calls displayPickUpDetails, which wires the dialogs and the continue button and
 * calls displayPromiseTime. displayPromiseTime shows either a single fixed pickup time or two
 * radio options, and the radio click handlers push the same kind of values later.
 * formatDatesToDisplay must run before displayPromiseTime, because the date strings it fills are
 * read there. Every step uses requireView, so the view must already exist.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pickup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription
import com.taltelin.mobile.pharmacy.domain.refills.RefillsOrderSummaryResponse
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPaymentMethodActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderActivity
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.app.FormatUtil
import javax.inject.Inject

/**
 * Displays user's rx pickup location.
 */
class RxCartCheckoutPickupLocationFragment : AbstractFragment(), RxCartCheckoutPickupLocationContract.View {

    /**
     * Stays null until setHost is called; until then, clicks on the store card are dropped.
     */
    private var rxPickupLocationListener: RxCartCheckoutPickupLocationListener? = null

    /**
     * Set only by setOrderSummary; the private display methods dereference it with !!, so they
     * must only run after a non-null summary arrives.
     */
    private var orderSummary: RefillsOrderSummaryResponse? = null

    @Inject
    lateinit var presenter: RxCartCheckoutPickupLocationContract.Presenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var pharmacyUserRepo: PharmacyUserRepo

    /**
     * Copies of the time parts from the last displayPromiseTime call, kept so the radio click
     * handlers can pass them to the presenter later.
     */
    private var defaultDateTimeParts: DateTimeParts? = null
    private var soonestDateTimeParts: DateTimeParts? = null

    /**
     * These six strings stay empty until formatDatesToDisplay finds storePromiseTimes; if none
     * come, the "on ... at" labels get an empty date and the presenter gets an empty promise time.
     */
    private var soonestPickUpDate = ""
    private var soonestPickUpDateWithDocCall = ""
    private var defaultDisplayPickUpDate = ""
    private var soonestTimeWithoutDoctorCall = ""
    private var soonestTimeWithDoctorCall = ""
    private var defaultTimeToDisplay = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before any view wiring, so it has this view from the
        // start.
        presenter.attachView(this)
        analyticsManager.sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.CheckoutStep1)
        )
    }

    override fun getLayoutId(): Int = R.layout.pharmacy_refills_cart_checkout_pickup_location

    /**
     * Listeners are wired here because the layout exists by this point; a setOrderSummary call
     * that comes before the view exists would throw from requireView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cardView = requireView().findViewById<CardView>(R.id.pharmacy_rx_cart_checkout_pickup_store)
        cardView.setOnClickListener {
            handleCheckoutButtonClick(it)
        }

        val phoneNumberText = requireView().findViewById<TextView>(R.id.pharmacyPhoneNumberId)
        phoneNumberText.setOnClickListener {
            // The phone text is read at tap time, so the number dialled is whatever
            // showStoreLocationInfo last wrote into this view.
            handlePharmacyPhoneNumberTap(phoneNumberText.text.toString())
        }

        val promiseTimeOption = requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option)
        promiseTimeOption.setOnClickListener {
            handlePickupDateTimeOption(it)
        }

        val promiseTimeOptionASAP = requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap)
        promiseTimeOptionASAP.setOnClickListener {
            handlePickupDateTimeOptionASAP(it)
        }
    }

    fun setHost(context: Activity) {
        // Throws ClassCastException if the activity does not implement
        // RxCartCheckoutPickupLocationListener.
        rxPickupLocationListener = context as RxCartCheckoutPickupLocationListener
    }

    fun setOrderSummary(orderSummary: RefillsOrderSummaryResponse?) {
        // A null summary is ignored and the screen keeps its earlier state.
        if (orderSummary != null) {
            this.orderSummary = orderSummary
            displayPickupLocation()
            // Date strings are formatted before displayPickUpDetails, which needs them for the "on
            // date at time" labels.
            formatDatesToDisplay()
            displayPickUpDetails()
        }
    }

    private fun displayPickupLocation() {
        // With no pharmacy in the summary, the presenter gets no pickup store and the store texts
        // are left as they were.
        if (orderSummary!!.pharmacy != null) {
            val store = orderSummary!!.pharmacy.createPharmacyPickupLocation()
            presenter.setPickupStore(store)
            showStoreLocationInfo(store)
        }
    }

    private fun showStoreLocationInfo(taltelinStore: PharmacyPickupLocation) {
        val pharmacyName = requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1)
        pharmacyName.text = StringUtil.formatFirstLetterUpperCase(taltelinStore.name)
        val pharmacyAddress = requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_2)
        pharmacyAddress.text = StringUtil.formatFirstLetterUpperCase(taltelinStore.address.streetAddress)
        val cityStateZip = requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_3)
        cityStateZip.text = StringUtil.formatFirstLetterUpperCase(AddressUtils.formatCityStateZip(taltelinStore.address))
        // The accessibility description for the name view joins the label, the store name and the
        // formatted address with ". ", so a screen reader reads the whole location at once.
        val pharmacyAddressDescription = requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1).context.getString(R.string.pharmacy_confirmation_pickup_location_text) +
                ". " + taltelinStore.name +
                ". " + FormatUtil.formatStoreAddress(taltelinStore.address)
        requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1).contentDescription =
            pharmacyAddressDescription

        val pharmacyPhoneNumberClick = requireView().findViewById<TextView>(R.id.pharmacyPhoneNumberId)
        pharmacyPhoneNumberClick.text = taltelinStore.phone.formattedPhoneNumber
        // The let receiver is not used; the description joins the phone label string, the phone
        // value's string form and "Button. ".
        requireView().findViewById<TextView>(R.id.pharmacyPhoneNumberId).let {
            pharmacyPhoneNumberClick.contentDescription =
                resources.getString(R.string.pharmacy_phone) + taltelinStore.phone + "Button. "
        }
    }

    override fun formatDatesToDisplay() {
        // Each raw UTC string is kept for presenter.setPromiseTime and is also passed first
        // through getFormattedPromiseDateTime and then through getFormattedPromiseDate to get the
        // display date.
        if (orderSummary!!.storePromiseTimes != null) {
            soonestTimeWithoutDoctorCall = orderSummary!!.storePromiseTimes.soonestTimeUTC
            soonestTimeWithDoctorCall = orderSummary!!.storePromiseTimes.soonestTimeWithDoctorCallUTC
            defaultTimeToDisplay = orderSummary!!.storePromiseTimes.displayTimeUTC

            val soonestDateTime = StorePromiseTime.getFormattedPromiseDateTime(soonestTimeWithoutDoctorCall)
            val soonestDateTimeWithDocCall = StorePromiseTime.getFormattedPromiseDateTime(
                soonestTimeWithDoctorCall
            )
            val defaultDateTime = StorePromiseTime.getFormattedPromiseDateTime(defaultTimeToDisplay)

            soonestPickUpDate = StorePromiseTime.getFormattedPromiseDate(soonestDateTime)
            soonestPickUpDateWithDocCall = StorePromiseTime.getFormattedPromiseDate(soonestDateTimeWithDocCall)
            defaultDisplayPickUpDate = StorePromiseTime.getFormattedPromiseDate(defaultDateTime)
        }
    }

    fun isOnlinePayEnabled(): Boolean {
        // Online pay needs both the store flag and a loyalty card on the default user; the repo is
        // not asked when the store has online pay disabled.
        return if (!presenter.isOnlinePayEnabledForStore()) {
            false
        } else {
            pharmacyUserRepo.defaultUserHasLoyaltyCard()
        }
    }

    private fun displayPickUpDetails() {
        if (orderSummary!!.pharmacy != null) {
            // Buttons and promise times are set up only when the summary has both a pharmacy and a
            // display promise time; otherwise nothing in this method runs.
            if (orderSummary!!.displayPromiseTime != null) {
                val defaultDateTimeParts = orderSummary!!.displayPromiseTime
                val soonestDateTimeParts = orderSummary!!.soonestPromiseTime

                // The two learn-more dialogs differ only in their message; both use the same
                // title, tag and non-cancelable setting, so tapping outside the dialog does not
                // close it.
                requireView().findViewById<TextView>(R.id.pharmacy_rx_checkout_earliest_promise_time_learn_more)
                    .setOnClickListener {
                        AlertDialogFragment.alertDialogFragment(
                            requireActivity().getString(R.string.common_ok_got_it),
                            requireActivity().resources.getString(
                                R.string.pharmacy_rx_checkout_step_one_pickup_earliest_pickup_time_learn_more
                            )
                        ).withCancelable(false)
                            .withTitle(requireActivity().resources.getString(R.string.pharmacy_refills_pickup_time_header))
                            .build()
                            .show(
                                (requireActivity() as FragmentActivity).supportFragmentManager,
                                "AlertDialogWithListener"
                            )
                    }

                requireView().findViewById<TextView>(R.id.pharmacy_rx_checkout_promise_time_learn_more)
                    .setOnClickListener {
                        AlertDialogFragment.alertDialogFragment(
                            requireActivity().getString(R.string.common_ok_got_it),
                            requireActivity().resources.getString(
                                R.string.pharmacy_rx_checkout_step_one_pickup_pickup_time_learn_more
                            )
                        ).withCancelable(false)
                            .withTitle(requireActivity().resources.getString(R.string.pharmacy_refills_pickup_time_header))
                            .build()
                            .show(
                                (requireActivity() as FragmentActivity).supportFragmentManager,
                                "AlertDialogWithListener"
                            )
                    }
                // The pay-at-store flag is stored in the presenter before the next screen opens:
                // online pay goes to the payment method screen with the flag false, and every
                // other case goes straight to order review with the flag true.
                requireView().findViewById<Button>(R.id.pharmacy_pickup_continue_button).setOnClickListener {
                    presenter.sendCompleteAnalyticsEvent()

                    if (isOnlinePayEnabled()) {
                        presenter.setPayAtStore(false)
                        val intent = RefillPaymentMethodActivity.buildIntent(requireActivity())
                        startActivity(intent)
                    } else {
                        presenter.setPayAtStore(true)
                        val intent = RefillsCheckoutReviewOrderActivity.buildIntent(requireActivity())
                        startActivity(intent)
                    }
                }
                displayPromiseTime(defaultDateTimeParts, soonestDateTimeParts)
            }
        }
    }

    /**
     * Chooses between one fixed pickup time and two selectable radio times, fills the labels, and
     * stores the chosen time text, raw UTC string and parts in the presenter.
     */
    @SuppressLint("SetTextI18n")
    override fun displayPromiseTime(defaultDateTimeParts: DateTimeParts, soonest: DateTimeParts) {
        this.defaultDateTimeParts = defaultDateTimeParts
        this.soonestDateTimeParts = soonest

        // The presenter turns each time into a day offset; 0 and 1 pick the "today" and "tomorrow"
        // labels, and any other value picks the "on date" label.
        val promiseTimeDifference = presenter.daysDifference(defaultDateTimeParts)
        val soonestTimeDifference = presenter.daysDifference(soonest)
        // Kotlin's && binds tighter than ||, so any doctor call alone forces the single time;
        // otherwise both the day offset and the time part must match. Example: offsets 1 and 1
        // with the same time part give a single time, while a default offset of 2 and a soonest
        // offset of 0 give two options.
        val doctorCallCount = Prescription.numberOfDoctorCallCount(presenter.refillsAddedToCart)

        // A single pickup time is shown when a doctor call is needed or both times are identical
        if (doctorCallCount > 0 ||
            (promiseTimeDifference == soonestTimeDifference) &&
            this.defaultDateTimeParts!!.timePart == soonestDateTimeParts!!.timePart
        ) {
            requireView().findViewById<LinearLayout>(R.id.pharmacy_promise_time_container_two)
                .visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.pharmacy_promise_time_container_one)
                .visibility = View.GONE

            // Example: an offset of 3 with no doctor call gives the "on" string, a space,
            // defaultDisplayPickUpDate, " at " and the default time part. With doctor calls the
            // date comes from soonestPickUpDateWithDocCall, but the time part is still the default
            // one.
            when (promiseTimeDifference) {
                0 -> requireView().findViewById<TextView>(R.id.pharmacy_promise_time_only_option).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_today_after_text) + " " + this.defaultDateTimeParts!!.timePart
                1 -> requireView().findViewById<TextView>(R.id.pharmacy_promise_time_only_option).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_tomorrow_after_text) + " " + this.defaultDateTimeParts!!.timePart
                else -> requireView().findViewById<TextView>(R.id.pharmacy_promise_time_only_option).text =
                    requireActivity().resources.getString(
                        R.string.pharmacy_rx_checkout_on_after_text
                    ) + " " +
                            (if (doctorCallCount > 0) soonestPickUpDateWithDocCall else defaultDisplayPickUpDate) + " at " +
                            this.defaultDateTimeParts!!.timePart
            }
            // The second detail sub-container appears only when a doctor call is needed and
            // replaces the first.
            if (doctorCallCount > 0) {
                requireView().findViewById<LinearLayout>(R.id.pharmacy_pickup_details_sub_container_one)
                    .visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.pharmacy_pickup_details_sub_container_two)
                    .visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.pharmacy_pickup_details_sub_container_one)
                    .visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.pharmacy_pickup_details_sub_container_two)
                    .visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.pharmacy_pickup_details_sub_header).text =
                requireActivity().resources.getString(R.string.pharmacy_rx_checkout_earliest_time_text)

            // The selected text stored in the presenter is the single-option label built just
            // above.
            presenter.setPromiseTimeSelected(
                requireView()
                    .findViewById<TextView>(R.id.pharmacy_promise_time_only_option).text.toString()
            )

            // With doctor calls, the doctor-call UTC string and the soonest parts are stored;
            // otherwise the default ones are stored.
            if (doctorCallCount > 0) {
                presenter.setPromiseTime(soonestTimeWithDoctorCall)
                presenter.setPickupDateTime(soonest)
            } else {
                presenter.setPromiseTime(defaultTimeToDisplay)
                presenter.setPickupDateTime(defaultDateTimeParts)
            }
        } else {
            // In the two-option layout, only the first detail sub-container is made visible; the
            // second keeps whatever visibility it had before.
            requireView().findViewById<LinearLayout>(R.id.pharmacy_promise_time_container_two)
                .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.pharmacy_promise_time_container_one)
                .visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.pharmacy_pickup_details_sub_header).text =
                requireActivity().resources.getString(R.string.pharmacy_rx_checkout_select_date_time_text)

            requireView().findViewById<LinearLayout>(R.id.pharmacy_pickup_details_sub_container_one)
                .visibility = View.VISIBLE
        }
        // The field was just set from a non-null parameter, so this block runs on every call, and
        // it fills the radio labels even when their container is hidden.
        if (this.defaultDateTimeParts != null) {
            when (promiseTimeDifference) {
                0 -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_today_after_text) + " " + this.defaultDateTimeParts!!.timePart
                1 -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_tomorrow_after_text) + " " + this.defaultDateTimeParts!!.timePart
                else -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).text =
                    requireActivity().resources.getString(
                        R.string.pharmacy_rx_checkout_on_after_text
                    ) + " " +
                            (if (doctorCallCount > 0) soonestPickUpDateWithDocCall else defaultDisplayPickUpDate) + " at " +
                            this.defaultDateTimeParts!!.timePart
            }
            // When this radio is still checked, its label, default UTC string and default parts
            // replace whatever the single-time branch stored above.
            if (requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).isChecked) {
                presenter.setPromiseTimeSelected(
                    requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).text.toString()
                )
                presenter.setPromiseTime(defaultTimeToDisplay)
                presenter.setPickupDateTime(this.defaultDateTimeParts!!)
                presenter.setPickupDateTime(defaultDateTimeParts)
            }
        }
        if (this.soonestDateTimeParts != null) {
            // Same labelling as the default option, but with the soonest offset, and without
            // doctor calls it uses soonestPickUpDate instead of the default date.
            when (soonestTimeDifference) {
                0 -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_today_after_text) + " " + this.soonestDateTimeParts!!.timePart
                1 -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).text =
                    requireActivity().resources.getString(R.string.pharmacy_rx_checkout_tomorrow_after_text) + " " + this.soonestDateTimeParts!!.timePart
                else -> requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).text =
                    requireActivity().resources.getString(
                        R.string.pharmacy_rx_checkout_on_after_text
                    ) + " " +
                            (if (doctorCallCount > 0) soonestPickUpDateWithDocCall else soonestPickUpDate) + " at " +
                            this.soonestDateTimeParts!!.timePart
            }
            // This check runs last, so if the ASAP radio is checked its values win over the
            // default option's values. The UTC string stored is the one without a doctor call.
            if (requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).isChecked) {
                presenter.setPromiseTimeSelected(
                    requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).text.toString()
                )
                presenter.setPromiseTime(soonestTimeWithoutDoctorCall)
                presenter.setPickupDateTime(soonestDateTimeParts!!)
                presenter.setPickupDateTime(soonest)
            }
        }
    }

    override fun handleCheckoutButtonClick(v: View) {
        // Does nothing until setHost has supplied a listener.
        rxPickupLocationListener?.onLocationClicked(v)
    }

    override fun handlePharmacyPhoneNumberTap(phoneNumber: String) {
        // Does nothing while the fragment is detached. The telephony feature flag goes to
        // IntentUtil together with the number, and the analytics event is sent before the dial
        // activity starts.
        activity?.let {
            val hasPhone = it.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
            presenter.sendClickToCallAnalyticsEvent(phoneNumber)
            startActivity(IntentUtil.buildIntentForDialingPhoneNumber(hasPhone, phoneNumber))
        }
    }

    override fun handlePickupDateTimeOption(v: View) {
        // The promise time string and the label are stored even if displayPromiseTime has not yet
        // run; the parts are stored only once it has set defaultDateTimeParts.
        presenter.setPromiseTime(defaultTimeToDisplay)
        presenter.setPromiseTimeSelected(
            requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option).text.toString()
        )
        defaultDateTimeParts?.apply {
            presenter.setPickupDateTime(this)
        }
    }

    override fun handlePickupDateTimeOptionASAP(v: View) {
        // Works like the default option but stores the soonest UTC string without a doctor call
        // and the soonest parts.
        presenter.setPromiseTime(soonestTimeWithoutDoctorCall)
        presenter.setPromiseTimeSelected(
            requireView().findViewById<RadioButton>(R.id.pharmacy_promise_time_option_asap).text.toString()
        )
        soonestDateTimeParts?.apply {
            presenter.setPickupDateTime(this)
        }
    }

    companion object {
        const val TAG = "RxCartPickupLocFrag"

        /**
         * Takes no arguments; data arrives later through setHost and setOrderSummary once the view
         * exists.
         */
        @JvmStatic
        fun buildFragment(): RxCartCheckoutPickupLocationFragment {
            return RxCartCheckoutPickupLocationFragment()
        }
    }

    /**
     * Implemented by the host activity given to setHost; this class only calls onLocationClicked.
     */
    interface RxCartCheckoutPickupLocationListener {
        fun onLocationClicked(locationLayout: View)

        fun onPharmacyPhoneNumberTap(phoneNumber: String)
    }
}
