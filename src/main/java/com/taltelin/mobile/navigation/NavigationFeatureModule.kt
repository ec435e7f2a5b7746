package com.taltelin.mobile.navigation

import dagger.Module

/**
 * The app's navigation: the side menu entries, the bottom bar slots and the menu's footer.
 */
@Module(
    includes = [
        NavigationItemsModule::class,
        BottomNavigationItemsModule::class,
        NavigationDrawerItemsModule::class,
        NavigationFooterModule::class
    ]
)
class NavigationFeatureModule
