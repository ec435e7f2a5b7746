// Stand-in for the Dynatrace OneAgent for Android, which no reachable registry serves: the
// callbacks its build-time instrumentation calls from lifecycle methods and click handlers, as
// an agent that was never started.
package com.dynatrace.android.callback;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

/**
 * Hooks the instrumented code calls at the start and end of lifecycle methods and user actions.
 * The agent was never started, so none of them records an action: each returns at once and leaves
 * the app's own code to run as it would without monitoring.
 */
public final class Callback {
    private Callback() {
    }

    public static void onCreate(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onPostCreate(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onStart(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onRestart(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onResume(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onPostResume(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onPause(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onStop(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onDestroy(Activity activity) {
        // An unstarted agent records no lifecycle events.
    }

    public static void onClick_ENTER(View view) {
        // An unstarted agent opens no user action.
    }

    public static void onClick_EXIT() {
        // An unstarted agent has no user action to close.
    }

    public static void onOptionsItemSelected_ENTER(MenuItem item) {
        // An unstarted agent opens no user action.
    }

    public static void onOptionsItemSelected_EXIT() {
        // An unstarted agent has no user action to close.
    }
}
