package com.taltelin.mobile.modality.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Backs the modality card and the modality bottom sheet: the active modality, the modalities the
 * user can switch to, and the switch itself.
 */
class BottomModalityViewModel @Inject constructor(
    private val context: Context,
    private val timeSlotHelper: TimeSlotHelper,
    private val userModalityManager: UserModalityManager,
    private val cartHelper: CartHelper,
    private val clickListManager: ClickListManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val analyticsManager: AnalyticsManager,
    private val configurationClient: ConfigurationClient
) : ViewModel() {

    /**
     * One modality type the user can shop with.
     *
     * @property modality the user's modality of that type; null when the user has none yet and
     * has to choose a location first.
     * @property cartCount how many items the cart of that type holds.
     */
    data class ModalityOption(
        val modalityType: ModalityType,
        val modality: Modality?,
        val cartCount: Int,
        val isActive: Boolean
    )

    /**
     * What a selection in the bottom sheet led to.
     */
    sealed class SelectionEvent {
        /** The modality became the active one. */
        data class ModalityChanged(val modality: Modality) : SelectionEvent()

        /** The user has no location for the type yet and has to search one. */
        data class ChooseLocation(val modalityType: ModalityType) : SelectionEvent()
    }

    /** The active modality, updated whenever it changes. */
    val activeModality: LiveData<Modality> = userModalityManager.activeModalityLiveData

    private val _modalityOptions = MutableLiveData<List<ModalityOption>>()

    /** The modality types the user can shop with, in the order the banner offers them. */
    val modalityOptions: LiveData<List<ModalityOption>>
        get() = _modalityOptions

    /** The next time slot of each modality. */
    val timeSlotLiveData = MutableLiveData<ModalityViewState>()

    /** Results of [selectModality], delivered once. */
    val selectionEvent = SingleLiveEvent<SelectionEvent>()

    /**
     * Loads the modality options and then their next time slots.
     */
    fun loadModalityOptions(): Job = viewModelScope.launch {
        val activeType = userModalityManager.getActiveModalityType()
        // The enabled types are read from the modality database, which must not be read on the
        // main thread.
        val types = withContext(Dispatchers.IO) { userModalityManager.getEnabledECommModalityTypes() }
        val options = types.map { type ->
            ModalityOption(
                modalityType = type,
                modality = userModalityManager.getModalityByType(type),
                cartCount = cartHelper.getCartCount(BasketType.FULFILLABLE, type),
                isActive = type == activeType
            )
        }
        _modalityOptions.postValue(options)
        timeSlotHelper.handleFulfillmentResponse(timeSlotLiveData)
    }

    /**
     * Makes the modality of [option] the active one. Time slots reserved for the previous modality
     * no longer apply, so the next checkout checks the reservation again.
     */
    fun selectModality(option: ModalityOption): Job = viewModelScope.launch {
        val modality = option.modality
        if (modality == null) {
            selectionEvent.postValue(SelectionEvent.ChooseLocation(option.modalityType))
            return@launch
        }
        if (!option.isActive) {
            userModalityManager.setActiveModality(modality)
            clickListManager.setForceReservationCheck(true)
        }
        selectionEvent.postValue(SelectionEvent.ModalityChanged(modality))
    }
}
