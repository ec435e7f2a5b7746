/*
 * Adapts RecommendedProductsService to the ProductRetriever contract. Each call passes banner,
 * division and store to the service, merges inclusions through the inherited
 * getAppendedInclusions, and executes the request in place. The result is unwrapped by
 * getProductsFor, which returns the body's product list on success and throws
 * RecommendedProductsException otherwise.
 */
package com.taltelin.mobile.itemcache.service.ws

import android.content.Context
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.itemcache.domain.RecommendedProductsException
import com.taltelin.mobile.util.app.DetailErrorResponse
import commons.service.RecommendedProductsService
import java.util.HashMap
import javax.inject.Inject

class RecommendedProductWebServiceAdapter @Inject constructor(
    private val recommendedProductsService: RecommendedProductsService,
    private val taltelinBanner: TaltelinBanner
) : BaseInclusionsAdapter(), ProductRetriever {

    /**
     * The service takes banner first, then division and store, so the arguments are reordered
     * relative to this method's signature.
     */
    override fun getProducts(
        context: Context,
        division: String,
        store: String,
        banner: String,
        upcs: List<String?>,
        inclusions: List<String>,
        includeUnverifiedItems: Boolean,
    ): List<EnrichedProduct> =
        recommendedProductsService.recommendedProductsV3(
            banner,
            division,
            store,
            getAppendedInclusions(inclusions)
        ).execute().getProductsFor()

    override fun getProductsWithModalityId(
        context: Context?,
        division: String,
        store: String,
        banner: String,
        upcs: List<String?>,
        inclusions: List<String?>?,
        includeUnverifiedItems: Boolean,
        modalityId: String
    ): List<EnrichedProduct> {
        // The modality id travels as an Override-Modality-Id request header instead of a query
        // value. A fresh map is built per call, so one call's header never carries into another.
        val optionalHeaders: MutableMap<String, String> = HashMap()
        optionalHeaders["Override-Modality-Id"] = modalityId

        return recommendedProductsService.recommendedProductsV3WithModalityId(
            banner,
            division,
            store,
            getAppendedInclusions(inclusions),
            optionalHeaders
        ).execute().getProductsFor()
    }

    /**
     * The failure path uses the injected taltelinBanner, not the banner argument, to sanitize the
     * path. The message falls back to empty when there is no error body or detail.
     */
    private fun Response<ProductJsonWrapper, DetailErrorResponse>.getProductsFor(): List<EnrichedProduct> = if (isSuccessful) {
        body().productList
    } else {
        // For example, a 404 with no error body throws with an empty message, the path sanitized
        // against the injected banner, and code 404.
        throw RecommendedProductsException(
            error()?.getDetailMessage("") ?: "",
            getSanitizedResponsePath(this, taltelinBanner),
            code()

        )
    }
}
