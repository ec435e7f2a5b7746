/*
 * Backs the pay-at-store page of the refill checkout. It exposes the order's pickup pharmacy and
 * formats its address text for the page. On continue it marks the order as paid at the store, then
 * moves on to order review. Only the view is held; the order model is looked up through the
 * context each time.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel
import com.taltelin.mobile.util.StringUtil
import javax.inject.Inject

/**
 * Pay-at-store page: shows the order's pickup pharmacy and, on continue, records that the order
 * is paid at the store.
 */
class RefillPayAtStorePresenter @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager
) : RefillPayAtStoreContract.Presenter {

    /**
     * Null until attachView. onContinue before then still sets the flag but navigates nowhere.
     */
    private var view: RefillPayAtStoreContract.View? = null

    /** Read from the repo on each access, so it is the order currently being checked out. */
    private val model: RefillsOrderModel
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).refillsOrderModel

    override val pickUpStore: PharmacyPickupLocation?
        get() = model.pickupStore

    override fun attachView(view: RefillPayAtStoreContract.View) {
        this.view = view
    }

    /**
     * A null input, or a null from the formatter, gives "".
     */
    override fun prepareText(text: String?): String = StringUtil.formatFirstLetterUpperCase(text).orEmpty()

    /**
     * State is upper-cased and the result trimmed. With no city, state "tx" and zip "78701" give
     * ", TX 78701"; with all three null only "," is left.
     */
    override fun concatCityStZip(city: String?, state: String?, zip: String?): String =
        "${prepareText(city)}, ${state.orEmpty().uppercase()} ${zip.orEmpty()}".trim()

    override fun onContinue() {
        // The pay-now presenter sets this flag to false, so the page continued from last decides
        // how the order is paid.
        model.payAtStore = true
        view?.navigateToReviewOrder()
    }

    /**
     * Sent under checkout step 2 with the pay at store usage context, as a navigation that stays
     * in the app.
     */
    override fun sendCompleteAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.CheckoutStep2,
                componentName = ComponentName.RxCheckoutStep2,
                usageContext = UsageContext.Custom(USAGE_CONTEXT_PAY_AT_STORE),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    private companion object {
        const val USAGE_CONTEXT_PAY_AT_STORE = "pay at store"
    }
}
