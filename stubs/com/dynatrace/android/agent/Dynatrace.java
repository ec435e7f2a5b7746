// Stand-in for the Dynatrace OneAgent for Android, which no reachable registry serves: the
// agent's entry point, as an agent that was never started (no startup call, no configuration).
package com.dynatrace.android.agent;

import android.util.Log;

/**
 * Entry point of the monitoring agent. Nothing in this build starts the agent, so it monitors
 * nothing: like an unstarted agent, it drops what it is told and sends nothing anywhere.
 */
public final class Dynatrace {
    private static final String LOG_TAG = "Dynatrace";

    private Dynatrace() {
    }

    /**
     * Tags the current visit with a user. The agent was never started, so there is no visit to
     * tag and the tag is dropped.
     */
    public static void identifyUser(String userTag) {
        Log.d(LOG_TAG, "identifyUser ignored: the agent was not started");
    }
}
