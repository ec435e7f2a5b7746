/*
 * Shows the refills in the Rx cart as a sorted list with a count line and a currency-formatted
 * total, or an empty-cart view when nothing is in the cart. The injected presenter owns the cart
 * contents; the fragment attaches itself as the presenter's view in onCreate and reads the list
 * back from it on every redraw. Removing an item goes through a confirmation dialog, asks the
 * presenter to remove it, then redraws. Checkout and back taps are forwarded to the host set
 * through setHost. A checkout alert child fragment is shown or hidden on each resume according to
 * a toggle.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.cart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertUtil
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.refillslist.ui.adapter.RxCartAdapter
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * This fragment is called from RXCartSummaryActivity to show the refills added to Rx Cart
 */
public class RxCartSummaryFragment : AbstractFragment(), RxCartSummaryContract.View,
    RxCartAdapter.OnItemClickListener, CheckoutAlertFragment.CheckoutAlertCallback {

    /**
     * Must be set before onCreate runs, since onCreate calls attachView on it; reading a lateinit
     * property before it is set throws.
     */
    @Inject
    public lateinit var presenter: RxCartSummaryContract.Presenter

    /**
     * Null until setHost is called; the button handlers use safe calls, so taps before then are
     * ignored.
     */
    private var rxCartSummaryFragmentHost: RxCartSummaryFragmentHost? = null

    public fun setHost(context: Activity) {
        // The cast throws ClassCastException if the activity does not implement
        // RxCartSummaryFragmentHost.
        this.rxCartSummaryFragmentHost = context as RxCartSummaryFragmentHost
    }

    private var refillOrderAdapter: RxCartAdapter? = null
    /**
     * Set by showCheckoutAlert and hideCheckoutAlert, and recomputed from the toggle on each
     * resume.
     */
    private var showCheckoutAlertFlag: Boolean = false
    /**
     * Resolved once, on first use (the fragment is attached by then); the !! throws if no repo is returned.
     */
    private val pharmacyUserRepo: PharmacyUserRepo by lazy { PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)!! }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // This adapter is replaced in displayRefills by a new one before anything is attached to
        // the recycler view.
        refillOrderAdapter = RxCartAdapter(presenter.getRefillsAddedToCart(), this)
    }

    protected override fun getLayoutId(): Int {
        return R.layout.pharmacy_refills_cart_summary
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first draw happens here, once the view exists, because both display paths look up
        // views through requireView.
        showRXCartWithUpdatedRefills()
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun displayRefills() {
        if (null != presenter.getRefillsAddedToCart()) {
            requireView().findViewById<LinearLayout>(R.id.pharmacy_rx_empty_cart_container).visibility =
                View.GONE

            requireView().findViewById<Button>(R.id.pharmacy_back_to_refills_btn).visibility =
                View.GONE

            // The count comes from the presenter's list, so a cart of three refills gives "You
            // have 3 refills in your cart.".
            requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_items_num).text =
                "You have " + presenter.getRefillsAddedToCart().size
                    .toString() + " refills in your cart."

            // Each refill's relationship type is updated using the pharmacy user repo before
            // sorting; this may be the first use of pharmacyUserRepo, which triggers its lazy
            // lookup.
            val refillCartList =
                PrescriptionRefill.getUpdateRelationshipType(
                    presenter.getRefillsAddedToCart(),
                    pharmacyUserRepo
                )
            // sort the refills before display
            PrescriptionRefill.sortTheRefills(refillCartList)

            // A fresh adapter over the sorted list is built on every redraw and replaces the
            // previous one.
            refillOrderAdapter = RxCartAdapter(refillCartList, this)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            requireView().findViewById<RecyclerView>(R.id.rx_cart_summary_recycler_view).layoutManager =
                layoutManager

            requireView().findViewById<RecyclerView>(R.id.rx_cart_summary_recycler_view).adapter =
                refillOrderAdapter

            refillOrderAdapter?.notifyDataSetChanged()

            displayRefillsTotalPrice()
        }
    }

    private fun displayRefillsTotalPrice() {
        // Sums patientPay over the presenter's cart list, so an empty cart gives 0.0. For example,
        // values 10.0 and 5.5 give 15.5, which the default locale's currency format renders (in a
        // US locale, $15.50) before the trailing asterisk is added.
        var runningTotal = 0.0
        val refillList = presenter.getRefillsAddedToCart()
        for (refill in refillList) {
            runningTotal += refill.patientPay
        }

        val formattedPrice = NumberFormat.getCurrencyInstance().format(runningTotal)

        requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_total_price).text =
            "$formattedPrice*"

        // The expected-price and based-on texts are placed before the amount so screen readers
        // announce that context with the price.
        val priceContentDescString =
            getString(R.string.pharmacy_refills_confirmation_expected_text) + ". " +
                resources.getString(R.string.pharmacy_refills_confirmation_based_on_text) + ". " +
                formattedPrice + "*"

        requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_total_price).contentDescription =
            priceContentDescString

        // summary screen - go to order summary on checkout click
        requireView().findViewById<Button>(R.id.pharmacy_checkout_btn)
            .setOnClickListener {
                // Each redraw calls setOnClickListener again, which replaces the earlier listener
                // rather than adding another.
                handleCheckoutButtonClick()
            }

        // summary screen - go back to the refills list
        requireView().findViewById<Button>(R.id.pharmacy_back_to_refills_btn)
            .setOnClickListener {
                handleBackToRefillsButtonClick()
            }
    }

    private fun handleCheckoutButtonClick() {
        // The analytics event is sent before the host is notified, so it is recorded even when no
        // host has been set.
        presenter.sendStartAnalyticsEvent()
        rxCartSummaryFragmentHost?.checkoutButtonClicked()
    }

    private fun handleBackToRefillsButtonClick() {
        rxCartSummaryFragmentHost?.backToRefillsButtonClicked()
    }

    override fun onRemoveIconClick(position: Int) {
        // position indexes the presenter's cart list; the cast throws if that entry is not a
        // PrescriptionRefill.
        val displayMsg = (presenter.getRefillsAddedToCart()[position] as PrescriptionRefill).drugName
        showRemoveFromCartAlert(displayMsg, position)
    }

    private fun removeRefillInSummaryScreen(
        position: Int
    ) {
        // The refill is looked up by position when the user confirms, not when the dialog was
        // opened.
        presenter.removeIconHasBeenSelected(requireActivity(), pharmacyUserRepo,
            presenter.getRefillsAddedToCart()[position] as PrescriptionRefill)
        // Redrawing afterwards switches to the empty-cart screen when this removed the last
        // refill.
        showRXCartWithUpdatedRefills()
    }

    override fun showRXCartWithUpdatedRefills() {
        if (presenter.getRefillsAddedToCart()
            .isEmpty()
        ) showEmptyCartScreen() else displayRefills()
    }

    override fun showRemoveFromCartAlert(displayMsg: String, position: Int) {
        // activity!! throws if the fragment is detached when the dialog is requested.
        val title =
            activity!!.resources.getString(R.string.pharmacy_rx_cart_alert_dialog_title)
        val message = "Are you sure you want to remove $displayMsg from your cart"
        val positiveBtn =
            activity!!.resources.getString(R.string.pharmacy_rx_cart_alert_dialog_remove)
        val negativeBtn = activity!!.resources.getString(R.string.common_cancel)
        val alertBuilder = AlertDialog.Builder(activity!!)
        alertBuilder.setTitle(title)
        alertBuilder.setMessage(message)
        // Only the positive button removes the refill; the negative button's empty listener just
        // lets the dialog close.
        alertBuilder.setPositiveButton(
            positiveBtn
        ) { _, _ ->
            removeRefillInSummaryScreen(position)
        }
        alertBuilder.setNegativeButton(negativeBtn) { _: DialogInterface, _: Int -> }
        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * Hides the list, the count and the checkout button, and shows the empty-cart message and the
     * back-to-refills button, which displayRefills hides again.
     */
    override fun showEmptyCartScreen() {
        requireView().findViewById<Button>(R.id.pharmacy_checkout_btn).visibility =
            View.GONE

        requireView().findViewById<RecyclerView>(R.id.rx_cart_summary_recycler_view).visibility =
            View.GONE

        requireView().findViewById<TextView>(R.id.pharmacy_rx_cart_items_num).visibility =
            View.GONE

        requireView().findViewById<LinearLayout>(R.id.pharmacy_rx_empty_cart_container).visibility =
            View.VISIBLE

        requireView().findViewById<Button>(R.id.pharmacy_back_to_refills_btn).visibility =
            View.VISIBLE

        // Still called so the total reads as zero and the back-to-refills listener gets attached,
        // since displayRefillsTotalPrice is the only place that listener is set.
        displayRefillsTotalPrice()
    }

    override fun showCheckoutAlert() {
        val fragmentToShow = CheckoutAlertFragment.checkoutAlertBuilder(
            true,
            true
        )
        val fragmentManager = this.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Added to the child fragment manager under CHECKOUT_ALERT_TAG, the same tag that
        // hideCheckoutAlert and onResume look up, so all three must agree.
        transaction.add(
            R.id.checkout_alert_fragment,
            fragmentToShow,
            "CHECKOUT_ALERT_TAG"
        ).commit()
        // The container is made visible here and set to gone in hideCheckoutAlert.
        requireView().findViewById<FrameLayout>(R.id.checkout_alert_fragment).visibility =
            View.VISIBLE
        showCheckoutAlertFlag = true
    }

    override fun hideCheckoutAlert() {
        val fragmentManager = this.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment =
            fragmentManager.findFragmentByTag(
                "CHECKOUT_ALERT_TAG"
            )
        // With no alert fragment present nothing is committed, but the container is still hidden.
        if (null != fragment) {
            transaction.remove(fragment).commit()
        }
        requireView().findViewById<FrameLayout>(R.id.checkout_alert_fragment).visibility =
            View.GONE
        showCheckoutAlertFlag = false
    }

    override fun onCheckoutAlertClose() {
        // Closing the alert through its callback removes the child fragment and hides its
        // container.
        hideCheckoutAlert()
    }

    override fun onResume() {
        super.onResume()
        // The toggle is read on every resume, so a change made while the screen was away takes
        // effect when it returns; taltelinContext!! throws if the context is null.
        showCheckoutAlertFlag = CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext!!)
        if (showCheckoutAlertFlag) {
            // The tag check keeps a second alert fragment from being added when one already exists
            // from an earlier resume or restored state.
            if (null == childFragmentManager.findFragmentByTag("CHECKOUT_ALERT_TAG")) showCheckoutAlert()
        } else {
            // When the toggle is off, any existing alert is removed.
            hideCheckoutAlert()
        }
    }

    companion object {
        @JvmStatic
        fun buildFragment(): RxCartSummaryFragment {
            return RxCartSummaryFragment()
        }
    }

    /**
     * Implemented by the activity which hosts this fragment.
     * Communicate events on Rx Cart Summary Screen
     */
    interface RxCartSummaryFragmentHost {
        /**
         * Go back to refills screen by clicking back to refills button
         */
        fun backToRefillsButtonClicked()

        /**
         * Go to order summary screen by clicking check out button
         */
        fun checkoutButtonClicked()
    }
}
