package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel

/**
 * Order-ahead stores: which divisions and stores offer ordering ahead, and their details.
 */
interface StoreRepository {

    suspend fun getDivisions(bannerDivisionCodes: String): DivisionWrapperModel

    /**
     * @param storeId the division and store number run together, e.g. "01400512".
     */
    suspend fun checkStoreAvailability(storeId: String): OrderAheadStoreModel

    suspend fun getStoreDetails(number: String): OrderAheadStoreModel

    suspend fun getStoresByLocation(divisions: String, latitude: Double, longitude: Double, page: Int): StoreWrapperModel

    suspend fun getStoresByAddress(divisions: String, address: String, page: Int): StoreWrapperModel
}
