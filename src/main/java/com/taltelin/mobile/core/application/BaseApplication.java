/*
 * Starts the app's components and serves its context. onCreate asks the component manager to load
 * components, keeps only the ApplicationComponent ones in load order, calls each one's onCreate
 * and logs how long each call and all of them together took. getTaltelinContext hands out either a
 * wrapper set through setTaltelinContextWrapper or an inner delegate. That delegate reads the same
 * wrapper field on each call, so the wrapper and the application's own getters share one switch.
 */
package com.taltelin.mobile.core.application;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinComponentManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.context.TaltelinContextWrapper;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.util.log.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * Base [Application] class that handles creation of [TaltelinComponent]s.
 */
@SuppressWarnings("Registered")
public abstract class BaseApplication extends Application implements TaltelinContext,
        TaltelinContextProvider {

    /**
     * Stays null unless setTaltelinContextWrapper is called; while it is set, getTaltelinContext
     * and the base context's getters answer from it.
     */
    @Nullable
    private TaltelinContextWrapper mTaltelinContextWrapper = null;

    /**
     * Assigned only in onCreate, holding ApplicationComponents in the order loadComponents
     * returned them.
     */
    @NonNull
    private List<ApplicationComponent> mApplicationComponents;

    /**
     * Creates all of the [ApplicationComponent]s.
     */
    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // A fresh list on each onCreate, so entries from an earlier run are not kept.
        mApplicationComponents = new LinkedList<>();

        long total = 0;
        // Components that are not ApplicationComponent are skipped: they are neither stored nor
        // created here.
        for (final TaltelinComponent component : getComponentManager().loadComponents(this)) {
            if (component instanceof ApplicationComponent) {
                // Stored before its onCreate runs, so if that call throws, the list still holds
                // the component.
                mApplicationComponents.add((ApplicationComponent)component);
                final long time = System.currentTimeMillis();
                ((ApplicationComponent)component).onCreate(this);
                // Elapsed wall-clock milliseconds, e.g. start 1000 and end 1042 give 42, which is
                // added to total.
                final long diff = System.currentTimeMillis() - time;
                total += diff;
                Log.d("ComponentOnCreate", component.getClass().getSimpleName() + " took " + diff
                        + "ms.");
            }
        }
        // The total counts only the timed onCreate calls, not the time loadComponents took.
        Log.d("ComponentOnCreate", "All components took " + total + "ms in total.");
    }

    @Override
    public <T extends TaltelinComponent> T getComponent(Class<T> componentClass) {
        // Uses the application's own component manager, even when a wrapper is set.
        return getComponentManager().getComponent(componentClass);
    }

    @NonNull
    @Override
    public TaltelinContext getTaltelinContext() {
        // With no wrapper, the base context is returned.
        return mTaltelinContextWrapper == null ? mBaseTaltelinContext : mTaltelinContextWrapper;
    }

    @VisibleForTesting
    public final void setTaltelinContextWrapper(@Nullable TaltelinContextWrapper taltelinContextWrapper) {
        mTaltelinContextWrapper = taltelinContextWrapper;
    }

    /**
     * @return the components list that has been ordered, created and loaded.
     */
    @VisibleForTesting
    public final List<ApplicationComponent> getOrderedApplicationComponents() {
        return mApplicationComponents;
    }

    /**
     * Each getter checks the wrapper on every call, so a reference taken before
     * setTaltelinContextWrapper still follows a wrapper set later.
     */
    private final TaltelinContext mBaseTaltelinContext = new TaltelinContext() {
        @Nullable
        @Override
        public TaltelinContext getParentContext() {
            return mTaltelinContextWrapper == null ? BaseApplication.this.getParentContext() :
                    mTaltelinContextWrapper.getParentContext();
        }

        @Nullable
        @Override
        public TaltelinBanner getBanner() {
            return mTaltelinContextWrapper == null ? BaseApplication.this.getBanner() :
                    mTaltelinContextWrapper.getBanner();
        }

        @NonNull
        @Override
        public Context getApplicationContext() {
            // Always the application itself, even when a wrapper is set.
            return BaseApplication.this;
        }

        @NonNull
        @Override
        public TaltelinPreferencesManager getPreferencesManager() {
            return mTaltelinContextWrapper == null ? BaseApplication.this.getPreferencesManager() :
                    mTaltelinContextWrapper.getPreferencesManager();
        }

        @NonNull
        @Override
        public TaltelinComponentManager getComponentManager() {
            return mTaltelinContextWrapper == null ? BaseApplication.this.getComponentManager() :
                    mTaltelinContextWrapper.getComponentManager();
        }

        @NonNull
        @Override
        public <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass) {
            // Resolves through this object's getComponentManager, so it uses the wrapper's manager
            // when one is set, unlike the outer getComponent.
            return getComponentManager().getComponent(componentClass);
        }
    };

    @NonNull
    @Override
    public final Context getApplicationContext() {
        // Final and returns this rather than calling super.
        return this;
    }
}
