/*
 * Static helpers that read and write pharmacy values through the preferences manager of a
 * TaltelinContext. Every method first gets the manager through preferences(), so a null context
 * makes writes do nothing and reads return fixed defaults: 0, ORDER_TYPE_RETAIL, null or false.
 * Most values are stored under one fixed key each. Prescription history filters are the exception:
 * they share a key prefix and are cleared together by scanning all stored keys. The easy-fill
 * request is stored as a Gson JSON string and parsed back on read; a value that fails to parse
 * comes back as null.
 */
package com.taltelin.mobile.pharmacy.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;

import java.util.ArrayList;

/**
 * Pharmacy values kept in the app's preferences across screens and launches: the selected patient
 * and order type, the last pharmacy menu option, whether the session started from app home, and
 * the stored filters and checkout details that sign-out clears.
 */
public final class PharmacyPreferences {

    /** Order type of a pick-up order at a retail pharmacy. */
    public static final int ORDER_TYPE_RETAIL = 0;

    /** Order type of a mail order. */
    public static final int ORDER_TYPE_MAIL = 1;

    /**
     * None of the whole keys below starts with KEY_FILTER_PREFIX, so the prefix sweep in
     * clearPharmacyFilterSharedPreferences never removes them.
     */
    private static final String KEY_PATIENT_SELECTED = "pharmacyPatientSelected";
    private static final String KEY_PATIENT_ORDER_TYPE_SELECTED = "pharmacyPatientOrderTypeSelected";
    private static final String KEY_MENU_OPTION_SELECTED = "pharmacyMenuOptionSelected";
    private static final String KEY_SESSION_FROM_APP_HOME = "pharmacyIsSessionFromAppHome";
    private static final String KEY_HIDDEN_CHECKED = "pharmacyHiddenChecked";
    private static final String KEY_GUEST_PATIENT_DETAILS = "pharmacyIsGuestPatientDetails";
    private static final String KEY_BILLING_DETAILS = "pharmacyPatientBillingDetails";
    private static final String KEY_SHIPPING_DETAILS = "pharmacyPatientShippingDetails";
    /**
     * This is only a prefix, not a whole key: any stored key that begins with it counts as a
     * filter.
     */
    private static final String KEY_FILTER_PREFIX = "pharmacyFilter";
    private static final String KEY_EASY_FILL_REQUEST = "pharmacyEasyFillRequestData";

    private PharmacyPreferences() {
    }

    /**
     * This is the single null gate for every method here; the null result must be checked before
     * use.
     */
    @Nullable
    private static TaltelinPreferencesManager preferences(@Nullable TaltelinContext taltelinContext) {
        return taltelinContext == null ? null : taltelinContext.getPreferencesManager();
    }

    public static void setPharmacyPatientSelected(@Nullable TaltelinContext taltelinContext, int index) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            // The index is stored exactly as given, with no range check against the patients the
            // user has.
            prefs.setInteger(KEY_PATIENT_SELECTED, index);
        }
    }

    public static int getPharmacyPatientSelected(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        // Both a missing context and a value never stored give 0.
        return prefs == null ? 0 : prefs.getInteger(KEY_PATIENT_SELECTED, 0);
    }

    /**
     * @param orderType {@link #ORDER_TYPE_RETAIL} or {@link #ORDER_TYPE_MAIL}
     */
    public static void setPharmacyPatientOrderTypeSelected(@Nullable TaltelinContext taltelinContext, int orderType) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            // The value is not checked against the two ORDER_TYPE constants, so any integer is
            // kept.
            prefs.setInteger(KEY_PATIENT_ORDER_TYPE_SELECTED, orderType);
        }
    }

    public static int getPharmacyPatientOrderTypeSelected(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        // Both a missing context and a value never stored read as ORDER_TYPE_RETAIL.
        return prefs == null ? ORDER_TYPE_RETAIL : prefs.getInteger(KEY_PATIENT_ORDER_TYPE_SELECTED, ORDER_TYPE_RETAIL);
    }

    public static void setPharmacyMenuOptionSelected(@Nullable TaltelinContext taltelinContext, @Nullable String option) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            prefs.setString(KEY_MENU_OPTION_SELECTED, option);
        }
    }

    @Nullable
    public static String getPharmacyMenuOptionSelected(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        // Returns null both when there is no context and when no option has been stored.
        return prefs == null ? null : prefs.getString(KEY_MENU_OPTION_SELECTED, null);
    }

    /**
     * @param fromAppHome true when the pharmacy screens were opened from the app's home screen
     *                    rather than from the pharmacy home.
     */
    public static void setPharmacyIsSessionFromAppHome(@Nullable TaltelinContext taltelinContext, boolean fromAppHome) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            prefs.setBoolean(KEY_SESSION_FROM_APP_HOME, fromAppHome);
        }
    }

    public static boolean getPharmacyIsSessionFromAppHome(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        // The && short-circuit gives false when there is no context; a value never stored also
        // reads as false.
        return prefs != null && prefs.getBoolean(KEY_SESSION_FROM_APP_HOME, false);
    }

    public static void clearPharmacyHiddenCheckedSharedPreference(@Nullable TaltelinContext taltelinContext) {
        remove(taltelinContext, KEY_HIDDEN_CHECKED);
    }

    public static void clearPharmacyIsGuestPatientDetails(@Nullable TaltelinContext taltelinContext) {
        remove(taltelinContext, KEY_GUEST_PATIENT_DETAILS);
    }

    public static void clearPatientBillingAndShippingDetails(@Nullable TaltelinContext taltelinContext) {
        // The two keys are removed one at a time, and each call repeats its own null check on the
        // context.
        remove(taltelinContext, KEY_BILLING_DETAILS);
        remove(taltelinContext, KEY_SHIPPING_DETAILS);
    }

    /**
     * Removes every stored prescription history filter.
     */
    public static void clearPharmacyFilterSharedPreferences(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs == null) {
            return;
        }
        // Walks a copy of the key set, so removing entries inside the loop does not change the set
        // being iterated.
        for (String key : new ArrayList<>(prefs.getAll().keySet())) {
            // For example, a stored key such as pharmacyFilterStatus matches the prefix and is
            // removed.
            if (key.startsWith(KEY_FILTER_PREFIX)) {
                prefs.remove(key);
            }
        }
    }

    /**
     * Keeps the easy-fill entry (prescription numbers, store, password) while the user leaves
     * the easy-fill screen, as JSON.
     */
    public static void setEasyFillRequestData(@Nullable TaltelinContext taltelinContext, @Nullable EasyFillRequest request) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            // A null request passes null to setString rather than removing the key.
            prefs.setString(KEY_EASY_FILL_REQUEST, request == null ? null : new Gson().toJson(request));
        }
    }

    /**
     * @return the kept easy-fill entry, or null when none is kept or it cannot be read back
     */
    @Nullable
    public static EasyFillRequest getEasyFillRequestData(@Nullable TaltelinContext taltelinContext) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        // A missing context and nothing stored both give a null json, which ends the read early.
        final String json = prefs == null ? null : prefs.getString(KEY_EASY_FILL_REQUEST, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, EasyFillRequest.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void clearEasyFillRequestData(@Nullable TaltelinContext taltelinContext) {
        remove(taltelinContext, KEY_EASY_FILL_REQUEST);
    }

    /**
     * This is the shared removal step for the clear methods; it does nothing when there is no
     * context.
     */
    private static void remove(@Nullable TaltelinContext taltelinContext, @NonNull String key) {
        final TaltelinPreferencesManager prefs = preferences(taltelinContext);
        if (prefs != null) {
            prefs.remove(key);
        }
    }
}
