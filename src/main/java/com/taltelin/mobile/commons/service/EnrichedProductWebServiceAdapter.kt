package com.taltelin.mobile.commons.service

import android.content.Context

import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.util.EnrichedProductDeserializer
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.MarkerHeader
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.DetailErrorResponse
import com.taltelin.mobile.util.json.JsonHelper

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * Includes additional details, nutritional information, and coupons in enriched products fetched
 * via [ProductCatalogApi]
 */
class EnrichedProductWebServiceAdapter @Inject constructor(
    var productCatalogApi: ProductCatalogApi,
    var taltelinBanner: TaltelinBanner,
    val context: Context
) : BaseInclusionsAdapter(), ProductRetriever {

    /**
     * @param context Not used by this implementation.
     * @param division The division string of the location to use for the store number.
     * @param store The store number that may contain required product details.
     * @param inclusions List of inclusions to fetch.
     *
     */
    @Throws(ApplicationException::class)
    override fun getProducts(
        context: Context,
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean
    ): List<EnrichedProduct> {

        // Building the call sits inside the try as well, so any IOException here becomes an
        // ApplicationException carrying only the message, with no request URL.
        return try {
            val request = productCatalogApi.getEnrichedProductInfoV3(
                    banner,
                    division,
                    store,
                    upcs,
                    getAppendedInclusions(inclusions),
                    includeUnverifiedItems
            )
            val response = request.execute()
            getEnrichedProducts(response)
        } catch (exe: IOException) {
            throw ApplicationException(exe.message)
        }
    }

    /**
     * @param context: Not used by this implementation.
     * @param division: The division string of the location to use for the store number.
     * @param store: The store number that may contain required product details.
     * @param inclusions List of inclusions to fetch.
     * @param upcs: The upc numbers of the products to get details for.
     * @param modalityId: Sent as the Override-Modality-Id header.
     */
    @Throws(ApplicationException::class)
    override fun getProductsWithModalityId(
        context: Context?,
        division: String,
        store: String,
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean,
        modalityId: String
    ): List<EnrichedProduct> {
        // Passed through @HeaderMap, so modalityId goes out as the Override-Modality-Id request
        // header next to the static headers.
        val headers = hashMapOf<String, String>()
        headers[MarkerHeader.OVERRIDE_MODALITY_ID] = modalityId
        // The call is built outside the try so the catch block can still read its URL.
        val request = productCatalogApi.getEnrichedProductInfoV3ForModalityId(
                banner,
                division,
                store,
                upcs,
                getAppendedInclusions(inclusions),
                includeUnverifiedItems,
                headers
        )

        return try {
            val response = request.execute()
            getEnrichedProducts(response)
        } catch (ioException: IOException) {
            // Unlike getProducts, this error also carries the request URL after
            // ErrorEventUtils.stripUrl.
            throw ApplicationException(
                ioException.message,
                ErrorEventUtils.stripUrl(taltelinBanner, request.request().url)
            )
        }
    }

    /**
     * @param context A [Context] passed on to [getProducts]
     * @param division The division string of the location to use for the store number.
     * @param inclusions List of inclusions to fetch.
     */
    @Throws(ApplicationException::class)
    fun getEnrichedProduct(
        context: Context,
        division: String,
        store: String,
        banner: String,
        upc: String,
        inclusions: List<String>,
        includeUnverifiedItems: Boolean = false
    ): EnrichedProduct {
        // first() does not fail on an empty list, because getEnrichedProducts already throws
        // ApplicationException when no product parses.
        return getProducts(
            context,
            division,
            store,
            banner,
            listOf(upc),
            inclusions,
            includeUnverifiedItems
        ).first()
    }

    @Throws(ApplicationException::class)
    private fun getEnrichedProducts(
        response: Response<ResponseBody, DetailErrorResponse>
    ): List<EnrichedProduct> {
        // This check must run before getProductsFor, which dereferences body() with !!. The error
        // keeps the message, the path from getSanitizedResponsePath and the HTTP code as a string,
        // e.g. "404".
        if (response.body() == null) {
            throw ApplicationException(
                    response.message(),
                    getSanitizedResponsePath(response, taltelinBanner),
                    response.code().toString()
            )
        }

        val productsFor = getProductsFor(response)
        // Both an unsuccessful response and a successful one that parses to nothing end here, so
        // callers never receive an empty list.
        if (productsFor.isEmpty()) {
            throw ApplicationException(response.message())
        }
        val products = ArrayList<EnrichedProduct>(productsFor.size)
        for (product in productsFor) {
            val additionalDetails = product.additionalDetails
            val nutritionalInformation = product.nutritionalInformation
            val couponDetails = product.couponDetails
            // Each detail gets a status flag: 1 when present, 2 when null. The three details are
            // read before any update runs.
            product.updateAdditionalDetails(getStatus(additionalDetails))
            product.updateNutritionalInformation(getStatus(nutritionalInformation))
            product.updateCouponDetails(getStatus(couponDetails))
            products.add(product)
        }
        return products

    }

    /**
     * @param response The response of a product info request
     * @return A list of parsed products as [EnrichedProduct] instances or an empty list.
     */
    fun getProductsFor(response: Response<ResponseBody, DetailErrorResponse>): List<EnrichedProduct> {

        // A non-successful response yields an empty list without reading the body.
        return if (response.isSuccessful) {
            // body()!! throws if the body is null. getEnrichedProducts checks for that first, but
            // direct callers of this public method must check it themselves.
            val products: List<EnrichedProduct> = JsonHelper.parse(
                response.body()!!.byteStream(),
                ProductJsonWrapper::class.java,
                EnrichedProductDeserializer()
            )
            products
        } else {
            emptyList()
        }
    }


    /**
     * Returns 1 if the detail is present, 2 otherwise
     */
    private fun <T> getStatus(extraDetail: T?): Int {
        val extraDetailStatus: Int
        when {
            // 1 for a non-null detail, 2 for null; there are no other values.
            extraDetail != null -> extraDetailStatus = 1
            else -> extraDetailStatus = 2
        }
        return extraDetailStatus
    }
}
