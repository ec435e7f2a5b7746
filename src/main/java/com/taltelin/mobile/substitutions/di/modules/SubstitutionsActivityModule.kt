/*
 * Declares seven Android injectors for the substitutions flow: one for the activity and six for
 * its fragments, one of them a dialog. Each generated subcomponent installs
 * SubstitutionsViewModelModule, so each of these types can inject what that module provides. The
 * activity injector is ActivityScope and each fragment injector is FragmentScope.
 */
package com.taltelin.mobile.substitutions.di.modules

import com.taltelin.mobile.substitutions.SubstitutionsActivity
import com.taltelin.mobile.substitutions.fragments.SubstitutionsActionFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsCompletedFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsConfirmationFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsGetOrderErrorFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsIntroFragment
import com.taltelin.mobile.substitutions.fragments.SubstitutionsSubmissionErrorDialogFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module that defines the AndroidInjectors of the substitutions flow.
 */
@Module
interface SubstitutionsActivityModule {

    /**
     * Each subcomponent installs its own SubstitutionsViewModelModule. Any binding scoped there is
     * therefore not shared between the activity and its fragments, nor among the fragments.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsActivityInjector(): SubstitutionsActivity

    /**
     * FragmentScope bindings here live as long as one SubstitutionsIntroFragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsIntroFragmentInjector(): SubstitutionsIntroFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsActionFragmentInjector(): SubstitutionsActionFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsConfirmationFragmentInjector(): SubstitutionsConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsCompletedFragmentInjector(): SubstitutionsCompletedFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsGetOrderErrorFragmentInjector(): SubstitutionsGetOrderErrorFragment

    /**
     * The dialog fragment is injected the same way as the screen fragments, with its own scope and
     * module.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [SubstitutionsViewModelModule::class])
    fun contributeSubstitutionsSubmissionErrorDialogFragmentInjector(): SubstitutionsSubmissionErrorDialogFragment
}
