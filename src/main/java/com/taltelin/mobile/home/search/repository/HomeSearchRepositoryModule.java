/*
 * Binds the home search repository interfaces to concrete classes for Dagger, so a request for
 * PreviousSearchesRepository gets a ProductSearchHistoryRepository and a request for
 * SearchRepository gets a SearchRepositoryImpl. The predictive-text filter provided here is one of
 * the inputs to the search repository. All three bindings are @Reusable, which lets Dagger cache
 * and share an instance without promising a single one.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.commons.service.SearchClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.search.PredictiveTextItemsFilter;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

/**
 * Module for dependencies initialization for the Home Search Feature
 */
@Module
public class HomeSearchRepositoryModule {
    @Provides
    @Reusable
    PreviousSearchesRepository providePreviousSearchRepository(TaltelinPreferencesManager taltelinPreferencesManager) {
        return new ProductSearchHistoryRepository(taltelinPreferencesManager);
    }

    @Provides
    @Reusable
    PredictiveTextItemsFilter providePredictiveTextItemsFilter(TaltelinContext taltelinContext) {
        // Only the context is supplied; the filter's second constructor argument is passed as
        // null.
        return new PredictiveTextItemsFilter(taltelinContext, null);
    }

    @Provides
    @Reusable
    SearchRepository provideSearchRepository(
            SearchClient client,
            TaltelinBanner taltelinBanner,
            UserModalityManager userModalityManager,
            LAFSelectors lafSelectors,
            ProductConverterCoInteractor converterCoInteractor,
            PredictiveTextItemsFilter itemsFilter,
            ProductManager productManager
    ) {
        // The itemsFilter received here is the one built by providePredictiveTextItemsFilter
        // above. The argument order must match SearchRepositoryImpl's constructor.
        return new SearchRepositoryImpl(client, taltelinBanner, userModalityManager, lafSelectors,
                converterCoInteractor, itemsFilter, productManager);
    }
}
