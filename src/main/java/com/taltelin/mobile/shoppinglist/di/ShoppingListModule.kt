/*
 * Wires the shopping-list feature's Dagger graph: interface-to-implementation bindings for
 * navigation, status checks and the action executors, plus provider methods for the Room DAO, the
 * Retrofit API and the search helper. Listing the four modules in includes pulls their bindings
 * into any component that installs this one, such as the ShoppingListSyncService injector. The
 * abstract @Binds methods and the companion @Provides methods sit side by side, and Dagger reads
 * both from this interface module.
 */
package com.taltelin.mobile.shoppinglist.di

import android.content.Context
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.ProductConverterInteractor
import com.taltelin.mobile.home.search.repository.HomeSearchRepositoryModule
import com.taltelin.mobile.home.search.service.SuggestSearchHelper
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule
import com.taltelin.mobile.room.TaltelinAppDatabase
import com.taltelin.mobile.searchhistory.dagger.SearchHistoryModule
import com.taltelin.mobile.shoppinglist.action.AuthStatus
import com.taltelin.mobile.shoppinglist.action.AuthStatusImpl
import com.taltelin.mobile.shoppinglist.action.CartAction
import com.taltelin.mobile.shoppinglist.action.CartActionExecutor
import com.taltelin.mobile.shoppinglist.action.CouponAction
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticActionExecutor
import com.taltelin.mobile.shoppinglist.action.EspotAction
import com.taltelin.mobile.shoppinglist.action.EspotActionExecutor
import com.taltelin.mobile.shoppinglist.action.SearchAction
import com.taltelin.mobile.shoppinglist.action.SearchActionExecutor
import com.taltelin.mobile.shoppinglist.action.ShoppingListSyncActionExecutor
import com.taltelin.mobile.shoppinglist.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.action.StoreModeStatusImpl
import com.taltelin.mobile.shoppinglist.action.SubComAction
import com.taltelin.mobile.shoppinglist.action.SubComActionExecutor
import com.taltelin.mobile.shoppinglist.action.WeeklyAdCircularRepoAction
import com.taltelin.mobile.shoppinglist.action.WeeklyAdCircularRepoActionExecutor
import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListApi
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigationRouter
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.storeindicator.StoreIndicatorAction
import com.taltelin.mobile.storeindicator.StoreIndicatorActionExecutor
import com.taltelin.mobile.util.syncmanager.ShoppingListSyncAction
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module that provides dependency injection for the various Shopping list features.
 */
@Module(
    includes = [
        HomeSearchRepositoryModule::class,
        SearchHistoryModule::class,
        ShoppingListRepositoryModule::class,
        EnrichedProductCatalogModule::class,
    ]
)
interface ShoppingListModule {

    @Binds
    fun bindShoppingListOutwardNavigator(
        shoppingListOutwardNavigationRouter: ShoppingListOutwardNavigationRouter,
    ): ShoppingListOutwardNavigator

    @Binds
    fun bindStoreModeStatus(
        storeModeStatusImpl: StoreModeStatusImpl,
    ): StoreModeStatus

    @Binds
    fun bindAuthStatus(
        authStatusImpl: AuthStatusImpl,
    ): AuthStatus

    @Binds
    fun bindCartAction(
        cartActionExecutor: CartActionExecutor,
    ): CartAction

    @Binds
    fun bindCouponAction(
        couponActionExecutor: CouponActionExecutor,
    ): CouponAction

    @Binds
    fun bindCouponAnalyticAction(
        couponAnalyticActionExecutor: CouponAnalyticActionExecutor,
    ): CouponAnalyticAction

    @Binds
    fun bindEspotAction(
        espotActionExecutor: EspotActionExecutor,
    ): EspotAction

    @Binds
    fun bindSearchAction(
        shoppingListOutwardNavigator: SearchActionExecutor,
    ): SearchAction

    /**
     * ShoppingListSyncAction is declared in the sync-manager package, so injecting it through this
     * graph yields the shopping-list executor.
     */
    @Binds
    fun bindShoppingListSyncAction(
        shoppingListSyncActionExecutor: ShoppingListSyncActionExecutor,
    ): ShoppingListSyncAction

    /**
     * This follows the same pattern for StoreIndicatorAction, an interface from the store
     * indicator package.
     */
    @Binds
    fun bindStoreIndicatorAction(
        storeIndicatorActionExecutor: StoreIndicatorActionExecutor,
    ): StoreIndicatorAction

    @Binds
    fun bindSubComAction(
        executor: SubComActionExecutor,
    ): SubComAction

    @Binds
    fun bindWeeklyAdCircularRepoAction(
        weeklyAdCircularRepoActionExecutor: WeeklyAdCircularRepoActionExecutor,
    ): WeeklyAdCircularRepoAction

    /**
     * The concrete provisions live in the companion because Dagger cannot create an instance of an
     * interface module to call them on.
     */
    companion object {
        @Provides
        fun provideShoppingListDao(context: Context): ShoppingListDao {
            // This method has no scope annotation, so Dagger runs it for every ShoppingListDao
            // injection and passes the graph's Context to TaltelinAppDatabase each time.
            return TaltelinAppDatabase(context).shoppingListDao()
        }

        @Provides
        fun provideShoppingListApiService(retrofit: Retrofit): ShoppingListApi {
            // Retrofit builds the ShoppingListApi implementation from the interface's annotations.
            // Base URL, converters and client all come from whichever Retrofit instance the graph
            // supplies.
            return retrofit.create(ShoppingListApi::class.java)
        }

        @Provides
        fun provideSuggestSearchHelper(
            productConverterInteractor: ProductConverterInteractor,
            predictiveSearchClient: PredictiveSearchClient,
            enrichedProductFetcher: EnrichedProductFetcher,
            configurationComponent: ConfigurationComponent,
            productRepository: ProductRepository,
        ): SuggestSearchHelper {
            // Arguments are passed positionally, so their order must match the SuggestSearchHelper
            // constructor, and each of the five must be available in the graph.
            return SuggestSearchHelper(
                productConverterInteractor,
                predictiveSearchClient,
                enrichedProductFetcher,
                configurationComponent,
                productRepository,
            )
        }
    }
}
