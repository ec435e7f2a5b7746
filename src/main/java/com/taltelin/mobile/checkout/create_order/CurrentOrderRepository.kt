package com.taltelin.mobile.checkout.create_order

import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * The order the customer is currently checking out, as kept in preferences.
 */
class CurrentOrderRepository(
    private val preferencesManager: TaltelinPreferencesManager
) {

    /**
     * Forgets the current order, e.g. when the customer signs out.
     */
    fun clearOrder() {
        preferencesManager.remove(KEY_CURRENT_ORDER)
    }

    private companion object {
        const val KEY_CURRENT_ORDER = "CurrentOrderRepository_CurrentOrder"
    }
}
