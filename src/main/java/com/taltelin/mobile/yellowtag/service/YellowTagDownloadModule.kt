package com.taltelin.mobile.yellowtag.service

import android.content.Context
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.createMockOrDefault
import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi
import com.taltelin.mobile.yellowtag.service.ws.YellowTagItemsWebServiceAdapter
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Bindings of [YellowTagDownloadIntentService]: its product fetcher asks the yellow tag service
 * for the store's sale items.
 */
@Module
object YellowTagDownloadModule {

    /** Monetization rows are read back by the sale items query under this feature. */
    private const val FEATURE_YELLOW_TAG = "YELLOW_TAG"

    @Provides
    fun providesYellowTagApi(retrofit: Retrofit, context: Context, config: ConfigurationComponent): YellowTagApi =
        retrofit.createMockOrDefault(
            YellowTagApi::class.java,
            context,
            config,
            "mock-data/data-repath/yellowtags.json",
            "mock-data/alternate-response-codes/yellowtags.json"
        )

    @Provides
    fun providesYellowTagProductFetcher(
        adapter: YellowTagItemsWebServiceAdapter,
        context: Context
    ): EnrichedProductFetcher = EnrichedProductFetcher(adapter, context, FEATURE_YELLOW_TAG, true)
}
