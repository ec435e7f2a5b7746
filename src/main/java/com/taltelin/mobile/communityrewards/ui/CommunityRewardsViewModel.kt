/*
 * Backs the community rewards screens by running each service call on viewModelScope and posting
 * its outcome to LiveData that the UI observes. Every request method follows the same shape: it
 * posts a loading signal, waits for the CommunityRewardsServiceManager result, posts either the
 * data or a failure value, and then clears the loading signal. The fields selectedOrgTypeCode and
 * enrollmentStatus are state shared with the analytics methods, which read them when building
 * scenarios. To make an enroll or search scenario report the right filter and status, callers must
 * set them with setSelectedOrgTypeCode and setEnrollmentStatus before the request.
 */
package com.taltelin.mobile.communityrewards.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EnrollScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterItemsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.OrganizationSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UnenrollScenario
import com.taltelin.mobile.communityrewards.R
import com.taltelin.mobile.communityrewards.domain.CommunityRewardsView
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.rewards.domain.CommunityRewardsEnrollment
import com.taltelin.mobile.rewards.domain.Npo
import com.taltelin.mobile.rewards.domain.OrgType
import com.taltelin.mobile.rewards.service.CommunityRewardsServiceManager
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the community rewards view
 */
class CommunityRewardsViewModel @Inject constructor(
    private val context: Context,
    val taltelinBanner: TaltelinBanner,
    private val communityRewardsServiceManager: CommunityRewardsServiceManager,
    private val userModalityManager: UserModalityManager,
    private val analyticsManager: AnalyticsManager
): ViewModel() {

    /**
     * Holds the screen currently shown; only switchScreen writes it.
     */
    private val communityRewardsView = MutableLiveData<CommunityRewardsView>()
    /**
     * Holds a message string while a request runs and null once it ends, so observers show or hide
     * one dialog from a single stream.
     */
    private val progressDialogEvent = MutableLiveData<String>()
    private val orgSearchLoadingEvent = SingleLiveEvent<Boolean>()
    private val orgTypesLoadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Set to null when the enrollment request fails, so observers see the list cleared rather than
     * the previous one.
     */
    private val communityRewardsEnrollments = MutableLiveData<List<CommunityRewardsEnrollment>>()
    private val npoSearchResult = MutableLiveData<List<Npo>>()
    private val orgTypesResult = MutableLiveData<List<OrgType>>()
    private val snackBarEvent = MutableLiveData<String>()
    private val enrollEvent = SingleLiveEvent<Boolean>()
    private val unEnrollEvent = SingleLiveEvent<Boolean>()
    /**
     * "All" is the sentinel for no filter. sendEnrollScenario turns it into a null filter, and
     * npoSearch applies the same mapping to its own parameter.
     */
    private var selectedOrgTypeCode: String = "All"
    /**
     * Starts as Enrolled and goes back to Enrolled after each successful enroll. The search and
     * enroll scenarios read it at the moment they are built.
     */
    private var enrollmentStatus: AnalyticsObject.EnrollmentStatus = AnalyticsObject.EnrollmentStatus.Enrolled

    var enrolledNpoNumber: String? = null

    val communityRewardsViewLiveData: LiveData<CommunityRewardsView> get() = communityRewardsView
    val progressDialogEventLiveData: LiveData<String> get() = progressDialogEvent
    val communityRewardsEnrollmentsLiveData: LiveData<List<CommunityRewardsEnrollment>> get() = communityRewardsEnrollments
    val orgSearchLoadingEventLiveData: SingleLiveEvent<Boolean> get() = orgSearchLoadingEvent
    val npoSearchResultsLiveData: LiveData<List<Npo>> get() = npoSearchResult
    val orgTypesResultLiveData: LiveData<List<OrgType>> get() = orgTypesResult
    val orgTypesLoadingEventLiveData: SingleLiveEvent<Boolean> get() = orgTypesLoadingEvent
    val enrollEventLiveData: SingleLiveEvent<Boolean> get() = enrollEvent
    val unEnrollEventLiveData: SingleLiveEvent<Boolean> get() = unEnrollEvent
    val snackBarEventLiveData: LiveData<String> get() = snackBarEvent

    fun switchScreen(value: CommunityRewardsView) {
        this.communityRewardsView.value = value
    }

    /**
     * Returns the launched Job. Calls postValue rather than setting value directly, so results are
     * delivered to the main thread whichever dispatcher the service resumes on.
     */
    fun getCommunityRewardsEnrollmentDetails() = viewModelScope.launch {
        progressDialogEvent.postValue(
            context.getString(R.string.community_rewards_enrollment_loading)
        )
        // The when covers both result types, and a failure also sends the service's error text to
        // the snackbar.
        when (val response = communityRewardsServiceManager.getEnrollmentDetails()) {
            is CommunityRewardsServiceManager.EnrollmentDetailsResult.Success -> {
                communityRewardsEnrollments.postValue(response.enrollments)
            }
            is CommunityRewardsServiceManager.EnrollmentDetailsResult.Failure -> {
                communityRewardsEnrollments.postValue(null)
                snackBarEvent.postValue(response.errorMessage)
            }
        }
        // Runs after both branches, so the dialog is dismissed on success and on failure alike.
        progressDialogEvent.postValue(null)
    }

    /**
     * Brackets the request with true and false on the loading event instead of using the progress
     * dialog. On failure it posts a null list and sends the error to the snackbar.
     */
    fun getOrgTypes() = viewModelScope.launch {
        orgTypesLoadingEvent.postValue(true)
        when (val response = communityRewardsServiceManager.getOrgTypes()) {
            is CommunityRewardsServiceManager.OrgTypesResult.Success -> {
                orgTypesResult.postValue(response.orgTypes)
            }
            is CommunityRewardsServiceManager.OrgTypesResult.Failure -> {
                orgTypesResult.postValue(null)
                snackBarEvent.postValue(response.errorMessage)
            }
        }
        orgTypesLoadingEvent.postValue(false)
    }

    fun npoSearch(orgTypeCode: String?, searchText: String?) = viewModelScope.launch {
        orgSearchLoadingEvent.postValue(true)
        // For example, "All" becomes null so the search is not filtered, while "food" is passed
        // through unchanged; a null orgTypeCode also stays null.
        val requestedOrgTypeCode = if (orgTypeCode == "All") null else orgTypeCode
        when (val response = communityRewardsServiceManager.npoSearch(
            getDivisionNumber(), requestedOrgTypeCode, searchText)
            ) {
            is CommunityRewardsServiceManager.NpoSearchResult.Success -> {
                // The analytics scenario is sent before the list is posted, carrying the result
                // count (for example 12) and the raw search text.
                sendOrganizationSearchScenario(response.npoList.size, searchText)
                npoSearchResult.postValue(response.npoList)
            }
            is CommunityRewardsServiceManager.NpoSearchResult.Failure -> {
                // Unlike the other requests, a failed search posts a null list and shows no
                // snackbar.
                npoSearchResult.postValue(null)
            }
        }
        orgSearchLoadingEvent.postValue(false)
    }

    /**
     * Reports the outcome only through unEnrollEvent and the snackbar. It neither changes
     * enrollmentStatus nor sends the unenroll scenario; sendUnEnrollScenario is separate.
     */
    fun unEnroll() = viewModelScope.launch {
        progressDialogEvent.postValue(
            context.getString(R.string.community_rewards_unenroll_loading)
        )
        when (val response = communityRewardsServiceManager.unEnrollFromOrganization()) {
            CommunityRewardsServiceManager.UnEnrollmentResult.Success -> {
                unEnrollEvent.postValue(true)
            }
            is CommunityRewardsServiceManager.UnEnrollmentResult.Failure -> {
                unEnrollEvent.postValue(false)
                snackBarEvent.postValue(response.errorMessage)
            }
        }
        progressDialogEvent.postValue(null)
    }

    /**
     * npoName and npoNumber go to the service. listPosition, resultsCount and searchTerm are used
     * only for the analytics sent after a successful enroll.
     */
    fun enrollInOrganization(
        listPosition: Int,
        resultsCount: Int,
        searchTerm: String?,
        npoName: String,
        npoNumber: String
    ) = viewModelScope.launch {
        progressDialogEvent.postValue(
            context.getString(R.string.community_rewards_enroll_loading)
        )
        when (val response = communityRewardsServiceManager.enrollInOrganization(npoName, npoNumber)) {
            CommunityRewardsServiceManager.EnrollResult.Success -> {
                // Set before sendEnrollScenario, so the scenario always reports Enrolled,
                // overriding any status set earlier through setEnrollmentStatus.
                enrollmentStatus = AnalyticsObject.EnrollmentStatus.Enrolled
                // Turns the zero-based list position into a one-based index, so the first row
                // (position 0) is reported as 1.
                sendEnrollScenario(listPosition + 1, resultsCount, searchTerm)
                enrollEvent.postValue(true)
            }
            is CommunityRewardsServiceManager.EnrollResult.Failure -> {
                enrollEvent.postValue(false)
                snackBarEvent.postValue(response.errorMessage)
            }
        }
        progressDialogEvent.postValue(null)
    }

    /**
     * Replaces every "#{banner.card}" token with the banner's loyalty card program name. Text
     * without the token is returned unchanged.
     */
    fun getBannerizedOrgChangeText(orgChangeText: String): String {
       return orgChangeText.replace(
            REPLACE_BANNER_CARD_NAME,
            taltelinBanner.loyaltyCardProgramName
        )
    }

    /**
     * Always formats with US conventions whatever the device locale, so 12.5 becomes "$12.50".
     */
    fun getFormattedCurrency(currency: Double): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(currency)
    }


    /**
     * Writes to the same stream the requests use, so a request that finishes later posts null and
     * hides a dialog shown here.
     */
    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }

    /**
     * Sends the filter scenario on every call, even when the code has not changed.
     */
    fun setSelectedOrgTypeCode(orgTypeCode: String) {
        selectedOrgTypeCode = orgTypeCode
        sendFilterItemsScenario(orgTypeCode)
    }

    fun getSelectedOrgTypeCode(): String {
        return selectedOrgTypeCode
    }

    /**
     * Only the search scenario reports this value as is, because a successful enroll resets it to
     * Enrolled first.
     */
    fun setEnrollmentStatus(status: AnalyticsObject.EnrollmentStatus) {
        enrollmentStatus = status
    }

    fun sendCommunityRewardsInitAppScenario() {
        val communityRewardsInitAppScenario = InitAppScenario(
            AnalyticsPageName.Rewards.CommunityRewards
        )
        analyticsManager.sendScenarioAnalytics(communityRewardsInitAppScenario)
    }

    /**
     * Public so it can be sent from outside the class as well; npoSearch calls it after a
     * successful search. It reads enrollmentStatus when the call is made.
     */
    fun sendOrganizationSearchScenario(
        searchResults: Int,
        searchTerm: String?
    ) {
        val organizationSearchScenario = OrganizationSearchScenario(
            AnalyticsPageName.Rewards.CommunityRewards,
            enrollmentStatus,
            searchResults,
            searchTerm
        )
        analyticsManager.sendScenarioAnalytics(organizationSearchScenario)
    }

    /**
     * The code is lowercased with the default locale, so "All" is sent as "all"; unlike the enroll
     * scenario, "All" is not mapped to null here.
     */
    private fun sendFilterItemsScenario(orgTypeCode: String) {
        val filterItemsScenario = FilterItemsScenario(
            AnalyticsPageName.Rewards.CommunityRewards,
            FilterItemsComponent.CommunityRewards,
            listOf(orgTypeCode.lowercase(Locale.getDefault())),
            listOf(FILTER_OPTION)
        )
        analyticsManager.sendScenarioAnalytics(filterItemsScenario)
    }

    private fun sendEnrollScenario(
        index: Int,
        searchResults: Int,
        searchTerm: String?
    ) {
        // "All" means no filter, so it is reported as null; any other code is lowercased with the
        // default locale before it is sent.
        val filteredBy = when (selectedOrgTypeCode) {
            "All" -> null
            else -> selectedOrgTypeCode
        }
        val enrollScenario = EnrollScenario(
            EnrollComponent.CommunityRewards(
                enrollmentStatus,
                index
            ),
            AnalyticsPageName.Rewards.CommunityRewards,
            searchResults,
            searchTerm,
            filteredBy?.lowercase(Locale.getDefault())
        )
        analyticsManager.sendScenarioAnalytics(enrollScenario)
    }

    /**
     * Records navigation to the change-organization flow as staying inside the app, tagged with a
     * custom usage context.
     */
    fun sendChangeOrgStartNavigateScenario() {
        val changeOrgStartNavigateScenario = StartNavigateScenario(
            AnalyticsPageName.Rewards.CommunityRewards,
            ComponentName.CommunityRewards,
            UsageContext.Custom(CHANGE_ORG_CUSTOM_CONTEXT),
            StartNavigateExitApp.IsNotLeavingApp
        )
        analyticsManager.sendScenarioAnalytics(changeOrgStartNavigateScenario)
    }

    fun sendUnEnrollScenario() {
        val unEnrollScenario = UnenrollScenario(AnalyticsPageName.Rewards.CommunityRewards)
        analyticsManager.sendScenarioAnalytics(unEnrollScenario)
    }

    private fun getDivisionNumber(): String {
        // Falls back to FALLBACK_DIV_NUMBER when there is no active modality or when its
        // divisionNumber is null.
        return userModalityManager.getActiveModality()?.divisionNumber ?: FALLBACK_DIV_NUMBER
    }

    companion object {
        /**
         * A token that getBannerizedOrgChangeText looks for in the org change text.
         */
        private const val REPLACE_BANNER_CARD_NAME = "#{banner.card}"
        private const val FALLBACK_DIV_NUMBER = "016"
        const val FILTER_OPTION = "organization type"
        private const val CHANGE_ORG_CUSTOM_CONTEXT = "change organization"
    }
}
