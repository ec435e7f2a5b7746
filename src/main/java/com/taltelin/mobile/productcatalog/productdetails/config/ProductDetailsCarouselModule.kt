/*
 * Puts ProductDetailsCarouselViewModel into the ViewModel multibinding map under its own class as
 * key, and builds ProductDetailsCarouselService from the injected Retrofit.
 */
package com.taltelin.mobile.productcatalog.productdetails.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductDetailsCarouselViewModel
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * Dagger module for providing the api call.
 */
@Module
abstract class ProductDetailsCarouselModule {

    @Binds
    @IntoMap
    @ViewModelKey(value = ProductDetailsCarouselViewModel::class)
    internal abstract fun bindProductDetailsCarouselViewModel(viewModel: ProductDetailsCarouselViewModel): ViewModel

    companion object {
        @Provides
        fun provideProductDetailsCarouselServiceApi(
            retrofit: Retrofit
        ): ProductDetailsCarouselService {
            return retrofit.create<ProductDetailsCarouselService>(ProductDetailsCarouselService::class.java)
        }
    }
}
