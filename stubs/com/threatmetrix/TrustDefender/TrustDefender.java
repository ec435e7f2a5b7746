// Stand-in for the ThreatMetrix TrustDefender SDK, which no reachable registry serves: the SDK's
// entry point, as an SDK with no profiling server to send profiles to.
package com.threatmetrix.TrustDefender;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the device-profiling SDK. Initialisation checks and keeps the settings as the SDK
 * does. This build has no profiling server, so every profiling request ends, on a background
 * thread, with {@link THMStatusCode#THM_ConfigurationError} (or {@link THMStatusCode#THM_NotYet}
 * before initialisation): no profile is ever made.
 */
public final class TrustDefender {
    private static final TrustDefender INSTANCE = new TrustDefender();

    private final ExecutorService notifierThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TrustDefender");
        thread.setDaemon(true);
        return thread;
    });
    private Config config;

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the SDK once. A second call reports THM_Already_Initialised; settings without a
     * context or fingerprint server report THM_ConfigurationError, and an empty org id
     * THM_InvalidOrgID.
     */
    public synchronized THMStatusCode init(Config config) {
        if (this.config != null) {
            return THMStatusCode.THM_Already_Initialised;
        }
        if (config == null || config.getContext() == null
                || config.getFPServer() == null || config.getFPServer().isEmpty()) {
            return THMStatusCode.THM_ConfigurationError;
        }
        if (config.getOrgId() == null || config.getOrgId().isEmpty()) {
            return THMStatusCode.THM_InvalidOrgID;
        }
        this.config = config;
        return THMStatusCode.THM_OK;
    }

    /**
     * Starts a profiling request; {@code notifier} is told its result on a background thread. With
     * no profiling server in this build the result is THM_ConfigurationError once initialised, and
     * THM_NotYet before.
     */
    public THMStatusCode doProfileRequest(ProfilingOptions options, final EndNotifier notifier) {
        final THMStatusCode status;
        synchronized (this) {
            status = config == null ? THMStatusCode.THM_NotYet : THMStatusCode.THM_ConfigurationError;
        }
        final Profile.Result result = new Profile.Result(status, options == null ? null : options.getSessionID());
        if (notifier != null) {
            notifierThread.execute(() -> notifier.complete(result));
        }
        return status;
    }
}
