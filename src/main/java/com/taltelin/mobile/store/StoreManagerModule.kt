package com.taltelin.mobile.store

import com.taltelin.mobile.preferredstore.UserStoreManagerComponent
import dagger.Binds
import dagger.Module

/**
 * Binds the [StoreManagerComponent] screens use to read and change the preferred store: the one
 * that keeps it for the signed-in user.
 */
@Module
interface StoreManagerModule {

    @Binds
    fun bindStoreManagerComponent(component: UserStoreManagerComponent): StoreManagerComponent
}
