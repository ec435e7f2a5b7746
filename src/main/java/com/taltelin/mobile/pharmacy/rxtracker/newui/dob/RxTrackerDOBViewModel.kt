/*
 * Runs a date-of-birth screen for viewing a prescription's tracker status from a link. As the user
 * types, it reformats the digits into a fixed MM/dd/yyyy mask and picks a cursor position. On
 * submit it checks the date, fetches the tracker result in a coroutine and maps it to a screen
 * state. Every output goes through one SingleLiveEvent stream of RxTrackerDobViewState values,
 * which the view observes through dobViewState. Analytics events are fired next to the matching
 * state changes.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.dob

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

class RxTrackerDOBViewModel @Inject constructor(
    private val rxHelper: RxTrackerHelper,
    private val context: Context,
    private val configurationComponent: ConfigurationComponent,
    private val banner: TaltelinBanner,
    private val taltelinContext: TaltelinContext,
    private val rxTrackerAnalytics: RxTrackerAnalytics
) : ViewModel() {

    /**
     * Posted with postValue, so states can be sent from the coroutine as well as from the main
     * thread.
     */
    private val _dobViewState = SingleLiveEvent<RxTrackerDobViewState>()
    internal val dobViewState: LiveData<RxTrackerDobViewState> = _dobViewState

    /**
     * With non-lenient parsing, an impossible date such as 13/40/2000 throws instead of rolling
     * over into a later month. The formatter is created on first validation and uses the device's
     * default locale and time zone.
     */
    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat(DATE_FORMAT).apply { isLenient = false }
    }
    /**
     * Matches any non-digit character, so the slashes already in the text are removed before the
     * mask is rebuilt.
     */
    private val regex: Regex by lazy { Regex("[^0-9]") }

    /**
     * A getter with no stored value, so each read fetches the repo again and reflects the current
     * sign-in status.
     */
    private val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    fun configureView() {
        rxTrackerAnalytics.fireGuestPageInit()
        _dobViewState.postValue(
            RxTrackerDobViewState.SignInState(
                showSignIn = !pharmacyUserRepo.isUserPharmacySignedIn
            )
        )
    }

    // Reformats the typed text as MM/dd/yyyy and works out where the cursor should go.
    fun buildDateString(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s == null) return
        var finalCurrentPosition = 0
        var newString = ""
        // The default cursor position is the end of the text just inserted.
        finalCurrentPosition = start + count

        // A backspace over the first slash (index 2) would undo nothing, because the mask puts the
        // slash back. Removing the digit before it instead lets backspace step back: "12/3"
        // becomes "123", then "13", and the cursor goes to 1.
        if (start == 2 && before == 1 && count == 0) {
            newString = s.removeRange(1, 2).toString()
            finalCurrentPosition = 1
        } else if (start == 5 && before == 1 && count == 0) {
            newString = s.removeRange(4, 5).toString()
            finalCurrentPosition = 4
        } else if (start == 1 && before == 0 && count == 1) {
            newString = s.toString()
            finalCurrentPosition++
        } else if (start == 4 && before == 0 && count == 1) {
            newString = s.toString()
            finalCurrentPosition++
        } else {
            newString = s.toString()
        }

        newString = regex.replace(newString, "")
        newString = newString.trim()

        var dateString = ""
        var subtract = 0
        // Blank input leaves dateString empty, which clears the field.
        if (newString.isNotBlank()) {
            val monthToAdd = newString
            // Always builds exactly 10 characters, with slashes at indices 2 and 5. The subtract
            // counter keeps digit indices aligned after each slash, missing digits become spaces,
            // and digits past the eighth are dropped. For example, "0115199" gives "01/15/199 ".
            for (i in 0..9) {
                if (i == 2 || i == 5) {
                    dateString += "/"
                    subtract++
                } else {
                    dateString += monthToAdd.getOrElse(i - subtract) { ' ' }
                }
            }
        }
        _dobViewState.postValue(
            RxTrackerDobViewState.DobText(
                formattedDate = dateString,
                currentPosition = finalCurrentPosition
            )
        )
    }

    fun getRxStatus(
        linkUrl: String,
        dob: String,
        patientFirstName: String,
        skipValidation: Boolean = false
    ) {
        // With skipValidation true, the local date check is skipped and the request goes straight
        // out.
        if (!skipValidation && !validateDob(dob)) {
            val invalidMessage = context.getString(R.string.pharmacy_rx_tracker_invalid_dob)
            rxTrackerAnalytics.fireDOBError(invalidMessage)
            _dobViewState.postValue(
                RxTrackerDobViewState.InvalidDob(invalidMessage)
            )
        } else {
            // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                _dobViewState.postValue(RxTrackerDobViewState.Loading)
                val wrapper = rxHelper.getRxTrackerForLink(linkUrl, dob)
                // Only an explicit true signs the user out. The result is still handled
                // afterwards.
                if (wrapper.sessionExpired == true) {
                    pharmacyUserRepo.signOutOfPharmacy()
                }
                handleRxTrackerResults(wrapper, patientFirstName)
            }
        }
    }

    fun isWebLoginEnabled(): Boolean {
        return configurationComponent
            .isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature
                    .PHARMACY_WEB_LOGIN_ENABLED
            )
    }

    fun getEnrollUrl(): String {
        // Builds the dashboard URL from a string resource, adapted to the current banner.
        return BannerizeHelper.bannerize(
            context.getString(
                R.string.pharmacy_url_v1_dashboard
            ),
            banner
        )
    }

    fun fireSignInAnalytics() {
        rxTrackerAnalytics.fireGuestSignInStart()
    }

    fun fireEnrollAnalytics() {
        rxTrackerAnalytics.fireCreateAccount()
    }

    /**
     * Maps each tracker result type to exactly one posted view state.
     */
    private fun handleRxTrackerResults(
        wrapper: RxTrackerManager.RxTrackerResultWrapper,
        patientFirstName: String
    ) {
        when (wrapper.result) {
            is RxTrackerResult.DOBRequired -> {
                _dobViewState.postValue(
                    RxTrackerDobViewState.DobRequired(
                        showSignIn = !pharmacyUserRepo.isUserPharmacySignedIn
                    )
                )
            }
            is RxTrackerResult.InvalidDOB -> {
                val invalidMessage =
                    context
                        .getString(
                            R.string.pharmacy_rx_tracker_notify_dp_error_msg,
                            patientFirstName
                        )
                rxTrackerAnalytics.fireDOBError(invalidMessage)
                _dobViewState.postValue(
                    RxTrackerDobViewState.InvalidDob(invalidMessage)
                )
            }
            is RxTrackerResult.Failure -> {
                _dobViewState.postValue(RxTrackerDobViewState.Failure)
            }
            else -> {
                // Success and Empty also fire the success analytics event. Every other result type
                // is forwarded without analytics.
                when (wrapper.result) {
                    is RxTrackerResult.Success, is RxTrackerResult.Empty ->
                        rxTrackerAnalytics.fireSuccessDOBSubmit()
                    else -> Unit
                }
                _dobViewState.postValue(
                    RxTrackerDobViewState.ForwardState(wrapper.result)
                )
            }
        }
    }

    /**
     * runCatching is inline, so the inner return exits validateDob directly with the date
     * comparison. A parse exception is caught and gives false. The date must lie strictly after
     * afterDate and strictly before now.
     */
    private fun validateDob(dob: String): Boolean {
        // Jan. 1, 1900 (UTC)
        val afterDate = Date(AFTER_DATE)
        return runCatching {
            // The text is trimmed before its length is checked. An unfinished mask such as
            // "01/15/199 " trims to 9 characters and is rejected.
            if (dob.trim().length == 10) {
                val dobDate = dateFormatter.parse(dob)
                return (dobDate?.before(Date()) == true && dobDate.after(afterDate))
            }
            false
        }.getOrDefault(false)
    }

    /**
     * The closed set of states the view must handle. The object states carry no data, while the
     * data classes carry a message, a flag, a result or formatted text.
     */
    internal sealed class RxTrackerDobViewState {
        object Loading : RxTrackerDobViewState()
        object Failure : RxTrackerDobViewState()
        data class SignInState(val showSignIn: Boolean) : RxTrackerDobViewState()
        data class InvalidDob(val message: String) : RxTrackerDobViewState()
        data class DobRequired(val showSignIn: Boolean) : RxTrackerDobViewState()
        data class ForwardState(val state: RxTrackerResult) : RxTrackerDobViewState()
        data class DobText(val formattedDate: String, val currentPosition: Int) :
            RxTrackerDobViewState()
    }

    companion object {
        private const val AFTER_DATE = -2208988800000L
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }
}
