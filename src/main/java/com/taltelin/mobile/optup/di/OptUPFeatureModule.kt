/*
 * Makes Dagger generate an activity-scoped injector subcomponent for NutritionInsightActivity that
 * installs the three OptUP modules, so all their bindings reach the activity's injected fields.
 */
package com.taltelin.mobile.optup.di

import com.taltelin.mobile.optup.ui.NutritionInsightActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface OptUPFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            OptUPModule::class,
            OptUPNavigationHelperModule::class,
            OptUPProviderModule::class
        ]
    )
    fun contributeNutritionInsightActivity(): NutritionInsightActivity
}
