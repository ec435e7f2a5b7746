package com.taltelin.mobile.productcatalog.productdetails.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ProductReviewsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [ProductReviewsViewModel] into the view model map of the product details and reviews
 * screens (its Bazaarvoice SDK comes from BVSDKModule of the app component).
 */
@Module
interface ProductReviewModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProductReviewsViewModel::class)
    fun bindProductReviewsViewModel(viewModel: ProductReviewsViewModel): ViewModel
}
