package com.taltelin.mobile.esbg.builders

import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.SbgAuditManager
import com.taltelin.mobile.esbg.service.SbgAuditEntry
import com.taltelin.mobile.esbg.service.SbgPayNowRequest
import com.taltelin.mobile.esbg.service.SbgSessionItem
import com.taltelin.mobile.esbg.service.SbgSessionRequest
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts together what the store's point of sale reads of the current visit: the session, the
 * store, the bag and its audit trail.
 */
class SbgSessionBuilder @Inject constructor(
    private val sbgBagManager: SbgBagManager,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val userModalityManager: UserModalityManager,
    private val sbgAuditManager: SbgAuditManager
) {

    /**
     * The current visit's session id, starting a session when none was started yet.
     */
    fun getSessionId(): String =
        sbgCurrentSessionPreferences.getSessionId() ?: sbgCurrentSessionPreferences.startNewSession()

    /**
     * The bag of the current visit at the store of the active modality; null when no store is
     * chosen.
     */
    suspend fun buildSessionRequest(): SbgSessionRequest? {
        val modality = withContext(Dispatchers.IO) { userModalityManager.getActiveModality() } ?: return null
        val items = sbgBagManager.getBagItems().map {
            SbgSessionItem(
                upc = it.upc,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                weighed = !it.needsWeighing
            )
        }
        val auditTrail = sbgAuditManager.getAuditEvents().map {
            SbgAuditEntry(upc = it.upc, action = it.action.name, quantity = it.quantity, timestamp = it.timestamp)
        }
        return SbgSessionRequest(
            sessionId = getSessionId(),
            divisionNumber = modality.divisionNumber,
            storeNumber = modality.storeNumber,
            items = items,
            auditTrail = auditTrail
        )
    }

    /**
     * Paying [session] with the wallet card [cardId]; [fraudTransactionId] ties the payment to the
     * device's fraud check logs.
     */
    fun buildPayNowRequest(session: SbgSessionRequest, cardId: String, fraudTransactionId: String) =
        SbgPayNowRequest(session = session, cardId = cardId, fraudTransactionId = fraudTransactionId)
}
