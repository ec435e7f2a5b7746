package com.taltelin.mobile.productcatalog.dagger

import android.content.Context
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.service.EmpathySearchApi
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.context.TaltelinBanner
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module that provides the API and ApiAdapter associated with using enriched product webservices.
 *
 * @ingroup ProductCatalog
 */
@Module
class EnrichedProductApiModule {
    /**
     * Unscoped, so each injection calls create again and gets its own proxy. All proxies use the
     * base URL and converters of the injected Retrofit.
     */
    @Provides
    fun providesProductCatalogApi(
        retrofit: Retrofit
    ): ProductCatalogApi {
        return retrofit.create<ProductCatalogApi>(ProductCatalogApi::class.java)
    }

    /**
     * @return Adapter from API data models to Application data models.
     */
    @Provides
    fun providesProductRetriever(
        productCatalogApi: ProductCatalogApi,
        taltelinBanner: TaltelinBanner,
        context: Context
    ): ProductRetriever {
        // Takes the catalog API bound above. The banner and context go with it into the adapter,
        // which hands out app models instead of API models.
        return EnrichedProductWebServiceAdapter(productCatalogApi, taltelinBanner, context)
    }

    /**
     * Provides an instance of the EmpathySearchApi.
     *
     * @return new instance
     */
    @Provides
    fun providesEmpathySearchApi(retrofit: Retrofit): EmpathySearchApi {
        // Built from the same Retrofit as the catalog API, so both use one base URL.
        return retrofit.create<EmpathySearchApi>(EmpathySearchApi::class.java)
    }
}
