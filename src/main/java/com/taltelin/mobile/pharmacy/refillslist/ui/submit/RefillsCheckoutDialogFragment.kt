/*
 * Shows the result of a submitted refills order as a dialog. Each time the fragment resumes it
 * draws either the success or the error state, based on the injected presenter's `success` flag.
 * Both states share one layout: group visibilities and the texts of the shared title, body and
 * button views are rewritten for each state. The presenter is attached once the view exists and
 * detached when it is destroyed, and in between it drives the view through the contract's show
 * callbacks. After either state is drawn, the title is announced to spoken-feedback users, and
 * button clicks start the app home, pharmacy home or menu, or patient contacts screens.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.accessibility.AccessibilityEventCompat

import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Dialog shown after a refills order is placed, for both the success and the error state.
 */
@ExperimentalCoroutinesApi
class RefillsCheckoutDialogFragment : AbstractDialogFragment(), RefillsCheckoutOrderDialogContract.View {

    /**
     * Must be injected before onViewCreated runs attachView. As a lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RefillsCheckoutOrderDialogContract.Presenter
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Captured only in onViewCreated, so turning spoken feedback on or off later does not change
     * announcements until the view is recreated.
     */
    private var isAccessibilityEnabled: Boolean = false

    /**
     * Evaluated once when the fragment object is constructed, before onAttach, so taltelinContext
     * must already be usable then; the same repo is passed to every presenter notification call.
     */
    private val pharmacyUserRepo: PharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    companion object {
        const val TAG = "RefillsCheckoutDialogFragment"

        @JvmStatic
        fun buildOrderCompleteDialog(): RefillsCheckoutDialogFragment {
            // The Bundle stays empty, so the dialog carries no arguments and everything it shows
            // comes from the presenter.
            val fragment = RefillsCheckoutDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onResume, the only path that reaches
        // readAccessibilityEvent and uses this manager.
        accessibilityManager = requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pharmacy_fragment_order_complete_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here, before onResume draws the state, lets presenter callbacks into the show
        // methods find an inflated view. onDestroyView detaches it.
        presenter.attachView(this)
        isAccessibilityEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from the contacts screen. The state,
        // notification panel and announcement are therefore rebuilt and repeated each time.
        setupSuccessOrErrorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun setupSuccessOrErrorState() {
        // Returns Unit. The branch is chosen from presenter.success as it reads at resume time,
        // not when the dialog was built.
        return if (presenter.success) {
            handleSuccessState()
        } else {
            handleErrorState()
        }
    }

    private fun handleSuccessState() {
        requireView().findViewById<Group>(R.id.pharmacy_order_comp_container).visibility = View.VISIBLE

        requireView().findViewById<Group>(R.id.pharmacy_order_comp_success_container).visibility = View.VISIBLE

        setupSuccessView()
        // The title is read only after setupSuccessView has set it, so the announcement speaks the
        // success title rather than the layout's default text.
        readAccessibilityEvent(
            requireView().findViewById<TextView>(R.id.pharmacy_order_comp_fulfillment_title).text.toString()
        )
    }

    private fun handleErrorState() {
        // The success group is hidden while the outer container stays visible, leaving only the
        // shared views that setupErrorView rewrites.
        requireView().findViewById<Group>(R.id.pharmacy_order_comp_success_container).visibility = View.GONE

        requireView().findViewById<Group>(R.id.pharmacy_order_comp_container).visibility = View.VISIBLE

        setupErrorView()
        readAccessibilityEvent(
            requireView().findViewById<TextView>(R.id.pharmacy_order_comp_fulfillment_title).text.toString()
        )
    }

    private fun setupSuccessView() {
        requireView().findViewById<ImageView>(R.id.pharmacy_order_comp_fulfillment_logo).setImageResource(
            R.drawable.kds_accent_icons_pharmacy_success
        )

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_fulfillment_title).text =
            getString(R.string.pharmacy_refills_order_complete)

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_payment_label).text =
            getString(R.string.pharmacy_rx_cart_estimated_amount)

        // The total is filled in directly. The next two presenter calls are the only places in
        // this class from which the back button and notification panel show methods can be
        // reached, since nothing here calls them directly.
        showRefillsTotalEstimatedPay()
        presenter.toggleNotificationAction(pharmacyUserRepo)
        presenter.toggleBackToAppHomeOrRxHome()
    }

    override fun showBackToAppHome() {
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_back_to_home_button).text =
            getString(R.string.pharmacy_refills_back_to_home)

