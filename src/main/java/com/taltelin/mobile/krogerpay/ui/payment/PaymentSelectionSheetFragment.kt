/*
 * Shows the user's payments in a bottom sheet that starts hidden, collapses on resume, and expands
 * or collapses as the user taps rows. A full-screen scrim view is added to the parent container;
 * its alpha follows the sheet's slide and it is removed again when the view is torn down. Payment
 * lists come from the observed view state. The collapsed peek height is measured from the first
 * row plus the header after layout and reported back to paymentsViewModel. Manage and edit actions
 * launch CardManagementActivity with a shared request code, and its result triggers a payments
 * reload.
 */
package com.taltelin.mobile.krogerpay.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.data.Payment
import com.taltelin.mobile.krogerpay.viewmodel.FraudViewModel
import com.taltelin.mobile.krogerpay.viewmodel.PaymentSelectionViewState
import com.taltelin.mobile.krogerpay.viewmodel.PaymentsViewModel
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject

/**
 * Provides payment selection bottom sheet
 */
class PaymentSelectionSheetFragment : AbstractFragment(), PaymentsAdapter.Listener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are activity-scoped, so other fragments of the same activity share this
     * state.
     */
    private val paymentsViewModel: PaymentsViewModel by activityViewModels {
        viewModelFactory
    }
    private val fraudViewModel: FraudViewModel by activityViewModels {
        viewModelFactory
    }
    private val cardsAdapter = PaymentsAdapter(this)
    /**
     * Set in onViewCreated, so every later callback that touches the sheet assumes the view has
     * been created.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Created in onCreateView only when the container is non-null; the sheet callback and the
     * click listener in onViewCreated read it afterwards.
     */
    private lateinit var scrim: View
    /**
     * Becomes true only when drawLayoutNow's listener measures a first row; until then each
     * content update registers another sizing listener.
     */
    private var hasDrawSheet = false
    /**
     * Written by the sheet callback on each state change and starts at 0 before the first one.
     */
    private var lastBottomSheetState: Int = 0

    companion object {
        fun build(): PaymentSelectionSheetFragment {
            return PaymentSelectionSheetFragment()
        }

        /**
         * Result extra key; a true value means the card that was selected has been deleted.
         */
        const val SELECTED_CARD_DELETED = "SELECTED_CARD_DELETED"
        /**
         * Both launches use this code, so onActivityResult handles manage and edit results the
         * same way.
         */
        private const val KP_REQUEST_CODE = 1111
    }

    override fun getLayoutId() = R.layout.payment_selection_sheet

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from requires this view to be a CoordinatorLayout child with a
        // bottom sheet behavior, otherwise it throws.
        requireView().findViewById<ConstraintLayout>(R.id.sheet).run {
            bottomSheetBehavior = BottomSheetBehavior.from(this)
            // The sheet starts hidden and first appears when onResume collapses it.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Between collapsed and expanded the offset runs from 0 to 1, so the scrim
                    // fades in, reaching alpha 0.5 halfway. Toward hidden the offset is negative
                    // and the scrim is removed from view.
                    if (slideOffset > 0) {
                        scrim.alpha = slideOffset
                        scrim.visible()
                    } else {
                        scrim.alpha = 0f
                        scrim.gone()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    lastBottomSheetState = newState
                    if (lastBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Scrolling back to the top on collapse keeps the first payment inside the
                        // peek area that was sized from it.
                        requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
                    }
                }
            })
            // Tapping the scrim dims the sheet back to the collapsed state rather than hiding it.
            scrim.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
                adapter = cardsAdapter
                layoutManager = LinearLayoutManager(view.context)
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        childView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on the first layout pass, so it sizes the
                        // sheet at most once. If the list has no row yet, the peek height stays
                        // unchanged.
                        removeOnLayoutChangeListener(this)
                        val child = requireView().findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)
                        if (child != null) {
                            // For example, a first row ending at 180px under a 64px header gives a
                            // peek height of 244px.
                            bottomSheetBehavior.peekHeight = child.bottom +
                                requireView().findViewById<LinearLayout>(R.id.payment_sheet_header_container).height
                            paymentsViewModel.notifyPaymentSheetHeightChange(bottomSheetBehavior.peekHeight)
                        }
                    }
                })
            }
        }
    }

    /**
     * Creates the scrim shown behind the sheet and adds it to the parent container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The scrim is added beside the fragment's view in the parent container, so it can cover
        // the container behind the sheet.
        container?.context?.let {
            scrim = View(it).apply {
                id = R.id.payment_scrim
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.backgroundScrim)
                )
                // Starting at alpha 0 and gone matches the hidden initial sheet state.
                alpha = 0f
                gone()
            }
            container.addView(scrim)
        }
        return view
    }

    /**
     * Fragment has been created, handle any data operations here
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        paymentsViewModel.paymentSelectionViewState.observe(viewLifecycleOwner, Observer {
            it?.run {
                when (this) {
                    is PaymentSelectionViewState.Content -> setUpPaymentAdapter(payments)
                    is PaymentSelectionViewState.Loading -> {
                        // During a reload the sheet stays shown with the old list. On a first load
                        // it is made invisible until content arrives.
                        if (isReloading) {
                            requireView().findViewById<ConstraintLayout>(R.id.sheet).visible()
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.sheet).invisible()
                        }
                    }
                    is PaymentSelectionViewState.Reloading -> setUpPaymentAdapter(payments)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Have the wallet sheet collapsed by default
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            KP_REQUEST_CODE -> {
                // A missing intent or missing extra counts as false, so the card id is cleared
                // only when the flag is explicitly true.
                data?.getBooleanExtra(SELECTED_CARD_DELETED, false)?.let {
                    if (it) {
                        paymentsViewModel.clearCardId()
                    }
                }
                // Payments reload whenever this request code returns, whatever the result code.
                paymentsViewModel.loadPayments(true)
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (scrim.parent as? ViewGroup)?.removeView(scrim)
    }

    override fun onSelectPayment(payment: Payment) {
        // A tap on the collapsed sheet only expands it. A payment is selected only when the sheet
        // is in any other state, and the sheet then collapses.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            paymentsViewModel.onSelectPayment(payment)
        }
    }

    override fun onManagePayment() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        paymentsViewModel.manageCard(UsageContext.Custom(getString(R.string.payment_button_manage_card)))

        // The card list opens with selection and adding enabled, and the current card id is passed
        // as the selection.
        startActivityForResult(
            CardManagementActivity.Args.toListCards(
                false,
                allowsSelection = true,
                canAddCard = true,
                selectedCardId = paymentsViewModel.cardId
            ).intent(requireActivity()),
            KP_REQUEST_CODE
        )
    }

    override fun onEditPayment(payment: Payment) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        paymentsViewModel.editCard()
        // The tapped payment's cardId is sent as the tenderId, along with the view model's edit
        // URL.
        startActivityForResult(
            CardManagementActivity.Args.toEditCard(
                tenderId = payment.cardId,
                scanToAddCard = false,
                url = paymentsViewModel.editCardUrl
            ).intent(requireActivity()),
            KP_REQUEST_CODE
        )
    }

    private fun setUpPaymentAdapter(payments: List<Payment>) {
        requireView().findViewById<ConstraintLayout>(R.id.sheet).visible()
        // The listener is registered before the adapter is notified, so the layout pass triggered
        // by the new items is the one that measures the first row.
        drawLayoutNow()
        cardsAdapter.items = payments
        cardsAdapter.notifyDataSetChanged()
    }

    // Sizes the collapsed sheet to the first payment plus the header, once
    private fun drawLayoutNow() {
        if (!hasDrawSheet) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        childView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        val child = requireView().findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)
                        if (child != null) {
                            bottomSheetBehavior.peekHeight = child.bottom +
                                requireView().findViewById<LinearLayout>(R.id.payment_sheet_header_container).height
                            paymentsViewModel.notifyPaymentSheetHeightChange(bottomSheetBehavior.peekHeight)
                            hasDrawSheet = true
                        }
                    }
                })
            }
        }
    }
}
