package com.taltelin.mobile.ui.dagger

import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the shared UI kit screens.
 */
@Module
abstract class UiKitModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProgressDialogFragment(): ProgressDialogFragment
}
