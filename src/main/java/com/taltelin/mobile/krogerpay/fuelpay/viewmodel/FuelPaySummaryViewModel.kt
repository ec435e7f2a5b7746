/*
 * Builds the fuel summary screen's display state from values cached in FuelDataManager and handles
 * cancelling the pump authorization. Results go to the view through fuelSummaryLd as
 * FuelSummaryDataWrapper states: Loading first, then Success or Error when loading, and
 * CancelSuccess or CancelFailed when cancelling. Cancelling calls FuelPayServiceManager from
 * viewModelScope and fires analytics for failures. A separate pair of LiveData fields tracks the
 * one-time feedback prompt and the answer given.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for Fuel Summary Screen
 *
 */
class FuelPaySummaryViewModel @Inject constructor(
    private val context: Context,
    private val fuelDataManager: FuelDataManager,
    private val fuelPayServiceManager: FuelPayServiceManager,
    private val fuelPayAnalytics: FuelPayAnalytics
) : ViewModel() {

    /**
     * Carries every screen state, both load and cancel, so the view reads one stream for the whole
     * flow.
     */
    private val _fuelSummaryLD = SingleLiveEvent<FuelSummaryDataWrapper>()
    internal val fuelSummaryLd: LiveData<FuelSummaryDataWrapper> = _fuelSummaryLD

    private val _feedbackInteraction = SingleLiveEvent<MessagingState>()
    internal val feedbackInteraction: LiveData<MessagingState> = _feedbackInteraction

    /**
     * A plain MutableLiveData keeps the last answer, unlike the two SingleLiveEvent fields.
     */
    private val _feedback = MutableLiveData<String>()
    internal val feedback: LiveData<String> = _feedback

    /**
     * Runs on the caller's thread with no coroutine. A missing pump or card number, or any other
     * exception while formatting, ends in Error rather than a crash.
     */
    fun initializeViewModel(){
        _fuelSummaryLD.postValue(FuelSummaryDataWrapper.Loading)
        try{
            val pumpNumber = fuelDataManager.getAuthorizedPump() ?: throw IllegalStateException("Authorized Pump Can't be Null at this point")
            val authorizedReward = fuelDataManager.getAuthorizedReward()
            val last4 =fuelDataManager.getLast4Digits() ?:throw IllegalStateException("Authorized Card Can't be Null at this point")
            val bodyText = context.getString(R.string.fuel_summary_body, last4)
            val pumpText = context.getString(R.string.auth_pump_text, pumpNumber)
            // Reward text stays null when no reward is authorized. toInt() is divided by the
            // Double HUNDRED, so a value of 250 is formatted as 2.5.
            val redeemText = authorizedReward?.let {
                context.getString(
                    R.string.auth_redeem_points,
                    it.toInt() / HUNDRED
                )
            }
            // The amount is cut to a whole number before formatting: a value whose toInt() gives
            // 45 is passed as 45.0. With no authorized amount, the fill_up string is shown
            // instead.
            val amountText: String = fuelDataManager.getAuthorizedAmount()?.let {
                context.getString(
                    R.string.auth_amount,
                    it.toInt().toDouble()
                )
            } ?: context.getString(R.string.fill_up)

            _fuelSummaryLD.postValue(FuelSummaryDataWrapper.Success(bodyText,redeemText, pumpText, amountText))
        }catch (ex: Exception){
            _fuelSummaryLD.postValue(FuelSummaryDataWrapper.Error)
        }

    }

    fun cancelAuthorization(){
        // Loading is posted from inside the coroutine, so it reaches the view just before the
        // store, pump and token are read.
        viewModelScope.launch {
            try{
                _fuelSummaryLD.postValue(FuelSummaryDataWrapper.Loading)
                val storeId: StoreId = fuelDataManager.getStoreId()
                val pumpNumber: String = fuelDataManager.getAuthorizedPump() ?: throw IllegalStateException("Authorized Pump Can't be Null at this point")

                // A missing pump or token throws here before any network call, and the catch below
                // turns it into a generic CancelFailed.
                val authDataToken: String = fuelDataManager.getAuthorizedDataToken() ?:throw IllegalStateException("Authorized Data Token Can't be Null at this point")
                val response = fuelPayServiceManager.cancelAuth(storeId, pumpNumber, authDataToken)
                when(response){
                    is FuelPayServiceManager.FuelPayServiceResponse.Success -> {
                        _fuelSummaryLD.postValue(FuelSummaryDataWrapper.CancelSuccess)
                    }
                    is FuelPayServiceManager.FuelPayServiceResponse.Failure -> {

                        // Only the two fuel hub problem areas fire analytics. Every failure,
                        // whatever its area, still posts CancelFailed with the server's title and
                        // message.
                        when (response.problemArea){
                            DetailItem.ProblemArea.FUEL_HUB_OTHER -> {
                                fuelPayAnalytics.fireCancelAuthorizationCustomerFacingError(CANCEL_AUTHORIZATION_FAILURE,
                                ENDPOINT,
                                response.responseCode?.toString())
                            }
                            DetailItem.ProblemArea.FUEL_HUB_KNOWN ->{
                                // If no response code came back, "409" is reported for this known
                                // case.
                                fuelPayAnalytics.fireCancelAuthorizationUserError(FUELING_HAS_BEGUN, ENDPOINT, response.responseCode?.toString() ?: "409")
                            }
                            else ->{
                                //Do nothing
                            }
                        }

                        _fuelSummaryLD.postValue(FuelSummaryDataWrapper.CancelFailed(response.userFacingTitle, response.userFacingMessage))
                    }
                }

            }catch (ex: Exception){
                // This path fires the failure event without endpoint or code and leaves the title
                // and message null, so the view gets no server text.
                fuelPayAnalytics.fireCancelAuthorizationCustomerFacingError(CANCEL_AUTHORIZATION_FAILURE)
                _fuelSummaryLD.postValue(FuelSummaryDataWrapper.CancelFailed())
            }
        }

    }

    fun clearCache(){
        fuelDataManager.resetCache(true)
    }

    fun determineFeedbackVisibility(){
        if(fuelDataManager.canShowInitialFeedback()){
            _feedbackInteraction.postValue(MessagingState.ShowInitialFeedback)
        }
    }

    /**
     * Posts "positive" or "negative" first. It then always marks the feedback as given and records
     * in FuelDataManager that the prompt was seen.
     */
    fun onInitialFeedbackInteraction(gavePositiveFeedback: Boolean){
        if(gavePositiveFeedback){
            _feedback.postValue("positive")
        }else if(!gavePositiveFeedback){
            _feedback.postValue("negative")
        }
        _feedbackInteraction.postValue(MessagingState.InitialFeedbackGiven)
        fuelDataManager.setHasSeenFeedbackExpiration()

    }

    fun fireTakeSurvey(positive: Boolean){
        fuelPayAnalytics.fireTakeSurvey(positive)
    }

    fun fireSurveyCommentStartNavigation(){
        fuelPayAnalytics.fireSurveyCommentStartNavigation()
    }

    fun fireInitAppAnalytic(){
        fuelPayAnalytics.fireSummaryInit()
    }

    fun fireCancelAuthorizationStartNavigation(){
        fuelPayAnalytics.fireCancelAuthorizationStartNavigation()
    }


    sealed class MessagingState{
        object ShowInitialFeedback:MessagingState()
        object InitialFeedbackGiven: MessagingState()
    }

    /**
     * Success.rewardText is the only nullable text, matching the optional reward. CancelFailed
     * defaults both fields to null for the exception path.
     */
    sealed class FuelSummaryDataWrapper{
        data class Success(
            val bodyDescription: String,
            val rewardText: String?,
            val pumpText: String,
            val amountText : String
        ): FuelSummaryDataWrapper()
        object Loading: FuelSummaryDataWrapper()
        object Error: FuelSummaryDataWrapper()
        object CancelSuccess: FuelSummaryDataWrapper()
        data class CancelFailed(val userFacingTitle:String? = null, val userFacingMessage:String?= null) :
            FuelSummaryDataWrapper()
    }

    companion object {
        private const val HUNDRED = 100.00
        /**
         * Only sent as an analytics value; the service call takes its own route.
         */
        private const val ENDPOINT = "/mobilefuel/api/v1/fuel/authorization/cancel" // analytics
        private const val FUELING_HAS_BEGUN = "fueling has begun" // analytics
        private const val CANCEL_AUTHORIZATION_FAILURE = "cancel authorization failure" // analytics
    }
}
