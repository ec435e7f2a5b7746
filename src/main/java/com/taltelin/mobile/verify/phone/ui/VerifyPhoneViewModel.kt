/*
 * Drives a phone-verification flow. It sends an SMS code to a number, clears both stored phone
 * numbers on the active customer profile, reads verification details from that profile, and
 * forwards flow analytics. The UI receives results through LiveData: the current screen, error
 * toasts, a progress-dialog message (null means hide) and the outcome of a delete. The number
 * passed to sendSms is kept so that getFormattedSubText can show it later; until then it formats
 * an empty string. Coroutines run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package com.taltelin.mobile.verify.phone.ui

import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.verify.phone.domain.MobileChangeType
import com.taltelin.mobile.verify.phone.domain.VerifyPhoneView
import com.taltelin.mobile.viewmodel.MultiObserverSingleLiveEvent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VerifyPhoneViewModel @Inject constructor(
    private val context: Context,
    private val userService: UserService,
    private val customerProfileService: CustomerProfileService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val analyticManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Public and mutable. In this class only deletePhoneNumber writes it, setting it to false
     * after a successful delete.
     */
    var showSuccessMessage: Boolean = false
    var mobileChangeType: MobileChangeType = MobileChangeType.NEW_NUMBER
    var launchedFrom: VerifyPhoneNumberActivity.Companion.LaunchedFrom =
        VerifyPhoneNumberActivity.Companion.LaunchedFrom.MY_ACCOUNT
    /**
     * A non-null value shows the progress dialog with that text, and null hides it. Writers use
     * postValue, so several posts made before the main thread runs can collapse into the last one.
     */
    private val progressDialogEvent = MutableLiveData<String?>()
    /**
     * Receives the message from a failed SMS send as an error toast.
     */
    private val toastEvent = SingleLiveEvent<KdsToastData>()
    private val verifyPhoneView = MutableLiveData<VerifyPhoneView>()
    /**
     * Receives the result of every delete attempt that found an active profile.
     */
    private val deleteNumberResult = MultiObserverSingleLiveEvent<CustomerProfileService.PersonalInformationResult>()
    /**
     * Set at the start of sendSms, even if the send later fails. It stays null before any send,
     * and phoneNumber then gives an empty string.
     */
    private var rawPhoneNumber: String? = null
    val phoneNumber: String get() = rawPhoneNumber ?: EMPTY_STRING

    /**
     * Formats the stored number with "US" (Locale.US.country) as the default country and puts the
     * prefix and a single space in front of it.
     */
    fun getFormattedSubText(prefix: String): String {
        return "$prefix ${
            PhoneNumberUtils.formatNumber(
                phoneNumber,
                Locale.US.country
            )
        }"
    }

    fun switchScreen(value: VerifyPhoneView) {
        verifyPhoneView.value = value
    }

    /**
     * Does nothing if there is no active profile: no dialog appears and no result is posted.
     * Otherwise it keeps the first name, last name and home address, and sends blank home and
     * mobile numbers in one update.
     */
    fun deletePhoneNumber(): Job = viewModelScope.launch {
        customerProfileRepository.activeProfile?.let { profile ->
            val personalInfo =
                PersonalInformation.Builder()
                    .setFirstName(profile.firstName ?: EMPTY_STRING)
                    .setLastName(profile.lastName ?: EMPTY_STRING)
                    .setHomePhoneNumber(EMPTY_STRING)
                    .setMobilePhoneNumber(EMPTY_STRING)
                    .setHomeAddress(profile.homeAddress?.toLegacyAddress())
                    .build()

            progressDialogEvent.postValue(context.getString(R.string.verify_phone_deleting_phone_number))
            val contract = PersonalInformationContract.fromModel(
                personalInfo
            )
            val result = customerProfileService.updatePersonalInformation(
                contract
            )
            // Only a Success result resets showSuccessMessage and records the delete-complete
            // analytic. Any other result skips both, but it is still posted below.
            if (result == CustomerProfileService.PersonalInformationResult.Success) {
                showSuccessMessage = false
                fireCompleteFlowAnalytic(
                    AnalyticsPageName.Account.Phone,
                    CompleteFlowComponent.VerifyPhone(AnalyticsObject.CompletePhoneType.CompleteDeletePhone)
                )
            }
            // The dialog is hidden on every outcome before the result is published, so a failed
            // delete does not leave it showing.
            progressDialogEvent.postValue(null)
            deleteNumberResult.postValue(result)
        }
    }

    /**
     * On Success the screen switches to ValidatePhone. On Failure an error toast carries the
     * service's message and the screen stays as it is. The dialog is hidden in both branches.
     * switchScreen sets the value directly, which works here because viewModelScope resumes on the
     * main thread after sendSmsCode.
     */
    fun sendSms(mobilePhoneNumber: String): Job = viewModelScope.launch {
        rawPhoneNumber = mobilePhoneNumber
        showProgressDialog(context.getString(R.string.forgot_password_sending_sms))
        when (val result = userService.sendSmsCode(mobilePhoneNumber)) {
            UserService.SendCodeResult.Success -> {
                switchScreen(VerifyPhoneView.ValidatePhone)
                hideProgressDialog()
            }
            is UserService.SendCodeResult.Failure -> {
                toastEvent.postValue(KdsToastData(ToastState.ERROR, result.message))
                hideProgressDialog()
            }
        }
    }

    /**
     * Returns an empty string when there is no active profile or the profile has no mobile number.
     */
    fun currentMobileNumber(): String {
        return customerProfileRepository.activeProfile?.mobilePhoneNumber
            ?: EMPTY_STRING
    }

    /**
     * Treated as unverified when there is no active profile.
     */
    fun isMobilePhoneVerified(): Boolean {
        return customerProfileRepository.activeProfile?.isMobilePhoneVerified ?: false
    }

    /**
     * Null when there is no active profile, as well as whenever the profile itself returns null.
     */
    fun mobilePhoneVerificationDate(): Date? {
        return customerProfileRepository.activeProfile?.mobilePhoneVerificationDate()
    }

    /**
     * This and the three methods below each wrap their arguments in one scenario object and pass
     * it to AnalyticsManager. They keep no state and do not depend on the flow state above.
     */
    fun fireStartFlowAnalytic(
        pageName: AnalyticsPageName,
        startFlowComponent: StartFlowComponent
    ) {
        analyticManager.sendScenarioAnalytics(
            StartFlowScenario(
                pageName = pageName,
                componentName = startFlowComponent
            )
        )
    }

    fun fireContinueFlowAnalytic(
        pageName: AnalyticsPageName,
        continueFlowComponentName: ContinueFlowComponentName
    ) {
        analyticManager.sendScenarioAnalytics(
            ContinueFlowScenario(
                pageName = pageName,
                componentName = continueFlowComponentName
            )
        )
    }

    fun fireCompleteFlowAnalytic(
        pageName: AnalyticsPageName,
        completeFlowComponent: CompleteFlowComponent
    ) {
        analyticManager.sendScenarioAnalytics(CompleteFlowScenario(pageName, completeFlowComponent))
    }

    /**
     * Sends the given user-constraint errors together as one scenario rather than one event per
     * error.
     */
    fun fireErrorAnalytic(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        errors: List<ErrorObject.UserConstraint>
    ) {
        analyticManager.sendScenarioAnalytics(
            UserConstraintErrorScenario(componentName, pageName, errors)
        )
    }

    /**
     * A read-only view, so only this class can change the screen.
     */
    val verifyPhoneViewLiveData: LiveData<VerifyPhoneView> get() = verifyPhoneView

    val toastEventLiveData: LiveData<KdsToastData> get() {
        return toastEvent
    }

    val progressDialogEventLiveData: LiveData<String?> get() {
        return progressDialogEvent
    }

    val deleteNumberResultLiveData: LiveData<CustomerProfileService.PersonalInformationResult> get() {
        return deleteNumberResult
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    /**
     * Null is the signal to hide. It matches what deletePhoneNumber posts directly.
     */
    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
