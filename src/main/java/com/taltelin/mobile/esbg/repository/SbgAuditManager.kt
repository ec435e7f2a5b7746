package com.taltelin.mobile.esbg.repository

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The audit trail of the current Scan, Bag, Go visit: how each product came into the bag (scanned,
 * or typed in by PLU) and each change of quantity. The store's point of sale reads it with the
 * bag at checkout to decide whether the visit gets a check at a self-checkout lane, where the
 * store runs checkout audits.
 */
@Singleton
class SbgAuditManager @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * How a product line changed.
     */
    enum class AuditAction {
        SCANNED,
        PLU_ENTERED,
        QUANTITY_CHANGED,
        REMOVED
    }

    /**
     * One change of the bag; [quantity] is the line's quantity after it.
     */
    data class AuditEvent(
        val upc: String,
        val action: AuditAction,
        val quantity: Int,
        val timestamp: Long
    )

    private val events = mutableListOf<AuditEvent>()

    /**
     * Whether the store audits Scan, Bag, Go checkouts.
     */
    fun isAuditEnabled(): Boolean =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_AUDIT)

    /**
     * Records a change of the bag, when the store audits checkouts.
     */
    @Synchronized
    fun record(upc: String, action: AuditAction, quantity: Int) {
        if (isAuditEnabled()) {
            events.add(AuditEvent(upc, action, quantity, System.currentTimeMillis()))
        }
    }

    /**
     * The changes recorded so far in this visit, oldest first.
     */
    @Synchronized
    fun getAuditEvents(): List<AuditEvent> = events.toList()

    /**
     * Starts the trail of a new visit.
     */
    @Synchronized
    fun clear() {
        events.clear()
    }
}
