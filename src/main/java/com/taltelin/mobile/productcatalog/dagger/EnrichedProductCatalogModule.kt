package com.taltelin.mobile.productcatalog.dagger

import android.content.Context
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.ProductRepositoryImpl
import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSource
import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSourceImpl
import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSource
import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSourceImpl
import com.taltelin.mobile.commons.room.ProductsDao
import com.taltelin.mobile.commons.service.CouponToUpcFetcher
import com.taltelin.mobile.commons.service.EmpathySearchApi
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.commons.service.ProductSearchEventHelper
import com.taltelin.mobile.commons.service.ProductSubstitutionsFetcher
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.sql.CouponStateRetriever
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.room.TaltelinAppDatabase
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import javax.inject.Named

/**
 * Dagger Android Module class. This is to provide the contract class dependencies.
 */
@Module
class EnrichedProductCatalogModule {

    /**
     * Provides an instance of the [CouponToUpcFetcher].
     * @return new instance
     */
    @Provides
    fun providesCouponUPCFetcher(
        enrichedProductFetcher: EnrichedProductFetcher,
        productCatalogApi: ProductCatalogApi,
        configurationComponent: ConfigurationComponent,
        productRepository: ProductRepository
    ): CouponToUpcFetcher {
        // Needs ProductRepository, so building this also builds the local and remote data sources
        // provided further down.
        return CouponToUpcFetcher(
            enrichedProductFetcher,
            productCatalogApi,
            configurationComponent,
            productRepository
        )
    }

    /**
     * Provides an instance of the [ProductSubstitutionsFetcher].
     * @return new instance
     */
    @Provides
    fun providesSubstitutionsFetcher(
        enrichedProductFetcher: EnrichedProductFetcher,
        productCatalogApi: ProductCatalogApi
    ): ProductSubstitutionsFetcher {
        return ProductSubstitutionsFetcher(enrichedProductFetcher, productCatalogApi)
    }

    /**
     * Provides an instance of the [PredictiveSearchClient].
     * @return new instance
     */
    @Provides
    fun providesPredictiveSearchClient(
        productCatalogApi: ProductCatalogApi
    ): PredictiveSearchClient {
        // A new ProductSearchEventHelper is created here instead of being injected, so this client
        // and the deep search client never share one.
        return PredictiveSearchClient(productCatalogApi, ProductSearchEventHelper())
    }

    /**
     * Provides an instance of the DeepSearch [SearchClient].
     *
     * @return new instance
     */
    @Provides
    fun providesDeepSearchClient(
        productCatalogApi: ProductCatalogApi,
        empathySearchApi: EmpathySearchApi,
        enrichedProductFetcher: EnrichedProductFetcher,
        configurationComponent: ConfigurationComponent,
        productRepository: ProductRepository
    ): SearchClient {
        // Needs both ProductCatalogApi and EmpathySearchApi. Both must be bound in the same graph
        // or this binding cannot resolve.
        return SearchClient(
            productCatalogApi,
            empathySearchApi,
            enrichedProductFetcher,
            ProductSearchEventHelper(),
            configurationComponent,
            productRepository
        )
    }

    /**
     * Provides an instance of the [ProductsDao].
     *
     * @param context the application context
     * @return new instance
     */
    @Provides
    fun provideProductsDao(context: Context): ProductsDao {
        // The DAO comes from the app database, obtained with the injected context. This binding
        // has no scope, so each request calls invoke again.
        return TaltelinAppDatabase.invoke(context).productsDao()
    }

    /**
     * Provides an instance of the [CouponStateRetriever].
     *
     * @param taltelinContext the taltelin context
     * @return new instance
     */
    @Provides
    fun provideCouponStateRetriever(taltelinContext: TaltelinContext): CouponStateRetriever {
        return CouponStateRetriever(taltelinContext)
    }

    /**
     * Provides an instance of the [ProductLocalDataSource].
     *
     * @param productsDao the products database access object
     * @param executor threading pool to use when accessing the database
     * @return new instance
     */
    @Provides
    fun provideProductLocalDataSource(
        productsDao: ProductsDao,
        executor: Executor,
        couponStateRetriever: CouponStateRetriever
    ): ProductLocalDataSource {
        // Database access goes through the injected Executor. Coupon state comes from the
        // retriever provided above.
        return ProductLocalDataSourceImpl(productsDao, executor, couponStateRetriever)
    }

    /**
     * Provides an instance of the [ProductRemoteDataSource].
     *
     * @param productCatalogApi the product catalog API
     * @return new instance
     */
    @Provides
    fun provideProductRemoteDataSource(
        productCatalogApi: ProductCatalogApi
    ): ProductRemoteDataSource {
        // Remote reads go through the catalog API only; no local cache is involved at this layer.
        return ProductRemoteDataSourceImpl(productCatalogApi)
    }

    /**
     * Provides an instance of the [ProductRepository].
     *
     * @param productLocalDataSource
     * @param productRemoteDataSource
     * @param lafSelectors
     * @return new instance
     */
    @Provides
    fun provideProductRepository(
        productLocalDataSource: ProductLocalDataSource,
        productRemoteDataSource: ProductRemoteDataSource,
        lafSelectors: LAFSelectors
    ): ProductRepository {
        // Unscoped, so each consumer, such as the coupon fetcher and the deep search client, gets
        // its own repository over fresh data sources.
        return ProductRepositoryImpl(
            productLocalDataSource,
            productRemoteDataSource,
            lafSelectors
        )
    }

    @Provides
    @Named("feature")
    fun providesFeature(): String {
        return ""
    }

    /**
     * Always false for every consumer of "isMonetizationEnabled". No configuration is consulted.
     */
    @Provides
    @Named("isMonetizationEnabled")
    fun providesMonetizationFlag(): Boolean {
        return false
    }
}
