package com.taltelin.mobile.optup.di

import com.taltelin.mobile.optup.navigation.OptUPNavigationHelperImpl
import com.taltelin.mobile.util.OptUPNavigationHelper
import dagger.Binds
import dagger.Module

/**
 * Binds the navigation of the nutrition insight screens to [OptUPNavigationHelperImpl].
 */
@Module
interface OptUPNavigationHelperModule {

    @Binds
    fun bindOptUPNavigationHelper(helper: OptUPNavigationHelperImpl): OptUPNavigationHelper
}
