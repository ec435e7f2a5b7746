package com.taltelin.mobile.modality.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityManager
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up what the modality selectors show about the user's modalities: their fees and next time
 * slots.
 */
class TimeSlotHelper @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val modalityManager: ModalityManager,
    private val addressBookPreferences: AddressBookPreferences,
    private val context: Context
) {

    /**
     * @return the fee of [modalityType] in the user's area as shown to the user, e.g. "$4.95";
     * empty when it is not known.
     */
    suspend fun getFeePriceForModality(modalityType: ModalityType): String = withContext(Dispatchers.IO) {
        val zipCode = getZipCode() ?: return@withContext ""
        modalityManager.getModalityFeeList(zipCode)
            ?.modalityFees
            ?.firstOrNull { it.modality == modalityType }
            ?.fee
            .orEmpty()
    }

    /**
     * Asks the fulfillment service for the next time slots of the user's modalities and posts them
     * to [liveData]. Nothing is posted when the service cannot be reached and nothing is cached.
     */
    suspend fun handleFulfillmentResponse(liveData: MutableLiveData<ModalityViewState>) {
        val pickup = userModalityManager.getModalityByType(ModalityType.PICKUP)
        val delivery = userModalityManager.getModalityByType(ModalityType.DELIVERY)
        val inStore = userModalityManager.getModalityByType(ModalityType.IN_STORE)
        val response = withContext(Dispatchers.IO) {
            modalityManager.getModalityInfo(pickup, getZipCode(), inStore, delivery)
        } ?: return

        val options = response.fulfillmentOptions.orEmpty().mapNotNull { option ->
            val modalityType = ModalityType.values()
                .firstOrNull { it.aLayerSerializedName.equals(option.modality, ignoreCase = true) }
                ?: return@mapNotNull null
            ModalityViewState.ModalityOptionState(
                modalityType = modalityType,
                isAvailable = option.available ?: false,
                pdpTimeSlotDescription = option.nextAvailableTimeSlot
            )
        }
        liveData.postValue(ModalityViewState(options))
    }

    /**
     * The ZIP code the user shops in: that of the delivery or ship address, else of the last used
     * address, else of the pickup store.
     */
    private fun getZipCode(): String? {
        val active = userModalityManager.activeModality
        return active?.destination?.address?.postalCode
            ?: addressBookPreferences.lastUsedAddress()?.postalCode
            ?: active?.storeDetails?.address?.postalCode
    }
}
