package com.taltelin.mobile.moreinfo.di

import com.taltelin.mobile.moreinfo.AboutFragment
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The About screen (opened from the navigation menu and its footer) and the fragment it shows;
 * installed in the application component through [FaqFeatureModule].
 */
@Module
abstract class AboutFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAboutFragmentActivity(): AboutFragmentActivity

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeAboutFragment(): AboutFragment
}
