/*
 * Drives the review step of refill checkout, where the user confirms the order before submitting
 * it. It reads order state from the order model (prescriptions, pickup label, store and payment
 * choice) and passes that state to the view. onSubmitOrder sends the request through
 * RefillsSubmitOrderInteractor, whose callback first reports Loading and then reports Content or
 * Error. On success it records the order id and completion flags, resets the patient profile,
 * sends analytics and navigates. On error it clears the flags, and a "401" message also signs the
 * user out of pharmacy.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.review

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.pharmacy.checkout.PharmacyRxCheckoutAnalytics
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RxSubmitOrderScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderPrescriptionRequest
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderStatusSummaryResponse
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Presenter for an order summary before submitting the order.
 * @param taltelinContext: Having an instance of taltelinContext..
 * @param pharmacyUserRepo: An instance of Pharmacy User Repo in order to reset the profile being
 * used to default.
 */
class RefillsCheckoutReviewOrderPresenter @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val pharmacyUserRepo: PharmacyUserRepo,
    private val submitOrderInteractor: RefillsSubmitOrderInteractor
) : RefillsCheckoutReviewOrderContract.Presenter() {

    /**
     * Field-injected rather than passed to the constructor, so it must be set before either
     * analytics method runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Each read fetches the model through PharmacyUserUtil with taltelinContext, not through the
     * injected pharmacyUserRepo, so every access sees whatever order model that repo holds at the
     * time.
     */
    val model: RefillsOrderModel
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).getRefillsOrderModel()

    /**
     * onSubmitOrder sets this flag true after a successful submit and false on any Error result.
     */
    override fun hasSubmitCompleted(): Boolean {
        return model.getSubmitCompleted()
    }

    override fun sendCompleteAnalyticEvent() {
        // The analytics values come from the model as it is at call time; onSubmitOrder calls this
        // only after storing orderId and the success flags.
        val analytics: PharmacyRxCheckoutAnalytics =
            PharmacyRxCheckoutAnalytics(model)
        analyticsManager.sendScenarioAnalytics(
                RxSubmitOrderScenario(
                    AnalyticsPageName.Rx.CheckoutStep3,
                    analytics.getFulfillmentTimeSlotText(),
                        analytics.getPrescriptionCount(),
                        analytics.getOrderIdHash(),
                        analytics.getRefillOrderRevenue(),
                    AnalyticsObject.PaymentMethod.CreditCard,
                        analytics.getScenarioPaymentTimingOption(),
                        analytics.getSameDayFlagBoolean()
                )
        )
    }

    /**
     * Wraps the given message in a single customer-facing error under the pharmacy category,
     * reported for the checkout step 3 page and component.
     */
    override fun sendCustomerFacingErrorScenario(userFacingMessage: String) {
        analyticsManager.sendScenarioAnalytics(
            CustomerFacingServiceErrorScenario(
                ComponentName.RxCheckoutStep3,
                AnalyticsPageName.Rx.CheckoutStep3,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                        userFacingMessage,
                        ErrorEventConstants.PHARMACY.toString(),
                        (-1).toString()
                    )
                )
            )
        )
    }

    override fun getRefillsAddedToCart(): List<PrescriptionRefill> {
        return model.prescriptions
    }

    override fun getPromiseTime(): String {
        // Falls back to the literal "No Date Time Label" when the model has no pickup label;
        // otherwise it returns the label's toString().
        return if (model?.getPickupDateTimeLabel() == null) "No Date Time Label" else
            model?.getPickupDateTimeLabel().toString()
    }

    override fun getStoreInfo(): PharmacyPickupLocation? {
        // Returns null when no pickup store is set on the model.
        return if (model.getPickupStore() == null) null else model.getPickupStore()
    }

    override fun getRefillsSubmitOrderPrescriptionRequest(): RefillsSubmitOrderPrescriptionRequest {
        // Builds the request from the current model state; the caller passes it back to
        // onSubmitOrder.
        return model.buildOrderSubmitRequest()
    }

    override fun togglePaymentDetails() {
        // Paying at the store needs no card, so card info is hidden; otherwise the model's
        // selected card is shown.
        if (model.getPayAtStore()) {
            getView()?.hideSelectedCardInfo()
        } else {
            getView()?.showSelectedCardInfo(model.getSelectedCard())
        }
    }

    override fun resetPatientProfileIndexBeingUsedToDefault() {
        // Goes through the injected repo, not the one that the model getter obtains via
        // PharmacyUserUtil.
        pharmacyUserRepo.setDefaultAsPatientProfileIndexBeingUsed()
    }

    override fun onSubmitOrder(
        submitOrderRequest: RefillsSubmitOrderPrescriptionRequest,
        taltelinContext: TaltelinContext
    ) {
        // The callback runs once with Loading on the calling thread, then again with the result
        // posted by the interactor's PostExecutionThread.
        submitOrderInteractor.submitRefillsOrder(
            submitOrderRequest
        ) { lce ->
            run {
                // Shows the progress dialog and returns early, so the branches below handle only
                // the final result.
                if (lce == Loading) {
                    this.getView()?.showProgressDialog(R.string.pharmacy_refills_loading_order_submit)
                    return@run
                }

                if (lce is Content<*>) {
                    // Counts as success only when refillStatusList is non-null and isSuccessful is
                    // true. A successful HTTP response that fails either check gets the
                    // non-sign-out error dialog.
                    if ((lce.data as RefillsSubmitOrderStatusSummaryResponse?)!!.refillStatusList != null
                        && (lce.data as RefillsSubmitOrderStatusSummaryResponse).isSuccessful) {
                        getView()?.hideProgressDialog()
                        // The order id is stored before sendCompleteAnalyticEvent, because that
                        // method builds its analytics from the model.
                        model.orderId = lce.data.orderId
                        model.setRefillsSubmitOrderSuccess(true)
                        model.setSubmitCompleted(true)
                        resetPatientProfileIndexBeingUsedToDefault()
                        sendCompleteAnalyticEvent()

                        Log.d(TAG, "SubmitRefillsOrder - Successful)")
                        // The model is marked complete even when no view is attached; in that case
                        // navigation is skipped and only a log line is written.
                        if (getView() != null) {
                            getView()?.navigateToSubmitOrder()
                            Log.d(TAG, "View exists after submit")
                        } else {
                            Log.d(TAG, "View Does not exist after submit")
                        }
                    } else {
                        getView()?.hideProgressDialog()
                        getView()?.showErrorDialog(false)
                    }
                } else if (lce is Error) {
                    val message: String? = lce.applicationException.message
                    getView()?.hideProgressDialog()
                    // Any Error clears both flags, so hasSubmitCompleted reports false after a
                    // failed submit.
                    model.setRefillsSubmitOrderSuccess(false)
                    model.setSubmitCompleted(false)
                    // The interactor reports an unauthorized response as its status code in the message
                    if (message == 401.toString()) {
                        // After pharmacy sign-out the dialog is shown with true; every other error
                        // passes false.
                        pharmacyUserRepo.signOutOfPharmacy()
                        getView()?.showErrorDialog(true)
                    } else {
                        getView()?.showErrorDialog(false)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "RefillsCheckoutReviewOrderPresenter"
    }
}
