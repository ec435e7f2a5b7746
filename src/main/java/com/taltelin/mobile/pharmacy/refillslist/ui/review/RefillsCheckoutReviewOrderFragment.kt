/*
 * Shows the review step of a prescription refill checkout: the refills in the cart, the pickup
 * store, the promise time, either a payment card or a pay-at-store note, and an estimated total,
 * and lets the user submit the order through the presenter. The presenter is attached in onCreate
 * and onResume and detached in onPause. It supplies the cart, store and promise time, builds and
 * sends the submit request, and drives the View methods that show progress, errors and the card
 * section. A successful submit ends in a non-cancelable order-complete dialog. onResume also
 * checks whether a submit finished while the fragment was paused.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.review

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCardsInteractor
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.refillslist.ui.adapter.RefillsReviewOrderAdapter
import com.taltelin.mobile.pharmacy.refillslist.ui.submit.RefillsCheckoutDialogFragment
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.log.Log
import java.text.NumberFormat
import javax.inject.Inject

class RefillsCheckoutReviewOrderFragment :
    AbstractFragment(),
    RefillsCheckoutReviewOrderContract.View {

    companion object {
        const val TAG: String = "RefillsCheckoutReviewOrderFragment"
        @JvmStatic
        fun buildFragment(): RefillsCheckoutReviewOrderFragment {
            return RefillsCheckoutReviewOrderFragment()
        }
    }

    /**
     * Used at once in onCreate, so it must be injected before onCreate runs; reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RefillsCheckoutReviewOrderContract.Presenter

    /**
     * The adapter built in onCreate holds the unsorted cart; displayRefills replaces it with a
     * sorted list before any RecyclerView uses it.
     */
    private var refillOrderAdapter: RefillsReviewOrderAdapter? = null
    private var showCheckoutNotificationDialogFlag: Boolean = false

    /**
     * Resolved when the fragment is constructed; the !! makes construction throw
     * NullPointerException if no repo is returned.
     */
    private val pharmacyUserRepo: PharmacyUserRepo =
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "Created")
        presenter.attachView(this)
        val refillsAddedToCart = presenter.getRefillsAddedToCart()
        refillOrderAdapter = RefillsReviewOrderAdapter(refillsAddedToCart)
        Telemetry.record(InitAppScenario(AnalyticsPageName.Rx.CheckoutStep3))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here rather than in onCreate because each step calls requireView, which throws
        // until the view exists.
        showPromiseTime()
        displayRefills()
        Log.d(TAG, "onActivityCreated")
        showPickupStoreInfo(presenter.getStoreInfo())
        // The total price is filled in only by showSelectedCardInfo or hideSelectedCardInfo, so it
        // stays empty unless the presenter calls one of them in response.
        presenter.togglePaymentDetails()

        requireView().findViewById<Button>(R.id.pharmacy_refills_order_submit_btn)
            .setOnClickListener {
                // Passes the fragment's view, not the clicked button; handleSubmitOrderClick
                // ignores the argument either way.
                handleSubmitOrderClick(view)
            }
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The order may have been submitted while the fragment was paused
        if (presenter.hasSubmitCompleted()) {
            hideProgressDialog()
            navigateToSubmitOrder()
        }
        // Attaches again after the completion check because onPause detached the view.
        presenter.attachView(this)
        Log.d(TAG, "Resumed")
    }

    @SuppressLint("WrongConstant")
    private fun displayRefills() {
        // Relationship types are updated against the pharmacy user repo before sorting, so the
        // list shown may differ from the raw cart list.
        val refillsToDisplay =
            PrescriptionRefill
                .getUpdateRelationshipType(
                    presenter.getRefillsAddedToCart(),
                    pharmacyUserRepo
                )

        PrescriptionRefill.sortTheRefills(refillsToDisplay)
        refillOrderAdapter = RefillsReviewOrderAdapter(refillsToDisplay)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rx_cart_summary_recycler_view).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rx_cart_summary_recycler_view).adapter = refillOrderAdapter

        // The adapter was just assigned, so this only makes sure the RecyclerView lays out the
        // current list.
        refillOrderAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sums patientPay over the cart and formats it with the default locale's currency format, then
     * appends the marker. For example, refills of 10.0 and 5.5 give 15.5, shown as "$15.50**" in a
     * US locale when a card is selected. The same marker is placed before the footer note, linking
     * the price to its explanation.
     */
    private fun displayRefillsTotalPrice(concatSymbol: String) {
        var refillsTotalPrice = 0.0
        for (refill in presenter.getRefillsAddedToCart()) {
            refillsTotalPrice += refill.patientPay
        }

        val numberFormat = NumberFormat.getCurrencyInstance()
        requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_total_price).text =
            numberFormat.format(refillsTotalPrice) + concatSymbol
        // The spoken description reads both explanation strings before the price, so screen
        // readers hear the price in context.
        val contentDescPrice =
            resources.getString(R.string.pharmacy_refills_confirmation_expected_text) + ". " + resources.getString(
                R.string.pharmacy_refills_confirmation_based_on_text
            ) + ". " + numberFormat.format(refillsTotalPrice) + concatSymbol
        requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_total_price)
            .contentDescription = contentDescPrice
        requireView().findViewById<TextView>(R.id.pharmacy_rxcart_footer_summary).text =
            concatSymbol + resources.getString(R.string.pharmacy_rx_cart_review_estimated_amount_info)

        // Replaces the listener set in onActivityCreated; both call handleSubmitOrderClick, so a
        // click submits once.
        requireView().findViewById<Button>(R.id.pharmacy_refills_order_submit_btn)
            .setOnClickListener {
                handleSubmitOrderClick(it)
            }
    }

    /**
     * A null store returns without changing anything, so any text already in the three lines
     * stays.
     */
    override fun showPickupStoreInfo(taltelinStore: PharmacyPickupLocation?) {
        taltelinStore?.let {
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1).text =
                StringUtil.formatFirstLetterUpperCase(it.name)
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_2).text =
                StringUtil.formatFirstLetterUpperCase(it.address.streetAddress)
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_3).text =
                StringUtil.formatFirstLetterUpperCase(AddressUtils.formatCityStateZip(it.address))

            val contentDescPickup =
                requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1).context.getString(
                    R.string.pharmacy_confirmation_pickup_location_text
                ) + ". " + it.name + ". " + FormatUtil.formatStoreAddress(it.address)

            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_information_1)
                .contentDescription = contentDescPickup
        }
    }

    /**
     * A null card does nothing; it does not hide an already visible card section or switch to the
     * pay-at-store note.
     */
    override fun showSelectedCardInfo(card: PaymentCard?) {
        card?.let {
            requireView().findViewById<TextView>(R.id.pharmacy_order_pick_at_store).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.pharmacy_checkout_payment_card_container).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo)
                .setImageResource(
                    PaymentCardsInteractor.imageResourceFor(
                        it.extendedDetails.type
                    )
                )
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).text = it.extendedDetails.name
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).text =
                getString(R.string.payment_card_masked_account_number, it.maskedCardNumber)
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).text =
                getString(R.string.payment_card_expires, it.cardExpirationMonth, it.cardExpirationYear)

            // The double marker goes with the card layout; hideSelectedCardInfo uses a single one.
            displayRefillsTotalPrice("**")
        }
    }

    /**
     * Restores the pay-at-store note and the single-marker total. Only the container is hidden;
     * the name, last-four and logo views inside it keep the visibility they had.
     */
    override fun hideSelectedCardInfo() {
        requireView().findViewById<FrameLayout>(R.id.pharmacy_checkout_payment_card_container).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pharmacy_order_pick_at_store).visibility = View.VISIBLE
        displayRefillsTotalPrice("*")
    }

    /**
     * The request is built by the presenter from its own state at click time, so each click sends
     * a new submit.
     */
    override fun handleSubmitOrderClick(v: View?) {
        val request = presenter.getRefillsSubmitOrderPrescriptionRequest()
        presenter.onSubmitOrder(request, taltelinContext)
    }

    /**
     * The "ProgressDialog" tag must match the lookup in hideProgressDialog, or the dialog cannot
     * be dismissed there.
     */
    override fun showProgressDialog(messageId: Int) {
        val dialog = ProgressDialogFragment.buildProgressDialogFragment(messageId, false)
        dialog.show(requireFragmentManager(), "ProgressDialog")
    }

    /**
     * Does nothing if the fragment is detached from its activity. dismissAllowingStateLoss avoids
     * the exception a plain dismiss throws after the activity has saved its state, which can
     * happen when a submit finishes while paused.
     */
    override fun hideProgressDialog() {
        activity?.let { parentActivity ->
            val manager = parentActivity.supportFragmentManager
            val progressFragment = manager.findFragmentByTag("ProgressDialog") as ProgressDialogFragment?
            progressFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Only an unauthorized error differs; any other error leads to the same order-complete dialog
     * as a successful submit.
     */
    override fun showErrorDialog(unauthorized: Boolean) {
        if (unauthorized) {
            handleUnauthorized()
        } else {
            showOrderCompleteScreen()
        }
    }

    /**
     * Does nothing unless the host is a BasePharmacyFragmentActivity.
     */
    private fun handleUnauthorized() {
        val activity = this.activity
        if (activity is BasePharmacyFragmentActivity) {
            activity.pharmacySignOnNotificationAndFinish()
        }
    }

    override fun navigateToSubmitOrder() {
        showOrderCompleteScreen()
    }

    /**
     * The lookup by tag keeps a second order-complete dialog from opening when both onResume and a
     * presenter callback reach here. The tag string must stay the same in the lookup and in show.
     */
    private fun showOrderCompleteScreen() {
        val oldFragment = FragmentHelper.getFragmentByTag(
            requireActivity(),
            "RefillsCheckoutDialogFragment"
        ) as RefillsCheckoutDialogFragment?

        if (oldFragment == null) {
            val dialogFragment = RefillsCheckoutDialogFragment.buildOrderCompleteDialog()
            // Non-cancelable, so the back key or an outside touch cannot dismiss it.
            dialogFragment.isCancelable = false
            dialogFragment.show(parentFragmentManager, "RefillsCheckoutDialogFragment")
        }
    }

    /**
     * Called from onActivityCreated, and it is also on the View contract, so the presenter may
     * refresh the text later.
     */
    override fun showPromiseTime() {
        requireView().findViewById<TextView>(R.id.promise_time)
            .text = presenter.getPromiseTime()
    }

    /**
     * The base fragment inflates this layout; every findViewById call in this class expects its
     * ids.
     */
    override fun getLayoutId(): Int {
        return R.layout.pharmacy_refills_review_order_summary
    }
}
