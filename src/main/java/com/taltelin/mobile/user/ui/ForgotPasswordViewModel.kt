package com.taltelin.mobile.user.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Drives the password reset: the account's email address, the way the reset code is sent, the
 * code, then the new password, which also signs the user in.
 */
class ForgotPasswordViewModel @Inject constructor(
    private val userService: UserService
) : ViewModel() {

    /**
     * The screens of the reset, in order; [DONE] once the new password is saved.
     */
    enum class Step { ENTER_EMAIL, CHOOSE_OPTION, ENTER_CODE, CREATE_PASSWORD, DONE }

    /**
     * How the reset code reaches the customer.
     */
    enum class RecoveryMethod { EMAIL, SMS }

    private val _step = MutableLiveData(Step.ENTER_EMAIL)
    val step: LiveData<Step> get() = _step

    private val _progress = MutableLiveData<Int?>()

    /**
     * The message of the request under way, or null when none is.
     */
    val progress: LiveData<Int?> get() = _progress

    private val _error = SingleLiveEvent<String>()

    /**
     * A failure to show once.
     */
    val error: LiveData<String> get() = _error

    /**
     * The email address the reset is for.
     */
    var emailAddress: String = ""
        private set

    /**
     * The ways the account can be reached, once looked up.
     */
    var recoveryOptions: AccountRecoveryOptionsResponse? = null
        private set

    private var recoveryMethod = RecoveryMethod.EMAIL
    private var resetToken: String? = null

    /**
     * Starts the reset for [email], the address the customer typed on the sign-in screen.
     */
    fun start(email: String?) {
        emailAddress = email.orEmpty()
        _step.value = Step.ENTER_EMAIL
    }

    /**
     * Looks up how the account of [email] can be reached.
     */
    fun submitEmail(email: String) = request(R.string.forgot_password_looking_up_account) {
        emailAddress = email.trim()
        when (val result = userService.getAccountRecoveryOptions(emailAddress)) {
            is UserService.AccountRecoveryOptionsResult.Success -> {
                recoveryOptions = result.accountRecoveryOptions
                _step.postValue(Step.CHOOSE_OPTION)
            }
            is UserService.AccountRecoveryOptionsResult.Failure -> _error.postValue(result.message)
        }
    }

    /**
     * Sends the reset code by [method].
     */
    fun sendCode(method: RecoveryMethod) = request(R.string.forgot_password_sending_sms) {
        recoveryMethod = method
        if (deliverCode()) _step.postValue(Step.ENTER_CODE)
    }

    /**
     * Checks the [code] the customer received; a good code is exchanged for the reset token.
     */
    fun validateCode(code: String) = request(R.string.forgot_password_validating_code) {
        val result = when (recoveryMethod) {
            RecoveryMethod.SMS -> userService.validateResetPasswordSmsCode(emailAddress, code)
            RecoveryMethod.EMAIL -> userService.validateResetPasswordEmailCode(emailAddress, code)
        }
        when (result) {
            is UserService.CodeValidationResult.SuccessWithToken -> {
                resetToken = result.token
                _step.postValue(Step.CREATE_PASSWORD)
            }
            is UserService.CodeValidationResult.Failure -> _error.postValue(result.message)
            UserService.CodeValidationResult.Success -> _step.postValue(Step.CREATE_PASSWORD)
        }
    }

    /**
     * Saves [newPassword] on the account and signs the user in with it.
     */
    fun savePassword(newPassword: String) = request(R.string.forgot_password_saving) {
        val token = resetToken
        if (token == null) {
            _step.postValue(Step.ENTER_CODE)
            return@request
        }
        when (val result = userService.resetPasswordWithTokenAndLogin(token, newPassword)) {
            UserService.ResetPasswordResult.Success -> _step.postValue(Step.DONE)
            is UserService.ResetPasswordResult.Failure -> _error.postValue(result.message)
        }
    }

    private suspend fun deliverCode(): Boolean {
        val result = when (recoveryMethod) {
            RecoveryMethod.SMS -> userService.sendResetPasswordSmsCode(emailAddress)
            RecoveryMethod.EMAIL -> userService.sendResetPasswordEmailCode(emailAddress)
        }
        return when (result) {
            UserService.SendCodeResult.Success -> true
            is UserService.SendCodeResult.Failure -> {
                _error.postValue(result.message)
                false
            }
        }
    }

    /**
     * Runs [block] with [progressMessage] shown; one request at a time.
     */
    private fun request(@StringRes progressMessage: Int, block: suspend () -> Unit) {
        if (_progress.value != null) return
        _progress.value = progressMessage
        viewModelScope.launch {
            try {
                block()
            } finally {
                _progress.postValue(null)
            }
        }
    }

    companion object {
        /**
         * The email address the reset starts with.
         */
        const val EXTRA_EMAIL = "EXTRA_EMAIL"

        /**
         * Opens the password reset for [email]; it finishes with RESULT_OK once the new password
         * is saved and the user signed in.
         */
        @JvmStatic
        fun buildForgotPasswordActivityIntent(context: Context, email: String?): Intent =
            Intent(context, ForgotPasswordActivity::class.java).putExtra(EXTRA_EMAIL, email)
    }
}
