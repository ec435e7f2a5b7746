/*
 * Loads products of a store: one product's details, a department's listing, or a search by term.
 * ProductRepositoryImpl implements this against the order-ahead service.
 */
package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel

interface ProductRepository {

    /**
     * The product as the store offers it now.
     */
    suspend fun getProductDetail(storeNumber: String, departmentId: String, categoryId: String, productId: String): ProductModel

    suspend fun getProducts(storeNumber: String, departmentId: String): List<ProductModel>

    suspend fun searchProducts(storeNumber: String, term: String): List<ProductModel>
}
