package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel
import javax.inject.Inject

internal class ProductRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : ProductRepository {

    override suspend fun getProductDetail(
        storeNumber: String,
        departmentId: String,
        categoryId: String,
        productId: String
    ): ProductModel {
        val response = service.getProductDetail(
            divisionCode = component.getDivisionCode(),
            storeNumber = storeNumber,
            departmentId = departmentId,
            categoryId = categoryId,
            productId = productId,
            email = component.getCustomer()?.email
        )
        return dataMapper.convert(response)
    }
}
