package com.taltelin.mobile.context;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A [TaltelinContext] that hands on to a base context, except for the banner, preferences manager
 * or component manager given to it, which it answers itself. The application uses one in place of
 * its own context while it is set (see BaseApplication.setTaltelinContextWrapper).
 */
public class TaltelinContextWrapper implements TaltelinContext {

    @NonNull
    private final TaltelinContext mBase;

    @Nullable
    private final TaltelinBanner mBanner;

    @Nullable
    private final TaltelinPreferencesManager mPreferencesManager;

    @Nullable
    private final TaltelinComponentManager mComponentManager;

    public TaltelinContextWrapper(@NonNull TaltelinContext base) {
        this(base, null, null, null);
    }

    /**
     * @param banner replaces the base banner when not null.
     * @param preferencesManager replaces the base preferences manager when not null.
     * @param componentManager replaces the base component manager when not null.
     */
    public TaltelinContextWrapper(@NonNull TaltelinContext base,
                                  @Nullable TaltelinBanner banner,
                                  @Nullable TaltelinPreferencesManager preferencesManager,
                                  @Nullable TaltelinComponentManager componentManager) {
        mBase = base;
        mBanner = banner;
        mPreferencesManager = preferencesManager;
        mComponentManager = componentManager;
    }

    /**
     * The wrapped context is the parent of this one.
     */
    @Nullable
    @Override
    public TaltelinContext getParentContext() {
        return mBase;
    }

    @Nullable
    @Override
    public TaltelinBanner getBanner() {
        return mBanner != null ? mBanner : mBase.getBanner();
    }

    @NonNull
    @Override
    public Context getApplicationContext() {
        return mBase.getApplicationContext();
    }

    @NonNull
    @Override
    public TaltelinPreferencesManager getPreferencesManager() {
        return mPreferencesManager != null ? mPreferencesManager : mBase.getPreferencesManager();
    }

    @NonNull
    @Override
    public TaltelinComponentManager getComponentManager() {
        return mComponentManager != null ? mComponentManager : mBase.getComponentManager();
    }

    @NonNull
    @Override
    public <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass) {
        return getComponentManager().getComponent(componentClass);
    }
}
