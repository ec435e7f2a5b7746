/*
 * A bottom sheet that lets the user choose between paying by phone and paying at a checkout line,
 * keeping the choice in the activity-scoped SbgPaymentViewModel. Once the view exists, two
 * LiveData observers drive the rows: paymentPathCommunicator shows or hides each option and picks
 * a default, and weightPath swaps every title and description between weighing texts and plain
 * payment texts. Every selection, whether from a tap, a default or the internal switch methods,
 * goes through setRadioButton, which writes the view model and marks the rows; the continue button
 * reads that value back to decide the next step. Each resume asks the view model to recheck the
 * payment path and sends an analytics page event.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [BottomSheetDialogFragment] for handling the [SbgPaymentPathSelectionView]s and allowing
 * users to select a payment path.
 */
class SbgPaymentPathBottomSheetFragment @Inject constructor() : AbstractBottomSheetDialogFragment() {
    /**
     * Field-injected, so it must be set before paymentViewModel is first read, because the lazy
     * delegate calls this factory then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the selection and mainScreenState written here are the same
     * instance the host activity sees.
     */
    private val paymentViewModel: SbgPaymentViewModel by activityViewModels { viewModelFactory }

    /**
     * create the view
     * @param inflater the inflater
     * @param container the container
     * @param savedInstanceState bundle saved instance
     * @return the view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater
            .inflate(R.layout.fragment_sbg_payment_path_bottom_sheet, container, false)

    /**
     * on view created
     * @param view view
     * @param savedInstanceState bundle saved instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers go in before the click listeners; both look rows up through view!!, so they
        // rely on the view having been created.
        setUpViewModel()
        configureLayout()
    }

    private fun setUpViewModel() {
        // With viewLifecycleOwner the callback stops when the view is destroyed, so the view!!
        // lookups inside only run while a view exists.
        paymentViewModel.paymentPathCommunicator.observe(
            viewLifecycleOwner
        ) { paymentPathCommunicator ->
            view!!
                .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                    // This availability flag is what the mobile click listener and
                    // switchToMobilePayment check before allowing the mobile selection.
                    setSbgPaymentAvailable(paymentPathCommunicator.isMobilePayEnabled)
                }

            view!!
                .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                    isVisible = paymentPathCommunicator.isMobilePayEnabled
                }

            view!!
                .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)?.apply {
                    isVisible = paymentPathCommunicator.isScoTransferEnabled
                }

            // Mobile wins when both paths are enabled. For example, mobile false and SCO true
            // selects SBG_LINE, while both false sets nothing and leaves the previous selection in
            // place. Each emission replaces any choice the user made before it.
            if (paymentPathCommunicator.isMobilePayEnabled) {
                setRadioButton(SbgPaymentViewModel.PaymentSelections.MOBILE)
            } else if (paymentPathCommunicator.isScoTransferEnabled) {
                setRadioButton(SbgPaymentViewModel.PaymentSelections.SBG_LINE)
            }
        }

        paymentViewModel.weightPath.observe(
            viewLifecycleOwner
        ) {
            // The weighing instructions show only while weightPath is true.
            view!!
                .findViewById<Group>(R.id.sbg_payment_weigh_instruction_group)?.apply {
                    isVisible = it
                }

            // Both branches set all four texts, so a later emission fully replaces whatever an
            // earlier one wrote.
            if (it) {
                // Produce
                // Set Mobile Pay update
                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                        setSbgPaymentPathTitle(getString(R.string.sbg_weigh_at_produce_scale_title))
                    }

                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                        setSbgPaymentPathDesc(getString(R.string.sbg_weigh_at_produce_scale_desc))
                    }

                // Set SCO
                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)?.apply {
                        setSbgPaymentPathTitle(getString(R.string.sbg_weigh_at_checkout_scale_title))
                    }

                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)?.apply {
                        setSbgPaymentPathDesc(getString(R.string.sbg_weigh_at_checkout_scale_desc))
                    }
            } else {
                // Reset
                // Set Mobile Pay update
                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                        setSbgPaymentPathTitle(getString(R.string.sbg_pay_by_phone_title_text))
                    }

                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)?.apply {
                        setSbgPaymentPathDesc(getString(R.string.sbg_pay_by_phone_desc_text))
                    }

                // Set SCO
                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)?.apply {
                        setSbgPaymentPathTitle(getString(R.string.sbg_pay_by_line_title_text))
                    }

                view!!
                    .findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)?.apply {
                        setSbgPaymentPathDesc(getString(R.string.sbg_pay_by_line_desc_text))
                    }
            }
        }
    }

    /**
     * Does nothing when the mobile row reports it is unavailable. If the row is not found, the
     * safe call yields null, which is not true, so nothing changes.
     */
    internal fun switchToMobilePayment() {
        val mobileRadioButton =
            view!!.findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)
        if (mobileRadioButton?.getSbgPaymentAvailable() == true) {
            setRadioButton(SbgPaymentViewModel.PaymentSelections.MOBILE)
        }
    }

    /**
     * Unlike the mobile case, there is no availability check before selecting the line path.
     */
    internal fun switchToScoPayment() {
        setRadioButton(SbgPaymentViewModel.PaymentSelections.SBG_LINE)
    }

    override fun onResume() {
        super.onResume()
        // Only asks the view model to re-evaluate; any result reaches the rows through the
        // observers set up in setUpViewModel.
        updatePaymentOptions()
        paymentViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.CheckoutOptions)
    }

    private fun updatePaymentOptions() {
        paymentViewModel.checkForRightPaymentPath()
    }

    private fun setRadioButton(selection: SbgPaymentViewModel.PaymentSelections) {
        // The view model is written first, so its value is current before the UI changes. These
        // row lookups use no safe call, so both rows must exist in the layout.
        paymentViewModel.setPaymentSelection(selection)

        // Exactly one row ends up selected: MOBILE gives mobile true and SCO false, and any other
        // selection gives the reverse.
        val isMobilePay: Boolean = selection == SbgPaymentViewModel.PaymentSelections.MOBILE
        view!!.findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path)
            .setSbgPaymentSelected(!isMobilePay)
        view!!.findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)
            .setSbgPaymentSelected(isMobilePay)
    }

    /**
     * lifecycleScope runs on the main dispatcher and the body never suspends, so the listeners are
     * attached right away. The returned Job is not used by the caller.
     */
    private fun configureLayout(): Job = lifecycleScope.launch {
        view!!.findViewById<View>(R.id.discard_payment).setOnClickListener {
            // Allows dismissing even after the state has been saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }

        val sbgMobilePaymentPath =
            view!!.findViewById<SbgPaymentPathSelectionView>(R.id.sbg_mobile_payment_path)
        sbgMobilePaymentPath.setOnClickListener {
            // TODO - Handle errors
            val usingMobilePay = sbgMobilePaymentPath.getSbgPaymentAvailable()
            // Taps are ignored while mobile pay is unavailable.
            if (usingMobilePay) {
                setRadioButton(SbgPaymentViewModel.PaymentSelections.MOBILE)
            }
        }

        view!!.findViewById<SbgPaymentPathSelectionView>(R.id.sbg_sco_payment_path).setOnClickListener {
            setRadioButton(SbgPaymentViewModel.PaymentSelections.SBG_LINE)
        }

        view!!.findViewById<View>(R.id.continue_payment).setOnClickListener {
            // The decision comes from the view model's value, not from the rows. A null value,
            // meaning nothing has been selected yet, counts as not mobile and goes to
            // authorization.
            val isMobilePay: Boolean =
                (paymentViewModel.paymentSelection.value == SbgPaymentViewModel.PaymentSelections.MOBILE)
            if (isMobilePay) {
                // Setting mainScreenState hands navigation to whatever observes it. The wrapper is
                // given null here.
                paymentViewModel.mainScreenState = MainScreenState.MobilePayWrapper(
                    null
                )
            } else {
                // Launch flow
                paymentViewModel.launchAuthorize()
            }
        }
    }

    /**
     * Supplies the bottom sheet style used when the dialog is built.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * Constant [String] representing the tag of the fragment
         */
        const val FRAGMENT_TAG = "SBG_PAYMENT_PATH_BOTTOM_SHEET_FRAGMENT"
    }
}
