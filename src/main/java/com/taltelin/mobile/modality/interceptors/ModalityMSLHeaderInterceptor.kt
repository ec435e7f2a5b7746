/*
 * Sets X-MODALITY-* headers on outgoing OkHttp requests from the LAF selectors' data for a
 * modality id. Callers steer it with two marker headers. Ignore-Active-Modality suppresses all
 * modality headers. Override-Modality-Id picks a specific modality. Otherwise the selectors are
 * asked with a null id. The marker header that decided the branch is stripped before the request
 * continues down the chain.
 */
package com.taltelin.mobile.modality.interceptors

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ModalityMSLHeaderInterceptor @Inject constructor(
    private val lafSelectors: LAFSelectors
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // Only the presence of this header matters; its value is never read.
        val ignoreModality: Boolean = chain.request().header("Ignore-Active-Modality") != null
        val overrideModalityId = chain.request().header("Override-Modality-Id")

        // Ignore is checked first, so it wins when a request carries both marker headers.
        if (ignoreModality) {
            requestBuilder.removeHeader("Ignore-Active-Modality")
        } else if (overrideModalityId != null) {
            addActiveModalityHeader(requestBuilder, overrideModalityId)
            requestBuilder.removeHeader("Override-Modality-Id")
        } else {
            addActiveModalityHeader(requestBuilder)
        }
        return chain.proceed(requestBuilder.build())
    }

    /**
     * The id is passed to every selector lookup as given, including null.
     */
    private fun addActiveModalityHeader(
        requestBuilder: Request.Builder,
        modalityId: String? = null
    ) {
        val modalityType = lafSelectors.modalityTypeById(modalityId)
        // With no resolvable type, only the default type is set; facility, zip and location
        // headers are not added.
        if (modalityType == null) {
            requestBuilder.header(
                "X-MODALITY-TYPE",
                ModalityType.getDefaultModalityType().toString()
            )
        } else {
            // header() replaces any earlier value, so later calls overwrite X-MODALITY-TYPE rather
            // than adding a second one.
            requestBuilder.header("X-MODALITY-TYPE", modalityType.toString())

            lafSelectors.divStoreById(modalityId)?.let { divStore ->
                requestBuilder.header("X-MODALITY-FACILITY-ID", divStore)
            }

            lafSelectors.postalCodeById(modalityId)?.let { postalCode ->
                requestBuilder.header("X-MODALITY-ZIP", postalCode)
            }

            // Without a location the default modality type is sent
            lafSelectors.latLngById(modalityId)?.let { latLng ->
                requestBuilder.header("X-MODALITY-LOCATION", latLng)
            } ?: requestBuilder.header(
                "X-MODALITY-TYPE", ModalityType.getDefaultModalityType().toString()
            )
        }

        // Runs after both branches and overwrites X-MODALITY-TYPE with aLayerSerializedName
        // whenever a type resolves. For example, a found type with no latLng first gets the
        // default type, then ends up with aLayerSerializedName.
        val modalityType1 = lafSelectors.modalityTypeById(modalityId)
        if (modalityType1 != null) {
            requestBuilder.header("X-MODALITY-TYPE", modalityType1.aLayerSerializedName)
        }
    }
}
