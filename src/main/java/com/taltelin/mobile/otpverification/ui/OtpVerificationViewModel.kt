/*
 * Drives a phone verification screen: it sends and checks SMS codes, saves a verified phone number
 * and then refreshes the stored customer profile. Each action runs as a coroutine in
 * viewModelScope and reaches the UI only through SingleLiveEvent streams exposed as LiveData: a
 * progress message, toasts, the account update result and the code validation result.
 * updateVerifiedMobileAndHomePhone hands off to setProfile on success, so one progress dialog
 * spans both calls. sendSms records the number that getPhoneNumber later returns.
 */
package com.taltelin.mobile.otpverification.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OtpVerificationViewModel @Inject constructor (
    private val customerProfileRepository: CustomerProfileRepository,
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val userService: UserService,
    private val accountsServiceManager: AccountsServiceManager,
    private val customerProfileService: CustomerProfileService
) : ViewModel() {

    /**
     * Set only by sendSms; stays null until sendSms is first called.
     */
    private var phoneNumberValue: String? = null
    /**
     * A posted message shows the dialog and a posted null hides it, so observers must handle null.
     */
    private val progressDialogEvent = SingleLiveEvent<String>()
    private val toastEvent = SingleLiveEvent<KdsToastData>()
    private var updateAccountResult = SingleLiveEvent<AccountsServiceManager.UpdateAccountResult>()
    private var codeValidationResult = SingleLiveEvent<UserService.CodeValidationResult>()

    /**
     * retrieves the banner display text
     * @return String banner text
     */
    fun getBannerDisplayText(): String = taltelinBanner.displayText

    /**
     * A null number comes back as an empty string.
     */
    fun getPhoneNumber(): String = phoneNumberValue.orEmpty()

    /**
     * Update mobile phone and home phone api call.
     */
    fun updateVerifiedMobileAndHomePhone(phoneNumber: String): Job = viewModelScope.launch {

        // The progress message is posted before the network call so it is visible while the update
        // runs.
        context.getString(R.string.verify_phone_updating_profile).apply {
            showProgressDialog(this)
        }

        // The raw result goes to observers first, then the when branches on it. On Success the
        // dialog stays open and setProfile takes over, hiding it after the profile fetch. On
        // Failure the dialog is hidden and the failure's message becomes an error toast.
        accountsServiceManager.updateVerifiedMobileAndHomePhone(phoneNumber).also { aResult ->
            updateAccountResult.postValue(aResult)
        }.apply {
            when (this) {
                AccountsServiceManager.UpdateAccountResult.Success -> {
                    setProfile()
                }
                is AccountsServiceManager.UpdateAccountResult.Failure -> {
                    hideProgressDialog()
                    toastEvent.postValue(KdsToastData(ToastState.ERROR, this.message))
                }
            }
        }
    }

    /**
     * Get CustomerProfile api call
     * depending on the response of api inserts the customer profile
     */
    fun setProfile() : Job = viewModelScope.launch {
                // Only a Success result is inserted into the repository; any other result is
                // dropped without a toast.
                customerProfileService.getCustomerProfile().also {
                    when (it) {
                        is CustomerProfileService.GetCustomerProfileResult.Success -> {
                            customerProfileRepository.insert(it.customerProfile)
                        }
                        else -> Unit
                    }
                }
        // Runs after the fetch whatever its result, closing the dialog opened by
        // updateVerifiedMobileAndHomePhone.
        hideProgressDialog()
    }

    /**
     * api calls to send a sms message to the user's phone number
     *
     * @param mobilePhoneNumber user's mobile phone number
     */
    fun sendSms(mobilePhoneNumber: String) =
        viewModelScope.launch {
            phoneNumberValue = mobilePhoneNumber
            context.getString(R.string.forgot_password_resending_sms)
                .apply {
                    showProgressDialog(this)
                }
            // Success shows a confirmation toast and Failure shows its own message; both branches
            // hide the dialog.
            userService.sendSmsCode(mobilePhoneNumber).also {
                if (it == UserService.SendCodeResult.Success) {
                    toastEvent.postValue(KdsToastData(ToastState.SUCCESS,
                        context.getString(R.string.sms_code_resent_message)))
                    hideProgressDialog()
                } else if (it is UserService.SendCodeResult.Failure) {
                    toastEvent.postValue(KdsToastData(ToastState.ERROR, it.message))
                    hideProgressDialog()
                }
            }
        }

    /**
     * api request to validate the user's phone number
     *
     * @param mobilePhoneNumber user's mobile phone number
     * @param smsCode sms code user enters from the device
     */
    fun validateSms(mobilePhoneNumber: String, smsCode: String) =
        viewModelScope.launch {
            context.getString(R.string.forgot_password_validating_code)
                .apply {
                    showProgressDialog(this)
                }
            // The validation result is passed on unchanged, so the observer decides what a valid
            // or invalid code means. The dialog is hidden only once the result has been posted.
            codeValidationResult
                .postValue(userService.validateSmsCode(mobilePhoneNumber, smsCode))
            hideProgressDialog()
        }

    /**
     * postValue lets this run from any thread; LiveData delivers only the latest value posted
     * before the main thread handles it.
     */
    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    fun hideProgressDialog() {
        progressDialogEvent.postValue(null) // Hide the progress dialog
    }

    val toastEventLiveData: LiveData<KdsToastData> get() {
        return toastEvent
    }

    /**
     * The casts hand observers read-only LiveData views of the private events.
     */
    val progressDialogEventLiveData get() = progressDialogEvent as LiveData<String>

    val updateAccountResultLiveData get() = updateAccountResult as LiveData<AccountsServiceManager.UpdateAccountResult>

    val codeValidationResultLiveData get() = codeValidationResult as LiveData<UserService.CodeValidationResult>
}
