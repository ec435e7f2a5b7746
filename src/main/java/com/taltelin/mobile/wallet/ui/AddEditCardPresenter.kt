/*
 * Drives a web view through sign-in and then to an add-card or edit-card page. initialize picks
 * the mode: a non-empty editCardId means edit. It builds the card URL, hands it and the completion
 * URL to checkoutUrlHelper, and loads the sign-in page. onPageLoaded injects the credentials
 * through JavaScript on the sign-in page and shows the web view once the card page loads.
 * onRedirect swaps the home page for the card page and, on the completion URL, routes back with
 * the card id. initialize must run before onRedirect or addOrEditCardUrl, because addEditUrl is
 * lateinit.
 */
package com.taltelin.mobile.wallet.ui

import com.google.gson.GsonBuilder
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.checkout.utils.CheckoutUrlHelper
import com.taltelin.mobile.checkout.utils.WebUrlJsHolder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class AddEditCardPresenter @Inject constructor(
    private val checkoutUrlHelper: CheckoutUrlHelper,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val webUrlJsHolder: WebUrlJsHolder,
    private val analyticsManager: AnalyticsManager
) : AddEditCardContract.Presenter() {

    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var addEditUrl: String
    private var finishActivityAfterwards = false
    /**
     * An empty value means add mode, which is what isEditMode tests.
     */
    private var editCardId: String = ""

    /**
     * The loading state stays until onPageLoaded recognises the card page and shows the web view.
     */
    override fun onViewAttached() {
        getView()?.showLoading()
    }

    override fun initialize(editCardId: String, finishActivityAfterwards: Boolean, autosaveCards: Boolean, addEditCardUrl: String) {
        this.editCardId = editCardId
        this.finishActivityAfterwards = finishActivityAfterwards
        // For example, editCardId "42" goes to transformEditCardUrl with "42", while "" goes to
        // transformAddCardUrl with the autosave flag.
        addEditUrl = if (isEditMode()) {
            webUrlJsHolder.transformEditCardUrl(addEditCardUrl, editCardId)
        } else {
            webUrlJsHolder.transformAddCardUrl(addEditCardUrl, autosaveCards)
        }
        // Both URLs are given to checkoutUrlHelper before the sign-in page is requested, so they
        // are set before any redirect or page-load callback arrives.
        checkoutUrlHelper.setAddOrEditCardUrl(addEditUrl)
        checkoutUrlHelper.setAddEditCardCompleteUrl(webUrlJsHolder.addEditCardCompleteUrl)
        getView()?.loadPage(webUrlJsHolder.signInUrl)
    }

    /**
     * Returns true when this method has loaded a replacement page itself, and false to leave the
     * URL to the caller.
     */
    override fun onRedirect(url: String?): Boolean {
        return when {
            // Once sign-in lands on the home page, the card page is loaded in its place.
            checkoutUrlHelper.matchesHome(url) -> {
                getView()?.loadPage(addEditUrl)
                true
            }
            checkoutUrlHelper.matchesAddEditComplete(url) -> {
                getView()?.loadPage(webUrlJsHolder.homeUrl)
                // The card id is parsed from the completion URL and passed back only when
                // finishActivityAfterwards is set.
                routeUserBack(checkoutUrlHelper.getCardIdFromAddEditCompleteUrl(url!!))
                true
            }
            else -> false
        }
    }

    /**
     * On the sign-in page, this throws IllegalStateException unless the user is authenticated or
     * fromPharmacy is true, and both credentials are non-empty.
     */
    override fun onPageLoaded(url: String?, userName: String, password: String, fromPharmacy: Boolean) {
        when {
            checkoutUrlHelper.matchesAddOrEditCard(url) -> {
                getView()?.showWebView()
            }
            checkoutUrlHelper.matchesSignIn(url) -> {
                if (taltelinUserManagerComponent.isAuthenticated() || fromPharmacy) {
                    if (userName.isNotEmpty() && password.isNotEmpty()) {
                        getJavaScriptString(userName, password).let { getView()?.signInToWebView(it) }
                    } else {
                        throw IllegalStateException("An error occurred while authenticating. Please go to Wallet in My Account and try again.")
                    }
                } else {
                    throw IllegalStateException("An error occurred while authenticating. Please go to Wallet in My Account and try again.")
                }
            }
        }
    }

    /**
     * The error is always shown to the user. Analytics is sent only for a non-null message, with
     * the page name taken from the isEditMode argument rather than from editCardId.
     */
    override fun onWebViewError(errorMessage: String?, isEditMode: Boolean, failingUrl: String?, errorCode: Int?) {
        getView()?.showErrorNavigateBack(errorMessage)
        errorMessage?.let {
            analyticsManager.sendScenarioAnalytics(
                CustomerFacingServiceErrorScenario(
                    component = ComponentName.CreateCard,
                    pageName = if (isEditMode) AnalyticsPageName.Account.EditCard else AnalyticsPageName.Account.AddCard,
                    errors = listOf(
                        ErrorObject.CustomerFacingError(
                            category = AnalyticsObject.ErrorCategory.Account,
                            description = it,
                            endpoint = failingUrl,
                            responseCode = errorCode?.toString()
                        )
                    )
                )
            )
        }
    }

    override val addOrEditCardUrl: String get() = addEditUrl

    /**
     * Manual back navigation carries no card id.
     */
    override fun onNavigateBack() {
        routeUserBack(null)
    }

    /**
     * With finishActivityAfterwards, the activity is finished and given cardId, which is null on
     * manual back. Otherwise the view only navigates back.
     */
    private fun routeUserBack(cardId: String?) {
        if (finishActivityAfterwards) {
            getView()?.navigateBackFinishActivity(cardId)
        } else {
            getView()?.navigateBack()
        }
    }

    private fun isEditMode() = editCardId.isNotEmpty()

    data class BannerAuthModel(val account: Account)

    data class Account(val email: String, val password: String)

    private fun getJavaScriptString(userName: String, password: String): String {
        val account = GsonBuilder().create().toJson(BannerAuthModel(Account(userName, password)))
        return String.format(webUrlJsHolder.javascriptString, webUrlJsHolder.homeUrl, account)
    }

    companion object {
        const val ILLEGAL_STATE_INVALID_AUTH = "An error occurred while authenticating. Please go to Wallet in My Account and try again."
    }
}
