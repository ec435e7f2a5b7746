/*
 * Hosts the order review, payment review and promo child fragments, plus an optional checkout
 * alert, all driven by PlaceOrderViewModel. onViewCreated first initialises the view model and
 * adds the three children only on a fresh start. It then subscribes to the alert and modality live
 * data, and only after that asks the view model to set up its config and check for the alert. The
 * fragment implements the alert's callback and removes the alert child when it is told the alert
 * was closed.
 */
package com.taltelin.mobile.checkout.ui.orderreview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview.OrderReviewFragment
import com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview.PaymentReviewFragment
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoFragment
import com.taltelin.mobile.databinding.FragmentPlaceOrderBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The last step before the order is placed: the order's summary, its payment and its promotions,
 * under the checkout alert when that is switched on. The checkout button places the order once
 * the payment allows it.
 */
class PlaceOrderFragment :
    ViewBindingFragment<FragmentPlaceOrderBinding>(FragmentPlaceOrderBinding::inflate),
    CheckoutAlertFragment.CheckoutAlertCallback {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by the injected factory on first access.
     */
    private val viewModel: PlaceOrderViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before anything else in this method reads from the view model.
        viewModel.initViewModel()

        // Skipped on restore, because the child fragment manager brings the children back itself
        // and replacing them again would recreate them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.placeOrderOrderReview.id, OrderReviewFragment.build())
                .replace(binding.placeOrderPaymentReview.id, PaymentReviewFragment.build(), PaymentReviewFragment.TAG)
                .replace(binding.placeOrderPromos.id, PromoFragment(), PromoFragment.TAG)
                .commit()
        }

        viewModel.showCheckoutLiveData.observe(viewLifecycleOwner) { show ->
            binding.paymentReviewCheckoutAlertFragment.isVisible = show
            // The alert is added only when its slot is empty, so repeated true values, or an alert
            // restored with the fragment, are not replaced. A false value only hides the container
            // and leaves the child in place.
            if (show && childFragmentManager.findFragmentById(binding.paymentReviewCheckoutAlertFragment.id) == null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.paymentReviewCheckoutAlertFragment.id,
                        CheckoutAlertFragment.checkoutAlertBuilder(withDivider = true, withCloseButton = true)
                    )
                    .commit()
            }
        }
        // For example, DELIVERY always shows the promos, while SHIP shows them only when
        // orderHasTaltelinItems() returns true.
        viewModel.modalityTypeData.observe(viewLifecycleOwner) { modalityType ->
            // Promotions apply to what the banner itself sells: a shipped order of other sellers'
            // items only has none.
            binding.placeOrderPromos.isVisible =
                modalityType != ModalityType.SHIP || viewModel.orderHasTaltelinItems()
        }

        // Runs after both observers are attached, so the values these calls post are delivered to
        // them.
        viewModel.setupViewConfig()
        viewModel.checkForCheckoutAlert()
    }

    /** The shopper closed the checkout alert. */
    override fun onCheckoutAlertClose() {
        // The reverse of the add in the showCheckoutLiveData observer: removes the alert child if
        // it is present, then hides its container.
        childFragmentManager.findFragmentById(binding.paymentReviewCheckoutAlertFragment.id)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.paymentReviewCheckoutAlertFragment.isVisible = false
    }

    companion object {
        fun build(): PlaceOrderFragment = PlaceOrderFragment()
    }
}
