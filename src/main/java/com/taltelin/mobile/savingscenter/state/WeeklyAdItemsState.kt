package com.taltelin.mobile.savingscenter.state

import com.taltelin.mobile.weeklyads.landing.model.WeeklyAdItemAndCount

/**
 * What the weekly ad carousel of the savings center shows.
 */
sealed class WeeklyAdItemsState {
    /** The offers are being loaded. */
    object Loading : WeeklyAdItemsState()

    /** The offers couldn't be loaded. */
    object Error : WeeklyAdItemsState()

    /** The store's weekly ad has no offers. */
    object Zero : WeeklyAdItemsState()

    /**
     * The offers, with how many of each are on the shopping list.
     *
     * @property isUserAuthenticated whether the customer is signed in, so offers can be added to
     *   the list.
     */
    data class Content(
        val items: List<WeeklyAdItemAndCount>,
        val isUserAuthenticated: Boolean
    ) : WeeklyAdItemsState()
}
