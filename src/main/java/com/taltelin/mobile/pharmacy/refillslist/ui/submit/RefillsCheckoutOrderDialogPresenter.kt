/*
 * Backs the refill checkout confirmation dialog. It formats the order total, builds the
 * notification sentence from the default pharmacy profile, picks which notification and
 * back-navigation views to show, records an analytics event and reads a feature toggle. The order
 * model comes from the pharmacy user repo for the current context, and every read of model looks
 * it up again. Calls on the view go through a nullable reference, so they are skipped when no view
 * is attached.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.submit

import androidx.fragment.app.FragmentActivity

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.PhoneNumber
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel

import java.text.NumberFormat

import javax.inject.Inject

class RefillsCheckoutOrderDialogPresenter @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val configurationComponent: ConfigurationComponent
) : RefillsCheckoutOrderDialogContract.Presenter() {

    /**
     * Uses the currency format of the device's default locale, so 12.5 becomes "$12.50" in a US
     * locale.
     */
    override fun getRefillsTotalEstimatedPay(): String {
        return NumberFormat.getCurrencyInstance().format(model.estimatedOrderTotalPrice)
    }

    /**
     * Read from the shared order model on each access, so it always reflects the latest submit
     * result stored there.
     */
    override val success: Boolean
        get() = model.refillsSubmitOrderSuccess

    override fun getNotificationMessage(
        pharmacyUserRepo: PharmacyUserRepo,
        activity: FragmentActivity?
    ): String {

        val profile =
            pharmacyUserRepo.defaultProfile

        if (profile != null) {
            // Check message priority based on which setting is currently turned on
            var textMessage = ""
            // Only the first enabled phone channel is used, in this order: mobile voice, then home
            // voice, then mobile text. With mobile voice and mobile text both on, only the call
            // phrase appears.
            if (profile.notificationSettings.isNotifyByMobileVoice) {
                textMessage =
                    activity?.resources?.getString(R.string.pharmacy_refills_call_at).toString() + " " +
                        getPhoneNotification(profile.mobile)
            } else if (profile.notificationSettings.isNotifyByHomeVoice) {
                textMessage =
                    activity?.resources?.getString(R.string.pharmacy_refills_call_at).toString() + " " +
                        getPhoneNotification(profile.homePhone)
            } else if (profile.notificationSettings.isNotifyByMobileText) {
                textMessage =
                    activity?.resources?.getString(R.string.pharmacy_refills_text_at).toString() + " " +
                        getPhoneNotification(profile.mobile)
            }

            // If no phone phrase was built, the email phrase opens the sentence with "We'll".
            // Otherwise it is joined to the phone phrase with " and".
            val emailMessage = if (profile.notifyByEmail) {
                "${if (textMessage.isEmpty()) "We'll" else " and"} ${activity?.resources?.getString(
                    R.string.pharmacy_refills_email_at
                )} ${profile.email}"
            } else {
               ""
            }

            // The pickup sentence is added after a space in every profile case, even when both the
            // phone and email phrases are empty.
            return "$textMessage$emailMessage ${activity?.resources?.getString(R.string.pharmacy_refills_order_ready_for_pickup)}"
        }

        // Reached only when the repo has no default profile.
        return activity?.resources?.getString(R.string.pharmacy_checkout_order_complete_with_profile_error).toString()
    }

    /**
     * Returns null when no phone number is stored.
     */
    fun getPhoneNotification(phone: PhoneNumber?): String? {
        return phone?.getPhoneNumberForNotifications()
    }

    /**
     * Picks one of three views. A profile with any email, text or voice flag gets the
     * confirmation. A profile with none of these flags gets the enroll prompt. A missing profile
     * gets the error.
     */
    override fun toggleNotificationAction(pharmacyUserRepo: PharmacyUserRepo) {
        val profile = pharmacyUserRepo.defaultProfile
        if (profile != null && (profile.notifyByEmail || profile.notifyByText || profile.notifyByVoice)) {
            view?.showNotificationMessage()
        } else if (profile != null) {
            view?.showEnrollInNotificationMessage()
        } else {
            view?.showErrorOnNotificationReturn()
        }
    }
    /**
     * The repo is resolved from taltelinContext on every access and nothing is cached. Each read
     * therefore sees the repo's current order model.
     */
    val model: RefillsOrderModel
        get() {
            val pharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
            return pharmacyUserRepo.refillsOrderModel
        }

    override fun toggleBackToAppHomeOrRxHome() {
        // Set on the order model, it decides whether leaving returns to the app home or to the
        // pharmacy home.
        if (model.intentFromHome) {
            view?.showBackToAppHome()
        } else {
            view?.showBackToPharmacyHome()
        }
    }

    override fun sendCheckoutNotificationStartAnalyticsEvent(usage: String) {
        // The page and component are fixed. Only the usage label comes from the caller, and the
        // event is marked as staying in the app.
        val event =
            StartNavigateScenario(
                AnalyticsPageName.Rx.OrderConfirmation,
                ComponentName.RxOrderConfirmation,
                UsageContext.Custom(usage),
                StartNavigateExitApp.IsNotLeavingApp
            )
        Telemetry.record(event)
    }

    /**
     * The toggle is checked again on each read, so a change in configuration applies without
     * recreating the presenter.
     */
    override val isPharmacyNewMenuEnabled: Boolean
        get() = configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)
}
