/*
 * Sends coupon requests and turns each reply into coupon data or an exception. Each public method
 * builds its inclusion list from bootstrap feature flags, runs the call synchronously with
 * execute(), and then checks the response. A successful program fetch gets a "modality" filter
 * group added at the front, and each coupon's modalities are copied into its own filterGroups so
 * both can be filtered on. Only the full-list and plus-card fetches write the COUPON_ERROR
 * preference flag. An IOException becomes an ApplicationException on reads and a
 * NetworkFailureException on add and remove.
 */
package com.taltelin.mobile.digitalcoupons.service.ws

import android.content.Context
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponInclusion
import com.taltelin.mobile.digitalcoupons.domain.CouponProgram
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil
import java.io.IOException
import javax.inject.Inject

/**
 * Adapter for sending web requests to fetch coupon information.
 *
 * @param context Application context
 * @param configurationComponent Component used to check configuration.
 * @param userManagerComponent Component used to get information about the user
 * @param banner Component used to get information about the banner
 * @property preferencesManager Manages persisted storings
 * @property api API for fetching coupons.
 *
 */
class CouponWebServiceAdapter @Inject constructor(
    private val context: Context,
    private val configurationComponent: ConfigurationComponent,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val banner: TaltelinBanner,
    private val api: CouponService,
    private val preferencesManager: TaltelinPreferencesManager
) {
    companion object {
        /**
         * Preference key that holds true after the last full-list or plus-card fetch failed and
         * false after one succeeded; detail, add and remove calls never write it.
         */
        const val COUPON_ERROR = "COUPON_ERROR"
        /**
         * Compared for exact equality with the server's detail message in addCouponsToCard, so any
         * change in wording on either side sends the conflict down the generic
         * ApplicationException path instead.
         */
        private const val ALREADY_ADDED_ERROR = "This coupon has already been added to your account."
    }

    /**
     * Sets error flag for coupon preferences
     * @param error Error flag
     */
    private fun setAllCouponsError(error: Boolean) {
        preferencesManager.setBoolean(COUPON_ERROR, error)
    }

    /**
     * Returns generic error message
     */
    private fun errorResponseMessage() = context.getString(R.string.http_response_error)

    /**
     * Adds the coupon's modalities list to the coupon's filterGroups list so that it can be used
     * for filtering coupons.
     */
    private fun addCouponModalityFilterData(coupons: List<Coupon>): List<Coupon> {
        // Mutates the coupons in place and returns the same list instance. A null modalities list
        // adds nothing, and because addAll appends, running this twice on the same coupon
        // duplicates its entries.
        coupons.forEach {
            it.filterGroups.addAll(it.modalities?.map { modalityType ->
                modalityType.aLayerSerializedName
            }.orEmpty())
        }
        return coupons
    }

    /**
     * Adds the available modalities list to the filterGroups so that it can be used for filtering coupons.
     */
    private fun addModalityFilterData(couponProgram: CouponProgram): CouponProgram {
        // Sub-groups are listed in the fixed order IN_STORE, PICKUP, DELIVERY, SHIP, and the last
        // constructor argument is true only for PICKUP and DELIVERY.
        val modalities = mutableListOf(
            ModalityType.IN_STORE.let {
                FilterSubGroup(
                    it.name,
                    it.displayName,
                    null,
                    false
                )
            },
            ModalityType.PICKUP.let {
                FilterSubGroup(
                    it.name,
                    it.displayName,
                    null,
                    true
                )
            },
            ModalityType.DELIVERY.let {
                FilterSubGroup(
                    it.name,
                    it.displayName,
                    null,
                    true
                )
            },
            ModalityType.SHIP.let {
                FilterSubGroup(
                    it.name,
                    it.displayName,
                    null,
                    false
                )
            }
        )
        // Inserted at index 0 so the modality group comes before the filter groups the server
        // sent; calling this twice on one program would add a second modality group.
        couponProgram.filterGroups.add(
            0,
            FilterGroup(
                "modality",
                context.getString(R.string.coupons_ways_to_shop),
                modalities,
                false
            )
        )
        // The return value is ignored because the helper changes the program's own coupon list in
        // place.
        addCouponModalityFilterData(couponProgram.coupons)
        return couponProgram
    }

    /**
     * Builds a new mutable list on every call, so each caller can append its own inclusions
     * without affecting other requests.
     */
    private fun getBootstrapInclusions() = mutableListOf<CouponInclusion>().apply {
        if (configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.COUPONS_CASH_BACK
            )
        ) {
            add(CouponInclusion.CASH_BACK)
        }

        // Each flag is checked on its own; with both flags off the list starts empty.
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_REDEEMED_COUPONS_V2)) {
            add(CouponInclusion.REDEEMED_COUPONS)
        }
    }

    /**
     * Returns a list of all the coupons.
     *
     * @return The retrieved coupon program.
     * @throws ApplicationException Thrown when the request fails.
     */
    @Throws(ApplicationException::class)
    fun getCoupons(): CouponProgram {
        try {
            // MODALITIES is always added after the flag-driven entries; for example, with cash
            // back on and redeemed coupons off, the request sends [CASH_BACK, MODALITIES].
            val inclusions = getBootstrapInclusions().apply {
                add(CouponInclusion.MODALITIES)
            }
            val response = api.getAllCoupons(
                banner.bannerKey,
                inclusions
            ).execute()
            // The body is checked for null here, which is what keeps the later !! from throwing.
            return if (response.isSuccessful && response.body() != null) {
                setAllCouponsError(false)
                response.body()?.let { addModalityFilterData(it) }!!
            } else {
                setAllCouponsError(true)
                // The error flag is stored before throwing, so anything reading COUPON_ERROR sees
                // the failure even if the exception is caught higher up.
                throw ApplicationException(errorResponseMessage())
            }
        } catch (io: IOException) {
            setAllCouponsError(true)
            // Keeps the I/O message as technical detail and pairs it with the generic user-facing
            // string.
            throw ApplicationException(
                io.message,
                errorResponseMessage()
            )
        }
    }

    /**
     * Fetches the coupon details for the specified coupon id.
     *
     * @param couponId The coupon id.
     * @return The retrieved coupon.
     */
    @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
    fun getCouponDetail(couponId: String): Coupon {
        try {
            val inclusions = getBootstrapInclusions().apply {
                add(CouponInclusion.MODALITIES)
            }
            val result = api.getCouponDetails(
                banner.bannerKey,
                couponId,
                inclusions
            ).execute()
            if (result.isSuccessful && result.body() != null) {
                // The single coupon is wrapped in a list so the list helper can be reused, and the
                // same, now mutated, coupon is taken back out with first().
                return addCouponModalityFilterData(listOf(result.body()!!)).first()
            } else if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(result)) {
                throw ValidIdButNotConfirmedException()
            } else throw ApplicationException(errorResponseMessage())
        } catch (e: IOException) {
            throw ApplicationException(e.message, errorResponseMessage())
        }
    }

    /**
     * Fetches the plus coupons using the store and division number.
     *
     * @param storeNumber The store number.
     * @param divisionNumber The division number.
     * @return The coupon program.
     */
    @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
    fun getCouponsForPlusCard(
        storeNumber: String,
        divisionNumber: String
    ): CouponProgram {
        try {
            val inclusions = getBootstrapInclusions().apply {
                add(CouponInclusion.MODALITIES)
                add(CouponInclusion.UPCS)
                // MONETIZATION is added only for an authenticated user with the flag on; a guest
                // with cash back enabled sends [CASH_BACK, MODALITIES, UPCS].
                if (userManagerComponent.isAuthenticated && configurationComponent.isBootstrapFeatureEnabled(
                        BootstrapFeatureWrapper.BootstrapFeature.COUPON_MONETIZATION
                    )
                ) {
                    add(CouponInclusion.MONETIZATION)
                }
            }
            val response = api.getMyCoupons(
                banner.bannerKey,
                divisionNumber, storeNumber, inclusions
            ).execute()
            return if (response.isSuccessful && response.body() != null) {
                setAllCouponsError(false)
                addModalityFilterData(response.body()!!)
            } else if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(response)) {
                throw ValidIdButNotConfirmedException()
            } else {
                setAllCouponsError(true)
                throw ApplicationException(errorResponseMessage())
            }
        } catch (exception: IOException) {
            setAllCouponsError(true)
            throw ApplicationException(
                exception.message,
                errorResponseMessage()
            )
        }
    }

    /**
     * Adds a coupon to card.
     *
     * @param couponId The coupon id.
     */
    @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
    fun addCouponsToCard(couponId: String) {
        try {
            val response = api.addCoupon(
                banner.bannerKey, couponId
            ).execute()

            when {
                // A 409 is checked first, so a conflict never reaches the unconfirmed-account or
                // generic branches. A missing or empty detail message falls back to the generic
                // error string.
                response.code() == 409 -> {
                    val errorMessage = response.error()?.detailMessage?.takeIf { it.isNotEmpty() }
                        ?: context.getString(R.string.http_response_error)
                    // Only the exact already-added text becomes AlreadyAddedException; any other
                    // 409 text is passed to ApplicationException as is.
                    when (errorMessage) {
                        ALREADY_ADDED_ERROR -> {
                            throw AlreadyAddedException(errorMessage)
                        }
                        else -> throw ApplicationException(errorMessage)
                    }
                }
                ExceptionHandlerUtil.responseIsUnconfirmedAccount(response) -> {
                    throw ValidIdButNotConfirmedException()
                }
                // A successful response matches no branch, so the method returns normally with
                // nothing to report.
                !response.isSuccessful -> {
                    throw ApplicationException(errorResponseMessage())
                }
            }
        } catch (e: IOException) {
            // Network failures here are raised as NetworkFailureException with the I/O cause
            // attached, not as ApplicationException.
            throw NetworkFailureException(errorResponseMessage(), e)
        }
    }

    /**
     * Removes a coupon from card.
     *
     * @param couponId The coupon id to remove from card.
     */
    @Throws(ApplicationException::class, ValidIdButNotConfirmedException::class)
    fun removeCouponsFromCard(couponId: String) {
        try {
            val response = api.deleteCoupon(
                banner.bannerKey, couponId
            ).execute()

            when {
                response.code() == 409 -> {
                    // Unlike addCouponsToCard, the server's detail message is passed through
                    // without a fallback, so it can be null or empty.
                    throw ApplicationException(response.error()?.detailMessage)
                }
                ExceptionHandlerUtil.responseIsUnconfirmedAccount(response) -> {
                    throw ValidIdButNotConfirmedException()
                }
                !response.isSuccessful -> {
                    throw ApplicationException(errorResponseMessage())
                }
            }
        } catch (e: IOException) {
            // Uses the same generic string that errorResponseMessage returns.
            throw NetworkFailureException(context.getString(R.string.http_response_error), e)
        }
    }
}
