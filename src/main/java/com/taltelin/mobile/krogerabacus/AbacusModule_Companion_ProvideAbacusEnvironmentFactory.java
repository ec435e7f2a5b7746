/*
 * Supplies the abacus Environment. On every get() it passes the MobileServiceSelectorAdapter from
 * its provider to AbacusModule.Companion.provideAbacusEnvironment, without caching, and rejects a
 * null result through Preconditions.checkNotNullFromProvides. create wraps the provider, and the
 * static provideAbacusEnvironment can be called directly with an adapter already in hand.
 */
package com.taltelin.mobile.krogerabacus;

import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.mobileserviceselector.client.adapter.MobileServiceSelectorAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbacusModule_Companion_ProvideAbacusEnvironmentFactory implements Factory<Environment> {
    private final Provider<MobileServiceSelectorAdapter> mobileServiceSelectorAdapterProvider;

    public AbacusModule_Companion_ProvideAbacusEnvironmentFactory(Provider<MobileServiceSelectorAdapter> mobileServiceSelectorAdapterProvider) {
        this.mobileServiceSelectorAdapterProvider = mobileServiceSelectorAdapterProvider;
    }

    @Override
    public Environment get() {
        return provideAbacusEnvironment(mobileServiceSelectorAdapterProvider.get());
    }

    public static AbacusModule_Companion_ProvideAbacusEnvironmentFactory create(
    Provider<MobileServiceSelectorAdapter> mobileServiceSelectorAdapterProvider) {
        return new AbacusModule_Companion_ProvideAbacusEnvironmentFactory(mobileServiceSelectorAdapterProvider);
    }

    public static Environment provideAbacusEnvironment(
            MobileServiceSelectorAdapter mobileServiceSelectorAdapter) {
        // Throws NullPointerException if the module returns null, so consumers of Environment
        // never see null.
        return Preconditions.checkNotNullFromProvides(AbacusModule.Companion.provideAbacusEnvironment(mobileServiceSelectorAdapter));
    }
}
