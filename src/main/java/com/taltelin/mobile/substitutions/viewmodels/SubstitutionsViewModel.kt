package com.taltelin.mobile.substitutions.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.extensions.SubstitutionsUtil
import com.taltelin.mobile.substitutions.extensions.buildConfirmationProductRow
import com.taltelin.mobile.substitutions.extensions.buildConfirmationProductRows
import com.taltelin.mobile.substitutions.extensions.createActionableViewModel
import com.taltelin.mobile.substitutions.extensions.formatHoursMinutes12hr
import com.taltelin.mobile.substitutions.extensions.formatHoursMinutes12hrWithSpecialCase
import com.taltelin.mobile.substitutions.extensions.getScenarioAnalyticsProducts
import com.taltelin.mobile.substitutions.extensions.withLocalTimeZone
import com.taltelin.mobile.substitutions.models.ActionableSubstitution
import com.taltelin.mobile.substitutions.models.ActionableViewData
import com.taltelin.mobile.substitutions.models.ConfirmationHeader
import com.taltelin.mobile.substitutions.models.ConfirmationItem
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.models.dtos.ActionableItem
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrder
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmission
import com.taltelin.mobile.substitutions.models.dtos.UpcDetail
import com.taltelin.mobile.substitutions.network.SubstitutionsApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * State of the substitutions flow of one order, shared by the activity and its screens: the
 * order loaded with the link's token, the actionable item under review, the customer's answers
 * and the countdown to the end of the review window.
 */
