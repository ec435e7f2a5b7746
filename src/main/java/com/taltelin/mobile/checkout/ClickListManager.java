package com.taltelin.mobile.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the pickup and delivery (ClickList) state that outlives one checkout: whether the
 * customer's time slot reservation must be checked again with the server before it is trusted,
 * e.g. after signing out or after a reservation failed at checkout. Stored in shared preferences
 * so a restart of the app keeps it.
 */
@Singleton
public class ClickListManager {

    private static final String PREFERENCES_NAME = "click_list_manager";
    private static final String KEY_FORCE_RESERVATION_CHECK = "force_reservation_check";

    private final SharedPreferences preferences;

    @Inject
    public ClickListManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when the reservation must be checked with the server on the next modality refresh.
     */
    public boolean isForceReservationCheck() {
        return preferences.getBoolean(KEY_FORCE_RESERVATION_CHECK, false);
    }

    public void setForceReservationCheck(boolean forceReservationCheck) {
        preferences.edit().putBoolean(KEY_FORCE_RESERVATION_CHECK, forceReservationCheck).apply();
    }
}
