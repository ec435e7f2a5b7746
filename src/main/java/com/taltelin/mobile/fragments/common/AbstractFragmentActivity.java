package com.taltelin.mobile.fragments.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.service.ServiceHandlerManagerFactory;
import com.taltelin.mobile.util.log.Log;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base class of the app's fragment-hosting activities: injects the activity, hands out the
 * application's {@link TaltelinContext} and the activity's {@link ServiceHandlerManager}, through
 * which intent services report their results back to it.
 *
 * Written in Java so that subclasses keep the framework's platform types in their overrides, and
 * so that {@link #getHandlerManager()} hands its manager out as a raw type that each subclass
 * takes as a manager of its own class.
 */
public abstract class AbstractFragmentActivity extends AppCompatActivity implements HasAndroidInjector, TaltelinContextProvider {

    /**
     * Injector of this activity's fragments. Set by Dagger in {@link #onCreate(Bundle)} when a
     * subcomponent is registered for the activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * One manager per activity class, shared by every factory.
     */
    private final ServiceHandlerManagerFactory serviceHandlerManagerFactory = new ServiceHandlerManagerFactory();

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields are ready when fragments restored there
        // ask for the injector. Activities without a registered injector are allowed.
        if (shouldInject()) {
            try {
                AndroidInjection.inject(this);
            } catch (IllegalArgumentException ex) {
                Log.d("Android Injection", "Failed to find a component for " + getClass().getSimpleName()
                        + ". This is only a problem if you wanted it to be injected.");
            }
        }
        super.onCreate(savedInstanceState);
        CrashlyticsConfigComponent crashlytics = getTaltelinContext().getComponent(CrashlyticsConfigComponent.class);
        if (crashlytics != null) {
            crashlytics.setLastViewedActivity(getClass().getSimpleName());
        }
    }

    /**
     * Whether {@link #onCreate(Bundle)} injects the activity. Activities that inject themselves
     * earlier return false, so they are not injected twice.
     */
    protected boolean shouldInject() {
        return true;
    }

    /**
     * The manager of the service handlers that deliver intent service results to this activity.
     * It is bound to this activity's class, and follows it across recreation: a recreated
     * activity gets a manager bound to the new instance.
     */
    @SuppressWarnings("rawtypes")
    protected ServiceHandlerManager getHandlerManager() {
        return serviceHandlerManagerFactory.getServiceHandlerManager(this);
    }

    /**
     * Extra naming the activity (its fully qualified class name) to return to when this one is
     * left, e.g. the screen that sent the customer here.
     */
    public static final String EXTRA_BREADCRUMB = "EXTRA_BREADCRUMB";

    /**
     * @return whether the intent names a non-empty {@link #EXTRA_BREADCRUMB} to return to.
     */
    protected boolean hasReturnToFeatureBreadCrumb() {
        String className = getReturnToFeatureClassName();
        return className != null && !className.isEmpty();
    }

    /**
     * @return the class name in the intent's {@link #EXTRA_BREADCRUMB}, or null.
     */
    @Nullable
    protected String getReturnToFeatureClassName() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra(EXTRA_BREADCRUMB);
    }

    /**
     * Expose the taltelin context to subclasses.
     *
     * @return the application's taltelin context
     */
    @NonNull
    @Override
    public TaltelinContext getTaltelinContext() {
        // Throws ClassCastException if the application does not implement TaltelinContextProvider.
        return ((TaltelinContextProvider) getApplicationContext()).getTaltelinContext();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
