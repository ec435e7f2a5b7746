/*
 * Fetches catalog products from ProductCatalogApi in two styles: getProducts makes a direct call
 * and returns a list, while the yellow-tag and favorites methods enqueue calls and report through
 * an onCompletion callback. The direct path hands the response to getEnrichedProducts, which
 * parses it through getProductsFor, keeps only valid products and stamps each one with status
 * codes for its three optional detail sections. Every request passes its inclusions through
 * getAppendedInclusions from BaseInclusionsAdapter.
 */
package com.taltelin.mobile.commons.data.datasource.remote

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.commons.util.EnrichedProductDeserializer
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.DetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import com.taltelin.mobile.util.json.JsonHelper
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Implementation of ProductRemoteDataSource
 */
class ProductRemoteDataSourceImpl @Inject constructor(
    var productCatalogApi: ProductCatalogApi
) : BaseInclusionsAdapter(), ProductRemoteDataSource {

    /**
     * Get a list of EnrichedProduct objects using the ProductCatalogApi getEnrichedProductInfoV3
     */
    override fun getProducts(
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean
    ): List<EnrichedProduct> {
        // Parsing and filtering happen on the calling thread, directly on the response that
        // execute() returns.
        return getEnrichedProducts(
            productCatalogApi.getEnrichedProductInfoV3(
                banner,
                division,
                store,
                upcs,
                getAppendedInclusions(inclusions),
                includeUnverifiedItems
            ).execute()
        )
    }

    /**
     * Get a list of EnrichedProduct representing the yellowtag items
     */
    override fun getYellowTagProducts(
        banner: String,
        division: String,
        store: String,
        onCompletion: (success: Boolean, results: List<EnrichedProduct>?) -> Unit
    ) {
        productCatalogApi.getYellowTags(
            banner = banner,
            division = division,
            store = store,
            inclusions = getAppendedInclusions(listOf("mostRelevantCoupon"))
        ).enqueue(object : Callback<ProductJsonWrapper, ErrorResponse> {
            override fun onResponse(response: Response<ProductJsonWrapper, ErrorResponse>?) {
                // A null or unsuccessful response yields (false, null); a successful response with
                // no body yields (true, empty list).
                if (response != null && response.isSuccessful) {
                    response.body()?.let {
                        // A missing productList becomes an empty list, so success is always paired
                        // with a non-null list.
                        onCompletion(true, it.productList ?: emptyList())
                    } ?: onCompletion(true, emptyList())
                } else {
                    onCompletion(false, null)
                }
            }

            // Network failure is reported exactly like an HTTP error, so callers cannot tell the
            // two apart.
            override fun onFailure(e: IOException?) {
                onCompletion(false, null)
            }
        })
    }

    /**
     * Get a list of EnrichedProduct representing the favorites items
     */
    override fun getFavoritesProducts(
        banner: String,
        division: String,
        store: String,
        onCompletion: (success: Boolean, results: List<EnrichedProduct>?) -> Unit
    ) {
        productCatalogApi.getFavorites(
            banner = banner,
            division = division,
            store = store,
            inclusions = getAppendedInclusions(listOf("mostRelevantCoupon"))
        ).enqueue(object : Callback<ProductJsonWrapper, ErrorResponse> {
            override fun onResponse(response: Response<ProductJsonWrapper, ErrorResponse>?) {
                // Same outcome rules as the yellow-tag callback: success always brings a non-null
                // list, and failure brings null.
                if (response != null && response.isSuccessful) {
                    response.body()?.let {
                        onCompletion(true, it.productList ?: emptyList())
                    } ?: onCompletion(true, emptyList())
                } else {
                    onCompletion(false, null)
                }
            }

            override fun onFailure(e: IOException?) {
                onCompletion(false, null)
            }
        })
    }

    /**
     * Compile a list of EnrichedProduct manually resolving the json result
     */
    private fun getEnrichedProducts(
        response: Response<ResponseBody, DetailErrorResponse>
    ): List<EnrichedProduct> {
        val products = getProductsFor(response)

        // Invalid products are dropped before stamping, so the result can hold fewer items than
        // the requested upcs.
        val validProducts = products.filter {
            it.productIsValid()
        }

        val productList = mutableListOf<EnrichedProduct>()

        validProducts.forEach { products ->
            val additionalInfo = products.additionalDetails
            val healthBadges = products.nutritionalInformation
            val couponDetails = products.couponDetails

            // Each product is updated in place: for example, a product with coupon details but no
            // nutritional information gets coupon status 1 and nutrition status 2.
            products.updateAdditionalDetails(getStatus(additionalInfo))
            products.updateNutritionalInformation(getStatus(healthBadges))
            products.updateCouponDetails(getStatus(couponDetails))

            productList.add(products)
        }

        return productList
    }

    @VisibleForTesting
    fun getProductsFor(
        response: Response<ResponseBody, DetailErrorResponse>
    ): List<EnrichedProduct> {
        if (response.isSuccessful) {
            // The body stream is parsed with the custom deserializer, and the result is cast
            // unchecked to a list.
            return JsonHelper.parse(
                response.body().byteStream(),
                ProductJsonWrapper::class.java,
                EnrichedProductDeserializer()
            ) as List<EnrichedProduct>
        }

        // An unsuccessful response gives an empty list rather than an error, so the caller cannot
        // tell failure from no matches.
        return emptyList()
    }

    /**
     * Get a Int status code for a given extraDetail: 2 when it is missing, 1 otherwise
     */
    private fun <T> getStatus(extraDetail: T?): Int {
        // The check covers only null; an empty but present detail still counts as 1.
        return if (extraDetail == null) {
            2
        } else {
            1
        }
    }
}
