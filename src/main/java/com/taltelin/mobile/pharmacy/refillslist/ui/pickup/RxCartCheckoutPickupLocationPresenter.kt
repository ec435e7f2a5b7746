/*
 * Each setter writes straight into the RefillsOrderModel held by the pharmacy user repo, and later
 * checkout steps read that same model from the repo. The presenter itself keeps no order state
 * beyond the attached view. The screen passes each choice (store, payment, promise time and its
 * label, pickup date) to a setter as the user makes it. daysDifference compares calendar days in
 * the device's default time zone, and the two analytics methods report the continue action and
 * phone taps for checkout step one.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pickup

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Pickup step of the refill checkout: records the pickup pharmacy, time and payment choice in the
 * order being checked out.
 */
class RxCartCheckoutPickupLocationPresenter @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val analyticsManager: AnalyticsManager
) : RxCartCheckoutPickupLocationContract.Presenter {

    /**
     * Null until attachView is called, and set only there.
     */
    private var view: RxCartCheckoutPickupLocationContract.View? = null

    /** Read from the repo on each access, so it is the order currently being checked out. */
    private val model: RefillsOrderModel
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).refillsOrderModel

    /**
     * Each read goes through model, so it lists the prescriptions of whatever order the repo holds
     * at that moment.
     */
    override val refillsAddedToCart: List<PrescriptionRefill>
        get() = model.prescriptions

    override fun attachView(view: RxCartCheckoutPickupLocationContract.View) {
        this.view = view
    }

    override fun setPickupStore(store: PharmacyPickupLocation) {
        model.pickupStore = store
    }

    /**
     * False when no pickup store has been set yet, or when the store's flag is not true, so
     * setPickupStore must run first for a true answer.
     */
    override fun isOnlinePayEnabledForStore(): Boolean = model.pickupStore?.onlinePayEnabled == true

    override fun setPayAtStore(payAtStore: Boolean) {
        model.payAtStore = payAtStore
    }

    override fun setPromiseTime(promiseTime: String) {
        model.promiseTime = promiseTime
    }

    /**
     * Stored apart from promiseTime, and neither is derived from the other here, so the screen
     * sets both.
     */
    override fun setPromiseTimeSelected(promiseTimeLabel: String) {
        model.pickupDateTimeLabel = promiseTimeLabel
    }

    override fun setPickupDateTime(dateTimeParts: DateTimeParts) {
        model.pickupDateTime = dateTimeParts
    }

    /**
     * Both times are cut to midnight before subtracting. Example: at 09:00 today, a promise at
     * 18:30 tomorrow becomes midnight to midnight, 86,400,000 ms, which is 1 day; a promise
     * earlier today gives 0, and a past day gives a negative count.
     */
    override fun daysDifference(dateTimeParts: DateTimeParts): Int {
        val today = startOfDay(Calendar.getInstance())
        val promised = startOfDay(Calendar.getInstance().apply { time = dateTimeParts.dateTime })
        // Rounded, so a daylight saving change between the two days does not shift the count.
        return Math.round(
            (promised.timeInMillis - today.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)
        ).toInt()
    }

    /**
     * Changes and returns the calendar it is given; both callers pass a fresh instance, so nothing
     * shared is altered.
     */
    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Reports leaving step one by continuing, with the custom usage context "continue" and the app
     * staying open.
     */
    override fun sendCompleteAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Rx.CheckoutStep1,
                componentName = ComponentName.RxCheckoutStep1,
                usageContext = UsageContext.Custom(USAGE_CONTEXT_CONTINUE),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * The number is passed into the scenario exactly as the screen tapped it.
     */
    override fun sendClickToCallAnalyticsEvent(phoneNumber: String) {
        analyticsManager.sendScenarioAnalytics(
            ClickToCallScenario(ComponentName.RxCheckoutStep1, AnalyticsPageName.Rx.CheckoutStep1, phoneNumber)
        )
    }

    private companion object {
        const val USAGE_CONTEXT_CONTINUE = "continue"
    }
}