class SubstitutionsViewModel @Inject constructor(
    private val substitutionsApi: SubstitutionsApi,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /** The flow's state; the activity routes each new value to its screen. */
    val currentState = MutableLiveData<SubstitutionState>()

    private val _expiryCountdownPretty = MutableLiveData<String>()
    /** Time left to review, e.g. "1:02:05", updated every second. */
    val expiryCountdownPretty: LiveData<String> = _expiryCountdownPretty

    private var token: String = ""
    private var order: SubstitutionsOrder? = null
    private var countdownJob: Job? = null

    /** Position of the actionable item under review; -1 before the first one. */
    private var actionableIndex = -1

    private var _sendSubmissionAnalytics = false
    /** True once the customer has confirmed, so reaching the end reports the submission. */
    val sendSubmissionAnalytics: Boolean
        get() = _sendSubmissionAnalytics

    private val actionableItems: List<ActionableItem>
        get() = order?.actionableItems ?: emptyList()

    val orderId: String
        get() = order?.orderId ?: ""

    val phoneNum: String
        get() = order?.supportPhoneNumber ?: ""

    val storeName: String
        get() = order?.let { it.vanityName.ifEmpty { it.facilityName } } ?: ""

    /** Street, city and state of the pickup store on one line. */
    val formattedStoreAddress: String
        get() = order?.let {
            listOf(it.address, it.city, it.state).filter { part -> part.isNotEmpty() }
                .joinToString(", ")
        } ?: ""

    /** Store name above its address, as the completed screen shows it. */
    val completeScreenAddress: String
        get() = listOf(storeName, formattedStoreAddress).filter { it.isNotEmpty() }
            .joinToString("\n")

    val pickupDateStart: ZonedDateTime
        get() = requireOrder().reservationInfo.pickupBeginTime.withLocalTimeZone()

    val pickupDateEnd: ZonedDateTime
        get() = requireOrder().reservationInfo.pickupEndTime.withLocalTimeZone()

    /** End of the window for answering the substitutions. */
    val expiryDate: ZonedDateTime
        get() = requireOrder().reservationInfo.responseTimeout.withLocalTimeZone()

    val expiryTime: String
        get() = expiryDate.formatHoursMinutes12hr()

    val expiryTimeWithSpecialCase: String
        get() = expiryDate.formatHoursMinutes12hrWithSpecialCase()

    /** Number of ordered items that were substituted or could not be filled. */
    val allSubsCount: Int
        get() = actionableItems.size + (order?.nonActionableItems?.size ?: 0)

    /** One-based position of the item under review, and the number of actionable items. */
    val actionableSubstitutionIndexAndFullCount: Pair<Int, Int>
        get() = Pair(actionableIndex + 1, actionableItems.size)

    /**
     * Moves to the next actionable item and returns it, or null when all were reviewed.
     */
    val nextSubstitution: ActionableItem?
        get() {
            if (actionableIndex < actionableItems.size) {
                actionableIndex++
            }
            return actionableItems.getOrNull(actionableIndex)
        }

    /** What the action screen shows of the item under review. */
    val currentActionableSubstitution: ActionableViewData?
        get() = actionableItems.getOrNull(actionableIndex)?.let { createActionableViewModel(it) }

    private fun requireOrder(): SubstitutionsOrder =
        order ?: throw IllegalStateException("The substitutions order is not loaded")

    fun setToken(token: String) {
        this.token = token
    }

    fun setSendSubmissionAnalytics(send: Boolean) {
        _sendSubmissionAnalytics = send
    }

    /**
     * Loads the order of the token and moves to the state it calls for.
     */
    fun getOrder() {
        currentState.value = SubstitutionState.LOADING
        viewModelScope.launch {
            val loaded = try {
                substitutionsApi.getOrder(token).let { if (it.isSuccessful) it.body() else null }
            } catch (e: Exception) {
                null
            }
            if (loaded == null) {
                currentState.value = SubstitutionState.ERROR
                return@launch
            }
            order = loaded
            actionableIndex = -1
            startCountdown()
            currentState.value = when {
                loaded.isPickupWindowExpired -> SubstitutionState.PICKUP_WINDOW_EXPIRED
                loaded.isSubstitutionWindowExpired || expirationHasEnded() ->
                    SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED
                loaded.isSubmitted -> SubstitutionState.COMPLETED
                loaded.actionableItems.isEmpty() -> SubstitutionState.CONFIRMATION_NOACTION
                else -> SubstitutionState.LANDING
            }
        }
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            while (isActive) {
                _expiryCountdownPretty.value = SubstitutionsUtil.formatTimeFromNow(expiryDate)
                if (expirationHasEnded()) break
                delay(COUNTDOWN_INTERVAL_MS)
            }
        }
    }

    /**
     * True once the review window has closed.
     */
    fun expirationHasEnded(): Boolean =
        order?.let { !ZonedDateTime.now().isBefore(expiryDate) } ?: false

    /**
     * Sends the customer's answers. Success thanks the customer; a failure shows the error
     * dialog.
     */
    fun sendSubmissions() {
        val submission = SubstitutionsSubmission(orderId, actionableItems)
        viewModelScope.launch {
            val submitted = try {
                substitutionsApi.submitSubstitutions(token, submission).isSuccessful
            } catch (e: Exception) {
                false
            }
            currentState.value =
                if (submitted) SubstitutionState.THANKYOU else SubstitutionState.CONFIRMATION_ERROR
        }
    }

    /**
     * The customer chose to submit again; the next step sends the answers once more.
     */
    fun retryConfirmationSubmission() {
        currentState.value = SubstitutionState.CONFIRMATION_RETRY
    }

    /**
     * Steps the state back to the screen the back press returns to.
     */
    fun backPressed() {
        currentState.value = when (currentState.value) {
            SubstitutionState.SUBACTION -> {
                actionableIndex--
                if (actionableIndex >= 0) SubstitutionState.SUBACTION else SubstitutionState.LANDING
            }
            SubstitutionState.CONFIRMATION -> {
                actionableIndex = actionableItems.size - 1
                if (actionableIndex >= 0) SubstitutionState.SUBACTION else SubstitutionState.LANDING
            }
            else -> {
                actionableIndex = -1
                SubstitutionState.LANDING
            }
        }
    }

    internal fun markAccepted(orderedUpc: String, accepted: Boolean) {
        actionableItems.filter { it.orderedUpc == orderedUpc }.forEach { it.isAccepted = accepted }
    }

    internal fun getDetail(upc: String): UpcDetail? = order?.upcDetails?.get(upc)

    internal fun getSubstitutionsForActionable(item: ActionableItem): List<ActionableSubstitution> =
        item.subItems.map { subItem ->
            val subUpc = subItem.subupc ?: ""
            val detail = getDetail(subUpc)
            ActionableSubstitution(
                upc = subUpc,
                description = "${detail?.description ?: ""} - ${detail?.customerFacingSize ?: ""}",
                substitutedQuantity = subItem.substitutedQuantity,
                imageUrl = detail?.imageUri ?: ""
            )
        }

    /**
     * The confirmation list: the reviewed items, each followed by its substitutions when they
     * were accepted, then the items that could not be filled.
     */
    fun getConfirmationList(): List<ConfirmationItem> {
        val list = mutableListOf<ConfirmationItem>()
        if (actionableItems.isNotEmpty()) {
            list += ConfirmationHeader(R.string.substitutions_header, R.string.substitutions_body)
            actionableItems.forEach { item ->
                list += buildConfirmationProductRow(item)
                if (item.isAccepted) {
                    list += buildConfirmationProductRows(item)
                }
            }
        }
        val nonActionableItems = order?.nonActionableItems ?: emptyList()
        if (nonActionableItems.isNotEmpty()) {
            list += ConfirmationHeader(R.string.substitutions_out_of_stock)
            nonActionableItems.forEach { list += buildConfirmationProductRow(it) }
        }
        return list
    }

    fun createScenarioProducts(): List<ProductValueBuilder.SubmitSubPreferencesProduct> =
        getScenarioAnalyticsProducts(actionableItems, order?.nonActionableItems, order?.upcDetails)

    fun sendCustomerFacingServiceErrorScenario(endpoint: String, errorDetails: String) {
        analyticsManager.sendScenarioAnalytics(
            CustomerFacingServiceErrorScenario(
                ComponentName.Substitutions,
                AnalyticsPageName.Substitutions.LandingPage,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.Substitutions,
                        errorDetails,
                        endpoint,
                        null
                    )
                )
            )
        )
    }

    /**
     * Reports that the customer started reviewing the substitutions from the landing screen.
     */
    fun sendViewSubsScenario() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Substitutions.LandingPage,
                ComponentName.Substitutions,
                UsageContext.Custom(VIEW_SUBS_CONTEXT),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    private companion object {
        const val COUNTDOWN_INTERVAL_MS = 1000L
        const val VIEW_SUBS_CONTEXT = "view substitutions"
    }
}
