package com.taltelin.mobile.components.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class of the presenters of the model-view-presenter screens: holds the view while it is
 * attached, from {@link #attachView} to {@link #detachView}.
 *
 * @param <V> the view's contract
 */
public abstract class AbstractPresenter<V> {

    @Nullable
    private V view;

    /**
     * Attaches the view, then calls {@link #onViewAttached()}.
     */
    public void attachView(@NonNull V view) {
        this.view = view;
        onViewAttached();
    }

    /**
     * Calls {@link #onViewDetached()}, then drops the view.
     */
    public void detachView() {
        if (view != null) {
            onViewDetached();
        }
        view = null;
    }

    /**
     * The attached view, or null when none is.
     */
    @Nullable
    public V getView() {
        return view;
    }

    /**
     * The attached view; throws when none is.
     */
    @NonNull
    public V getViewOrThrow() {
        V attached = view;
        if (attached == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view attached");
        }
        return attached;
    }

    /**
     * Whether a view is attached.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Called once a view is attached: presenters start the view's work here.
     */
    protected void onViewAttached() {
        // By default a presenter has nothing to start.
    }

    /**
     * Called before the view is detached: presenters stop the view's work here.
     */
    protected void onViewDetached() {
        // By default a presenter has nothing to stop.
    }
}
