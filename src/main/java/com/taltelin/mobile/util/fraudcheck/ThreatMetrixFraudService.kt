package com.taltelin.mobile.util.fraudcheck

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.recordCoroutine
import com.taltelin.mobile.util.log.Log
import com.threatmetrix.TrustDefender.Config
import com.threatmetrix.TrustDefender.EndNotifier
import com.threatmetrix.TrustDefender.Profile
import com.threatmetrix.TrustDefender.ProfilingOptions
import com.threatmetrix.TrustDefender.TrustDefender
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Service encapsulating a connection to ThreatMetrix. Commands to instantiate the connection
 * and profile endpoint execution are handled concurrently, as the ThreatMetrix calls need to be
 * entirely off-loaded to Dispatchers.IO.
 */
@Singleton
class ThreatMetrixFraudService @Inject constructor(val context: Context) {

    private var trustDefender: TrustDefender = TrustDefender.getInstance()

    internal var initialized = false
    internal var initJob: Job? = null
    internal var doProfileJob: Job? = null

    /**
     * Initializes the fraud service. This call moves device/ThreatMetrix code in the regular
     * coroutine scope to Dispatchers.IO and makes the SDK perform its initialization process.
     */
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // coroutineScope waits for the launched job, so initialize() returns only after
            // initialization has finished or failed.
            coroutineScope {
                initJob = launch {
                    try {
                        performInitialization()
                        // Set only when init did not throw, so a failed init is retried on the
                        // next profile() call.
                        initialized = true
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, EXCEPTION_OCCURRED.format(e))
                    }
                    // Cleared on both success and logged failure, so a non-null job means one is
                    // still running.
                    initJob = null
                }
            }
        }
    }

    /**
     * Performs profiling of the device/app on Dispatchers.IO, initializing the SDK first if
     * that has not happened yet.
     */
    suspend fun profile(sessionId: String) {
        withContext(Dispatchers.IO) {
            // The recorded span covers any lazy initialization as well as the profile request.
            Telemetry.recordCoroutine("$LOG_TAG - performDoProfileRequest") {
                coroutineScope {
                    doProfileJob = launch {
                        try {
                            // Init errors are logged and swallowed inside initialize(), so the
                            // profile request is still attempted afterwards.
                            if (!initialized) {
                                initialize()
                            }
                            performDoProfileRequest(sessionId)
                        } catch (e: Exception) {
                            Log.e(LOG_TAG, EXCEPTION_OCCURRED.format(e))
                        }
                        doProfileJob = null
                    }
                }
            }
        }
    }

    private fun performInitialization() {
        val config = Config()
            .setOrgId(ORG_ID)
            .setFPServer(FP_SERVER)
            .setContext(context)

        // Initialize SDK
        trustDefender.init(config)
    }

    private suspend fun performDoProfileRequest(sessionId: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            try {
                // Generate profile
                val options = ProfilingOptions()
                    .setSessionID(sessionId)
                trustDefender.doProfileRequest(options, object : EndNotifier {
                    override fun complete(result: Profile.Result) {
                        Log.d(
                            LOG_TAG,
                            "Profiling completed with " + result.status.toString() + " - " + result.status.desc
                        )
                        // Resuming only from the completion callback keeps profile() suspended
                        // until the SDK reports a result, not just until the request is handed
                        // off.
                        cont.resume(Unit)
                    }
                })
            } catch (e: Throwable) {
                // Any throwable from building or sending the request still resumes normally, so
                // profiling failures never reach the caller and never leave it suspended.
                cont.resume(Unit)
            }
        }

    /**
     * Companion object, holding the log tag and the ThreatMetrix configuration values.
     */
    companion object {
        internal val LOG_TAG: String = ThreatMetrixFraudService::class.java.simpleName
        private const val FP_SERVER = "fp.shop.example"
        private const val ORG_ID = "YOUR_ORG_ID"
        private const val EXCEPTION_OCCURRED = "Exception Occurred: %s"
    }
}
