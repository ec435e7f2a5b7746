/*
 * Writes app state to Firebase Crashlytics as custom keys and log lines so crash reports carry it.
 * Every writer checks mIsUsingCrashlytics before touching the Crashlytics singleton. The context
 * arrives through onCreate, called either by the injected constructor or later by whoever built
 * the no-argument instance, and addCrashReportingVariables reads the user manager component from
 * it.
 */
package com.taltelin.mobile;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.core.application.ApplicationComponent;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A logging component which currently reports logs to Crashlytics.
 */
@SuppressWarnings("PMD")
public class CrashlyticsConfigComponent implements ApplicationComponent {

    /**
     * Custom key names; this text is the label shown beside each value in a crash report.
     */
    private static final String CRASH_PREFERRED_STORE = "PREFERRED STORE";
    private static final String CRASH_LAST_VIEWED_STORE = "LAST VIEWED STORE";
    private static final String CRASH_AUTHENTICATED = "AUTHENTICATED";
    private static final String CRASH_LAST_ACTIVITY = "LAST ACTIVITY";
    private static final String CRASH_LAST_FRAGMENT = "LAST FRAGMENT";

    /**
     * Starts true and is changed only by setUsingCrashlytics; every writer below does nothing
     * while it is false.
     */
    private boolean mIsUsingCrashlytics = true;

    private TaltelinContext mTaltelinContext;

    /**
     * The injected constructor stores the context through onCreate. The no-argument constructor
     * leaves mTaltelinContext null until onCreate is called.
     */
    @Inject
    public CrashlyticsConfigComponent(final TaltelinContext context) {
        onCreate(context);
    }

    public CrashlyticsConfigComponent() {
    }

    private void setUsingCrashlytics(final boolean isUsingCrashlytics) {
        mIsUsingCrashlytics = isUsingCrashlytics;
    }

    public boolean isUsingCrashlytics() {
        return mIsUsingCrashlytics;
    }

    public void clearPreferredStoreForCrashlytics() {
        if (mIsUsingCrashlytics) {
            // Overwrites the key with an empty value rather than removing it, so reports still
            // show the key.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_PREFERRED_STORE, "");
        }
    }

    public void setPreferredStoreForCrashlytics(final String divisionId, final String storeId) {
        if (mIsUsingCrashlytics) {
            // Joins the two ids with a slash, for example divisionId "014" and storeId "00321"
            // give "014/00321"; a null argument is written as the text null.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_PREFERRED_STORE,
                                                  String.format("%s/%s",
                                                                divisionId,
                                                                storeId));
        }
    }

    public void setLastViewedStoreForCrashlytics(final String divisionId, final String storeId) {
        // Same slash format as the preferred store, under a separate key, so both can appear in
        // one report.
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_LAST_VIEWED_STORE,
                                                  String.format("%s/%s",
                                                                divisionId,
                                                                storeId));
        }
    }

    public void setLoggedInStatusForCrashlytics(final boolean isLoggedIn) {
        if (mIsUsingCrashlytics) {
            // Stored as a boolean key, not as text.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_AUTHENTICATED, isLoggedIn);
        }
    }

    public void setLastViewedActivity(final String activityName) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_LAST_ACTIVITY,
                                                  activityName);
        }
    }

    public void setLastViewedFragment(final String fragmentName) {
        if (mIsUsingCrashlytics) {
            FirebaseCrashlytics.getInstance().setCustomKey(CRASH_LAST_FRAGMENT,
                                                  fragmentName);
        }
    }

    public void setLog(final String logMessage) {
        if (mIsUsingCrashlytics) {
            // Adds a line to the log attached to the next report, not a custom key.
            FirebaseCrashlytics.getInstance().log(logMessage);
        }
    }

    public void logException(final Exception exception) {
        if (mIsUsingCrashlytics) {
            // Records the exception as non-fatal without rethrowing it.
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * This requires mTaltelinContext to be set, or the user manager lookup throws
     * NullPointerException. The preferred store is written only when both values are non-null;
     * otherwise the previous value is kept.
     */
    void addCrashReportingVariables(final String divisionNumber,
                                           final String preferredStore) {

        if (mIsUsingCrashlytics) {

            // Reads authentication state at call time, so the key reflects the user manager's
            // value when this method runs.
            setLoggedInStatusForCrashlytics(
                    mTaltelinContext.getComponent(TaltelinUserManagerComponent.class).isAuthenticated());

            if (divisionNumber != null && preferredStore != null) {
                setPreferredStoreForCrashlytics(divisionNumber,
                                                         preferredStore);
            }
        }
    }

    @Override
    public void onCreate(final TaltelinContext context) {
        mTaltelinContext = context;
    }

    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        // Lists the store and user manager components; the user manager is the one
        // addCrashReportingVariables looks up.
        return Arrays.asList(StoreManagerComponent.class, TaltelinUserManagerComponent.class);
    }

    /**
     * Nothing is done on load; all setup happens in onCreate.
     */
    @Override
    public void onLoad(final TaltelinContext context) {

    }
}
