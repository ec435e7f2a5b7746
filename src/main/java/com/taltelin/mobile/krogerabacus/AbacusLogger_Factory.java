/*
 * Builds AbacusLogger instances for dependency injection. The factory keeps providers for a
 * RemoteLogSystem and a ConfigurationComponent. Each get() resolves both providers, in that order,
 * and passes the results to newInstance, which calls the AbacusLogger constructor. create only
 * wraps the two providers, and newInstance lets code build the logger from objects it already
 * holds.
 */
package com.taltelin.mobile.krogerabacus;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbacusLogger_Factory implements Factory<AbacusLogger> {
    private final Provider<RemoteLogSystem> remoteLogSystemProvider;

    private final Provider<ConfigurationComponent> configurationComponentProvider;

    public AbacusLogger_Factory(Provider<RemoteLogSystem> remoteLogSystemProvider,
                                Provider<ConfigurationComponent> configurationComponentProvider) {
        this.remoteLogSystemProvider = remoteLogSystemProvider;
        this.configurationComponentProvider = configurationComponentProvider;
    }

    @Override
    public AbacusLogger get() {
        // Nothing is cached, so each call builds a new AbacusLogger. Whether the two dependencies
        // are shared objects depends on their own bindings.
        return newInstance(remoteLogSystemProvider.get(), configurationComponentProvider.get());
    }

    public static AbacusLogger_Factory create(Provider<RemoteLogSystem> remoteLogSystemProvider,
                                              Provider<ConfigurationComponent> configurationComponentProvider) {
        return new AbacusLogger_Factory(remoteLogSystemProvider, configurationComponentProvider);
    }

    public static AbacusLogger newInstance(RemoteLogSystem remoteLogSystem,
                                           ConfigurationComponent configurationComponent) {
        return new AbacusLogger(remoteLogSystem, configurationComponent);
    }
}
