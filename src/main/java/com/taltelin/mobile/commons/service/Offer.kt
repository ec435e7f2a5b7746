package com.taltelin.mobile.commons.service

import com.google.gson.annotations.Expose

/**
 * An offer a search can be limited to, e.g. the items taking part in a sales event.
 */
data class Offer(@Expose val name: String) {

    companion object {
        private const val PARTICIPATING_ITEMS = "participatingItems"

        /**
         * The offers of a search limited to the items of the current sales event.
         */
        val participatingItemsOfferList: List<Offer> = listOf(Offer(PARTICIPATING_ITEMS))
    }
}
