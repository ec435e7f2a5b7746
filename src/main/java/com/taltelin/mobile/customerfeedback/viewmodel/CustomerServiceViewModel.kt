package com.taltelin.mobile.customerfeedback.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerfeedback.domain.CustomerFeedbackStore
import com.taltelin.mobile.customerfeedback.domain.CustomerServiceFields
import com.taltelin.mobile.customerfeedback.domain.CustomerServiceRequest
import com.taltelin.mobile.customerfeedback.service.CustomerCommunicationServiceManager
import com.taltelin.mobile.customerfeedback.service.CustomerCommunicationServiceManager.CustomerServiceSendResult
import com.taltelin.mobile.customerfeedback.util.CustomerServiceView
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.model.TaltelinStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * View model for customer service
 */
class CustomerServiceViewModel @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val customerCommunicationServiceManager: CustomerCommunicationServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val telemeter: Telemeter,
    private val configurationComponent: ConfigurationComponent,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /**
     * Backing field for live data
     */
    private val customerServiceView = MutableLiveData<CustomerServiceView>()

    /**
     * Backing field for live data
     */
    private val progressDialogEvent = MutableLiveData<String?>()

    /**
     * Backing field for live data
     */
    private val customerServiceSendResult = MutableLiveData<CustomerServiceSendResult>()

    /**
     * Public variable for view to grab data
     */
    val customerServiceViewLiveData: LiveData<CustomerServiceView>
        get() = customerServiceView

    /**
     * Public variable for view to grab data
     */
    val progressDialogLiveData: LiveData<String?>
        get() = progressDialogEvent

    /**
     * Public variable for view to grab data
     */
    val customerServiceSendResultLiveData: LiveData<CustomerServiceSendResult>
        get() = customerServiceSendResult

    /**
     * Public variable to grab customer service text fields
     */
    var customerFields: CustomerServiceFields? = null

    /**
     * Null until a store with an address is chosen; customerFeedbackStore then falls back to the
     * current location selectors.
     */
    private var selectedStore: CustomerFeedbackStore? = null

    /**
     * Returns the customer service success message
     */
    fun customerServiceMessage(): String {
        // The configured message takes priority, and the bundled string is used only when no value
        // is configured.
        return configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.CUSTOMER_SERVICE_SUCCESS_MSG
        )
            ?: context.getString(R.string.feedback_submit_successful)
    }

    fun setSelectedStore(selectedStore: TaltelinStore?) {
        // A null store, or one without an address, resets the selection to null, so the fallback
        // in customerFeedbackStore applies again.
        this@CustomerServiceViewModel.selectedStore =
            selectedStore?.address?.let { address ->
                CustomerFeedbackStore(
                    address.streetAddress,
                    address.city,
                    address.state
                )
            }
    }

    /**
     * Public method to grab current store details
     */
    fun customerFeedbackStore(): CustomerFeedbackStore = selectedStore ?: with(lafSelectors) {
        // streetAddress may hold a postal code when no street address is available.
        CustomerFeedbackStore(
            addressLine1 = streetAddressOrPostalCode(),
            city = city(),
            state = stateCode()
        )
    }

    /**
     * Public method for view to grab data
     */
    fun getSupportPhone(): String {
        return taltelinBanner.supportPhone
    }

    /**
     * Public method for view to grab data
     */
    fun getSupportHours(): String {
        return taltelinBanner.supportHours
    }

    /**
     * Public method for view to grab data
     */
    fun getCustomerProfile(): ExpandedCustomerProfileEntity? {
        return customerProfileRepository.getActiveProfileBlocking()
    }

    /**
     * Public method for activity to trigger UI changes
     */
    fun navigateTo(value: CustomerServiceView) {
        // Uses setValue, so it must be called on the main thread.
        customerServiceView.value = value
    }

    /**
     * Public method for activity to trigger UI changes
     */
    fun acknowledgeCustomerServiceSendResult() {
        // postValue may be called from any thread. Delivery is asynchronous, and only the last of
        // several quick posts is kept.
        customerServiceSendResult.postValue(CustomerServiceSendResult.Acknowledged)
    }

    /**
     * Sends the customer service request and posts the result
     */
    fun sendCustomerServiceCommunication(customerServiceRequest: CustomerServiceRequest): Job =
        viewModelScope.launch {
            // Shows the progress message for the whole request. It is cleared to null only after
            // the result has been posted.
            progressDialogEvent.postValue(
                context.getString(R.string.feedback_submit_clicked)
            )
            val response = customerCommunicationServiceManager.sendCustomerServiceCommunication(customerServiceRequest)
            // Posted before the progress message is cleared, so observers get the result before
            // the dialog closes.
            customerServiceSendResult.postValue(response)
            progressDialogEvent.postValue(null)
        }

    /**
     * Checks times to verify that if it's open or closed
     */
    fun isSupportCenterCurrentlyOpen(): Boolean {
        // One instant, read again below in the support center's own time zone.
        val currentTime = Calendar.getInstance().time
        val cal: Calendar
        // The two Central-time banners are none that Banners holds: Eastern time.
        cal = Calendar.getInstance(
            TimeZone.getTimeZone(
                "America/New_York"
            )
        )
        cal.time = currentTime
        val day = cal[Calendar.DAY_OF_WEEK]
        val hour = cal[Calendar.HOUR_OF_DAY]
        // Opens at 8:00 every day. On Saturday and Sunday only the 8 o'clock hour counts (8:30
        // is open, 9:00 is closed). On weekdays no closing hour is checked, so 23:00 on a
        // Tuesday counts as open.
        return (
            hour >= 8 &&
                !(
                    (
                        day == Calendar.SUNDAY ||
                            day == Calendar.SATURDAY
                        ) && hour >= 9
                    )
            )
    }

    /**
     * Method used to track scenario as user clicks phone number
     **/
    fun sendClickToCallScenario() {
        telemeter.record(
            ClickToCallScenario(
                componentName = ComponentName.CustomerService,
                pageName = AnalyticsPageName.Menubar.CustomerService,
                phoneNumber = taltelinBanner.supportPhone
            )
        )
    }

    /**
     * Method call to track scenario of when the user submits a query into the search box
     **/
    fun sendSearchStartedScenario(searchTerm: AnalyticsObject.StoreSearchTerm) {
        // isGeolocation is true only for the Geolocation search term.
        telemeter.record(
            StoreSearchScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                componentName = ComponentName.Stores,
                searchTerm = searchTerm,
                isGeolocation = searchTerm is AnalyticsObject.StoreSearchTerm.Geolocation
            )
        )
    }

    /**
     * Method call to track scenario of when the user selects a store from the list
     **/
    fun sendStoreSelectedScenario(
        itemIndex: Int,
        searchTerm: AnalyticsObject.SearchTerm,
        facilityId: String
    ) {
        telemeter.record(
            SelectStoreScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                component = SelectStoreComponent.Stores,
                itemIndex = itemIndex,
                searchTerm = searchTerm,
                selectedStore = facilityId
            )
        )
    }
}
