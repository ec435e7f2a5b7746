package com.taltelin.mobile.newcart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * State of the cart screen shared by the cart activity and its tab and list fragments: where the
 * cart was opened from, which fulfillment tab is shown and whether a cart sync is running.
 *
 * One instance serves the whole app, so the view models of the activity and of its fragments,
 * each built in its own subcomponent, see the same values.
 */
@Singleton
class CartState @Inject constructor() {

    /** The component the cart was opened from, as given to the cart's intent; null when unknown. */
    var entryComponent: ViewCartComponent? = null
        private set

    /** The page the cart was opened from, as given to the cart's intent; null when unknown. */
    var entryPageName: AnalyticsPageName? = null
        private set

    private val _selectedModalityType = MutableLiveData<ModalityType>()

    /** The fulfillment type whose tab is shown. */
    val selectedModalityType: LiveData<ModalityType> = _selectedModalityType

    private val _isSyncing = MutableLiveData(false)

    /** True while the cart is being synced with the service. */
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Records where the cart was opened from. A later opening replaces both values, also with
     * nulls, so an opening without an origin does not keep an older one.
     */
    fun onCartOpened(component: ViewCartComponent?, pageName: AnalyticsPageName?) {
        entryComponent = component
        entryPageName = pageName
    }

    /** Shows the tab of [modalityType]; observers are told only when it changes. */
    fun selectModalityType(modalityType: ModalityType) {
        if (_selectedModalityType.value != modalityType) {
            _selectedModalityType.postValue(modalityType)
        }
    }

    fun setSyncing(syncing: Boolean) {
        _isSyncing.postValue(syncing)
    }
}
