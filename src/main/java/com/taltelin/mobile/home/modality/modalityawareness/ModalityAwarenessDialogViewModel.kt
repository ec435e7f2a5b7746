package com.taltelin.mobile.home.modality.modalityawareness

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the modality awareness dialog: reminds the customer how they are shopping (the
 * active modality and where it is fulfilled) and lets them keep it or change it.
 */
class ModalityAwarenessDialogViewModel @Inject constructor(
    private val context: Context,
    private val userModalityManager: UserModalityManager,
    private val lafSelectors: LAFSelectors,
    private val addressBookPreferences: AddressBookPreferences,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * What the dialog shows.
     *
     * @property modalityType the active way to shop; null when none is set.
     * @property header e.g. "You're shopping Pickup".
     * @property fulfillmentHeader what [fulfillmentAddress] is: the store or the delivery address.
     * @property fulfillmentAddress where the orders are fulfilled.
     * @property availableModalities the ways to shop the customer can switch to, joined for display.
     */
    data class ModalityAwarenessState(
        val modalityType: ModalityType?,
        val header: String,
        val fulfillmentHeader: String,
        val fulfillmentAddress: String,
        val availableModalities: String
    )

    private val _state = MutableLiveData<ModalityAwarenessState>()
    val state: LiveData<ModalityAwarenessState> = _state

    /**
     * Builds the dialog's content from the active modality. The last used address of the address
     * book is read off the main thread.
     */
    fun loadModality() {
        viewModelScope.launch {
            val modalityType = lafSelectors.activeModalityType()
            val address = if (modalityType == ModalityType.DELIVERY || modalityType == ModalityType.SHIP) {
                withContext(Dispatchers.IO) { addressBookPreferences.lastUsedAddress() }
                    ?.let { lastUsed ->
                        listOf(
                            lastUsed.streetAddress,
                            lastUsed.addressLine2,
                            lastUsed.city,
                            listOfNotNull(lastUsed.state, lastUsed.postalCode).joinToString(separator = " ")
                        ).filterNot { it.isNullOrBlank() }.joinToString(separator = ", ")
                    }
                    ?: lafSelectors.customerDisplayString(modalityType)
            } else {
                listOfNotNull(
                    lafSelectors.vanityName(modalityType),
                    lafSelectors.streetAddressOrPostalCode(modalityType)
                ).joinToString(separator = "\n")
            }
            val others = userModalityManager.getEnabledECommModalityTypes()
                .filter { it != modalityType }
                .joinToString(separator = ", ") { it.displayName }
            _state.value = ModalityAwarenessState(
                modalityType = modalityType,
                header = context.getString(
                    R.string.modality_awareness_header,
                    modalityType?.displayName.orEmpty()
                ),
                fulfillmentHeader = context.getString(
                    if (modalityType == ModalityType.DELIVERY || modalityType == ModalityType.SHIP) {
                        R.string.modality_awareness_delivery_address_header
                    } else {
                        R.string.modality_awareness_store_header
                    }
                ),
                fulfillmentAddress = address.orEmpty(),
                availableModalities = if (others.isEmpty()) "" else context.getString(
                    R.string.modality_awareness_available_modalities,
                    others
                )
            )
        }
    }

    /** The customer keeps the active modality. */
    fun onConfirmModality() {
        sendNavigateAnalytics(UsageContext.SelectModality)
    }

    /** The customer wants another way to shop: the host opens the modality drawer. */
    fun onChangeModality() {
        sendNavigateAnalytics(UsageContext.ExpandModality)
    }

    private fun sendNavigateAnalytics(usageContext: UsageContext) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.ModalityWindow,
                usageContext,
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
