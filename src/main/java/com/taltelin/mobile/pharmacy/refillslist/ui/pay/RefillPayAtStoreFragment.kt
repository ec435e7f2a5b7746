/*
 * Shows the pharmacy pickup store for the pay-at-store option and passes the continue action to
 * its presenter. On creation it attaches itself to the presenter and registers with the hosting
 * activity, which must be a RefillPaymentMethodActivity or the cast fails. The activity then sends
 * continue clicks here. The store fields are filled in once the activity is created, and the
 * review-order step logs completion analytics before it starts the review activity.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderActivity

import javax.inject.Inject

/**
 * Fragment of Pay at store.
 */
class RefillPayAtStoreFragment : PharmacyRefillPagerFragment(), RefillPayAtStoreContract.View,
    RefillPaymentMethodActivity.RefillPaymentMethodPayAtStoreHost {

    /** Presenter. */
    @Inject
    lateinit var presenter: RefillPayAtStoreContract.Presenter

    /** Pharmacy user repo. */
    val pharmacyUserRepo: PharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)!!

    /**
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached first, so the presenter already holds this view before the activity
        // can send a continue click to it.
        presenter.attachView(this)
        (activity as RefillPaymentMethodActivity).setPayAtStoreHost(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pharmacy_fragment_refill_pay_at_store, container, false)
    }

    /**
     * @param savedInstanceState Bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When the presenter has no pickup store, the block is skipped and the three store text
        // views keep what the layout defines.
        val pharmacy = presenter.pickUpStore
        pharmacy?.run {
            // The name and street go through presenter.prepareText, while the third line joins
            // city, state and postal code into one string.
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_name).text =
                presenter.prepareText(name)
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_street).text =
                presenter.prepareText(address?.streetAddress)
            requireView().findViewById<TextView>(R.id.pharmacy_rx_pickup_store_city_state_zip).text =
                presenter.concatCityStZip(
                    address.city,
                    address.state,
                    address.postalCode
                )
        }
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Continue button functionality.
     */
    override fun payAtStoreContinueButtonClicked() {
        // The hosting activity calls this through the pay-at-store host interface, and the
        // presenter decides what continuing does.
        presenter.onContinue()
    }

    /**
     * Navigate to the review order view.
     */
    override fun navigateToReviewOrder() {
        // Completion analytics are sent first, then the review order activity is started from the
        // hosting activity.
        presenter.sendCompleteAnalyticsEvent()
        startActivity(RefillsCheckoutReviewOrderActivity.buildIntent(requireActivity()))
    }

    /**
     * Companion object.
     */
    companion object {

        /** Creates a new instance of this fragment. */
        @JvmStatic
        fun newInstance(): RefillPayAtStoreFragment = RefillPayAtStoreFragment()

        /** Fragment tag. */
        const val TAG = "RX_REFILL_PAY_AT_STORE"
    }
}
