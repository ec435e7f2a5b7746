/*
 * Fetches products from the order-ahead service and turns each response into domain models through
 * the injected data mapper. Every call reads the division code and the signed-in customer's email
 * from the component at call time, so requests follow the current session. The email goes out as
 * null when no customer is set or the customer has no email.
 */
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
        // Failures of the service call are not caught here, so they reach the caller as
        // exceptions.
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

    /**
     * The only mapper overload that yields a list of products is the product-list conversion, so a
     * response without products gives an empty list here and in search.
     */
    override suspend fun getProducts(storeNumber: String, departmentId: String): List<ProductModel> =
        dataMapper.convert(
            service.getProducts(
                divisionCode = component.getDivisionCode(),
                storeNumber = storeNumber,
                departmentId = departmentId,
                email = component.getCustomer()?.email
            )
        )

    override suspend fun searchProducts(storeNumber: String, term: String): List<ProductModel> =
        dataMapper.convert(
            service.searchProducts(
                divisionCode = component.getDivisionCode(),
                storeNumber = storeNumber,
                term = term,
                email = component.getCustomer()?.email
            )
        )
}
