package com.taltelin.mobile.fragments.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinComponentManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

/**
 * What a fragment hands out as its {@link TaltelinContext} before it is attached, e.g. to a
 * subclass's field initialisers, which run when the fragment is constructed: it stands for the
 * application's context and reaches it when used once the fragment is attached. Until then it is a
 * root of its own (it has no parent).
 */
public final class LazyTaltelinContext implements TaltelinContext {

    private final Fragment fragment;

    public LazyTaltelinContext(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public TaltelinContext getParentContext() {
        return fragment.getContext() == null ? null : resolve();
    }

    @Override
    public TaltelinBanner getBanner() {
        return resolve().getBanner();
    }

    @NonNull
    @Override
    public Context getApplicationContext() {
        return resolve().getApplicationContext();
    }

    @NonNull
    @Override
    public TaltelinPreferencesManager getPreferencesManager() {
        return resolve().getPreferencesManager();
    }

    @NonNull
    @Override
    public TaltelinComponentManager getComponentManager() {
        return resolve().getComponentManager();
    }

    @NonNull
    @Override
    public <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass) {
        return resolve().getComponent(componentClass);
    }

    /**
     * The application's context, taken from the fragment's host; throws while the fragment has no
     * host.
     */
    @NonNull
    private TaltelinContext resolve() {
        return ((TaltelinContextProvider) fragment.requireContext().getApplicationContext()).getTaltelinContext();
    }
}
