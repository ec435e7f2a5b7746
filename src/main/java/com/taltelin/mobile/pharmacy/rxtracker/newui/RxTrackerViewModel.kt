/*
 * Turns prescription-tracker lookups into one-off view states for the tracker screen.
 * initViewModel starts a coroutine that posts Loading, fetches a result through RxTrackerHelper
 * (by deep link or for the default pharmacy profile), and passes it to handleRxTrackerResult,
 * which posts exactly one follow-up state per result. Error results build a MessageState through
 * postMessageState and, for link errors, also fire an alert analytics event. An expired link
 * session or a 401 failure signs the user out of pharmacy before the state is posted.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui

import android.content.Context
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch

/**
 * View model responsible for providing data, handling events and communicating view states
 * for the Rx Tracker screen.
 *
 * @property rxHelper - Rx Tracker Helper class
 * @property taltelinContext
 * @property context
 * @property banner
 * @property rxAnalytics
 * @property configurationComponent
 *
 */
class RxTrackerViewModel @Inject constructor(
    private val rxHelper: RxTrackerHelper,
    private val taltelinContext: TaltelinContext,
    private val context: Context,
    private val banner: TaltelinBanner,
    private val rxAnalytics: RxTrackerAnalytics,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    /**
     * The view states for RxTracker
     */
    sealed class RxTrackerViewState {
        /**
         * Posted first by initViewModel so the screen shows progress until the lookup result
         * replaces it.
         */
        object Loading : RxTrackerViewState()

        /**
         * Produced for both DOBRequired and InvalidDOB results; linkUrl is null when the lookup
         * did not come from a deep link.
         */
        data class DOBRequired(
            val firstName: String,
            val linkUrl: String?
        ) : RxTrackerViewState()

        /**
         * bannerLogo always comes from the current banner, while logo is the per-result icon
         * chosen in handleRxTrackerResult.
         */
        data class MessageState(
            @DrawableRes val bannerLogo: Int,
            @DrawableRes val logo: Int,
            val messageTitle: String,
            val messageBody: String
        ) : RxTrackerViewState()

        /**
         * patientName may be null, for example when no default profile exists on the non-link
         * path.
         */
        data class EmptyState(
            val patientName: String?
        ) : RxTrackerViewState()

        /**
         * Parcelable so the ready state can be saved in a Bundle; map is passed through from the
         * Success result unchanged and may be null.
         */
        @Parcelize
        data class RxStatusReady(
            val map: Map<RxTrackerStore, RxTrackerManager.RXTrackerDataWrapper>?,
            val patientName: String?
        ) : RxTrackerViewState(), Parcelable

        /**
         * Posted only for a Failure with response code 401, after pharmacy sign-out.
         */
        object UnauthorizedUser : RxTrackerViewState()
    }

    /**
     * Every state is set with postValue, so handlers may run off the main thread; viewState
     * exposes it read-only to the screen.
     */
    private val _viewState = SingleLiveEvent<RxTrackerViewState>()
    internal val viewState: LiveData<RxTrackerViewState> = _viewState

    /**
     * Initializes RxTracker data.
     */
    fun initViewModel(
        fromDeepLink: Boolean,
        linkUrl: String?
    ) {
        // viewModelScope cancels this work when the view model is cleared, so a result arriving
        // after that is never posted.
        viewModelScope.launch {
            _viewState.postValue(RxTrackerViewState.Loading)
            // A blank or null link falls back to the status lookup even when fromDeepLink is true,
            // e.g. fromDeepLink=true with linkUrl="  " takes the else branch.
            if (fromDeepLink && linkUrl != null && linkUrl.isNotBlank()) {
                val rxTrackerData = rxHelper.getRxTrackerForLink(linkUrl)
                // sessionExpired is nullable, so null counts as not expired; sign-out happens
                // before the result is handled, and the result is still rendered.
                if (rxTrackerData.sessionExpired == true) {
                    getPharmacyRepo().signOutOfPharmacy()
                }
                // On the link path the name shown comes from the link response, not from the
                // stored profile.
                handleRxTrackerResult(rxTrackerData.result, linkUrl, rxTrackerData.patientName)
            } else {
                val result = rxHelper.getRxTrackerStatus()
                // Passing null for linkUrl means a DOBRequired state from this path carries no
                // link to retry with.
                handleRxTrackerResult(result, null, getPatientProfileName())
            }
        }
    }

    /**
     * Updates and sets the state for RxTracker view
     *
     * @param result
     * @param linkUrl - Deep link Url
     * @param patientName - Patient name
     *
     */
    fun handleRxTrackerResult(
        result: RxTrackerResult,
        linkUrl: String?,
        patientName: String?
    ) {
        when (result) {
            is RxTrackerResult.DOBRequired ->
                _viewState.postValue(
                    RxTrackerViewState.DOBRequired(
                        firstName = result.firstName,
                        linkUrl = linkUrl
                    )
                )

            is RxTrackerResult.InvalidDOB ->
                _viewState.postValue(
                    RxTrackerViewState.DOBRequired(
                        firstName = result.firstName,
                        linkUrl = linkUrl
                    )
                )

            // Each link-error branch reads its strings, fires the alert event with the body text
            // and alert type, then posts a message; the analytics call runs before the state is
            // posted.
            RxTrackerResult.InvalidLink -> {
                val messageTitle = context.getString(R.string.pharmacy_rx_tracker_link_error_header_text_link_not_valid)
                val errorMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)

                rxAnalytics.fireDisplayAlertScenario(errorMessage, AnalyticsObject.AlertType.GuestStatusInvalidLink)

                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_alerts,
                    message = messageTitle,
                    supportingMessage = errorMessage
                )
            }

            // Locked, Picked and Expired share the shield icon and the common info text, differing
            // only in title and alert type.
            RxTrackerResult.Locked -> {
                val messageTitle = context.getString(R.string.pharmacy_rx_tracker_link_error_header_text_locked)
                val errorMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)

                rxAnalytics.fireDisplayAlertScenario(errorMessage, AnalyticsObject.AlertType.GuestStatusLocked)

                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_shield,
                    message = messageTitle,
                    supportingMessage = errorMessage
                )
            }

            RxTrackerResult.Picked -> {
                val messageTitle = context.getString(R.string.pharmacy_rx_tracker_link_error_header_text_already_picked_up)
                val errorMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)

                rxAnalytics.fireDisplayAlertScenario(errorMessage, AnalyticsObject.AlertType.GuestStatusAlreadyPickedUp)

                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_shield,
                    message = messageTitle,
                    supportingMessage = errorMessage
                )
            }

            RxTrackerResult.Expired -> {
                val messageTitle = context.getString(R.string.pharmacy_rx_tracker_link_error_header_text_expired)
                val errorMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)

                rxAnalytics.fireDisplayAlertScenario(errorMessage, AnalyticsObject.AlertType.GuestStatusExpired)

                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_shield,
                    message = messageTitle,
                    supportingMessage = errorMessage
                )
            }

            // Returned is the only link error with its own body text, which is also what the
            // analytics event receives.
            RxTrackerResult.Returned -> {
                val messageTitle = context.getString(R.string.pharmacy_rx_tracker_link_error_header_text_returned_to_stock)
                val errorMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text_for_returned_to_stock)

                rxAnalytics.fireDisplayAlertScenario(errorMessage, AnalyticsObject.AlertType.GuestStatusReturnedBackToStock)

                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_alerts,
                    message = messageTitle,
                    supportingMessage = errorMessage
                )
            }

            // Empty ignores linkUrl; only the patient name reaches the empty state.
            RxTrackerResult.Empty ->
                _viewState.postValue(RxTrackerViewState.EmptyState(patientName = patientName))

            is RxTrackerResult.Success ->
                _viewState.postValue(
                    RxTrackerViewState.RxStatusReady(
                        map = result.resultMap,
                        patientName = patientName
                    )
                )

            is RxTrackerResult.Failure -> {
                // Only 401 triggers sign-out and UnauthorizedUser; any other code shows the
                // generic service error with the common info text.
                if (result.responseCode == 401) {
                    // Signing out before posting means the screen reacting to UnauthorizedUser
                    // already finds the user signed out.
                    getPharmacyRepo().signOutOfPharmacy()
                    _viewState.postValue(
                        RxTrackerViewState.UnauthorizedUser
                    )
                } else {
                    postMessageState(
                        drawableRes = R.drawable.kds_accent_icons_alerts,
                        message = context.getString(R.string.pharmacy_rx_tracker_service_generic_error),
                        supportingMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)
                    )
                }
            }

            // Shows the same generic message as a non-401 Failure, without firing an analytics
            // event.
            RxTrackerResult.Unknown -> {
                postMessageState(
                    drawableRes = R.drawable.kds_accent_icons_alerts,
                    message = context.getString(R.string.pharmacy_rx_tracker_service_generic_error),
                    supportingMessage = context.getString(R.string.pharmacy_rx_tracker_link_error_info_text)
                )
            }
        }
    }

    /**
     * The repo is looked up from taltelinContext on every call rather than held in a field.
     */
    private fun getPharmacyRepo(): PharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    /**
     * Returns null when the repo has no default profile, which leaves the patient name empty in
     * the resulting state.
     */
    private fun getPatientProfileName(): String? {
        val profile: PatientProfile? = getPharmacyRepo().defaultProfile
        return profile?.firstName
    }

    /**
     * Single place where MessageState is built, so every error screen pairs the banner logo with
     * the given icon and texts.
     */
    private fun postMessageState(
        @DrawableRes drawableRes: Int,
        message: String,
        supportingMessage: String
    ) {
        _viewState.postValue(
            RxTrackerViewState.MessageState(
                bannerLogo = banner.logoResourceId,
                logo = drawableRes,
                messageTitle = message,
                messageBody = supportingMessage
            )
        )
    }

    /**
     * Fires analytics on Pharmacy menu start navigation.
     *
     * @param linkText - string representing the menu feature
     */
    fun firePharmacyMenuStartNavigate(linkText: String) {
        // Delegates directly to RxTrackerAnalytics; the view model adds no state here.
        rxAnalytics.firePharmacyMenuStartNavigate(linkText)
    }

    /**
     * @return True when the menu option Pharmacy with menu is enabled
     */
    fun isPharmacyNewMenuEnabled() = configurationComponent.isFeatureToggleEnabled(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU
    )
}
