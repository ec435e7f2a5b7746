/*
 * Displays the cost summary for an order being modified. It watches the cart held in the
 * activity-scoped ModifyOrderViewModel and, on each change, fills a PaymentSummaryView with the
 * item count, subtotal, fulfillment type, service fee and total. The service fee comes from the
 * view model's purchase details, not from the cart items. A tappable learn-more text opens a
 * PriceDisclaimerDialog, whose listener either opens a FAQ detail screen or dismisses the dialog.
 */
package com.taltelin.mobile.modifyorder.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.ui.PaymentSummaryView
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.mypurchases.details.model.getCostSummary
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.util.app.TextViewHelper
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Shows the payment summary of the order being modified, using the activity-scoped view model.
 */
class ModifyOrderSummaryFragment : BaseFragment(R.layout.modify_order_summary_fragment) {

    /**
     * Must be injected before the view model is first read, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * cart.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed; each new cart
        // list rebuilds the whole summary.
        viewModel.modifyCart.observe(viewLifecycleOwner) { items ->
            setupView(items)
        }
    }

    private fun setupView(items: List<CartItem>) {
        val estimatedAmountInBigDecimal = CartUtils.getCartEstimatedPriceInBigDecimal(items)
        val subTotal = BigDecimal.ZERO.add(estimatedAmountInBigDecimal.setScale(2, RoundingMode.DOWN))
        // Read again on every cart change, so the fee reflects the purchase details at that
        // moment.
        val serviceFeeValue = viewModel.purchaseDetails.getCostSummary().serviceFee
        val serviceFee = BigDecimal.valueOf(serviceFeeValue)
        // For example, an estimate of 12.345 and a fee of 4.95 give a total of 17.29.
        val total = subTotal.add(serviceFee)

        // The subtotal is cut to two places, rounding down, so 12.345 shows as 12.34 and the
        // total is built from that shown subtotal.
        requireView().findViewById<PaymentSummaryView>(
            R.id.order_summary_payment_summary
        ).showPaymentInfo(
            PaymentSummaryView.PaymentInfo(
                CartUtils.getCartQuantity(items),
                estimatedAmountInBigDecimal.setScale(2, RoundingMode.DOWN),
                viewModel.fulfillmentType,
                serviceFee,
                total,
                null
            )
        )

        // This lookup and the next run after showPaymentInfo, so the padding removal and hidden
        // tip row are reapplied on every cart update.
        requireView().findViewById<PaymentSummaryView>(
            R.id.order_summary_payment_summary
        ).removePadding()
        requireView().findViewById<PaymentSummaryView>(R.id.order_summary_payment_summary)
            .showOrHideTipAmount(false)

        // Runs on each cart emission, so the tappable span and its click listener are set up again
        // every time.
        TextViewHelper.createThemedTappableTextView(
            requireView().findViewById(R.id.order_summary_header_row_price_disclaimer),
            getString(R.string.order_complete_learn_more),
            getString(R.string.order_complete_learn_more_selectable_text),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    orderSummaryTapped()
                }
            }
        )
    }

    /**
     * Shows the price disclaimer dialog.
     */
    private fun orderSummaryTapped() {
        val dialog = PriceDisclaimerDialog()
        // Both callbacks receive the dialog, so they can close it without holding a reference to
        // the dialog.
        dialog.mListener = (
            object : PriceDisclaimerDialog.PriceDisclaimerDialogListener {
                override fun onViewFaqsClick(df: DialogFragment) {
                    // With a context, the FAQ screen opens and the dialog stays shown; with no
                    // context, the dialog is only dismissed.
                    context?.let { context ->
                        val helpTopic = getString(R.string.faq_topic_clicklist_pickup)

                        val faqIntent = FaqDetailFragmentActivity.buildFaqDetailIntent(
                            context,
                            helpTopic,
                            true,
                            null
                        )
                        context.startActivity(faqIntent)
                    } ?: df.dismiss()
                }

                override fun onOkGotItClick(df: DialogFragment) {
                    df.dismiss()
                }
            }
        )

        // A new dialog is created on each tap and added to the parent's fragment manager under
        // this tag.
        dialog.show(parentFragmentManager, "PriceDisclaimerTagID")
    }
}
