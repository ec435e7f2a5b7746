package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import dagger.Binds
import dagger.Module

/**
 * Binds the shopping list repositories (the content provider backed one and the Room backed one)
 * to their implementations, for every component that reads or writes shopping lists.
 */
@Module
interface ShoppingListRepositoryModule {

    @Binds
    fun bindShoppingListRepository(
        shoppingListRepositoryImpl: ShoppingListRepositoryImpl,
    ): ShoppingListRepository

    @Binds
    fun bindShoppingListRepo(
        shoppingListRepoImpl: ShoppingListRepoImpl,
    ): ShoppingListRepo
}
