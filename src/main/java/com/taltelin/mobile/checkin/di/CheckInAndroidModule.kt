package com.taltelin.mobile.checkin.di

import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.CheckInLandingFragment
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the check in screens. The landing fragment shares the activity's
 * [com.taltelin.mobile.checkin.viewmodels.CheckInViewModel], so both get [CheckInModule].
 */
@Module
abstract class CheckInAndroidModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [CheckInModule::class, CheckInFragmentModule::class])
    abstract fun contributeCheckInActivityInjector(): CheckInActivity

    /**
     * The on-my-way screen gets [com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel] from
     * [CheckInModule]'s ViewModel map.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [CheckInModule::class])
    abstract fun contributeOnMyWayActivityInjector(): OnMyWayActivity
}

/**
 * The fragments hosted by [CheckInActivity].
 */
@Module
abstract class CheckInFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckInLandingFragmentInjector(): CheckInLandingFragment
}
