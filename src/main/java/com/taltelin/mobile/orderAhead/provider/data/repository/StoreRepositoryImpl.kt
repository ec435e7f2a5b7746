/*
 * Fetches order-ahead divisions and stores from the remote service and returns domain models. Each
 * method makes one service call and hands the response to the mapper's convert overload for that
 * response type. Store lookups add the current customer's email as kmaUid, and store detail also
 * adds the component's division code.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.DivisionWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.StoreWrapperModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StoreRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : StoreRepository {

    /**
     * API call to get the divisions for the given banner division codes.
     */
    override suspend fun getDivisions(bannerDivisionCodes: String): DivisionWrapperModel {
        val response = service.getDivisions(bannerDivisionCodes)
        return dataMapper.convert(response)
    }

    override suspend fun checkStoreAvailability(storeId: String): OrderAheadStoreModel {
        // Only this call switches to the IO dispatcher; the others run on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val response = service.checkStoreAvailability(storeId)
            // Only the store part of the response is mapped; anything else in it is dropped.
            dataMapper.convert(response.store)
        }
    }

    override suspend fun getStoreDetails(number: String): OrderAheadStoreModel {
        // The division is read from the component on each call rather than passed in by the
        // caller.
        val divisionCode = component.getDivisionCode()
        // Null when there is no customer or the customer has no email; the null goes to the
        // service as is.
        val kmaUid = component.getCustomer()?.email
        val response = service.getStoreDetail(divisionCode, number, kmaUid)
        return dataMapper.convert(response)
    }

    override suspend fun getStoresByLocation(
        divisions: String,
        latitude: Double,
        longitude: Double,
        page: Int
    ): StoreWrapperModel {
        val kmaUid = component.getCustomer()?.email
        // Coordinates are sent as text, so 45.5 becomes "45.5".
        return dataMapper.convert(
            service.getStoresByLocation(
                divisions = divisions,
                kmaUid = kmaUid,
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                page = page
            )
        )
    }

    override suspend fun getStoresByAddress(
        divisions: String,
        address: String,
        page: Int
    ): StoreWrapperModel {
        val kmaUid = component.getCustomer()?.email
        // Address search mirrors location search, with free text in place of coordinates.
        return dataMapper.convert(
            service.getStoresByAddress(
                divisions = divisions,
                kmaUid = kmaUid,
                address = address,
                page = page
            )
        )
    }
}
