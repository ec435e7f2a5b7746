/*
 * Drives the delivery-partner code step. verifyCode and resendNewVerificationCode post LOADING and
 * hand the request to InstacartAccountManagerInteractor, with this view model as the callback. The
 * interactor answers through one of three callbacks, each mapped to a STATE. A success gives
 * RESEND_SUCCESS, or for a verify stores the access token on ClickListCheckout and gives
 * TOKEN_FOUND. An error response gives INVALID_CODE or SERVICE_ERROR, and a failure gives
 * NETWORK_ERROR. States are posted, so the callbacks may arrive on any thread.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.interactors.InstacartAccountManagerInteractor
import com.taltelin.mobile.checkout.interactors.InstacartAccountManagerInteractor.ACTION
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.util.app.ErrorResponse
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Verifies the code the delivery partner e-mailed to the customer, so the partner account can be
 * linked for checkout, and asks for a new code on request.
 */
class ThirdPartyAuthorizationCaptureViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val instacartAccountManagerInteractor: InstacartAccountManagerInteractor,
    private val configurationClient: ConfigurationClient,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val customerProfileRepository: CustomerProfileRepository
) : ViewModel(), InstacartAccountManagerInteractor.InstacartAccountManagerCallBack {

    /**
     * Where the verification stands.
     */
    enum class STATE {
        LOADING,
        EMPTY_CODE,
        INVALID_CODE,
        NETWORK_ERROR,
        SERVICE_ERROR,
        RESEND_SUCCESS,
        TOKEN_FOUND
    }

    /**
     * Exposed read-only through getStateLiveData.
     */
    private val stateLiveData = MutableLiveData<STATE>()

    fun getStateLiveData(): LiveData<STATE> = stateLiveData

    fun firePageView() {
        schedulingAnalyticsManager.fireInstacartCodePageView()
    }

    fun fireSendEmailAnalytics() {
        schedulingAnalyticsManager.fireSendEmailEvent()
    }

    /**
     * The e-mail address the code was sent to.
     */
    fun profileEmailAddress(): String? = customerProfileRepository.activeProfile?.emailAddress

    fun verifyCode(code: String) {
        // A blank code such as "   " never reaches the interactor. A non-blank one is sent
        // trimmed, so " 123456 " goes out as "123456".
        if (code.isBlank()) {
            stateLiveData.postValue(STATE.EMPTY_CODE)
            return
        }
        stateLiveData.postValue(STATE.LOADING)
        instacartAccountManagerInteractor.execute(ACTION.VERIFY, this, code.trim())
    }

    fun resendNewVerificationCode() {
        stateLiveData.postValue(STATE.LOADING)
        // A new-code request passes no code.
        instacartAccountManagerInteractor.execute(ACTION.REQUEST_NEW_CODE, this, null)
    }

    override fun onInstacartAccountSuccessResponse(
        instacartTokenResponse: InstacartAccessTokenResponse?,
        action: ACTION
    ) {
        // Only REQUEST_NEW_CODE is treated as a resend; every other action, VERIFY included, is
        // read as a token result.
        when (action) {
            ACTION.REQUEST_NEW_CODE -> stateLiveData.postValue(STATE.RESEND_SUCCESS)
            else -> {
                val accessToken = instacartTokenResponse?.accessToken
                // A success with no usable token (null response, or null or blank token) is
                // reported as a service error, and the checkout's token is left unchanged.
                if (accessToken.isNullOrBlank()) {
                    stateLiveData.postValue(STATE.SERVICE_ERROR)
                } else {
                    // Stored on the shared checkout before TOKEN_FOUND is posted, so an observer
                    // reacting to TOKEN_FOUND can already read it.
                    clickListCheckout.thirdPartyAccessToken = accessToken
                    stateLiveData.postValue(STATE.TOKEN_FOUND)
                }
            }
        }
    }

    /**
     * A rejected code comes back as a client error of the verify call; anything else is a service
     * error.
     */
    override fun onInstacartAccountErrorResponse(
        errorResponse: ErrorResponse?,
        action: ACTION,
        endpoint: String?,
        httpStatus: String?
    ) {
        // A missing or non-numeric status becomes null and so gives a service error. For example,
        // "422" on VERIFY is INVALID_CODE, while "500", or "404" on REQUEST_NEW_CODE, is
        // SERVICE_ERROR.
        val status = httpStatus?.toIntOrNull()
        val isRejectedCode = action == ACTION.VERIFY && status != null &&
            status >= HttpURLConnection.HTTP_BAD_REQUEST && status < HttpURLConnection.HTTP_INTERNAL_ERROR
        stateLiveData.postValue(if (isRejectedCode) STATE.INVALID_CODE else STATE.SERVICE_ERROR)
    }

    /**
     * Every failure, whatever the action, is reported as NETWORK_ERROR.
     */
    override fun onInstacartAccountFailure(action: ACTION) {
        stateLiveData.postValue(STATE.NETWORK_ERROR)
    }
}
