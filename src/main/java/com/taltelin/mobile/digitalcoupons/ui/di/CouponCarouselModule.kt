package com.taltelin.mobile.digitalcoupons.ui.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.digitalcoupons.ui.viewmodels.HomeCouponCarouselViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [HomeCouponCarouselViewModel] into the view model map of the home screen's coupon carousel.
 */
@Module
interface CouponCarouselModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeCouponCarouselViewModel::class)
    fun bindHomeCouponCarouselViewModel(viewModel: HomeCouponCarouselViewModel): ViewModel
}
