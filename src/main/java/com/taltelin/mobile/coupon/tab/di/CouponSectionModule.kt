/*
 * Wires the coupons section into Dagger. Each ContributesAndroidInjector method creates a
 * subcomponent that injects one activity or fragment under that screen's scope. Each IntoMap
 * binding adds a view model to the multibound map, keyed by its class. CouponScreens is bound to
 * DefaultCouponScreens. A new screen needs its injector here and, if it has one, its view model
 * entry.
 */
package com.taltelin.mobile.coupon.tab.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.coupon.cashback.tab.view.AllCashBackDealsListFragment
import com.taltelin.mobile.coupon.cashback.tab.view.LoadedCashBackDealsListFragment
import com.taltelin.mobile.coupon.cashback.tab.vm.AllCashBackDealsListViewModel
import com.taltelin.mobile.coupon.cashback.tab.vm.LoadedCashBackDealsListViewModel
import com.taltelin.mobile.coupon.common.tab.view.CouponTabFragment
import com.taltelin.mobile.coupon.details.view.CouponDetailFragment
import com.taltelin.mobile.coupon.details.vm.CouponDetailViewModel
import com.taltelin.mobile.coupon.product.view.ProductCouponsListFragment
import com.taltelin.mobile.coupon.product.view.ProductDetailCouponsListFragment
import com.taltelin.mobile.coupon.product.vm.ProductCouponsListViewModel
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.coupon.list.view.CouponGroupFragment
import com.taltelin.mobile.coupon.list.vm.AllCouponsEspotViewModel
import com.taltelin.mobile.coupon.list.vm.CouponGroupViewModel
import com.taltelin.mobile.coupon.tab.view.AllCouponsListFragment
import com.taltelin.mobile.coupon.tab.view.MyCouponsListFragment
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.coupon.tab.vm.MyCouponsListViewModel
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.coupon.view.CouponScreens
import com.taltelin.mobile.coupon.view.DefaultCouponScreens
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The coupons section: [CouponActivity], its tabs and the coupon groups, with the view models of
 * their lists and the screens the activity creates ([CouponScreens]).
 */
@Module
abstract class CouponSectionModule {

    /**
     * The activity's subcomponent carries ActivityScope, so bindings scoped there are shared by
     * everything injected into that activity.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCouponActivity(): CouponActivity

    /**
     * Each fragment subcomponent carries FragmentScope, so scoped bindings live as long as that
     * fragment's injection graph.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCouponTabFragment(): CouponTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAllCouponsListFragment(): AllCouponsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeMyCouponsListFragment(): MyCouponsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAllCashBackDealsListFragment(): AllCashBackDealsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoadedCashBackDealsListFragment(): LoadedCashBackDealsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCouponGroupFragment(): CouponGroupFragment

    /**
     * Every injection of CouponScreens receives DefaultCouponScreens; swapping the implementation
     * means changing this binding.
     */
    @Binds
    abstract fun bindCouponScreens(couponScreens: DefaultCouponScreens): CouponScreens

    /**
     * Each ViewModelKey may appear only once in the map, because Dagger fails the build when the
     * same key is bound twice.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AllCouponsListViewModel::class)
    abstract fun bindAllCouponsListViewModel(viewModel: AllCouponsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllCouponsEspotViewModel::class)
    abstract fun bindAllCouponsEspotViewModel(viewModel: AllCouponsEspotViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyCouponsListViewModel::class)
    abstract fun bindMyCouponsListViewModel(viewModel: MyCouponsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllCashBackDealsListViewModel::class)
    abstract fun bindAllCashBackDealsListViewModel(viewModel: AllCashBackDealsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoadedCashBackDealsListViewModel::class)
    abstract fun bindLoadedCashBackDealsListViewModel(viewModel: LoadedCashBackDealsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CouponGroupViewModel::class)
    abstract fun bindCouponGroupViewModel(viewModel: CouponGroupViewModel): ViewModel

    /**
     * The detail fragment gets its injector here, and its view model comes from the same map as
     * the list screens.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCouponDetailFragment(): CouponDetailFragment

    @Binds
    @IntoMap
    @ViewModelKey(CouponDetailViewModel::class)
    abstract fun bindCouponDetailViewModel(viewModel: CouponDetailViewModel): ViewModel

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProductCouponsListFragment(): ProductCouponsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProductDetailCouponsListFragment(): ProductDetailCouponsListFragment

    @Binds
    @IntoMap
    @ViewModelKey(ProductCouponsListViewModel::class)
    abstract fun bindProductCouponsListViewModel(viewModel: ProductCouponsListViewModel): ViewModel

    /**
     * Lets a factory built on this map create the view model that SavingsCenterCouponFragment
     * reads through its viewModels delegate.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterCouponViewModel::class)
    abstract fun bindSavingsCenterCouponViewModel(viewModel: SavingsCenterCouponViewModel): ViewModel
}
