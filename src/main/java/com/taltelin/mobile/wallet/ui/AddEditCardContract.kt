/*
 * Defines the contract between the add/edit card screen and its presenter. The View shows a
 * loading state, a WebView page or an error. The Presenter receives the setup values and the
 * WebView events, and answers through those View methods.
 */
package com.taltelin.mobile.wallet.ui

import com.taltelin.mobile.components.mvp.AbstractPresenter

interface AddEditCardContract {
    interface View {
        fun showLoading()
        fun loadPage(url: String)
        fun signInToWebView(authJs: String)
        fun showWebView()
        fun showErrorNavigateBack(errorMessage: String?)
        fun navigateBack()
        fun navigateBackFinishActivity(cardId: String?)
    }
    abstract class Presenter : AbstractPresenter<View>() {
        abstract val addOrEditCardUrl: String
        abstract fun initialize(editCardId: String, finishActivityAfterwards: Boolean, autosaveCards: Boolean, addEditCardUrl: String)
        abstract fun onPageLoaded(url: String?, userName : String, password: String, fromPharmacy: Boolean)
        /**
         * Returns true when the presenter handles the URL itself; the fragment passes this result
         * on as the WebView's override decision.
         */
        abstract fun onRedirect(url: String?): Boolean
        /**
         * The defaults let a caller report an error with only a message.
         */
        abstract fun onWebViewError(errorMessage: String?, isEditMode: Boolean = false, failingUrl: String? = null, errorCode: Int? = null)
        abstract fun onNavigateBack()
    }
}
