// Stand-in for the InAuth device-security SDK, which no reachable registry serves: only the calls the
// app's InAuth fraud service makes (init, register, sendLogs). This build has no InAuth server, so
// registering and sending logs fail with an IOException: no device is ever registered.
package com.inauth.mme;

import android.content.Context;
import java.io.IOException;

/**
 * Entry point of the SDK: initialised once with the account and server, then registers the device
 * and sends device logs for transactions.
 */
public final class InAuthManager {
    private static final InAuthManager INSTANCE = new InAuthManager();

    private Context context;
    private String accountGuid;
    private String serverUrl;
    private boolean registered;

    private InAuthManager() {
    }

    public static InAuthManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the settings the other calls use. */
    public synchronized void init(Context context, String accountGuid, String serverUrl) {
        if (context == null || accountGuid == null || serverUrl == null) {
            throw new IllegalArgumentException("context, account GUID and server URL are required");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountGuid = accountGuid;
        this.serverUrl = serverUrl;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    /** Registers this device with the server. */
    public synchronized void register() throws IOException {
        checkInitialized();
        throw new IOException("No InAuth server in this build: " + serverUrl);
    }

    /** Sends the device logs for one transaction. */
    public synchronized void sendLogs(String transactionId) throws IOException {
        checkInitialized();
        if (!registered) {
            throw new IOException("Device not registered");
        }
        throw new IOException("No InAuth server in this build: " + serverUrl);
    }

    private void checkInitialized() {
        if (context == null) {
            throw new IllegalStateException("InAuthManager.init was not called");
        }
    }
}
