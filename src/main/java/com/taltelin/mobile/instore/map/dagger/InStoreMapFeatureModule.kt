/*
 * Registers an activity-scoped subcomponent for InStoreMapActivity that installs the map view
 * model bindings and the container fragment module, making it the parent of the container
 * fragment's subcomponent and of the fragments nested beneath it.
 */
package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
@Module
abstract class InStoreMapFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                InStoreMapModule::class,
                InStoreMapContainerFragmentModule::class]
    )
    abstract fun contributeInStoreV3HomeActivityInjector(): InStoreMapActivity
}
