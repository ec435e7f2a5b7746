package com.taltelin.mobile.context;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's view of where it runs: the Android application context, the banner, the preferences
 * and the components.
 */
public interface TaltelinContext {

    /**
     * @return the context this one was derived from, or null at the root.
     */
    @Nullable
    TaltelinContext getParentContext();

    /**
     * @return the banner of the app; a platform type for Kotlin callers, which read it as set.
     */
    TaltelinBanner getBanner();

    @NonNull
    Context getApplicationContext();

    @NonNull
    TaltelinPreferencesManager getPreferencesManager();

    @NonNull
    TaltelinComponentManager getComponentManager();

    /**
     * Shortcut for getComponentManager().getComponent(componentClass).
     */
    @NonNull
    <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass);
}
