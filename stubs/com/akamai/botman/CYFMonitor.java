// Stand-in for the Akamai Bot Manager (BotMan) SDK, which no reachable registry serves: its
// monitor, as an SDK that collects no sensor data.
package com.akamai.botman;

import android.app.Application;
import android.util.Log;

/**
 * The bot-detection monitor. The stand-in has no sensor collector, so initializing it starts no
 * collection and it never has sensor data to add to requests.
 */
public final class CYFMonitor {
    private static final String LOG_TAG = "CYFMonitor";

    private CYFMonitor() {
    }

    /**
     * Starts monitoring for the application. Without a sensor collector nothing is started; the
     * call only checks its argument, as the SDK does.
     */
    public static void initialize(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application must not be null");
        }
        Log.i(LOG_TAG, "Bot Manager monitoring is not available in this build; no sensor data is collected");
    }
}
