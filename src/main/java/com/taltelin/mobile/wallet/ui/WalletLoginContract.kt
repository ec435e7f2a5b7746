/*
 * Defines the login screen's model-view-presenter contract. The View exposes UI operations and the
 * entered password. The Presenter subclasses AbstractPresenter over that View and declares the
 * hooks a concrete presenter must implement for button clicks, password edits, session timeout and
 * lockout acknowledgement.
 */
package com.taltelin.mobile.wallet.ui

import androidx.annotation.StringRes
import com.taltelin.mobile.components.mvp.AbstractPresenter

interface WalletLoginContract {

    interface View {

        fun hideSoftKeyboard()

        fun populateEmailField(emailAddress: String)

        /**
         * This is a read-only property, so the presenter pulls the current password text on demand
         * instead of receiving it through a callback.
         */
        val enteredPassword: CharSequence

        fun showLoginError(loginError: String)

        fun showLoginProgress(
            @StringRes message: Int,
            bannerName: String
        )

        fun hideLoginProgress()

        fun toggleLoginButton(enabled: Boolean)

        fun resetPasswordField()

        fun hideSessionTimeoutMessage()

        fun showSessionTimeoutMessage()

        fun directToForgotPasswordNative()

        fun showAccountLockedOutDialog()

        fun showLockoutWarningDialog()

        fun showPasswordExpiredPage()

        fun navigateToMainLogin()

        fun navigateToNextStep(fromPharmacy: Boolean)
    }

    abstract class Presenter : AbstractPresenter<View>() {
        internal abstract fun doesPreferredStoreExist(): Boolean

        internal abstract fun onLoginButtonClick(
            fromPharmacy: Boolean,
            extraUserId: String?
        )

        internal abstract fun onPasswordTextChanged()

        internal abstract fun onForgotPasswordLinkClick()

        internal abstract fun initPresenter(userId: String?)

        internal abstract fun handleSessionTimeout(sessionHasTimedOut: Boolean)

        internal abstract fun onAccountLockoutAcknowledged()
    }
}
