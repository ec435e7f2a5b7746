package com.taltelin.mobile.chooseDestiny.di

import com.taltelin.mobile.chooseDestiny.action.ChooseDestinyNavigationAction
import com.taltelin.mobile.chooseDestiny.action.ChooseDestinyNavigationActionExecutor
import dagger.Binds
import dagger.Module

/**
 * Binds the navigation the choose destiny screens start outside their flow.
 */
@Module
internal interface ChooseDestinyActionModule {

    @Binds
    fun bindChooseDestinyNavigationAction(
        executor: ChooseDestinyNavigationActionExecutor
    ): ChooseDestinyNavigationAction
}
