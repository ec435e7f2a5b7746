/*
 * Wires the item-cache feature into Dagger. It adds ItemCacheRefreshAction to the multibound set
 * of ModalityChangedAction handlers. It builds the RecommendedProductWebServiceAdapter, using
 * either the shared Retrofit instance or a derived one that serves mock responses, depending on
 * configuration. It also exposes a named EnrichedProductFetcher that uses that adapter as its
 * product retriever, so the fetcher follows whichever service variant the adapter provider chose.
 */
package com.taltelin.mobile.itemcache.dagger

import android.content.Context
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.itemcache.service.ItemCacheRefreshAction
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter
import com.taltelin.mobile.mockdata.ProvideMockResponseInterceptor
import com.taltelin.mobile.mockdata.shouldUseMockCalls
import com.taltelin.mobile.modality.ModalityChangedAction
import commons.service.RecommendedProductsService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
interface ItemCacheModule {

    @Binds
    @IntoSet
    fun bindItemCacheRefreshAction(action: ItemCacheRefreshAction): ModalityChangedAction

    companion object {

        @Provides
        fun providesRecommendedItemsWebServiceAdapter(
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent,
            taltelinBanner: TaltelinBanner
        ): RecommendedProductWebServiceAdapter {
            // With mocks enabled, the service comes from a copy of the injected Retrofit whose
            // client is replaced by a brand-new OkHttpClient holding only the mock interceptor, so
            // interceptors on the shared client do not apply to these calls. Otherwise the
            // injected Retrofit is used unchanged.
            val recommendedProductsService =
                if (config.shouldUseMockCalls) {
                    val pathString =
                        "mock-data/data-repath/recommended-products.json"
                    val responsePathString =
                        "mock-data/alternate-response-codes/recommended-products.json"

                    val mockResponseInterceptor = ProvideMockResponseInterceptor(
                        config,
                        context,
                        pathString,
                        responsePathString
                    )
                    // Add interceptor for mock calls
                    OkHttpClient.Builder()
                        .addInterceptor(mockResponseInterceptor)
                        .build()
                    // Create the retrofit instance with okhttp
                        .let { retrofit.newBuilder().client(it).build() }
                        .create(RecommendedProductsService::class.java)
                } else {
                    retrofit.create(RecommendedProductsService::class.java)
                }
            return RecommendedProductWebServiceAdapter(recommendedProductsService, taltelinBanner)
        }

        /**
         * The name qualifier lets consumers request this specific fetcher. The string and boolean
         * arguments are handed to EnrichedProductFetcher exactly as written.
         */
        @Provides
        @Named("RecommendedProductsFetcher")
        fun providerEnrichedProductFetcher(
            productRetriever: RecommendedProductWebServiceAdapter,
            configurationComponent: ConfigurationComponent,
            context: Context
        ): EnrichedProductFetcher {
            return EnrichedProductFetcher(
                productRetriever,
                context,
                "START_MY_CART",
                true
            )
        }
    }
}
