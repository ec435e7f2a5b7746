package com.taltelin.mobile.store;

import androidx.annotation.Nullable;

import com.taltelin.mobile.core.application.ApplicationComponent;
import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * Keeps the user's preferred store.
 */
public interface StoreManagerComponent extends ApplicationComponent {

    /**
     * @return the preferred store, or null when the user has none.
     */
    @Nullable
    TaltelinStore getPreferredStore();

    /**
     * Sets the preferred store; null is ignored (use {@link #clearPreferredStores()}).
     */
    void setPreferredStore(@Nullable TaltelinStore store);

    /**
     * Forgets the preferred store.
     */
    void clearPreferredStores();
}
