/*
 * Drives the address book screens. It keeps the active customer profile's addresses as list state
 * and turns user actions into navigation, loading, save, validation and selection events. It also
 * reports service failures to analytics. Setting customerProfile recomputes addressListState,
 * whose setter posts to the addressState stream, so each profile change reaches the list view.
 * Add, update and delete go through AddressService callbacks; a success refetches the profile,
 * writes it into customerProfile and then posts SaveResult.Success, which an observer registered
 * at construction turns into navigation. Each of these paths ends by posting null to the loading
 * stream.
 */
package com.taltelin.mobile.addressbook.ui

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.addressbook.domain.AddressValidationData
import com.taltelin.mobile.addressbook.domain.LocationData
import com.taltelin.mobile.addressbook.service.AddressService
import com.taltelin.mobile.addressbook.service.AddressValidationService
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model for the address book views
 */
class AddressBookViewModel @Inject constructor(
    private val context: Context,
    private val customerProfileService: CustomerProfileService,
    private val addressService: AddressService,
    private val addressBookPreferences: AddressBookPreferences,
    private val userModalityManager: UserModalityManager,
    private val addressValidationService: AddressValidationService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    /**
     * The null initializer writes the backing field directly without running the setter; the
     * setter runs from the init block onward, so each later assignment rebuilds the address list
     * state from the new profile.
     */
    @VisibleForTesting
    var customerProfile: ExpandedCustomerProfileEntity? = null
        set(value) {
            field = value
            // A non-null profile yields its addresses with HOME entries first; null clears the
            // list. Either way the addressListState setter posts the result.
            value?.let {
                addressListState = addressListState.copy(
                    addresses = populateAddressesForAddressBookFlow(
                        it
                    )
                )
            } ?: run {
                addressListState = addressListState.copy(
                    addresses = emptyList()
                )
            }
        }

    /**
     * When set, addressSelected resolves a Modality for the chosen address with this type; when
     * null, selection results carry no modality.
     */
    var modalityType: ModalityType? = null
    /**
     * Passed unchanged to getModalityForAddress.
     */
    var setActiveModality = false

    /**
     * Wrapper for all the different states of the AddressListView
     */
    @VisibleForTesting
    var addressListState: AddressState = AddressState()
        set(value) {
            // Posting rather than setting lets the profile setter run from background threads,
            // such as the coroutine in resetCustomerProfileOnAddressUpdate.
            field = value
            addresses.postValue(value)
        }

    /**
     * The type of action the user chose on launching the AddressBookActivity
     */
    var actionType: AddressBookActivity.AddressAction = AddressBookActivity.AddressAction.VIEW

    /**
     * Backing stream for addressState; only the addressListState setter writes to it.
     */
    private val addresses = MutableLiveData<AddressState>()

    private val navigation = SingleLiveEvent<AddressBookView>()
    /**
     * A message string shows the loading indicator with that text; null hides it.
     */
    private val loading = SingleLiveEvent<String>()

    /**
     * Carries the address after a successful updateAddressAsync call, or null after a failure.
     */
    private val addressUpdatedResult = SingleLiveEvent<Address>()

    private val saveResult = SingleLiveEvent<SaveResult>()

    /**
     * Carries validation data only when the service reports a corrected address, otherwise null.
     */
    private val validateAddressResponse = SingleLiveEvent<AddressValidationData>()
    private val showBackPressedDialog = SingleLiveEvent<Boolean>()

    /**
     * Stream of navigation options to direct the AddressBookActivity to display the right view
     */
    val navigationEvents: LiveData<AddressBookView>
        get() = navigation

    /**
     * Stream of the current state of the address list
     */
    val addressState: LiveData<AddressState>
        get() = addresses

    /**
     * Stream of loading state to show / hide and display to user
     */
    val loadingState: LiveData<String>
        get() = loading

    /**
     * Stream of save operation results
     */
    val saveResultEvents: LiveData<SaveResult>
        get() = saveResult

    /**
     * Stream of validate address operation results
     */
    val validateAddressEvents: LiveData<AddressValidationData>
        get() = validateAddressResponse

    /**
     * Stream of whether to show the back pressed dialog
     */
    val showBackDialog: LiveData<Boolean>
        get() = showBackPressedDialog

    /**
     * Stream of saved address modality result information
     */
    val addressSelectedResult: LiveData<AddressSelectedResult>
        get() = addressSelected

    /**
     * Stream of saved address result information
     */
    val addressUpdatedResultLiveData: LiveData<Address>
        get() = addressUpdatedResult

    /**
     * On SaveResult.Success, first marks the welcome screen seen if it is still pending and the
     * refreshed list is non-empty, then navigates. Because marking happens first,
     * navigateToDefaultView then reads the preference as seen and picks the list view. Failures
     * are left to the view.
     */
    private val saveResultObserver: Observer<SaveResult> =
        Observer { saveResult ->
            if (saveResult is SaveResult.Success) {
                // once there are existing addresses, the welcome screen is marked as seen.
                when (addressBookPreferences.shouldShowAddressBookWelcomeScreen()) {
                    // Reads addressListState, which resetCustomerProfileOnAddressUpdate updates
                    // before posting Success, so the check sees the list after the save.
                    true -> when (addressListState.addresses.isNotEmpty()) {
                        true -> onAddressBookWelcomeSeen()
                        else -> {
                            // Do Nothing
                        }
                    }
                    else -> {
                        // Do Nothing
                    }
                }
                navigateToDefaultView()
            }
        }
    private val addressSelected = MutableLiveData<AddressSelectedResult>()

    init {
        // The init block sits after every property initializer, so addresses and addressListState
        // already exist when the customerProfile setter below posts to them.
        saveResultEvents.observeForever(saveResultObserver)
        // Runs the setter, so the first list state is posted as soon as the view model is built.
        customerProfile = customerProfileRepository.activeProfile
    }

    /**
     * sortedByDescending on a Boolean key puts true before false and keeps the original order
     * within each group, e.g. [DELIVERY a, HOME b, DELIVERY c] becomes [b, a, c].
     */
    private fun populateAddressesForAddressBookFlow(customerProfile: ExpandedCustomerProfileEntity): List<AddressEntity> =
        customerProfile.addresses.sortedByDescending { it.resolvedAddressType == Address.Type.HOME }

    override fun onCleared() {
        super.onCleared()
        // Matches the observeForever call in init; without it the observer would keep this view
        // model referenced after it is cleared.
        saveResult.removeObserver(saveResultObserver)
    }

    /**
     * Retrieves the current banner's display text
     */
    fun getBannerDisplayText() = taltelinBanner.displayText

    /**
     * Suggests the type for a new address: DELIVERY once any HOME address exists, HOME when none
     * does or when there is no profile.
     */
    fun getDefaultAddressType(): Address.Type {
        val isHomeAddressTypePresent =
            customerProfile?.addresses?.find { it.resolvedAddressType == Address.Type.HOME }?.let {
                true
            } ?: run {
                false
            }
        return if (isHomeAddressTypePresent) {
            Address.Type.DELIVERY
        } else {
            Address.Type.HOME
        }
    }

    /**
     * Navigates to the welcome view or the address list view
     */
    fun navigateToDefaultView() {
        // Reads the preference on every call, so the result changes once onAddressBookWelcomeSeen
        // has run.
        when (addressBookPreferences.shouldShowAddressBookWelcomeScreen()) {
            true -> navigation.postValue(AddressBookView.WelcomeView)
            else -> navigation.postValue(AddressBookView.AddressListView)
        }
    }

    fun addAddress() {
        navigation.postValue(AddressBookView.AddAddressView)
    }

    fun editAddress(address: Address) {
        navigation.postValue(AddressBookView.EditAddressView(address))
    }

    /**
     * Shows the saving message, then picks the service call by addressId: null or empty means the
     * address has not been stored yet and is added, anything else is updated.
     */
    fun addOrEditAddress(address: Address) {
        loading.postValue(context.getString(R.string.address_book_saving_progress))
        // if it's a new address, we wouldn't have an address id leveraging that to add / update the address.
        if (address.addressId.isNullOrEmpty()) {
            addNewAddress(address)
        } else {
            updateAddress(address)
        }
    }

    fun deleteExistingAddress(address: Address) {
        loading.postValue(context.getString(R.string.address_book_deleting_progress))
        deleteAddress(address)
    }

    /**
     * Loading is cleared before the result is posted. A null service response, a missing corrected
     * flag or a false one all post null, so observers get one event per call either way.
     */
    fun validateAddress(address: Address) {
        viewModelScope.launch {
            loading.postValue(context.getString(R.string.address_book_saving_progress))
            val addressValidationData = addressValidationService.validateAddress(buildAddressContract(address))
            loading.postValue(null)
            if (addressValidationData?.addressValidationData?.corrected == true) {
                validateAddressResponse.postValue(addressValidationData)
            } else {
                validateAddressResponse.postValue(null)
            }
        }
    }

    fun setShowBackPressedDialog(showBackDialog: Boolean) {
        // Unlike the other streams, this sets the value directly instead of posting it.
        showBackPressedDialog.value = showBackDialog
    }

    /**
     * Sends address save / update analytics to the analytics manager
     */
    fun sendUpdatePreferencesAddressAnalytics() {
        // The count comes from the last value delivered to the addressState stream, so a post
        // still pending is not reflected; it is 0 when nothing has been delivered.
        analyticsManager.sendScenarioAnalytics(
            UpdatePreferencesScenario(
                pageName = AnalyticsPageName.Account.AddressesWithAddressSaved,
                component = UpdatePreferencesComponent.AccountSummary,
                section = AnalyticsObject.AccountSection.AddressBook(addressCount = addresses.value?.addresses?.size ?: 0)
            )
        )
    }

    /**
     * Called after a successful add, update or delete. Success is posted whether or not the
     * profile fetch succeeds. On a failed fetch the current customerProfile and list are kept.
     */
    private fun resetCustomerProfileOnAddressUpdate() {
        viewModelScope.launch {
            when (customerProfileService.getCustomerProfile()) {
                is CustomerProfileService.GetCustomerProfileResult.Success -> {
                    // Assigning through the setter rebuilds and posts the address list before the
                    // Success event, which the save observer relies on.
                    customerProfile = customerProfileRepository.activeProfile
                    saveResult.postValue(SaveResult.Success)
                    loading.postValue(null)
                }
                else -> {
                    saveResult.postValue(SaveResult.Success)
                    loading.postValue(null)
                }
            }
        }
    }

    private fun deleteAddress(address: Address) {
        // Without a profile or an email address no request is made. Failure is posted at once with
        // no endpoint or response code, analytics are sent and loading is cleared.
        val failureMessage = context.getString(R.string.error_updating_personal_info)
        customerProfile?.emailAddress?.let { email ->
            addressService.deleteAddress(email, address, object : AddressService.AddressCallback {
                override fun onResults(result: AddressService.AddressResult) {
                    // On success, loading stays visible until resetCustomerProfileOnAddressUpdate
                    // finishes.
                    when (result) {
                        is AddressService.AddressResult.Success -> resetCustomerProfileOnAddressUpdate()
                        is AddressService.AddressResult.Failure -> {
                            saveResult.postValue(
                                SaveResult.Failure(
                                    message = failureMessage,
                                    endPoint = result.endpoint,
                                    responseCode = result.responseCode
                                )
                            )
                            sendCustomerFacingErrorAnalytics(
                                message = failureMessage,
                                endPoint = result.endpoint,
                                responseCode = result.responseCode
                            )
                            loading.postValue(null)
                        }
                    }
                }
            })
        } ?: run {
            saveResult.postValue(SaveResult.Failure(message = failureMessage))
            sendCustomerFacingErrorAnalytics(message = failureMessage)
            loading.postValue(null)
        }
    }

    private fun addNewAddress(address: Address) {
        // Same flow as deleteAddress, but calls addNewAddress on the service.
        val failureMessage = context.getString(R.string.error_updating_personal_info)
        customerProfile?.emailAddress?.let { email ->
            addressService.addNewAddress(email, address, object : AddressService.AddressCallback {
                override fun onResults(result: AddressService.AddressResult) {
                    when (result) {
                        is AddressService.AddressResult.Success -> resetCustomerProfileOnAddressUpdate()
                        is AddressService.AddressResult.Failure -> {
                            saveResult.postValue(
                                SaveResult.Failure(
                                    message = failureMessage,
                                    endPoint = result.endpoint,
                                    responseCode = result.responseCode
                                )
                            )
                            sendCustomerFacingErrorAnalytics(
                                message = failureMessage,
                                endPoint = result.endpoint,
                                responseCode = result.responseCode
                            )
                            loading.postValue(null)
                        }
                    }
                }
            })
        } ?: run {
            saveResult.postValue(SaveResult.Failure(message = failureMessage))
            sendCustomerFacingErrorAnalytics(message = failureMessage)
            loading.postValue(null)
        }
    }

    private fun updateAddress(address: Address) {
        // Same flow as deleteAddress; the failure branch chains its analytics and loading reset
        // with also, which runs them after the failure is posted.
        val failureMessage = context.getString(R.string.error_updating_personal_info)
        customerProfile?.emailAddress?.let { email ->
            addressService.updateAddress(email, address, object : AddressService.AddressCallback {
                override fun onResults(result: AddressService.AddressResult) {
                    when (result) {
                        is AddressService.AddressResult.Success -> resetCustomerProfileOnAddressUpdate()
                        is AddressService.AddressResult.Failure ->
                            saveResult.postValue(
                                SaveResult.Failure(
                                    message = failureMessage,
                                    endPoint = result.endpoint,
                                    responseCode = result.responseCode
                                )
                            ).also {
                                sendCustomerFacingErrorAnalytics(
                                    message = failureMessage,
                                    endPoint = result.endpoint,
                                    responseCode = result.responseCode
                                )
                                loading.postValue(null)
                            }
                    }
                }
            })
        } ?: run {
            saveResult.postValue(SaveResult.Failure(message = failureMessage))
            sendCustomerFacingErrorAnalytics(message = failureMessage)
            loading.postValue(null)
        }
    }

    /**
     * A non-empty addressLine2 is placed before the street address, e.g. "Apt 4" and "12 Main St"
     * give ["Apt 4", "12 Main St"]; otherwise the list holds only the street address.
     */
    private fun buildAddressContract(address: Address) = AddressContract(
        when (address.addressLine2.isNullOrEmpty()) {
            true -> listOf(address.streetAddress)
            else -> listOf(address.addressLine2, address.streetAddress)
        },
        address.city,
        address.postalCode,
        address.state,
        address.countryCode,
        null,
        null
    )

    /**
     * Stores in preferences that the address book welcome screen was seen.
     */
    fun onAddressBookWelcomeSeen() {
        // After this, shouldShowAddressBookWelcomeScreen governs whether navigateToDefaultView
        // still picks the welcome view.
        addressBookPreferences.markAddressBookWelcomeScreenSeen()
    }

    /**
     * Reports one customer-facing error under the saved-addresses page. The endpoint and code are
     * only present for failures that came back from the service. A numeric responseCode is sent as
     * text and null stays null.
     */
    private fun sendCustomerFacingErrorAnalytics(
        message: String,
        endPoint: String? = null,
        responseCode: Int? = null
    ) {
        analyticsManager.sendScenarioAnalytics(
            CustomerFacingServiceErrorScenario(
                ComponentName.AccountSummary,
                AnalyticsPageName.Account.AddressesWithAddressSaved,
                listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Account,
                        description = message,
                        endpoint = endPoint,
                        responseCode = responseCode?.toString()
                    )
                )
            )
        )
    }

    /**
     * The selected result reaches observers synchronously when modalityType is null, or after the
     * modality lookup completes when it is set.
     */
    fun addressSelected(address: Address) {
        loading.postValue(context.getString(R.string.address_book_please_wait_progress))
        // Copying the mutable property into a local allows the smart cast and keeps the value
        // fixed for the coroutine below.
        val selectedModalityType = modalityType
        if (selectedModalityType != null) {
            viewModelScope.launch {
                val modality = userModalityManager.getModalityForAddress(
                    selectedModalityType,
                    address,
                    setActiveModality
                )
                addressSelected.postValue(AddressSelectedResult(address, modality))
                loading.postValue(null)
            }
        } else {
            addressSelected.postValue(AddressSelectedResult(address))
            loading.postValue(null)
        }
    }

    /**
     * Returns the launched Job so callers can wait for it. A missing profile or email only clears
     * loading and posts no result.
     */
    fun updateAddressLastUpdatedDate(address: Address): Job = viewModelScope.launch {
        loading.postValue(context.getString(R.string.address_book_please_wait_progress))
        val profile = customerProfile ?: run {
            loading.postValue(null)
            return@launch
        }
        val email = profile.emailAddress ?: run {
            loading.postValue(null)
            return@launch
        }
        // Unlike the add, update and delete paths, this suspending call does not refresh
        // customerProfile or post a SaveResult.
        when (addressService.updateAddressAsync(email, address)) {
            is AddressService.AddressResult.Success -> addressUpdatedResult.postValue(address)
            is AddressService.AddressResult.Failure -> addressUpdatedResult.postValue(null)
        }
        loading.postValue(null)
    }

    /**
     * Helper function to determine inputType variation to be used for various locales
     */
    fun isInputTypeVariationPostalAddress(country: String?) = country?.let { it == "CA" }

    /**
     * Either location data for a validated address or a plain failure marker.
     */
    sealed class AddressValidationResult {
        data class Success(val locationData: LocationData) : AddressValidationResult()
        object Failure : AddressValidationResult()
    }

    /**
     * Targets sent through navigationEvents; only EditAddressView carries the address to prefill.
     */
    sealed class AddressBookView {
        object WelcomeView : AddressBookView()
        object AddressListView : AddressBookView()
        object AddAddressView : AddressBookView()
        data class EditAddressView(val address: Address) : AddressBookView()
    }

    /**
     * Failure always has a message; endPoint and responseCode are set only for errors returned by
     * AddressService.
     */
    sealed class SaveResult {
        object Success : SaveResult()
        data class Failure(val message: String, val endPoint: String? = null, val responseCode: Int? = null) :
            SaveResult()
    }

    /**
     * Snapshot of the list shown in the address list view; copy creates a new instance, so the
     * derived flag below is recomputed.
     */
    data class AddressState(
        val addresses: List<AddressEntity> = listOf()
    ) {
        /**
         * Computed once when the state is built: true when any address resolves to HOME.
         */
        val hasHomeAddress = addresses.any { it.isMailingAddress() }
    }

    /**
     * modality is null when no modalityType was set at selection time.
     */
    data class AddressSelectedResult(val address: Address, val modality: Modality? = null)

    companion object {
        /**
         * Treats the HOME address type as the mailing address; AddressState uses it for
         * hasHomeAddress.
         */
        fun AddressEntity.isMailingAddress() = this.resolvedAddressType == Address.Type.HOME
    }
}
