/*
 * Supplies the Modify Orders screens with their view models and network services. The three view
 * models are bound into the view model map under their own class keys. The companion providers
 * build API services from the shared Retrofit instance. When the configuration asks for mock
 * calls, a copy of that Retrofit is rebuilt around an interceptor that answers from mock-data
 * assets. The named qualifiers link providers in a chain: the product catalog API feeds the
 * enriched product adapter, which feeds the products fetcher.
 */
package com.taltelin.mobile.modifyorder.di

import android.content.Context

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.mockdata.ProvideMockResponseInterceptor
import com.taltelin.mobile.mockdata.createMockOrDefault
import com.taltelin.mobile.mockdata.shouldUseMockCalls
import com.taltelin.mobile.modifyorder.network.ModifyAPI
import com.taltelin.mobile.modifyorder.network.ModifyProvideMockResponseInterceptor
import com.taltelin.mobile.modifyorder.viewmodels.ModifyDateOfBirthCaptureViewModel
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.modifyorder.viewmodels.PreferredSubInitialStateViewModel
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.yellowtag.service.ws.YellowTagApi
import com.taltelin.mobile.yellowtag.service.ws.YellowTagItemsWebServiceAdapter

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Dagger Module that defines the bindings and providers used in
 * Modify Orders.
 */
@Module
interface ModifyModule {

    /**
     * Binds a [ViewModel] into the view model map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(value = ModifyOrderViewModel::class)
    fun bindModifyViewModel(viewModel: ModifyOrderViewModel): ViewModel

    /**
     * Binds a [ViewModel] into the view model map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(value = ModifyDateOfBirthCaptureViewModel::class)
    fun bindModifyDateOfBirthCaptureViewModel(modifyDateOfBirthCaptureViewModel: ModifyDateOfBirthCaptureViewModel): ViewModel

    /**
     * Binds a [ViewModel] into the view model map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PreferredSubInitialStateViewModel::class)
    fun bindSearchPreferredSubViewModel(preferredSubInitialStateViewModel: PreferredSubInitialStateViewModel): ViewModel

    /**
     * Component object for resolving dependencies
     */
    companion object {

        /**
         * Provider for yellow tag items web service adapter
         */
        @Provides
        fun providesYellowTagItemsWebServiceAdapter(
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent,
            taltelinBanner: TaltelinBanner
        ): YellowTagItemsWebServiceAdapter {
            // The yellow tag API takes the same repath and alternate-response-codes asset pair
            // that the modify API uses below; the choice between mock and default is left to
            // createMockOrDefault.
            return YellowTagItemsWebServiceAdapter(
                retrofit.createMockOrDefault(
                    YellowTagApi::class.java,
                    context,
                    config,
                    "mock-data/data-repath/yellowtags.json",
                    "mock-data/alternate-response-codes/yellowtags.json"
                ),
                taltelinBanner
            )
        }

        /**
         * Provider for ProductCatalogApi
         */
        @Provides
        @Named("ModifyOrderProductCatalogApi")
        fun providesModifyOrderProductCatalogAPI(retrofit: Retrofit, context: Context, config: ConfigurationComponent): ProductCatalogApi {
            // The reference starts as the injected Retrofit and is replaced only in mock mode, so
            // the real path creates the API from the shared instance.
            var retrofitInstance = retrofit
            // Mock mode is decided per call from the configuration, so each provision re-checks
            // the flag.
            if (config.shouldUseMockCalls) {
                // Only a data repath file is given here, pointing at the same modify.json that
                // provideModifyAPI uses; no alternate-response-codes file is supplied.
                val mockInterceptor = ProvideMockResponseInterceptor(
                    config,
                    context,
                    dataRepathFilePath = "mock-data/data-repath/modify.json"
                )

                // The client is built from a new builder, so it has only the mock interceptor and
                // none of the injected Retrofit's client settings.
                val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(mockInterceptor)
                    .build()

                // newBuilder copies the base URL and converter factories while swapping in the
                // mock client; the injected Retrofit itself is left unchanged for other consumers.
                retrofitInstance = retrofitInstance.newBuilder()
                    .client(client)
                    .build()
            }
            // Whichever instance survived the branch creates the service, so callers get the same
            // interface in either mode.
            return retrofitInstance.create(ProductCatalogApi::class.java)
        }

        /**
         * Provider for Basket type
         */
        @Provides
        fun providesBasketType(): BasketType = BasketType.MODIFIABLE

        /**
         * Provider for EnrichedProductWebServiceAdapter
         */
        @Provides
        @Named("ModifyOrderProductAdapter")
        fun providesModifyOrderEnrichedProductWebServiceAdapter(
            @Named("ModifyOrderProductCatalogApi") productCatalogApi: ProductCatalogApi,
            taltelinBanner: TaltelinBanner,
            context: Context
        ): EnrichedProductWebServiceAdapter {
            // Takes the ProductCatalogApi qualified for Modify Orders, so product requests go
            // through the mock-aware instance built above.
            return EnrichedProductWebServiceAdapter(
                productCatalogApi,
                taltelinBanner,
                context
            )
        }

        /**
         * Provider for EnrichedProductFetcher
         */
        @Provides
        @Named("ModifyOrderProductsFetcher")
        fun providesModifyOrderEnrichedProductFetcher(
            @Named("ModifyOrderProductAdapter") adapter: EnrichedProductWebServiceAdapter,
            context: Context
        ): EnrichedProductFetcher {
            // Wraps the Modify Orders adapter, so this fetcher and anything injected with its name
            // share the same mock or real catalog path.
            return EnrichedProductFetcher(adapter, context, "", false)
        }

        /**
         * Provider for the product details carousel service
         */
        @Provides
        fun provideProductDetailsCarouselServiceApi(retrofit: Retrofit): ProductDetailsCarouselService
        {
            // Created straight from the injected Retrofit with no mock-mode branch, unlike the
            // other APIs in this module.
            return retrofit.create(ProductDetailsCarouselService::class.java)
        }

        /**
         * Builds the modify order API and uses a modify-specific interceptor that receives both
         * the repath file and an alternate-response-codes file.
         */
        @Provides
        fun provideModifyAPI(retrofit: Retrofit, context: Context, config: ConfigurationComponent): ModifyAPI {
            var retrofitInstance = retrofit
            // The same flag as the catalog provider, so both APIs switch between mock and real
            // together.
            if (config.shouldUseMockCalls) {
                val mockInterceptor = ModifyProvideMockResponseInterceptor(
                    config,
                    context,
                    repathFilePath = "mock-data/data-repath/modify.json",
                    alternateResponseCodesFilePath = "mock-data/alternate-response-codes/modify.json"
                )
                val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(mockInterceptor)
                    .build()
                // Rebuilding from the copy keeps the base URL and converters but routes calls
                // through the mock client.
                retrofitInstance = retrofitInstance
                    .newBuilder().client(client).build()
            }
            // In real mode this is created directly from the shared Retrofit and its client.
            return retrofitInstance.create(ModifyAPI::class.java)
        }
    }
}
