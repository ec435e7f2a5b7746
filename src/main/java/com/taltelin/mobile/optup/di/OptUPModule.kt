/*
 * Registers NutritionInsightViewModel in the ViewModel multibinding map under its class key and
 * contributes a fragment-scoped injector for NutritionInsightFragment.
 */
package com.taltelin.mobile.optup.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.optup.ui.NutritionInsightFragment
import com.taltelin.mobile.optup.ui.viewmodel.NutritionInsightViewModel
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger bindings of OptUP to view model factory.
 */
@Module
interface OptUPModule {
    /**
     * Declared inside the activity's subcomponent, so the fragment injector is its child and sees
     * the activity's bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeNutritionInsightFragment(): NutritionInsightFragment

    /**
     * Binds generates no construction code, so the view model needs an injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NutritionInsightViewModel::class)
    fun bindNutritionInsightViewModel(viewModel: NutritionInsightViewModel): ViewModel
}
