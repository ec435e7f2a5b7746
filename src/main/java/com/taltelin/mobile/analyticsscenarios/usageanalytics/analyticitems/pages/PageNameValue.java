package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages;

import androidx.annotation.NonNull;

/**
 * Holds the page path an {@link AnalyticsPageName} reports. It is declared in Java so that Kotlin
 * callers can read the path both as the {@code value} property and through {@code getValue()}.
 */
public abstract class PageNameValue {

    @NonNull
    private final String value;

    protected PageNameValue(@NonNull String value) {
        this.value = value;
    }

    /**
     * @return the page path reported for this page, for example "app:home".
     */
    @NonNull
    public final String getValue() {
        return value;
    }
}
