/*
 * Builds StoreProductSearchManager for the dependency graph from seven providers. The constructor
 * and create() only store the providers, and nothing is resolved until get() runs. get() asks each
 * provider for one value in declaration order and passes all seven to newInstance, which calls the
 * StoreProductSearchManager constructor in the same order. No instance is cached here, so every
 * get() makes a new manager and draws fresh values from any unscoped provider.
 */
package com.taltelin.mobile.instore.map.interactors;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProductSearchManager_Factory implements Factory<StoreProductSearchManager> {
    /**
     * Holding providers instead of values defers building the dependencies until get(). It also
     * lets scoped providers decide whether to reuse an instance.
     */
    private final Provider<TaltelinBanner> bannerProvider;

    private final Provider<UserModalityManager> userModalityManagerProvider;

    private final Provider<ConfigurationComponent> configurationComponentProvider;

    private final Provider<TaltelinContext> taltelinContextProvider;

    private final Provider<SearchRepository> searchRepositoryProvider;

    private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

    private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

    public StoreProductSearchManager_Factory(Provider<TaltelinBanner> bannerProvider,
            Provider<UserModalityManager> userModalityManagerProvider,
            Provider<ConfigurationComponent> configurationComponentProvider,
            Provider<TaltelinContext> taltelinContextProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
            Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider) {
        this.bannerProvider = bannerProvider;
        this.userModalityManagerProvider = userModalityManagerProvider;
        this.configurationComponentProvider = configurationComponentProvider;
        this.taltelinContextProvider = taltelinContextProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
        this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
    }

    @Override
    public StoreProductSearchManager get() {
        // Providers are read in this fixed order, so any side effect of building one dependency
        // happens before the next is requested. The argument order must match newInstance's
        // parameters.
        return newInstance(bannerProvider.get(), userModalityManagerProvider.get(),
                configurationComponentProvider.get(), taltelinContextProvider.get(), searchRepositoryProvider.get(),
                useCaseSearchAnalyticsProvider.get(), productConverterCoInteractorProvider.get());
    }

    /**
     * Static entry point used when wiring the graph. It is equivalent to the constructor and keeps
     * the same parameter order.
     */
    public static StoreProductSearchManager_Factory create(Provider<TaltelinBanner> bannerProvider,
            Provider<UserModalityManager> userModalityManagerProvider,
            Provider<ConfigurationComponent> configurationComponentProvider,
            Provider<TaltelinContext> taltelinContextProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
            Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider) {
        return new StoreProductSearchManager_Factory(bannerProvider, userModalityManagerProvider,
                configurationComponentProvider, taltelinContextProvider, searchRepositoryProvider,
                useCaseSearchAnalyticsProvider, productConverterCoInteractorProvider);
    }

    /**
     * Can build a manager directly from ready values, bypassing the providers. Arguments go to the
     * StoreProductSearchManager constructor unchanged and in the same positions.
     */
    public static StoreProductSearchManager newInstance(TaltelinBanner banner,
            UserModalityManager userModalityManager, ConfigurationComponent configurationComponent,
            TaltelinContext taltelinContext, SearchRepository searchRepository,
            UseCaseSearchAnalytics useCaseSearchAnalytics,
            ProductConverterCoInteractor productConverterCoInteractor) {
        return new StoreProductSearchManager(banner, userModalityManager, configurationComponent, taltelinContext,
                searchRepository, useCaseSearchAnalytics, productConverterCoInteractor);
    }
}
