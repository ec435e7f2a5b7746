package com.taltelin.mobile.fragments.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.components.extensions.FragmentActivityExtensionsKt;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinComponentManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.log.Log;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base class of the app's fragments: injects the fragment, inflates its layout, hands out the
 * application's {@link TaltelinContext}, lets the fragment update the host's action bar when it
 * is shown and tells it when the active modality changes.
 *
 * Written in Java so that subclasses keep the framework's platform types in their overrides.
 */
public abstract class AbstractFragment extends Fragment
        implements HasAndroidInjector, TaltelinContextProvider, BootstrapNotifier.BootstrapRefreshListener {

    private static final String LOG_TAG = "AbstractFragment";

    /**
     * Injector of this fragment's child fragments. Set by Dagger in {@link #onAttach(Context)}
     * when a subcomponent is registered for the fragment.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * The application's context, kept from {@link #onAttach(Context)}.
     */
    @Nullable
    private TaltelinContext attachedTaltelinContext;

    /**
     * What {@link #getTaltelinContext()} hands out before {@link #onAttach(Context)}, e.g. to a
     * subclass's field initialisers, which run when the fragment is constructed: it stands for the
     * application's context and reaches it when used once the fragment is attached. Until then it
     * is a root of its own (it has no parent).
     */
    private final TaltelinContext lazyTaltelinContext = new TaltelinContext() {
        @Nullable
        @Override
        public TaltelinContext getParentContext() {
            return attachedTaltelinContext;
        }

        @Override
        public TaltelinBanner getBanner() {
            return resolveTaltelinContext().getBanner();
        }

        @NonNull
        @Override
        public Context getApplicationContext() {
            return resolveTaltelinContext().getApplicationContext();
        }

        @NonNull
        @Override
        public TaltelinPreferencesManager getPreferencesManager() {
            return resolveTaltelinContext().getPreferencesManager();
        }

        @NonNull
        @Override
        public TaltelinComponentManager getComponentManager() {
            return resolveTaltelinContext().getComponentManager();
        }

        @NonNull
        @Override
        public <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass) {
            return resolveTaltelinContext().getComponent(componentClass);
        }
    };

    /**
     * The layout that {@link #onCreateView} inflates, or 0 for a fragment that builds its view
     * itself by overriding onCreateView.
     */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Fragments without a registered injector are allowed; their @Inject fields just stay
        // unset.
        try {
            AndroidSupportInjection.inject(this);
        } catch (IllegalArgumentException ex) {
            Log.d("Android Injection", "Failed to find a component for " + getClass().getSimpleName()
                    + ". This is only a problem if you wanted it to be injected.");
        }
        super.onAttach(context);
        // Throws ClassCastException if the application does not implement TaltelinContextProvider.
        attachedTaltelinContext = ((TaltelinContextProvider) context.getApplicationContext()).getTaltelinContext();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashlyticsConfigComponent crashlytics = getTaltelinContext().getComponent(CrashlyticsConfigComponent.class);
        if (crashlytics != null) {
            crashlytics.setLastViewedFragment(getClass().getSimpleName());
            crashlytics.setLog(getClass().getSimpleName());
        }
        // Observed with the fragment's own lifecycle: the first value arrives once the fragment
        // is started, later ones on every change of the active modality.
        UserModalityManager modalityManager = getTaltelinContext().getComponent(UserModalityManager.class);
        if (modalityManager != null) {
            modalityManager.getActiveModalityLiveData().observe(this, this::onModalityRefreshed);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * While started, the fragment hears of every bootstrap refresh through
     * {@link #onBootstrapRefreshed(BootstrapNotifier.STATUS)}.
     */
    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        BootstrapNotifier bootstrapNotifier = getTaltelinContext().getComponent(BootstrapNotifier.class);
        if (bootstrapNotifier != null) {
            bootstrapNotifier.addListener(this);
        }
    }

    @CallSuper
    @Override
    public void onStop() {
        BootstrapNotifier bootstrapNotifier = getTaltelinContext().getComponent(BootstrapNotifier.class);
        if (bootstrapNotifier != null) {
            bootstrapNotifier.removeListener(this);
        }
        super.onStop();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // The fragment now owns the screen: let it set the title and actions of the action bar.
        if (isAdded() && !isHidden()) {
            updateActionBar();
        }
    }

    /**
     * Updates the host activity's action bar for this fragment. Called each time the fragment is
     * resumed; the base rebuilds the host's options menu so its actions match the fragment shown.
     * Subclasses set their title here.
     */
    public void updateActionBar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Sets the title of the host's support action bar, when the host has one.
     */
    protected void updateSupportActionBar(@Nullable CharSequence title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Shows the host activity's progress dialog with the message; does nothing without a host.
     */
    protected void showProgressDialog(@StringRes int messageId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentActivityExtensionsKt.showProgressDialog(activity, messageId);
        }
    }

    /**
     * Hides the host activity's progress dialog, if one is shown.
     */
    protected void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentActivityExtensionsKt.hideProgressDialog(activity);
        }
    }

    /**
     * Called when the active modality (store and fulfillment the user shops with) is first known
     * and each time it changes, while the fragment is started. Null when no modality is set.
     */
    protected void onModalityRefreshed(@Nullable Modality modality) {
        Log.v(LOG_TAG, getClass().getSimpleName() + ".onModalityRefreshed(" + (modality == null ? null : modality.getModalityType()) + ")");
    }

    /**
     * Called when the bootstrap (the server's feature configuration) was refreshed, while the
     * fragment is started. Subclasses refresh what depends on the bootstrap's features.
     */
    @Override
    public void onBootstrapRefreshed(@Nullable BootstrapNotifier.STATUS status) {
        Log.v(LOG_TAG, getClass().getSimpleName() + ".onBootstrapRefreshed(" + status + ")");
    }

    /**
     * Expose the taltelin context to subclasses.
     *
     * @return the application's taltelin context
     */
    @NonNull
    @Override
    public TaltelinContext getTaltelinContext() {
        return attachedTaltelinContext != null ? attachedTaltelinContext : lazyTaltelinContext;
    }

    /**
     * The application's context, taken from the host's application when used before
     * {@link #onAttach(Context)} has kept it; throws while the fragment has no host.
     */
    @NonNull
    private TaltelinContext resolveTaltelinContext() {
        if (attachedTaltelinContext == null) {
            attachedTaltelinContext = ((TaltelinContextProvider) requireContext().getApplicationContext()).getTaltelinContext();
        }
        return attachedTaltelinContext;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
