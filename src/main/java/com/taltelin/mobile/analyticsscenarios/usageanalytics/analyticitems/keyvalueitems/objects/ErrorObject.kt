/*
 * Builds the analytics key objects for one reported error from a category, a description, an
 * endpoint and a response code, and exposes them as public JVM fields. Each data subclass passes
 * its values to the private constructor, and two of them supply a fixed description instead of
 * taking one. The shared init block wraps every value and, for a ScanBagGo category only, copies
 * its scan details. NonCustomerFacingError also carries an optional failed correlation id.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

@Suppress("CanSealedSubClassBeObject")
sealed class ErrorObject private constructor (
    errorCategory: AnalyticsObject.ErrorCategory,
    errorDescription: String,
    errorEndpoint: String?,
    errorResponseCode: String?
): BaseAnalyticObject {
    @JvmField
    val errorCategory: AnalyticsObject.ErrorCategory
    @JvmField
    val errorDescriptionObject: AnalyticsKey.ErrorDescription
    @JvmField
    val errorEndpointObject: AnalyticsKey.ErrorEndpoint
    @JvmField
    val errorResponseCodeObject: AnalyticsKey.ErrorResponseCode
    /**
     * These four stay null unless the category is ScanBagGo and its matching value is non-null.
     */
    @JvmField
    val upc: AnalyticsKey.UPC?
    @JvmField
    val barcode: AnalyticsKey.Barcode?
    @JvmField
    val symbology: AnalyticsKey.Symbology?
    @JvmField
    val sbgSessionID: AnalyticsKey.SbgSessionID?

    data class CustomerFacingError(
        val category: AnalyticsObject.ErrorCategory,
        val description: String,
        val endpoint: String?,
        val responseCode: String?
    ): ErrorObject(category, description, endpoint, responseCode)

    data class UserConstraint(
        val category: AnalyticsObject.ErrorCategory,
        val description: String,
        val endpoint: String?,
        val responseCode: String?
    ): ErrorObject(category, description, endpoint, responseCode)

    /**
     * The description is always the fixed text "no network connection"; callers cannot supply one.
     */
    data class NetworkError(
        val category: AnalyticsObject.ErrorCategory,
        val endpoint: String?,
        val responseCode: String?
    ): ErrorObject(category, "no network connection", endpoint, responseCode)

    /**
     * The description is always the fixed text "returned from service".
     */
    data class NonCustomerFacingError(
        val category: AnalyticsObject.ErrorCategory,
        val endpoint: String?,
        val responseCode: String?,
        val failedCorrelationId: String?
    ): ErrorObject(category, "returned from service", endpoint, responseCode) {
        @JvmField
        val correlationId: AnalyticsKey.FailedCorrelationId?
        init {
            // A null id leaves the field null, but an empty string is still wrapped, unlike the
            // endpoint and response code.
            correlationId = failedCorrelationId?.let { AnalyticsKey.FailedCorrelationId(failedCorrelationId) }
        }
    }

    init {
        this.errorCategory = errorCategory
        this.errorDescriptionObject = AnalyticsKey.ErrorDescription(errorDescription)
        // Missing or empty endpoint and response code fall back to placeholder values
        this.errorEndpointObject = errorEndpoint?.takeIf { it.isNotEmpty() }?.let {
            AnalyticsKey.ErrorEndpoint(errorEndpoint)
        } ?: AnalyticsKey.ErrorEndpoint("no relevant value")
        // For example, an endpoint of "" and a null response code give ErrorEndpoint("no relevant
        // value") and ErrorResponseCode("-1").
        this.errorResponseCodeObject = errorResponseCode?.takeIf { it.isNotEmpty() }?.let {
            AnalyticsKey.ErrorResponseCode(errorResponseCode)
        } ?: AnalyticsKey.ErrorResponseCode("-1")

        // Scan details are only reported for Scan, Bag, Go errors
        this.upc = (errorCategory as? AnalyticsObject.ErrorCategory.Scan.ScanBagGo)?.upc?.let {
            AnalyticsKey.UPC(it)
        }
        this.barcode = (errorCategory as? AnalyticsObject.ErrorCategory.Scan.ScanBagGo)?.barcode?.let { AnalyticsKey.Barcode(it) }
        this.symbology = (errorCategory as? AnalyticsObject.ErrorCategory.Scan.ScanBagGo)?.symbology?.let { AnalyticsKey.Symbology(it) }
        this.sbgSessionID = (errorCategory as? AnalyticsObject.ErrorCategory.Scan.ScanBagGo)?.sbgSessionID?.let { AnalyticsKey.SbgSessionID(it) }
    }
}
