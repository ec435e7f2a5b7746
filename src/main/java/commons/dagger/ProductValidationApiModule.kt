package commons.dagger

import com.taltelin.mobile.commons.validation.ProductValidationApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Provides the product validation service from the app's Retrofit.
 */
@Module
class ProductValidationApiModule {
    @Provides
    fun providesProductValidationApi(retrofit: Retrofit): ProductValidationApi =
        retrofit.create(ProductValidationApi::class.java)
}
