/*
 * Puts the SDK's shared manager behind suspend functions: initialize sets it up and registers
 * under a mutex, sendLogs registers first when needed, then sends, and awaitSendLogs waits, within
 * a bound, for sends still in flight, which sendLogs tracks in pendingLogs.
 */
package com.taltelin.mobile.inauthfraud

import android.content.Context
import com.inauth.mme.InAuthManager
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * InAuth fraud service on the InAuth SDK. The SDK calls block on the network, so they run on
 * Dispatchers.IO; registration is made once (and retried by the next call after a failure), and
 * logs being sent are kept so payment requests can wait for them.
 */
@Singleton
class InAuthFraudServiceImpl @Inject constructor(private val context: Context) : InAuthFraudService {

    private val inAuthManager: InAuthManager = InAuthManager.getInstance()
    private val registrationLock = Mutex()
    /**
     * Guarded by its own monitor, as sendLogs and awaitSendLogs touch it from different threads.
     */
    private val pendingLogs = mutableSetOf<Deferred<Unit>>()

    override suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // The mutex keeps concurrent callers from both initializing or registering; the
            // isInitialized and isRegistered checks make repeat calls do nothing.
            registrationLock.withLock {
                try {
                    if (!inAuthManager.isInitialized) {
                        inAuthManager.init(context, ACCOUNT_GUID, SERVER_URL)
                    }
                    if (!inAuthManager.isRegistered) {
                        inAuthManager.register()
                    }
                } catch (e: Exception) {
                    // Errors are logged and swallowed, so a failed registration leaves
                    // isRegistered false and the next call tries again.
                    Log.e(LOG_TAG, EXCEPTION_OCCURRED.format(e))
                }
            }
        }
    }

    override suspend fun sendLogs(transactionId: String) {
        coroutineScope {
            val send = async(Dispatchers.IO) {
                if (!inAuthManager.isRegistered) {
                    initialize()
                }
                // Sending is still attempted when registration failed; its own error is logged,
                // not thrown.
                try {
                    inAuthManager.sendLogs(transactionId)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, EXCEPTION_OCCURRED.format(e))
                }
            }
            synchronized(pendingLogs) { pendingLogs.add(send) }
            try {
                send.await()
            } finally {
                // Removed in finally so a finished or cancelled send never stays listed.
                synchronized(pendingLogs) { pendingLogs.remove(send) }
            }
        }
    }

    override suspend fun awaitSendLogs(timeoutMillis: Long) {
        // A snapshot is awaited, so sends started later are not waited for.
        val pending = synchronized(pendingLogs) { pendingLogs.toList() }
        if (pending.isEmpty()) return
        // With a timeout of 2000, sends still running after 2000 ms keep going and only a debug
        // line is logged; awaitAll never yields null, so that line appears only on timeout.
        withTimeoutOrNull(timeoutMillis) {
            pending.awaitAll()
        } ?: Log.d(LOG_TAG, "Logs still being sent after $timeoutMillis ms")
    }

    companion object {
        internal val LOG_TAG: String = InAuthFraudServiceImpl::class.java.simpleName
        private const val ACCOUNT_GUID = "YOUR_ACCOUNT_GUID"
        private const val SERVER_URL = "https://inauth.shop.example/"
        private const val EXCEPTION_OCCURRED = "Exception Occurred: %s"
    }
}
