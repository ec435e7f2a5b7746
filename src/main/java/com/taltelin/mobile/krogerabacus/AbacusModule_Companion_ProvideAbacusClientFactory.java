/*
 * Supplies an AbacusClient by delegating to AbacusModule.Companion.provideAbacusClient. get()
 * resolves five providers in order: context, banner, environment, configuration client and logger.
 * It hands those values to the static provideAbacusClient, which forwards them unchanged and
 * checks the result with Preconditions.checkNotNullFromProvides. create only wraps the providers,
 * and the static method can also be called directly with ready-made arguments.
 */
package com.taltelin.mobile.krogerabacus;

import android.content.Context;

import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.abacus.configuration.Logger;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbacusModule_Companion_ProvideAbacusClientFactory implements Factory<AbacusClient> {
    private final Provider<Context> contextProvider;

    private final Provider<TaltelinBanner> bannerProvider;

    private final Provider<Environment> environmentProvider;

    private final Provider<ConfigurationClient> configurationClientProvider;

    private final Provider<Logger> loggerProvider;

    public AbacusModule_Companion_ProvideAbacusClientFactory(Provider<Context> contextProvider,
                                                             Provider<TaltelinBanner> bannerProvider,
                                                             Provider<Environment> environmentProvider,
                                                             Provider<ConfigurationClient> configurationClientProvider,
                                                             Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.bannerProvider = bannerProvider;
        this.environmentProvider = environmentProvider;
        this.configurationClientProvider = configurationClientProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AbacusClient get() {
        // Providers are resolved left to right, so the context is obtained before the environment.
        // If any provider throws, no client is built and the providers after it are never asked.
        return provideAbacusClient(contextProvider.get(), bannerProvider.get(), environmentProvider.get(), configurationClientProvider.get(), loggerProvider.get());
    }

    public static AbacusModule_Companion_ProvideAbacusClientFactory create(
    Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
            Provider<Environment> environmentProvider,
            Provider<ConfigurationClient> configurationClientProvider,
            Provider<Logger> loggerProvider) {
        return new AbacusModule_Companion_ProvideAbacusClientFactory(contextProvider, bannerProvider, environmentProvider, configurationClientProvider, loggerProvider);
    }

    public static AbacusClient provideAbacusClient(Context context, TaltelinBanner banner,
            Environment environment, ConfigurationClient configurationClient, Logger logger) {
        // If the module method returns null, a NullPointerException is thrown here, so injection
        // sites never receive a null AbacusClient.
        return Preconditions.checkNotNullFromProvides(AbacusModule.Companion.provideAbacusClient(context, banner, environment, configurationClient, logger));
    }
}
