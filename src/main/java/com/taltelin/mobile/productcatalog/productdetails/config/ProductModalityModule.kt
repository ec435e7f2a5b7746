package com.taltelin.mobile.productcatalog.productdetails.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ProductModalityViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [ProductModalityViewModel] into the view model map of the product details' modality
 * (fulfillment) section.
 */
@Module
interface ProductModalityModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProductModalityViewModel::class)
    fun bindProductModalityViewModel(viewModel: ProductModalityViewModel): ViewModel
}
