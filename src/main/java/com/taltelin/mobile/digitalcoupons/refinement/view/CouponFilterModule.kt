package com.taltelin.mobile.digitalcoupons.refinement.view

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The coupon filter and sort screen, for the application component: its activity, its fragment
 * and the fragment's view model.
 */
@Module
abstract class CouponFilterModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCouponFilterAndSortActivity(): CouponFilterAndSortActivity

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCouponFilterAndSortActivityFragment(): CouponFilterAndSortActivityFragment

    @Binds
    @IntoMap
    @ViewModelKey(CouponFilterAndSortViewModel::class)
    abstract fun bindCouponFilterAndSortViewModel(viewModel: CouponFilterAndSortViewModel): ViewModel
}
