package com.taltelin.mobile.storelocator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * What a {@link StoreLocatorLayout} tells its screen: a search started, a store was chosen, the
 * current location could not be found. Every method does nothing unless overridden, so a screen
 * overrides only what it needs.
 */
public interface StoreLocatorLayoutListener {

    /**
     * A store search started, for the search term given ({@code null} or
     * {@link AnalyticsObject.StoreSearchTerm.Geolocation} for a search around the current location).
     */
    default void searchStarted(@Nullable AnalyticsObject.StoreSearchTerm searchTerm) {
    }

    /**
     * The user chose {@code store}, found by {@code searchTerm}, at the zero-based
     * {@code position} of the results.
     */
    default void storeSelected(@NonNull TaltelinStore store, @NonNull AnalyticsObject.SearchTerm searchTerm,
            int position) {
    }

    /**
     * The current location could not be found (no permission, or location is off); the screen
     * usually explains how to turn it on.
     */
    default void handleCurrentLocationFail(@NonNull StoreLocatorLayout storeLocatorLayout) {
    }
}
