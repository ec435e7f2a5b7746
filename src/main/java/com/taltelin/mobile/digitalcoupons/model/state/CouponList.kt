package com.taltelin.mobile.digitalcoupons.model.state

/**
 * What a coupon list shows: its coupons, or why there are none.
 */
sealed class CouponList {

    /** The coupons are being loaded for the first time. */
    object Loading : CouponList()

    /** The customer must sign in to see the coupons. */
    object Unauthenticated : CouponList()

    /**
     * The customer must add a loyalty card to see the coupons.
     *
     * @property loyaltyCardProgramName the loyalty program's name, for the message.
     */
    data class NoLoyaltyCard(val loyaltyCardProgramName: String) : CouponList()

    /**
     * The coupons couldn't be loaded.
     *
     * @property isRetrying whether a new load is under way.
     */
    data class Error(val isRetrying: Boolean) : CouponList() {
        override val isLoading: Boolean
            get() = isRetrying
    }

    /**
     * The coupons.
     *
     * @property filtersApplied whether the list is narrowed by filters.
     * @property queryText the search the list is the result of; null or blank for none.
     * @property loadingMore whether more coupons are being loaded below the list.
     */
    data class Content(
        val coupons: List<StatefulCoupon>,
        override val filtersApplied: Boolean,
        val queryText: String?,
        val loadingMore: Boolean = false
    ) : CouponList()

    /**
     * Whether the list is (re)loading.
     */
    open val isLoading: Boolean
        get() = this is Loading

    /**
     * Whether the list is narrowed by filters.
     */
    open val filtersApplied: Boolean
        get() = false

    @JvmName("couponsOf")
    fun getCoupons(): List<StatefulCoupon> = (this as? Content)?.coupons ?: emptyList()

    fun size(): Int = getCoupons().size

    /**
     * The first coupon of the list; null while loading, on an error, or when there is none.
     */
    fun firstOrNull(): StatefulCoupon? = getCoupons().firstOrNull()

    /**
     * Whether there are no coupons to show.
     */
    fun isEmpty(): Boolean = getCoupons().isEmpty()

    /**
     * Whether the list is the result of a search.
     */
    fun isForSearch(): Boolean = (this as? Content)?.queryText?.isNotBlank() == true

    fun isLoadingMore(): Boolean = (this as? Content)?.loadingMore == true
}
