/*
 * Shows the pickup location step of the retail refill checkout. onCreate reuses or adds the pickup
 * fragment. For a signed-in pharmacy user it then starts the order summary intent service with the
 * order model's prescriptions; anyone else goes through the sign-on notification and the activity
 * finishes. The reply returns through a service handler named ORDER_SUMMARY_HANDLER to
 * OrderSummaryListener. The listener hands the parsed summary to the fragment, shows an error
 * dialog, or sends an unauthorized user to sign on, and hides the progress dialog in
 * onAfterHandleMessage. Taps in the fragment open the pharmacy in a maps app or pass its number to
 * a dialing intent.
 */
package com.taltelin.mobile.pharmacy.refillslist

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.domain.refills.RefillOrderSummaryRequest
import com.taltelin.mobile.pharmacy.domain.refills.RefillsOrderSummaryResponse
import com.taltelin.mobile.pharmacy.refillslist.ui.pickup.RxCartCheckoutPickupLocationFragment
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService
import com.taltelin.mobile.pharmacy.service.`is`.RefillsIntentService
import com.taltelin.mobile.service.ServiceHandler
import com.taltelin.mobile.service.ServiceHandlerListener
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.FormatUtil

/**
 * First step of the retail refill checkout: loads the order summary of the refills in the cart
 * (the pickup pharmacy and its promise times) and shows it in the pickup location page.
 */
class RefillsOrderSummaryRetailActivity : BasePharmacyFragmentActivity(),
    RxCartCheckoutPickupLocationFragment.RxCartCheckoutPickupLocationListener {

    private var pickupLocationFragment: RxCartCheckoutPickupLocationFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pharmacy_confirmation_pickup_location_text)
        replaceDrawerIconWithBackButton()
        // A fragment restored after recreation is reused instead of adding a second one.
        val fragment = FragmentHelper.getFragmentByTag(this, PRIMARY_TAG) as RxCartCheckoutPickupLocationFragment?
            ?: RxCartCheckoutPickupLocationFragment.buildFragment().also {
                FragmentHelper.addFragmentToActivity(this, it, PRIMARY_TAG)
            }
        // The host is set on the new fragment and on a restored one alike, so either way the
        // fragment reports to this activity instance.
        fragment.setHost(this)
        // Kept so that showOrderSummary can reach the fragment when the reply arrives.
        pickupLocationFragment = fragment
        // A refill order needs a signed-in pharmacy user; anyone else is asked to sign in.
        if (pharmacyUserRepo.isUserPharmacySignedIn) {
            loadOrderSummary()
        } else {
            pharmacySignOnNotificationAndFinish()
        }
    }

    private fun loadOrderSummary() {
        // The dialog stays up until the listener's onAfterHandleMessage hides it.
        showProgressDialog(R.string.common_loading_generic)
        // The request takes the order model's prescriptions as they stand when the call starts.
        val request = RefillOrderSummaryRequest(pharmacyUserRepo.refillsOrderModel.prescriptions)
        // The reply is routed by the handler name, so it finds whichever activity instance is
        // current when it arrives.
        startService(
            RefillsIntentService.buildOrderSummaryIntent(
                this,
                handlerManager.getServiceHandler(ORDER_SUMMARY_HANDLER, OrderSummaryListener()),
                request
            )
        )
    }

    /**
     * A null summary is passed on unchanged, and the fragment decides how to show it.
     */
    private fun showOrderSummary(orderSummary: RefillsOrderSummaryResponse?) {
        pickupLocationFragment?.setOrderSummary(orderSummary)
    }

    /**
     * The pickup pharmacy was tapped: opens it in the maps app.
     */
    override fun onLocationClicked(locationLayout: View) {
        // Without a pickup store the tap does nothing.
        pharmacyUserRepo.refillsOrderModel.pickupStore?.let { store ->
            val query = Uri.encode(store.name + ", " + FormatUtil.formatStoreAddress(store.address))
            // A geo URI at 0,0 with a q parameter asks the maps app to search for the store's name
            // and formatted address.
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$query"))
            // resolveActivity is null when no installed app handles the intent. The tap is then
            // ignored rather than failing in startActivity.
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        }
    }

    override fun onPharmacyPhoneNumberTap(phoneNumber: String) {
        // The telephony feature flag is passed to the intent builder along with the number.
        val hasPhone = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        startActivity(IntentUtil.buildIntentForDialingPhoneNumber(hasPhone, phoneNumber))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar's home arrow acts like the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Replies of the order summary call, delivered to the activity instance current at that time.
     */
    private class OrderSummaryListener : ServiceHandlerListener<BasePharmacyFragmentActivity> {

        /**
         * This is a nested class, not an inner one, so it holds no activity reference. Each
         * callback casts the activity it is given and skips the work when that activity is of
         * another type.
         */
        override fun onSuccess(currentActivity: BasePharmacyFragmentActivity, bundle: Bundle) {
            (currentActivity as? RefillsOrderSummaryRetailActivity)?.showOrderSummary(
                PharmacyIntentService.readResponse(bundle, RefillsOrderSummaryResponse::class.java)
            )
        }

        override fun onError(currentActivity: BasePharmacyFragmentActivity, errorMsg: String?) {
            // An unauthorized reply leads to sign-on for any pharmacy activity. Other errors show
            // a dialog only on this activity.
            if (errorMsg == ServiceHandler.SERVICE_ERROR_PHARMACY_UNAUTHORIZED) {
                currentActivity.pharmacySignOnNotificationAndFinish()
            } else {
                (currentActivity as? RefillsOrderSummaryRetailActivity)?.showOrderSummaryError()
            }
        }

        override fun onAfterHandleMessage(currentActivity: BasePharmacyFragmentActivity, bundle: Bundle) {
            (currentActivity as? RefillsOrderSummaryRetailActivity)?.hideProgressDialog()
        }
    }

    private fun showOrderSummaryError() {
        // The dialog cannot be cancelled, so the user has to tap its button to dismiss it.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok_got_it),
            getString(R.string.pharmacy_checkout_generic_error)
        ).withCancelable(false)
            .withTitle(getString(R.string.pharmacy_checkout_generic_error_title))
            .build()
            .show(supportFragmentManager, "AlertDialogWithListener")
    }

    companion object {
        /**
         * The tag under which onCreate looks for a fragment restored after recreation.
         */
        private const val PRIMARY_TAG = "Primary"
        private const val ORDER_SUMMARY_HANDLER = "ORDER_SUMMARY_HANDLER"

        @JvmStatic
        fun buildIntent(context: Context): Intent = Intent(context, RefillsOrderSummaryRetailActivity::class.java)
    }
}
