package com.taltelin.mobile.customer.profile.model

import androidx.room.ColumnInfo
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.store.model.Store

/**
 * The customer's details on the app's banner, stored inside the profile row (embedded with the
 * "banner_" prefix).
 */
data class BannerSpecificDetailsEntity(
    @ColumnInfo(name = "banner_key") val bannerKey: String?,
    @ColumnInfo(name = "community_rewards_enabled") val communityRewardsEnabled: Boolean?,
    @ColumnInfo(name = "preferred_store_division_number") val preferredStoreDivisionNumber: String?,
    @ColumnInfo(name = "preferred_store_number") val preferredStoreNumber: String?,
    @ColumnInfo(name = "preferred_store") val preferredStore: Store?,
    @ColumnInfo(name = "pickup_store_division_number") val pickupStoreDivisionNumber: String?,
    @ColumnInfo(name = "pickup_store_number") val pickupStoreNumber: String?
) {
    /**
     * The details as the service sent them; the preferred store itself is not part of them.
     */
    constructor(contract: CustomerProfileContract.BannerSpecificDetailsContract) : this(
        contract.bannerKey,
        contract.communityRewardsEnabled,
        contract.preferredStoreDivisionNumber,
        contract.preferredStoreNumber,
        null,
        contract.pickupStoreDivisionNumber,
        contract.pickupStoreNumber
    )
}
