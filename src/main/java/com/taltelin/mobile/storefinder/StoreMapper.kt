package com.taltelin.mobile.storefinder

import com.taltelin.mobile.customer.profile.model.BannerSpecificDetailsEntity
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Maps the store locator's stores to the app's [TaltelinStore].
 */
class StoreMapper {

    /**
     * @return [store] as a [TaltelinStore]; missing numbers become empty, a missing address an
     * empty one and missing coordinates 0.0.
     */
    fun map(store: Store): TaltelinStore = TaltelinStore(
        divisionNumber = store.divisionNumber.orEmpty(),
        storeNumber = store.storeNumber.orEmpty(),
        vanityName = store.vanityName,
        name = store.vanityName,
        bannerKey = store.banner,
        address = store.address ?: Address(),
        latitude = store.latitude ?: 0.0,
        longitude = store.longitude ?: 0.0,
        phone = store.phone,
        facilityId = store.facilityId.orEmpty(),
        nonMobileStoreType = store.storeType
    )

    /**
     * @return the customer's preferred store [store] as a [TaltelinStore]; the banner details
     * supply the store's division and number when the store itself lacks them.
     */
    fun mapWithBannerSpecificDetailsEntity(
        store: Store,
        bannerSpecificDetails: BannerSpecificDetailsEntity
    ): TaltelinStore = map(
        store.copy(
            divisionNumber = store.divisionNumber ?: bannerSpecificDetails.preferredStoreDivisionNumber,
            storeNumber = store.storeNumber ?: bannerSpecificDetails.preferredStoreNumber,
            banner = store.banner ?: bannerSpecificDetails.bannerKey
        )
    )

    companion object {
        /**
         * @return the store the store locator sent as [contract], as a [TaltelinStore].
         */
        @JvmStatic
        fun map(contract: StoreContract): TaltelinStore = StoreMapper().map(Store.from(contract))
    }
}
