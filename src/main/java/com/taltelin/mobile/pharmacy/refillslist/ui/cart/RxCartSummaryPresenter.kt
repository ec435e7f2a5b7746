package com.taltelin.mobile.pharmacy.refillslist.ui.cart

import android.app.Activity

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RxRemoveScriptScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RxStartCheckoutScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refills.RefillCartItem
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel

import javax.inject.Inject

/**
 * Responsible for handling the presenter logic of the rx cart summary. Removes refills from the
 * cart and sends the cart analytics events.
 */
class RxCartSummaryPresenter @Inject constructor(
    /** Taltelin context. */
    private val taltelinContext: TaltelinContext
) : RxCartSummaryContract.Presenter {

    /** [RxCartSummaryContract.View] view instance. */
    private lateinit var view: RxCartSummaryContract.View

    /** AnalyticsManager for sending analytics scenarios. */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /** Refill order model holding the refills added to cart. */
    val model: RefillsOrderModel
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).refillsOrderModel

    /**
     * If the XCB icon has been selected then we remove the refill associated with that XCB icon.
     *
     * @param activity The parent activity.
     * @param pharmacyUserRepo The pharmacy user repo.
     * @param refill The associated refill
     */
    override fun removeIconHasBeenSelected(
        activity: Activity,
        pharmacyUserRepo: PharmacyUserRepo,
        refill: PrescriptionRefill
    ) {
        // The patient name, relationship type and EPRN account all come from the profile at the
        // repo's current index, not from the refill itself. The cast throws if that entry is not a
        // PatientProfile.
        val currentProfile = pharmacyUserRepo.getPatientProfiles()[pharmacyUserRepo.getPatientProfileIndexBeingUsed()] as PatientProfile
        // This event is sent before the cart check, so it fires even when the refill turns out not
        // to be in the cart.
        sendRemoveScriptAnalyticsEvent()
        val refillCartItem = RefillCartItem(
            refill.patientNumber,
            refill.rxRecordNumber,
            refill.prescriptionNumber,
            refill.getFillLocation().getFacilityId(),
            currentProfile.relationshipType,
            currentProfile.formatFullNameWithFirstCharacterCapitalized(),
            refill.refillStatus,
            PrescriptionRefill.getLastFilledDateSortValue(refill.lastFilled),
            refill.drugName
        )
        refillCartItem.retail = pharmacyUserRepo.getPatientSelectorCustomerIsRetail()
        refillCartItem.eprnAccountNumber = currentProfile.eprnAccountNumber
        // Stores the same index that was used to pick currentProfile above.
        refillCartItem.patientProfileListIndex = pharmacyUserRepo.getPatientProfileIndexBeingUsed()
        refillCartItem.setFillLocation(refill.getFillLocation())
        // Only a refill flagged as in the cart is removed. Otherwise the cart is left alone, but
        // the count message below is still rebuilt.
        if (refill.isAddedToCart) {
            RefillCartItem.removeItemFromCart(pharmacyUserRepo, refillCartItem)
            refill.isAddedToCart = false
            RefillCartItem.logCartInformation(refillCartItem, false, pharmacyUserRepo)
            // refillsAddedToCart reads model.prescriptions from the repo on every access. This
            // removes the refill from that shared list, not from a copy held here.
            getRefillsAddedToCart().remove(refill)
        }
        // The size is read after the removal, so the message reflects the new item count.
        itemCountString = RefillCartItem.constructItemsInCartMsg(
            activity,
            pharmacyUserRepo.getRefillCartItems().size
        )
    }

    /** Attaches the rx cart summary view. */
    override fun attachView(view: RxCartSummaryContract.View) {
        this.view = view
    }

    /** The cached item count message, refreshed after a refill is removed. */
    private var itemCountString: String? = null

    /** Accessor for the refills added to the cart. */
    override fun getRefillsAddedToCart(): MutableList<PrescriptionRefill> = model.prescriptions

    /** Analytics event for the rx start event. */
    override fun sendStartAnalyticsEvent() {
        // model is fetched from the repo on each access, so the count sent is the current one.
        analyticsManager.sendScenarioAnalytics(
            RxStartCheckoutScenario(
                AnalyticsPageName.Rx.RxCart,
                model.prescriptionCount
            )
        )
    }

    /** Analytics event for the rx remove script event. */
    override fun sendRemoveScriptAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(
            RxRemoveScriptScenario(AnalyticsPageName.Rx.RxCart)
        )
    }

    /** Sends a customer facing service error scenario to analytics. */
    override fun sendCustomerFacingServerScenario(userFacingMessage: String) {
        // A single customer-facing error is reported. It always uses the NO_SERVICE constant and
        // "-1" in its last field.
        analyticsManager.sendScenarioAnalytics(
            CustomerFacingServiceErrorScenario(
                ComponentName.RxCart,
                AnalyticsPageName.Rx.RxCart,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                        userFacingMessage,
                        ErrorEventConstants.NO_SERVICE.toString(),
                        (-1).toString()
                    )
                )
            )
        )
    }
}
