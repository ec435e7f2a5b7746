package com.taltelin.mobile.newcart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import javax.inject.Inject

/**
 * View model of the cart activity: keeps and reports where the cart was opened from, picks the
 * fulfillment tab to show first and remembers the last tab the user chose.
 */
class CartActivityViewModel @Inject constructor(
    private val cartState: CartState,
    private val userModalityManager: UserModalityManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val cartAnalyticManager: CartAnalyticManager,
    private val exceptionLogger: CrashlyticsLoggerDelegate
) : ViewModel() {

    /** The fulfillment type whose cart tab is shown. */
    val selectedModalityType: LiveData<ModalityType> = cartState.selectedModalityType

    /** The fulfillment types that have a cart tab, in the order of the tabs. */
    val cartModalityTypes: List<ModalityType>
        get() = userModalityManager.getEnabledECommModalityTypes()

    /**
     * Called when the cart opens. Records the origin given in the intent and shows the tab of the
     * last chosen fulfillment type if it still has one, else the tab of the active modality, else
     * the first tab.
     */
    fun onCartOpened(component: ViewCartComponent?, pageName: AnalyticsPageName?) {
        cartState.onCartOpened(component, pageName)
        if (component != null && pageName != null) {
            try {
                cartAnalyticManager.sendCartOpenedFrom(component, pageName)
            } catch (e: RuntimeException) {
                // Analytics must never keep the cart from showing.
                exceptionLogger.log(e)
            }
        }
        // The enabled types may not be known yet on the main thread; then any cart type goes.
        val types = cartModalityTypes
        val lastSelected = ModalityType.byValue(preferencesManager.getString(KEY_LAST_CART_TAB, null))
        val active = userModalityManager.getActiveModalityType()
        val first = listOfNotNull(lastSelected, active)
            .firstOrNull { it != ModalityType.IN_STORE && (types.isEmpty() || it in types) }
            ?: types.firstOrNull()
            ?: ModalityType.getDefaultModalityType()
        cartState.selectModalityType(first)
    }

    /** The user chose the tab of [modalityType]: show it, and open the cart on it next time. */
    fun onTabSelected(modalityType: ModalityType) {
        cartState.selectModalityType(modalityType)
        preferencesManager.setString(KEY_LAST_CART_TAB, modalityType.value)
    }

    companion object {
        internal const val KEY_LAST_CART_TAB = "CART_LAST_SELECTED_TAB"
    }
}