        // Setting the listener replaces any earlier one. setupErrorView uses the same button but
        // with a dismiss listener.
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_back_to_home_button)
            .setOnClickListener {
                handleBackToHomeButtonClick()
            }
    }

    override fun showBackToPharmacyHome() {
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_back_to_home_button).text =
            getString(R.string.pharmacy_add_prescription_back_to_my_prescriptions)

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_back_to_home_button)
            .setOnClickListener {
                handleBackToRefillsButtonClick()
            }
    }

    private fun handleBackToRefillsButtonClick() {
        // The presenter flag decides whether the new pharmacy menu or the older pharmacy home is
        // the target.
        val intent = if (presenter.isPharmacyNewMenuEnabled) {
            PharmacyMenuActivity.buildPharmacyMenuActivity(requireContext())
        } else {
            PharmacyHomeActivity.buildPharmacyHomeActivity(activity)
        }
        // If the target activity is already in the task, the activities above it are finished and
        // the existing instance receives the intent instead of a new copy being created.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun handleBackToHomeButtonClick() {
        // No flags are set, so the app home is pushed on top of the current stack.
        val intent = HomeActivity.buildHomeActivityIntent(requireContext())
        startActivity(intent)
    }

    private fun setupErrorView() {
        requireView().findViewById<ImageView>(R.id.pharmacy_order_comp_fulfillment_logo).setImageResource(
            R.drawable.kds_icons_warning
        )

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_fulfillment_title).text =
            getString(R.string.pharmacy_checkout_generic_error_title)

        // The error state forces the body visible. On the success path the notification callbacks
        // write its text, but none of them set its visibility.
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_body).apply {
            visibility = View.VISIBLE
            text = getString(R.string.pharmacy_checkout_generic_error)
        }

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_back_to_home_button).apply {
            text = getString(R.string.pharmacy_common_ok_text)
            // Only closes the dialog, with no navigation. The safe call skips this when no dialog
            // exists.
            setOnClickListener { dialog?.dismiss() }
        }
    }

    override fun showRefillsTotalEstimatedPay() {
        val amount = presenter.getRefillsTotalEstimatedPay()
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_order_payment_amount).apply {
            text = amount
            // Screen readers read this fixed string instead of the amount text.
            contentDescription = getString(R.string.accessibility_order_total)
        }
    }

    override fun showNotificationMessage() {
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_label).apply {
            // INVISIBLE keeps the label's space in the layout, unlike GONE, and the text is
            // cleared so a label left from an earlier enroll or error state does not linger.
            visibility = View.INVISIBLE
            text = ""
        }

        val notifyMessage =
            presenter.getNotificationMessage(pharmacyUserRepo, activity)
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_body).text = notifyMessage

        requireView().findViewById<TextView>(R.id.pharmacy_order_enroll_in_notifs_button).apply {
            text = (getString(R.string.pharmacy_refills_manage_notifications))
            // The localized button label doubles as the analytics usage value, so the value sent
            // changes with the device language.
            setOnClickListener { handleNotificationsButtonClick(getString(R.string.pharmacy_refills_manage_notifications)) }
        }
    }

    override fun showEnrollInNotificationMessage() {
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_label).apply {
            visibility = View.VISIBLE
            text = getString(R.string.pharmacy_refills_receive_notifications)
        }

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_body).apply {
            text = getString(R.string.pharmacy_refills_enroll_in_notifications_below)
        }

        requireView().findViewById<TextView>(R.id.pharmacy_order_enroll_in_notifs_button).apply {
            text = (getString(R.string.pharmacy_refills_enroll_in_notifications))
            // Same pattern as showNotificationMessage: the label shown on the button is also what
            // analytics records.
            setOnClickListener { handleNotificationsButtonClick(getString(R.string.pharmacy_refills_enroll_in_notifications)) }
        }
    }

    override fun showErrorOnNotificationReturn() {
        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_label).apply {
            visibility = View.VISIBLE
            text = getString(R.string.pharmacy_checkout_generic_error_title)
        }

        requireView().findViewById<TextView>(R.id.pharmacy_order_comp_notify_body).apply {
            text = getString(R.string.pharmacy_checkout_generic_error)
        }

        requireView().findViewById<TextView>(R.id.pharmacy_order_enroll_in_notifs_button).apply {
            text = (getString(R.string.pharmacy_refills_verify_notifications))
            setOnClickListener { handleNotificationsButtonClick(getString(R.string.pharmacy_refills_verify_notifications)) }
        }
    }

    /**
     * Sends the notification analytics event and opens the patient contact details.
     */
    private fun handleNotificationsButtonClick(usage: String) {
        presenter.sendCheckoutNotificationStartAnalyticsEvent(usage)
        startActivity(PatientProfileContactsActivity.buildIntent(activity))
    }

    /**
     * Announces the given text as a TYPE_ANNOUNCEMENT event, but only when spoken feedback was on
     * at view creation. Otherwise it does nothing.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(adaString)
            event.isEnabled = true
            event.className = RefillsCheckoutDialogFragment::class.java.name
            // The `!!` throws if the fragment is detached. This method is reached only from
            // onResume, while an activity is attached.
            event.packageName = activity!!.packageName
            if (view != null) {
                // Uses the fragment's root view as the event source when one exists.
                AccessibilityEventCompat.asRecord(event).setSource(view)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
}
