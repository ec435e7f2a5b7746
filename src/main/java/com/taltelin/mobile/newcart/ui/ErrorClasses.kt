package com.taltelin.mobile.newcart.ui

import com.taltelin.bedrock.telemetry.Telemetry

/**
 * Failures of the cart's local storage and sync service, recorded to telemetry so they can be
 * told apart.
 */
object ErrorClasses {

    /**
     * Records a failed cart content resolver operation. Insert, update and delete return the
     * number of rows they touched; a negative count means the operation failed.
     */
    fun recordContentResolver(rowCount: Int) {
        if (rowCount < 0) {
            Telemetry.record(ContentResolverFail(rowCount))
        }
    }

    /**
     * A cart content resolver operation that failed.
     */
    class ContentResolverFail(rowCount: Int) :
        IllegalStateException("Cart content resolver operation failed with row count $rowCount")

    /**
     * Failures of the cart sync service.
     */
    sealed class ServiceFail(message: String) : IllegalStateException(message) {
        /** A sync was requested without saying which basket to sync. */
        class NullBasketType : ServiceFail("Cart sync requested without a basket type")
    }
}
