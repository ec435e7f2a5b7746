/*
 * Exposes the order-ahead repositories to Dagger by binding each domain interface to its
 * data-layer implementation. It also builds OrderAheadService from the app's Retrofit instance.
 * Callers such as OrderAheadHomeViewModel depend only on the interfaces, so an implementation can
 * be swapped here without touching them.
 */
package com.taltelin.mobile.orderAhead.di

import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.CartProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.CustomerRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.DepartmentRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.IngredientRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.OrderRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.OutageRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.ProductRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.StoreRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.TimeSlotRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.data.repository.WeightRepositoryImpl
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository
import com.taltelin.mobile.orderAhead.provider.domain.ProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The order-ahead service and the repositories over it.
 */
@Module
abstract class OrderAheadRepositoryModule {

    @Binds
    internal abstract fun bindStoreRepository(repository: StoreRepositoryImpl): StoreRepository

    @Binds
    internal abstract fun bindCustomerRepository(repository: CustomerRepositoryImpl): CustomerRepository

    /**
     * OrderAheadHomeViewModel calls DepartmentRepository to load a store's departments.
     */
    @Binds
    internal abstract fun bindDepartmentRepository(repository: DepartmentRepositoryImpl): DepartmentRepository

    @Binds
    internal abstract fun bindIngredientRepository(repository: IngredientRepositoryImpl): IngredientRepository

    @Binds
    internal abstract fun bindOrderRepository(repository: OrderRepositoryImpl): OrderRepository

    @Binds
    internal abstract fun bindOutageRepository(repository: OutageRepositoryImpl): OutageRepository

    @Binds
    internal abstract fun bindTimeSlotRepository(repository: TimeSlotRepositoryImpl): TimeSlotRepository

    @Binds
    internal abstract fun bindProductRepository(repository: ProductRepositoryImpl): ProductRepository

    @Binds
    internal abstract fun bindWeightRepository(repository: WeightRepositoryImpl): WeightRepository

    @Binds
    internal abstract fun bindCartProductRepository(repository: CartProductRepositoryImpl): CartProductRepository

    companion object {
        /**
         * This binding is unscoped, so each injection calls Retrofit.create again. The shared
         * Retrofit instance supplies the base URL and converters.
         */
        @Provides
        fun provideOrderAheadService(retrofit: Retrofit): OrderAheadService =
            retrofit.create(OrderAheadService::class.java)
    }
}
