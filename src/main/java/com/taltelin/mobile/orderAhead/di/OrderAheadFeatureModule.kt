/*
 * Wires the order-ahead feature into Dagger. It binds the navigator interface to its
 * implementation and generates an Android injector subcomponent for each activity and fragment, so
 * their @Inject fields can be filled. Each view model goes into a map keyed by its class. The
 * injected ViewModelProvider.Factory that the fragments pass to viewModels and activityViewModels
 * draws on that map. Including NavMenuModule puts the menu entries into the same graph the home
 * fragment is injected from.
 */
package com.taltelin.mobile.orderAhead.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.OrderAheadViewModel
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartViewModel
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutViewModel
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeViewModel
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManagerImpl
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadOptionsViewModel
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailViewModel
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListViewModel
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersViewModel
import com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailViewModel
import com.taltelin.mobile.orderAhead.store.StoreListFragment
import com.taltelin.mobile.orderAhead.store.StoreListViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * The order-ahead feature: its activities and injected fragments, their view models, the
 * navigator between its screens and the entries of its home menu.
 */
@Module(includes = [NavMenuModule::class])
interface OrderAheadFeatureModule {

    @Binds
    fun bindNavigatorManager(navigatorManager: OrderAheadNavigatorManagerImpl): OrderAheadNavigatorManager

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeOrderAheadActivity(): OrderAheadActivity

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeOrderAheadCreateOrderActivity(): OrderAheadCreateOrderActivity

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeOrderAheadProductDetailActivity(): OrderAheadProductDetailActivity

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadHomeFragment(): OrderAheadHomeFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreDetailFragment(): StoreDetailFragment

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreListFragment(): StoreListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadProductListFragment(): OrderAheadProductListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadSearchFragment(): OrderAheadSearchFragment

    /**
     * FreshDealsFragment and RecentOrdersFragment are opened from the home menu by class name.
     * They still need entries here so their injected fields are set.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeFreshDealsFragment(): FreshDealsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRecentOrdersFragment(): RecentOrdersFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadCartFragment(): OrderAheadCartFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadCheckoutFragment(): OrderAheadCheckoutFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadIngredientFragment(): OrderAheadIngredientFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadWeightFragment(): OrderAheadWeightFragment

    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadViewModel::class)
    fun bindOrderAheadViewModel(viewModel: OrderAheadViewModel): ViewModel

    /**
     * OrderAheadHomeFragment gets this one with viewModels, so each home fragment has its own
     * instance. It gets OrderAheadViewModel with activityViewModels instead, so that one is shared
     * by the activity's fragments.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadHomeViewModel::class)
    fun bindOrderAheadHomeViewModel(viewModel: OrderAheadHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreDetailViewModel::class)
    fun bindStoreDetailViewModel(viewModel: StoreDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreListViewModel::class)
    fun bindStoreListViewModel(viewModel: StoreListViewModel): ViewModel

    /**
     * FreshDealsFragment also uses this view model, through its own viewModels call, to load and
     * hold fresh deals.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadProductListViewModel::class)
    fun bindOrderAheadProductListViewModel(viewModel: OrderAheadProductListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadProductDetailViewModel::class)
    fun bindOrderAheadProductDetailViewModel(viewModel: OrderAheadProductDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadOptionsViewModel::class)
    fun bindOrderAheadOptionsViewModel(viewModel: OrderAheadOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadCartViewModel::class)
    fun bindOrderAheadCartViewModel(viewModel: OrderAheadCartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadCheckoutViewModel::class)
    fun bindOrderAheadCheckoutViewModel(viewModel: OrderAheadCheckoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentOrdersViewModel::class)
    fun bindRecentOrdersViewModel(viewModel: RecentOrdersViewModel): ViewModel
}
